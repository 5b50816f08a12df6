/*
 * Starts login for an activity through a headless fragment kept under the tag "LoginHelper",
 * reusing any existing instance so repeated calls share one.
 */
package com.baijiayun.sihaigongkao.publicui.login

import com.bralabex.wheateandtest.bease.BaseActivity

class LoginHelper private constructor(private var activity: BaseActivity) {

    companion object{
        fun getHelper(activity: BaseActivity) = LoginHelper(activity)
    }

    @JvmOverloads
    fun login(fromWelcome: Boolean = false) {
        getHelperFragment().login(fromWelcome)
    }

    private fun getHelperFragment(): LoginHelperFragment {
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("LoginHelper")
        return if (fragment != null) fragment as LoginHelperFragment
        else {
            LoginHelperFragment().also {
                // Committed immediately so the fragment is attached before login() runs on it;
                // allowing state loss lets this work after state is saved.
                fragmentManager.beginTransaction().add(it, "LoginHelper")
                    .commitNowAllowingStateLoss()
            }
        }

    }
}
