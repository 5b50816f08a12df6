package com.baijiayun.sihaigongkao.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.bralabex.wheateandtest.bease.BaseActivity

/**
 * Fragment counterpart of BaseVmActivity. Once the view exists it runs initView, initListener,
 * createObserver and then initData, so observers are in place before data is asked for.
 */
abstract class BaseVmFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Without a layout there is no onViewCreated, so a view-less helper fragment is set up here.
        if (view == null) {
            setUp()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        initView()
        initListener()
        createObserver()
        initData()
    }

    abstract fun initView()

    abstract fun initListener()

    abstract fun createObserver()

    abstract fun initData()

    /**
     * The loading dialog belongs to the host activity; with any other host nothing is shown.
     */
    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog("")
    }

    fun hideLoadingDialog() {
        (activity as? BaseActivity)?.hideLoadingDialog()
    }
}
