/*
 * Persists small user settings and playback state with MMKV, which must be initialized before any
 * member is used. Plain settings go to the default instance with fixed defaults. Play positions,
 * last sections and the handout list each live in their own MMKV instance, keyed by video or
 * course id. Handouts and the QR code are stored as Gson JSON strings and parsed back on each
 * read.
 */
package com.baijiayun.sihaigongkao.ext

import com.baijiayun.sihaigongkao.bean.CommonQRCodeBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * 内容描述: mmkv缓存
 *
 */
object MMkvExt {

    /**
     * Fetched on every access rather than cached.
     */
    private val default: MMKV
        get() = MMKV.defaultMMKV()

    var knowsTextSize: Int
        get() = default.getInt("knows_text_size", 1)
        set(size) {
            default.putInt("knows_text_size", size)
        }

    var videoPlayInBg: Boolean
        get() = default.getBoolean("video_play_in_bg", false)
        set(playInBg) {
            default.putBoolean("video_play_in_bg", playInBg)
        }

    /**
     * 获取视频的进度
     */
    fun getVideoPlayPosition(videoId: String): Long {
        // An unsaved video reads as 0, so playback starts from the beginning.
        return MMKV.mmkvWithID("course_play_pos")
            .getLong(videoId, 0L)
    }

    /**
     * 保存对应id的播放进度
     */
    fun setVideoPlayPosition(videoId: String, pos: Long) {
        MMKV.mmkvWithID("course_play_pos")
            .putLong(videoId, pos)
    }

    fun saveMySelfMode(info: String) {
        MMKV.defaultMMKV().putString("self_mode", info)
    }

    fun getMySelfMode(): String {
        return MMKV.defaultMMKV().getString("self_mode", "")
    }

    /**
     * 设置用户在视频播放界面下，播放到了哪一节
     */
    fun setCoursePlaySection(courseId: String, pos: Int) {
        MMKV.mmkvWithID("course_play_section")
            .putInt(courseId, pos)
    }

    /**
     * 获取视频播放到了哪一节
     */
    fun getCoursePlaySection(courseId: String): Int {
        // -1 means no section has been saved for this course.
        return MMKV.mmkvWithID("course_play_section")
            .getInt(courseId, -1)
    }

    /**
     * 设置课程讲义下载数据
     */
    fun setCourseHandoutDownloadData(bean: CourseHandoutDownload) {
        // This is a read-modify-write of the whole JSON list with no duplicate check, so adding
        // the same bean twice stores it twice.
        val list = getCourseHandoutDownloadData()
        list.add(bean)
        setCourseHandoutDownloadList(list)
    }

    /**
     * 设置课程讲义下载列表
     */
    fun setCourseHandoutDownloadList(list: List<CourseHandoutDownload>) {
        MMKV.mmkvWithID("course_handout")
            .putString("course_handout", Gson().toJson(list))
    }

    /**
     * 获取课程讲义下载数据
     */
    fun getCourseHandoutDownloadData(): MutableList<CourseHandoutDownload> {
        val str = MMKV.mmkvWithID("course_handout").getString("course_handout", "")
        return if (str.isNullOrEmpty()) {
            arrayListOf()
        } else {
            // The TypeToken keeps the element type, so Gson builds CourseHandoutDownload objects
            // rather than generic maps.
            val t = object : TypeToken<List<CourseHandoutDownload>>() {}.type
            Gson().fromJson(str, t)
        }
    }

    fun setCommonQRCode(bean: CommonQRCodeBean?) {
        // A null bean is written as the JSON text "null", which getCommonQRCode parses back to
        // null.
        MMKV.defaultMMKV().putString("common_qr_code", Gson().toJson(bean))
    }

    fun getCommonQRCode(): CommonQRCodeBean? {
        val str = MMKV.defaultMMKV().getString("common_qr_code", "")
        return if (str.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(str, CommonQRCodeBean::class.java)
        }
    }

    /**
     * 是否开启接收消息推送
     */
    fun setPushEnable(enable: Boolean) {
        MMKV.defaultMMKV().putBoolean("push_enable", enable)
    }

    fun getPushEnable(): Boolean {
        // Push stays on until the user turns it off.
        return MMKV.defaultMMKV().getBoolean("push_enable", true)
    }

    /**
     * 设置考试模式
     */
    fun setExamMode(mode: Int) {
        MMKV.defaultMMKV().putInt("exam_mode", mode)
    }

    fun getExamMode(): Int {
        return MMKV.defaultMMKV().getInt("exam_mode", 1)
    }
}
