package com.baijiayun.sihaigongkao.ext

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.sihaigongkao.dialog.WeChatServiceGroupDialog
import com.google.gson.Gson

/**
 * Opens customer service: the WeChat number and QR code given, or the common ones stored at start.
 */
@JvmOverloads
fun jump2Service(activity: AppCompatActivity, weChatNo: String? = null, weChatImgUrl: String? = null) {
    WeChatServiceGroupDialog(activity, weChatNo, weChatImgUrl).show()
}

fun Any.toJsonString(): String = Gson().toJson(this)

/**
 * dp to pixels on this device.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun View.showSoftKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
