/*
 * Holds the callbacks for one request's outcome: success (with or without a message), error,
 * loading and completion. Each starts as a no-op, so any left unset does nothing, and the setter
 * methods let callers assign them in a builder-style block.
 */
package com.baijiayun.sihaigongkao.net

class VmResult<T>{

    var onSuccess: (T)->Unit={}
    var onSuccessMsg:(T,String?)->Unit={_,_->}
    var onError:(Throwable)->Unit={}
    var onLoading: ()->Unit={}
    var onComplete: ()->Unit={}

    fun onSuccess(success: (T) -> Unit) {
        this.onSuccess = success
    }
    fun onSuccessMsg(success: (T,String?) -> Unit) {
        this.onSuccessMsg = success
    }
    fun onError(error: (Throwable) -> Unit) {
        this.onError = error
    }
    fun onLoading(loading: () -> Unit) {
        this.onLoading = loading
    }
    fun onComplete(complete: () -> Unit) {
        this.onComplete = complete
    }




}
