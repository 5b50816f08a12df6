/*
 * Activity base that runs setup after the parent onCreate in a fixed order: initView, then
 * setListener, then createObserver.
 */
package com.baijiayun.sihaigongkao.base

import android.os.Bundle

import androidx.annotation.LayoutRes

import com.bralabex.wheateandtest.bease.BaseActivity

abstract class BaseVmActivity(@LayoutRes layoutId: Int = 0) : BaseActivity(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        setListener()
        createObserver()
    }

    @Deprecated("弃用 没必要用这个方法了")
    override fun processLogic(savedInstanceState: Bundle?) {
    }

    abstract fun createObserver()

}
