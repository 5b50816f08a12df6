/*
 * Builds per-user folders under the app's external files and cache directories for handouts, PDFs,
 * papers and exports, and opens or shares files from them with other apps. The folder helpers nest
 * each path under the uid, so one user's files stay apart from another's, and they create the
 * folder when it is missing. To open a file, openFileByPath gets a MIME type either from the
 * system or from getFileMimeByPath's suffix table. It then turns the file into a Uri with
 * fileToUri and launches a viewer. shareFile uses fileToUri the same way.
 */
package com.baijiayun.sihaigongkao.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.wangxiao.baselib.util.LogUtils
import com.wangxiao.baselib.util.ToastUtil

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 内容描述: 文件扩展方法
 *
 */

/**
 * 获取对应的讲义文件夹，如果不存在，就创建
 */
fun Context.getHandoutFolder(uid: String, course_id: String): File? {
    // getExternalFilesDir returns null when shared storage is unavailable. This helper then
    // returns null, while the variants ending in !! throw instead.
    return getExternalFilesDir("$uid/download_handout/${course_id}")?.apply {
        if (!exists()) {
            mkdirs()
        }
    }
}

/**
 * 获取行测PDF下载文件目录
 * 如果不存在，就创建
 */
fun Context.getMKXCDownloadFolder(uid: String): File? {
    return getExternalFilesDir("$uid/download_pdf/xc/mk")?.apply {
        if (!exists()) {
            mkdirs()
        }
    }
}

/**
 * 获取申论PDF下载文件目录
 * 如果不存在，就创建
 */
fun Context.getMKSLDownloadFolder(uid: String): File {
    return getExternalFilesDir("$uid/download_pdf/sl/mk")?.apply {
        if (!exists()) {
            mkdirs()
        }
    }!!
}

/**
 * 获取直播课下载的文件路径
 */
fun getBJYDownloadDir(context: Context, user_id: String): String {
    // Unlike the other helpers, this returns a path string with a trailing slash, e.g.
    // ".../<user_id>/course_live_download/", and makes no mkdirs call.
    return "${context.getExternalFilesDir("$user_id/course_live_download")!!.absolutePath}/"
}

/**
 * 获取套卷下载路径
 */
fun Context.getPaperDownloadFolder(uid: String): File {
    return getExternalFilesDir("$uid/download_pdf/paper/1")?.apply {
        if (!exists()) {
            mkdirs()
        }
    }!!

}

/**
 * 获取申论套卷下载路径
 */
fun Context.getPaperSLDownloadFolder(uid: String): File {
    return getExternalFilesDir("$uid/download_pdf/paper/2")?.apply {
        if (!exists()) {
            mkdirs()
        }
    }!!

}

/**
 * 获取专题练习中收藏、笔记、纠错中导出PDF的目录
 */
//1收藏，2笔记，3纠错
fun Context.getExportPDFFolder(type: Int, uid: String): File {
    // Any type other than 1 or 2 falls to the error folder, not just 3.
    return when (type) {
        1 -> {
            getExternalFilesDir("$uid/favorite_pdf_download/xc")?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }!!
        }
        2 -> {
            getExternalFilesDir("$uid/note_pdf_download/xc")?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }!!
        }
        else -> {
            getExternalFilesDir("$uid/error_pdf_download/xc")?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }!!
        }
    }
}

/**
 * 通过下载地址，截取文件的格式后缀名
 */
fun getFileFormat(downloadUrl: String): String {
    val p: Pattern = Pattern.compile("(\\.(\\w+)\\?)|(\\.(\\w+)\$)")
    var fileSuffix = ""
    val m: Matcher? = p.matcher(downloadUrl)
    if (m?.find() == true) fileSuffix = m.group()
    if (fileSuffix.contains("?")) {
        fileSuffix = Pattern.compile("\\?").matcher(fileSuffix).replaceAll("")
    }
    LogUtils.d("download url end with = $fileSuffix")
    return fileSuffix
}

fun Context.getAppTempFile(): File {
    return File(externalCacheDir, "Temp").apply {
        if (!exists()) {
            mkdirs()
        }
    }
}

/**
 * 文件转换为Uri
 */
fun File.fileToUri(context: Context): Uri {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0 及以上
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            this
        )
    } else {
        Uri.fromFile(this)
    }
}

/**
 * 使用第三方应用打开文件
 * @param context 上下文
 * path 文件的路径
 */
fun openFileByPath(context: Context, path: String) {
    if (path.isEmpty()) {
        ToastUtil.showToast(context, "文件不存在，请重新下载！")
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android 7.0 及以上
        // Lets the receiving app read the content Uri that fileToUri produces.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    val reqFile = File(path)
    try {
        // From Android 8.0 the system guesses the type from the path. Earlier versions fall back
        // to the suffix table.
        val mimeType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val fileUri = Paths.get(path)
            Files.probeContentType(fileUri).apply {
                LogUtils.d("Files mimeType = $this")
            }
        } else {
            getFileMimeByPath(path)
        }

        intent.setDataAndType(reqFile.fileToUri(context), mimeType)
        context.startActivity(intent)
    } catch (e: Exception) {
        // Catches failures such as no app handling the type, or a file outside the FileProvider's
        // paths, and shows them as a toast instead of a crash.
        LogUtils.e(e.localizedMessage)
        ToastUtil.showToast(context, "无法打开该类型文件！")
    }
}

/**
 * 通过文件的后缀，返回匹配的mimeType
 */
fun getFileMimeByPath(path: String): String {
    // Walks the map in insertion order and returns the first suffix found anywhere in the path. So
    // ".docx" must stay before ".doc" (and likewise xlsx and pptx), or "a.docx" would map to
    // msword. Unmatched paths give "".
    run breaking@{
        getMimeTypeMap().forEach {
            val k = it.key
            val v = it.value
            if (path.contains(k)) {
                LogUtils.d("type k = $k  v = $v")
                // This non-local return out of the inline forEach ends the whole function.
                return v
            }
        }
    }
    return ""
}

/**
 * 通过系统分享文件
 */
fun File.shareFile(context: Context) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_STREAM, fileToUri(context)) //传输图片或者文件 采用流的方式
    shareIntent.type = "*/*"   //分享文件
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Assigning replaces any earlier flags. This grant lets the chosen app read the content
        // Uri.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
    context.startActivity(Intent.createChooser(shareIntent, "分享到"))
}

/**
 * File suffixes and their MIME types, for opening downloads with another app.
 */
fun getMimeTypeMap(): Map<String, String> = linkedMapOf(
    ".pdf" to "application/pdf",
    ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    ".doc" to "application/msword",
    ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    ".xls" to "application/vnd.ms-excel",
    ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    ".ppt" to "application/vnd.ms-powerpoint",
    ".txt" to "text/plain",
    ".jpeg" to "image/jpeg",
    ".jpg" to "image/jpeg",
    ".png" to "image/png",
    ".gif" to "image/gif",
    ".mp4" to "video/mp4",
    ".mp3" to "audio/mpeg",
    ".zip" to "application/zip"
)
