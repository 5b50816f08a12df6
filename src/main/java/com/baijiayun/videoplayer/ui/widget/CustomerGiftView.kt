/*
 * Shows a gift image on an inflated award layout, loaded either from a resource id or from a URL
 * through Glide, and plays a pop-up animation around it. startAnim first calls cancelAnim, so a
 * restart clears any running animators and any scale-out still waiting to run. It then scales the
 * whole view in, keeps the light image rotating, and posts animtorRunnable to scale the view out
 * and set it GONE 2000 ms later. When the view is detached, destroyAnim cancels every animator,
 * drops its listeners, nulls the fields and hides the view.
 */
package com.baijiayun.videoplayer.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.baijiayun.glide.Glide
import com.baijiayun.videoplayer.ui.R
import com.baijiayun.videoplayer.ui.databinding.BjyPbLayoutAwardBinding

class CustomerGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var userName = ""
    private lateinit var binding: BjyPbLayoutAwardBinding
    private var scaleOutAnimatorSet: AnimatorSet? = null
    var scaleInAnimatorSet: AnimatorSet? = null
    var rotationAnimator: ObjectAnimator? = null
    fun setUserName(userName: String) {
        this.userName = userName
        invalidate()
    }

    fun setImageResource(id: Int) {
        binding.ivGift.setImageResource(id)
    }

    fun loadImage(url: String) {
        Glide.with(context).load(url).into(binding.ivGift)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.bjy_pb_layout_award, this)
        // bind(this) finds the layout's views because inflate has already attached them as
        // children of this view.
        binding = BjyPbLayoutAwardBinding.bind(this)
        // FrameLayout skips onDraw by default, so clearing the flag lets invalidate() calls, such
        // as the one in setUserName, run a draw pass.
        setWillNotDraw(false)
    }

    /**
     * Builds a fresh AnimatorSet on every run. The end listener hides the view, so a cancel() that
     * keeps the listener also hides it.
     */
    private val animtorRunnable = Runnable {
        scaleOutAnimatorSet = AnimatorSet()
        val scaleXOut = ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleX", 1f, 0f)
        val scaleYOut = ObjectAnimator.ofFloat(this@CustomerGiftView, "scaleY", 1f, 0f)
        scaleOutAnimatorSet!!.duration = 300
        scaleOutAnimatorSet!!.interpolator = DecelerateInterpolator()
        scaleOutAnimatorSet!!.play(scaleXOut).with(scaleYOut)
        scaleOutAnimatorSet!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // hide the gift once it has scaled out
                visibility = GONE
            }
        })
        scaleOutAnimatorSet!!.start()
    }

    fun startAnim() {
        cancelAnim()
        // With INFINITE repeats in REVERSE mode, the light swings 0 to 360 degrees and back, 2600
        // ms each way, until it is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLight, "rotation", 0f, 360f).apply {
            duration = 2600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        scaleInAnimatorSet = AnimatorSet()
        // The keyframes 0, 0.8 and 1 are spread over 300 ms, and the decelerate interpolator slows
        // the final approach to full size.
        val scaleXIn = ObjectAnimator.ofFloat(this, "scaleX", 0f, 0.8f, 1f)
        val scaleYIn = ObjectAnimator.ofFloat(this, "scaleY", 0f, 0.8f, 1f)
        scaleInAnimatorSet?.run {
            duration = 300
            interpolator = DecelerateInterpolator()
            playTogether(scaleXIn, scaleYIn)
            start()
        }
        // The scale-out begins 2000 ms after the call, which is 1700 ms after the 300 ms scale-in
        // ends, and the rotation keeps running underneath it.
        postDelayed(animtorRunnable, 2000)
    }

    private fun cancelAnim() {
        // Listeners are dropped before cancelling a running scale-out, so its onAnimationEnd does not set the view GONE.
        scaleOutAnimatorSet?.run {
            removeAllListeners()
            cancel()
        }
        scaleInAnimatorSet?.cancel()
        rotationAnimator?.cancel()
        // Removing the posted runnable stops a scale-out queued by an earlier startAnim from
        // firing during the new run.
        removeCallbacks(animtorRunnable)
    }

    private fun destroyAnim() {
        // The order here is cancel first, then remove listeners, so a running scale-out's end
        // listener still runs; the view ends GONE either way.
        scaleOutAnimatorSet?.run {
            cancel()
            removeAllListeners()
        }
        scaleOutAnimatorSet = null
        scaleInAnimatorSet?.run {
            cancel()
            removeAllListeners()
        }
        scaleInAnimatorSet = null
        rotationAnimator?.run {
            cancel()
            removeAllListeners()
        }
        rotationAnimator = null
        removeCallbacks(animtorRunnable)
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tearing everything down on detach keeps the infinite rotation and the posted runnable
        // from outliving the window.
        destroyAnim()
    }
}
