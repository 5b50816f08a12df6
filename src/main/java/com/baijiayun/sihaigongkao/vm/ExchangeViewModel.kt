/*
 * Lists courses that can be received and claims one with a code. Each method builds its own
 * parameter map and converts it through HttpUtils.getRequestJsonMap. It then hands the API call to
 * launchVmRequest, with courseList or receiveResult as the target. The two flows share no state,
 * so nothing here fixes the order they are called in.
 */
package com.baijiayun.sihaigongkao.vm

import androidx.lifecycle.MutableLiveData
import com.baijiayun.sihaigongkao.base.BaseViewModel
import com.baijiayun.sihaigongkao.bean.CourseListItemBean
import com.baijiayun.sihaigongkao.net.NetworkApi
import com.baijiayun.sihaigongkao.net.VmState
import com.baijiayun.sihaigongkao.net.launchVmRequest
import com.bralabex.wheateandtest.https.HttpUtils

class ExchangeViewModel : BaseViewModel() {

    private val _courseList = MutableLiveData<VmState<List<CourseListItemBean>>>()
    val courseList: MutableLiveData<VmState<List<CourseListItemBean>>> = _courseList

    private val _receiveResult = MutableLiveData<VmState<Any>>()
    val receiveResult: MutableLiveData<VmState<Any>> = _receiveResult

    fun getReceiveCourseList(page: Int) {
        val map = mutableMapOf<String, Any>()
        map["page"] = page

        launchVmRequest(
            { NetworkApi.getApi().receiveCourseList(HttpUtils.getIntance().getRequestJsonMap(map, true)) },
            _courseList
        )
    }

    /**
     * Sends the course id together with the code the user supplied; the outcome is written to
     * receiveResult.
     */
    fun receiveCourse(course_id: String, code: String) {
        val map = mutableMapOf<String, Any>()
        map["course_id"] = course_id
        map["code"] = code

        launchVmRequest(
            { NetworkApi.getApi().receiveCourse(HttpUtils.getIntance().getRequestJsonMap(map, true)) },
            _receiveResult
        )
    }

}
