/*
 * Sealed request state: loading, success with data and an optional message, or an error.
 */
package com.baijiayun.sihaigongkao.net

sealed class VmState<out T> {
    object Loading : VmState<Nothing>()
    data class Success<out T>(val data: T,val msg:String?) : VmState<T>()
    data class Error(val error: Throwable) : VmState<Nothing>()
}
