/*
 * Opens LoginActivity with a flag saying whether login began from the welcome screen, then posts
 * LoginStateEvent(0) on the default EventBus.
 */
package com.baijiayun.sihaigongkao.publicui.login

import android.content.Intent
import com.baijiayun.sihaigongkao.event.LoginStateEvent
import com.baijiayun.sihaigongkao.publicui.LoginActivity
import com.bralabex.wheateandtest.bease.BaseFragment
import org.greenrobot.eventbus.EventBus

class LoginHelperFragment :BaseFragment() {
    private var fromWelcome = false
    fun login(fromWelcome: Boolean) {
        showLoadingDialog("")
        // Stored before jump2Login(), which reads this field for the intent extra.
        this.fromWelcome = fromWelcome
        jump2Login()
    }
    private fun jump2Login() {
        var intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("fromWelcome", fromWelcome)
        startActivity(intent)
        EventBus.getDefault().post(LoginStateEvent(0))
        // Hides the loading dialog shown by login() once the activity has been launched.
        hideLoadingDialog()
    }
}
