/*
 * Turns NoteDialog into a single-button notice that can count down. hasTimer, positiveTextWidth,
 * counter and countDownListener are read only in onViewCreated, so they have to be set before the
 * view is created. With a timer, a one-second interval reports each tick to the listener and calls
 * onTimeOut on the last tick. The subscription is disposed in onDestroyView.
 */
package com.baijiayun.groupclassui.dialog

import android.os.Bundle
import android.view.View
import com.baijiayun.groupclassui.R
import com.baijiayun.livecore.listener.OnCountDownListener
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.widgets.StateTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class TimerNoteDialog: NoteDialog() {
    private var disposableOfTimer: Disposable? = null

    /**
     * Runs at construction, before any view exists.
     */
    init {
        setHideNegativeButton(true)
        setHideCheckBox(true)
    }

    var hasTimer = false
    /**
     * -1 means no explicit width; onViewCreated then uses 140 dp with a timer or 120 dp without
     * one.
     */
    var positiveTextWidth = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (positiveTextWidth != -1) {
            requireView().findViewById<StateTextView>(R.id.tvPositive).width = positiveTextWidth
        } else {
            if (hasTimer) {
                requireView().findViewById<StateTextView>(R.id.tvPositive).width = DisplayUtils.dip2px(view.context, 140f)
            } else {
                requireView().findViewById<StateTextView>(R.id.tvPositive).width = DisplayUtils.dip2px(view.context, 120f)
            }
        }
        if (hasTimer) {
            // interval starts at tick 0, and take(counter + 1) keeps ticks 0 through counter. With
            // counter 5 that gives six callbacks over about five seconds, and the last one, with
            // next == 5, also triggers onTimeOut.
            disposableOfTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(counter + 1)
                .subscribe { next ->
                    countDownListener?.onTimeCountDown(next.toInt(), counter.toInt())
                    if (next == counter) {
                        countDownListener?.onTimeOut()
                    }
                }
        }
    }

    var countDownListener: OnCountDownListener? = null

    /**
     * Number of seconds to count; setTimerCount writes the same field.
     */
    var counter = 5L

    fun setTimerCount(counter: Long) {
        this.counter = counter
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the ticks so the listener is not called after the view is gone.
        LPRxUtils.dispose(disposableOfTimer)
    }
}
