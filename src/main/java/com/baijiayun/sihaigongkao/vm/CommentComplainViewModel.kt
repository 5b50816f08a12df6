/*
 * Submits a complaint about a comment. complainComment builds a parameter map and wraps it with
 * HttpUtils.getRequestJsonMap. It then passes the commentComplain call to launchVmRequest together
 * with _actionResult, which observers read through actionResult.
 */
package com.baijiayun.sihaigongkao.vm

import androidx.lifecycle.MutableLiveData
import com.baijiayun.sihaigongkao.base.BaseViewModel
import com.baijiayun.sihaigongkao.net.NetworkApi
import com.baijiayun.sihaigongkao.net.VmState
import com.baijiayun.sihaigongkao.net.launchVmRequest
import com.bralabex.wheateandtest.https.HttpUtils

class CommentComplainViewModel : BaseViewModel() {

    private val _actionResult = MutableLiveData<VmState<Any>>()
    val actionResult: MutableLiveData<VmState<Any>> = _actionResult

    fun complainComment(comment_type: Int, comment_id: String, types: String, content: String? = null) {
        val map = mutableMapOf<String, Any>()
        map["comment_type"] = comment_type
        map["comment_id"] = comment_id
        map["types"] = types
        // Null or blank content is left out of the map entirely, so the request then carries no
        // content key at all.
        if (!content.isNullOrBlank()) {
            map["content"] = content
        }
        launchVmRequest(
            { NetworkApi.getApi().commentComplain(HttpUtils.getIntance().getRequestJsonMap(map, true)) },
            _actionResult
        )
    }
}
