/*
 * Fetches playback data in two separate requests: getVideoCloud asks for the cloud data of one
 * course chapter of a given course type, and getVideoToken asks for a token for one video id. Each
 * method builds a parameter map, converts it through HttpUtils.getRequestJsonMap and passes the
 * API call to launchVmRequest, with its own LiveData as the target.
 */
package com.baijiayun.sihaigongkao.vm

import androidx.lifecycle.MutableLiveData
import com.baijiayun.sihaigongkao.base.BaseViewModel
import com.baijiayun.sihaigongkao.bean.BJCloudBean
import com.baijiayun.sihaigongkao.bean.BJCloudVideoBean
import com.baijiayun.sihaigongkao.net.NetworkApi
import com.baijiayun.sihaigongkao.net.VmState
import com.baijiayun.sihaigongkao.net.launchVmRequest
import com.bralabex.wheateandtest.https.HttpUtils

class VideoViewModel : BaseViewModel() {

    private val _videoCloudResult = MutableLiveData<VmState<BJCloudBean>>()
    val videoCloudResult: MutableLiveData<VmState<BJCloudBean>> = _videoCloudResult

    private val _videoTokenResult = MutableLiveData<VmState<BJCloudVideoBean>>()
    val videoTokenResult: MutableLiveData<VmState<BJCloudVideoBean>> = _videoTokenResult

    fun getVideoCloud(course_type: String, course_id: String, chapter_id: String) {
        val map = mutableMapOf<String, Any>()
        map["course_type"] = course_type
        map["course_id"] = course_id
        map["chapter_id"] = chapter_id

        launchVmRequest(
            { NetworkApi.getApi().getBjCloud(HttpUtils.getIntance().getRequestJsonMap(map, true)) },
            _videoCloudResult
        )
    }

    /**
     * Nothing in this class links this call to getVideoCloud; the video_id must come from the
     * caller.
     */
    fun getVideoToken(video_id: String) {
        val map = mutableMapOf<String, Any>()
        map["video_id"] = video_id

        launchVmRequest(
            { NetworkApi.getApi().getBjyVideoToken(HttpUtils.getIntance().getRequestJsonMap(map, true)) },
            _videoTokenResult
        )
    }

}
