package com.baijiayun.sihaigongkao.ext

/**
 * 内容描述: 下载讲义列表
 *
 */
data class DownloadHandoutListBean(
    var isSelected: Boolean = false,
    var fileCreateTime: Long = 0,
    var courseHandoutDownload: CourseHandoutDownload
)
