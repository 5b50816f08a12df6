/*
 * Shows a bottom dialog with a WeChat number and QR-code image, taking each value from the stored
 * common QR-code record when the one passed in is null or empty. onCreate binds the views and
 * resolves the values. initView then hides every view whose value is empty, and initListener sets
 * up copying the number and saving the image on long press. Both actions open WeChat only after
 * they succeed.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.baijiayun.sihaigongkao.ext.saveImageToLocal
import com.wangxiao.baselib.util.ToastUtil
import com.bralabex.wheateandtest.util.GlideApp

class WeChatServiceGroupDialog(
    private val mContext: AppCompatActivity,
    private var weChatNo: String?,
    private var weChatImgUrl: String?
) :
    BottomDialog(mContext) {

    private lateinit var tvTitle: TextView
    private lateinit var tvWechat: TextView
    private lateinit var ivWechat: ImageView
    private lateinit var tvCopy: TextView
    /**
     * Always set from the stored record, never from the constructor, so it is empty and the title
     * hidden when nothing is stored.
     */
    private var titleText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_course_wechat_group)
        tvTitle = findViewById<TextView>(R.id.tv_title)!!
        tvWechat = findViewById<TextView>(R.id.tv_wechat)!!
        ivWechat = findViewById<ImageView>(R.id.iv_wechat)!!
        tvCopy = findViewById<TextView>(R.id.tv_copy)!!

        // These stay empty when no record is stored, so a missing argument then resolves to empty
        // and its views are hidden.
        var wcahart = ""
        var imgUrl = ""
        var title = ""
        val commonQRCode1 = MMkvExt.getCommonQRCode()
        if (commonQRCode1 != null) {
            wcahart = commonQRCode1.wechat_code
            imgUrl = commonQRCode1.wechat_image
            title = commonQRCode1.title
        }

        // A non-empty argument wins; for example, a null weChatNo with a stored wechat_code of
        // "abc" becomes "abc".
        weChatNo = if (weChatNo.isNullOrEmpty()) {
            wcahart
        } else {
            weChatNo
        }

        weChatImgUrl = if (weChatImgUrl.isNullOrEmpty()) {
            imgUrl
        } else {
            weChatImgUrl
        }

        titleText = title

        // initView needs the resolved fields and the bound views, so both calls must come after
        // the steps above.
        initView()
        initListener()
    }

    private fun initView() {
        if (titleText.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = titleText
        }

        // The copy button is hidden along with the number, since there would be nothing to copy.
        if (weChatNo.isNullOrEmpty()) {
            tvWechat.visibility = View.GONE
            tvCopy.visibility = View.GONE
        } else {
            tvCopy.visibility = View.VISIBLE
            tvWechat.visibility = View.VISIBLE
            tvWechat.text = "微信号：$weChatNo"
        }

        if (weChatImgUrl.isNullOrEmpty()) {
            ivWechat.visibility = View.GONE
        } else {
            ivWechat.visibility = View.VISIBLE
            // Glide loads the image asynchronously into the view, using the dialog's context.
            GlideApp.with(context).load(weChatImgUrl).into(ivWechat)
        }
    }

    private fun initListener() {
        tvCopy.setOnClickListener {
            copyWeChatNo()
        }

        // Returning true consumes the long press so no ordinary click is delivered after it.
        ivWechat.setOnLongClickListener {
            downloadWeChatQRCode()
            true
        }
    }

    private fun copyWeChatNo() {
        // This repeats the visibility rule, so a click with no number does nothing.
        if (weChatNo.isNullOrEmpty()) return
        copyToClipBoard(weChatNo!!)
        showToast("复制成功，即将跳转至微信")
        getWechatApi()
    }

    private fun downloadWeChatQRCode() {
        if (weChatImgUrl.isNullOrEmpty()) return
        // The callback receives a success flag, and WeChat is opened only when saving succeeded.
        saveImageToLocal(mContext, weChatImgUrl) {
            if (it) {
                showToast("保存成功，即将跳转至微信")
                getWechatApi()
            } else {
                showToast("保存失败，请重试!")
            }
        }
    }

    private fun copyToClipBoard(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard?.setPrimaryClip(clip)
    }

    // Launches the WeChat app's main screen
    private fun getWechatApi() {
        // An explicit component targets WeChat's launcher activity; if it is not installed, the
        // ActivityNotFoundException is caught and a toast is shown instead of crashing.
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI"
            )
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = cmp
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    private fun showToast(msg: String) {
        ToastUtil.showToast(context, msg)
    }
}
