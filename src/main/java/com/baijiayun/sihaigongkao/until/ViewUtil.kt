/*
 * Shows a temporary banner near the top of an activity's content area giving the minutes left
 * until the exam ends, then fades it out and removes it. The banner carries a tag, so a call made
 * while one is still attached returns without adding a second one. Once the fade ends, the
 * optional listener runs, so callers learn when the banner is gone.
 */
package com.baijiayun.sihaigongkao.until

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.baijiayun.sihaigongkao.R
import com.wangxiao.baselib.util.LogUtils

import net.lucode.hackware.magicindicator.buildins.UIUtil

object ViewUtil {
    /**
     * 距离考试结束分钟数提示
     */
    fun showExamComingToEndHint(activity: AppCompatActivity,msg:String?, mHideListener: (() -> Unit)? = null){
        // An empty or null message, or a finishing activity, shows nothing, and the listener is
        // then never called.
        if (TextUtils.isEmpty(msg) || activity.isFinishing) return
        val rootView = activity.findViewById<FrameLayout>(android.R.id.content)
        // This tag lookup is the only guard against duplicates. The tag leaves with the view when
        // the fade ends, so a later call can show a new banner.
        var messageView = rootView.findViewWithTag<View>("exam_coming_end")
        if(messageView != null) {
            LogUtils.d("find exam_coming_end view")
            return
        }

        // Inflated with a null parent, so the layout's own root params are dropped and replaced by
        // lp below.
        messageView = LayoutInflater.from(activity).inflate(R.layout.view_exam_coming_end, null)
        messageView.tag = "exam_coming_end"
        messageView.findViewById<TextView>(R.id.tv_msg).text = "距离考试结束还有 $msg 分钟"
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        lp.setMargins(0, UIUtil.dip2px(activity, 48.0), 0, 0)
        messageView.layoutParams = lp
        rootView.addView(messageView)

        val outAnimation = AlphaAnimation(1.0f, 0.0f)
        outAnimation.duration = 500L
        // The banner stays fully visible for 2500 ms and then fades for 500 ms, so it is gone
        // about 3000 ms after the call.
        messageView.postDelayed({
            messageView.startAnimation(outAnimation)
        }, 2500L)

        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Removal and the callback happen only here. If the fade never finishes, the view
            // stays and the listener is not invoked.
            override fun onAnimationEnd(animation: Animation?) {
                messageView.clearAnimation()
                rootView.removeView(messageView)
                mHideListener?.invoke()

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }
}
