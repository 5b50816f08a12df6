/*
 * Bottom payment picker that shows the price, toggles between WeChat Pay and Alipay, and returns
 * the chosen type to the callback on confirm.
 */
package com.baijiayun.sihaigongkao.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.pay.PayBuilder

class PaymentBottomDialog(context: Context ,private val price:String, private val mListener: (pay_type:Int) -> Unit) : BottomDialog(context) {

    private var pay_type = PayBuilder.TYPE_WECHAT  //默认为1微信支付  ，2 是支付宝支付
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment)
        setCanceledOnTouchOutside(true)
        // Each onCreate resets the choice to WeChat so the state matches the check marks set just
        // below.
        pay_type = PayBuilder.TYPE_WECHAT
        findViewById<ImageView>(R.id.iv_wechat_select).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_alipay_select).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_price).text= price
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {
            // Tapping the option already chosen returns early and leaves the marks untouched.
            if (pay_type == PayBuilder.TYPE_WECHAT) return@setOnClickListener
            pay_type = PayBuilder.TYPE_WECHAT
            findViewById<ImageView>(R.id.iv_wechat_select).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_alipay_select).visibility = View.INVISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener {
            if (pay_type == PayBuilder.TYPE_ALIPAY) return@setOnClickListener
            pay_type = PayBuilder.TYPE_ALIPAY
            findViewById<ImageView>(R.id.iv_alipay_select).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_wechat_select).visibility = View.INVISIBLE
        }

        // The callback receives the current pay_type, for example TYPE_ALIPAY after tapping
        // ll_alipay, and the dialog closes after it runs.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            mListener.invoke(pay_type)
            dismiss()
        }
    }
}
