/*
 * Declares the Retrofit endpoints for claiming a course, listing claimable courses, filing a
 * comment complaint and fetching cloud playback data. Every call is a form-encoded POST whose only
 * field is a single string named data. Each suspend function returns the response body wrapped in
 * BaseEntity with its own payload type, so it must be called from a coroutine.
 */
package com.baijiayun.sihaigongkao.net

import com.baijiayun.sihaigongkao.base.BaseEntity
import com.baijiayun.sihaigongkao.bean.BJCloudBean
import com.baijiayun.sihaigongkao.bean.BJCloudVideoBean
import com.baijiayun.sihaigongkao.bean.CourseListItemBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NetApiService {
    /** 领取课程  **/
    @FormUrlEncoded
    @POST("courseReceiveCode/receive")
    suspend fun receiveCourse(@Field("data") data: String): BaseEntity<Any>

    /** 领取课程列表  **/
    @FormUrlEncoded
    @POST("courseReceiveCode/courseList")
    suspend fun receiveCourseList(@Field("data") data: String): BaseEntity<List<CourseListItemBean>>

    /** 评论投诉  **/
    @FormUrlEncoded
    @POST("Course/commentComplain")
    suspend fun commentComplain(@Field("data") data: String): BaseEntity<Any>

    /**
     * Returns a BJCloudBean for the course's cloud data and, like the others, takes everything in
     * the single data field.
     */
    @FormUrlEncoded
    @POST("Course/BjCloud")
    suspend fun getBjCloud(
        @Field("data") data: String
    ): BaseEntity<BJCloudBean>

    /** 获取视频token  **/
    @FormUrlEncoded
    @POST("Course/getBjyVideoToken")
    suspend fun getBjyVideoToken(
        @Field("data") data: String
    ): BaseEntity<BJCloudVideoBean>
}
