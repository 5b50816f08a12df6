/*
 * Gives dialog fragments a fixed setup order once the view exists: outside taps dismiss, then the
 * subclass builds views, then attaches listeners, and finally the window gets a transparent
 * background before the setCustomStyle hook runs.
 */
package com.baijiayun.sihaigongkao.base

import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment

abstract class BaseDialog(@LayoutRes layoutId: Int = 0) : AppCompatDialogFragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCanceledOnTouchOutside(true)
        initView()
        initListener()
        setWindowStyle(dialog?.window)
    }

    /**
     * Subclasses may override to keep the dialog open on outside taps; when no dialog exists, the
     * call does nothing.
     */
    protected open fun setCanceledOnTouchOutside(cancel: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancel)
    }

    abstract fun initView()

    abstract fun initListener()

    /**
     * The transparent background is set first, so styles applied in setCustomStyle are not hidden
     * behind the default window frame.
     */
    private fun setWindowStyle(window: Window?) {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            setCustomStyle(it)
        }
    }

    protected open fun setCustomStyle(window: Window) {

    }

}
