/*
 * Top-level shortcuts that reach the shared database through the application instance and run DAO
 * calls in coroutines. Deletes and inserts are launched on GlobalScope, so they outlive any screen
 * and give the caller no completion signal. The expiry lookup runs in the owner's lifecycle scope,
 * so it is cancelled along with the owner, and in that case the listener is not invoked.
 */
package com.baijiayun.sihaigongkao.db

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean
import com.baijiayun.sihaigongkao.xApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun getAppDataBase(): AppDataBase =AppDataBase.getInstance(xApp.getXInstance() as Context)

fun getScratchDB(): ScratchPathDao = getAppDataBase().scratchPathDao

// 删除路径
fun deletePaperAllPath(paperId: String){
    GlobalScope.launch {
        getScratchDB().deletePath(paperId)
    }
}

fun getCourseExpireDB():UserCourseExpireDao =getAppDataBase().userCourseExpireDao

fun getCourseExpireInfo(owner: LifecycleOwner, courseId: String, listener:(UserCourseIsExpireBean?)->Unit){

    owner.lifecycleScope.launch {
        val detail = getCourseExpireDB().getCourseExpire(courseId)
        listener(detail)
    }

}
fun setCourseExpireInfo(bean: UserCourseIsExpireBean){
    GlobalScope.launch {
        getCourseExpireDB().insertCourseExpire(bean)
    }
}
