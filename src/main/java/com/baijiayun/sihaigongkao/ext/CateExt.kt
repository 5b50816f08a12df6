/*
 * Two user-state checks: whether an exam category has been chosen, and whether the user still has
 * to log in.
 */
package com.baijiayun.sihaigongkao.ext

import android.text.TextUtils
import com.baijiayun.sihaigongkao.xApp
import com.bralabex.wheateandtest.bean.LoginData

fun checkUserSelectedCate(data: LoginData): Boolean{
    //考试名称或类别不为空，表示已选择
    return !TextUtils.isEmpty(data.user_exam_name)
            || !TextUtils.isEmpty(data.cate_name)
}


/**
 * 判断用户是否去登陆
 */
fun checkUserNeedLogin(): Boolean{
    // Any exception while reading the user info counts as needing login.
    return try {
        //是否登录
        TextUtils.isEmpty(xApp.getXInstance().uerInfo.mobile)
    } catch (e: Exception) {
        //登录状态异常
        true
    }
}
