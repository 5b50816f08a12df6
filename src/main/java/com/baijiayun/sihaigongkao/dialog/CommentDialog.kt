/*
 * Bottom comment dialog: it shows a hint, opens the keyboard shortly after it appears, and hands
 * non-blank text to the callback.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.wangxiao.baselib.util.LogUtils

class CommentDialog(context: Context, private val hintText: String, private val mListener: (String) -> Unit) : BottomDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.comment_dialog_layout)
        findViewById<EditText>(R.id.dialog_comment_content).hint = hintText
        findViewById<TextView>(R.id.dialog_comment_send).setOnClickListener {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.dialog_comment_content).text.toString().trim()))
                return@setOnClickListener
            mListener(findViewById<EditText>(R.id.dialog_comment_content).text.toString())
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Focus and the keyboard request are posted 200 ms after super.show(); the no-argument
        // Handler binds to the calling thread's looper, so show must run on a looper thread.
        Handler().postDelayed({
            val view = findViewById<EditText>(R.id.dialog_comment_content)
            view.requestFocus()
            val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }, 200)
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss(), while the field's window token still
        // belongs to the open window.
        hideSoftkeyboard()
        super.dismiss()
    }

    private fun hideSoftkeyboard() {
        LogUtils.i("hideSoftkeyboard")
        // Any failure while hiding the keyboard is logged and does not stop the dismiss.
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.dialog_comment_content).windowToken, 0)
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }

    }
}
