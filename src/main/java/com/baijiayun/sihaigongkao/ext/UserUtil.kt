package com.baijiayun.sihaigongkao.ext

import com.baijiayun.sihaigongkao.publicui.login.LoginHelper
import com.bralabex.wheateandtest.bease.BaseActivity

/**
 * Gate for screens a guest (no mobile bound) may not open: returns true, and starts the login,
 * when the user has to log in first.
 */
fun guestForceLogin(activity: BaseActivity): Boolean {
    val needLogin = checkUserNeedLogin()
    if (needLogin) {
        LoginHelper.getHelper(activity).login()
    }
    return needLogin
}
