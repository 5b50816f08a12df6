/*
 * Wraps PermissionX requests for activities and fragments: the reason dialog shows before asking,
 * a settings dialog appears after permanent denial, and the outcome reaches exactly one of two
 * callbacks.
 */
package com.baijiayun.sihaigongkao.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

fun FragmentActivity.requestPermission(
    permissions: MutableList<String>,
    tipsMsg: String,
    mGrantedListener: () -> Unit,
    mDeniedListener: () -> Unit) {
    PermissionX.init(this)
        .permissions(permissions)
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            scope.showRequestReasonDialog(deniedList, tipsMsg, "确定", "取消")
        }
        .onForwardToSettings { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, "缺少权限，您需要在应用程序设置手动开启权限", "去设置", "取消")
        }
        .request { allGranted, _, _ ->
            if (allGranted) {
                mGrantedListener.invoke()
            } else {
                // Runs whenever at least one requested permission is still denied when the request
                // finishes.
                mDeniedListener.invoke()
            }
        }
}

fun Fragment.requestPermission(
    permissions: MutableList<String>,
    tipsMsg: String,
    mGrantedListener: () -> Unit,
    mDeniedListener: () -> Unit) {
    // Delegates to the activity version; requireActivity throws IllegalStateException if the
    // fragment is not attached.
    requireActivity().requestPermission(permissions,tipsMsg,mGrantedListener,mDeniedListener)
}
