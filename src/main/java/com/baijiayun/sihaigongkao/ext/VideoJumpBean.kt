/*
 * Mutable data holder describing a video to play, its course and chapter, and flags for local
 * playback and saving history.
 */
package com.baijiayun.sihaigongkao.ext

data class VideoJumpBean(
    var videoId: String? = "",
    var videoPath: String? = "",
    var title: String? = "",
    var courseName: String?="",
    var isLocalPlay: Boolean = false,
    var savePlayHistory: Boolean = false,
    var course_id:String? = "",
    var course_type:String? = "",
    var chapter_id:String? = "",
    var netDuration: Int? = 0,
)
