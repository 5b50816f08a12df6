/*
 * Lets a screen pick a photo from the album or camera, save a remote image or a Bitmap into the
 * shared photo album, and copy a content Uri into an app file. Album and camera requests go to one
 * PhotoInvisibleFragment per FragmentManager, which is looked up by tag or created. Saving a URL
 * first loads it as a Bitmap through Glide, then checks the storage permission below Android Q.
 * The JPEG is then written through MediaStore on the IO dispatcher. The result goes back on the
 * main thread, either to the optional callback or, when there is none, as a toast.
 */
package com.baijiayun.sihaigongkao.ext

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.wangxiao.baselib.util.ToastUtil
import com.bralabex.wheateandtest.util.GlideApp

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 从相册获取图片
fun openAlbum(manager: FragmentManager, callBack: (String) -> Unit) {
    getPhotoFragment(manager).openAlbum(callBack)
}

// 打开相机拍摄
fun goCamera(manager: FragmentManager, callBack: (String) -> Unit) {
    getPhotoFragment(manager).goCamera(callBack)
}

/**
 * Reusing the fragment found by its tag keeps repeated calls on one instance. The synchronous
 * commit attaches a new fragment before its method is called on the next line, and allowing state
 * loss lets this run even after the activity has saved its state.
 */
private fun getPhotoFragment(manager: FragmentManager): PhotoInvisibleFragment {
    var fragment = manager.findFragmentByTag("PhotoInvisibleFragment") as? PhotoInvisibleFragment
    if (fragment == null) {
        fragment = PhotoInvisibleFragment()
        manager.beginTransaction().add(fragment, "PhotoInvisibleFragment").commitNowAllowingStateLoss()
    }
    return fragment
}

////////////////////////////////Bitmap保存
const val ALBUM_NAME = "SiHai" // 保存到相册的文件夹名称

// 保存网络图片为本地图片
fun saveImageToLocal(act: FragmentActivity, url: String?, saveResult: ((success: Boolean) -> Unit)? = null) {
    if (url.isNullOrBlank()) {
        ToastUtil.showToast(act, "图片链接异常！")
        return
    }
    // A CustomTarget made without a size asks Glide for the image at its original size.
    GlideApp.with(act).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            saveBitmapToAlbum(act, resource, saveResult = saveResult)
        }

        // The target keeps no reference to the bitmap, so there is nothing to release here.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // When a callback is given, invoke returns Unit, which is non-null, so the toast only
            // appears when saveResult is null.
            saveResult?.invoke(false) ?: ToastUtil.showToast(act, "保存失败，请重试")
        }
    })
}

// 保存Bitmap到相册
fun saveBitmapToAlbum(act: FragmentActivity, bitmap: Bitmap, toDcim: Boolean = false, saveResult: ((success: Boolean) -> Unit)? = null) {
    // The name is IMG_ plus the current milliseconds, and .jpeg is added later. If the permission
    // is refused, only the error toast is shown and saveResult is never called.
    checkSaveToAlbumPermission(act, success = {
        saveBitmapToAlbum(act.applicationContext, bitmap, "IMG_${System.currentTimeMillis()}", toDcim, saveResult)
    })
}

private fun checkSaveToAlbumPermission(act: FragmentActivity, tips: String = "保存图片到相册需要存储权限，请打开", errorTips: String = "缺少权限，无法使用该功能", success: () -> Unit) {
    // Q以下需要申请存储写入权限
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From Q on, an app can insert its own images into MediaStore without the write
        // permission, so no request is made.
        success()
    } else {
        act.requestPermission(
                mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                tips,
                success,
                { ToastUtil.showToast(act, errorTips) }
        )
    }
}

// 保存Bitmap到相册
private fun saveBitmapToAlbum(context: Context, bitmap: Bitmap, name: String, toDcim: Boolean = false, saveResult: ((success: Boolean) -> Unit)? = null) {
    // The work runs in GlobalScope, so it is not tied to the activity's lifecycle. That is why the
    // caller passes in the application context.
    GlobalScope.launch(Dispatchers.IO) {
        runCatching {
            val contentResolver = context.contentResolver
            // 创建插入的数据
            val saveName = "$name.jpeg"
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, saveName)
                put(MediaStore.MediaColumns.DISPLAY_NAME, saveName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                // MediaStore date columns are in seconds, so the millisecond clock is divided by
                // 1000.
                val currentTime = System.currentTimeMillis() / 1000 // 需要转换，不然时间不对
                put(MediaStore.MediaColumns.DATE_ADDED, currentTime)
                put(MediaStore.MediaColumns.DATE_MODIFIED, currentTime)
            }

            // The toDcim flag picks the parent directory, which gives DCIM/SiHai or
            // Pictures/SiHai.
            val dir = if (toDcim) Environment.DIRECTORY_DCIM else Environment.DIRECTORY_PICTURES

            // 设置目录
            /** Q以上适配 */
            var imgFile: File? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.apply {
                    // On Q and later, MediaStore places the file from this relative path, so no
                    // absolute path is built.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, dir + File.separator + ALBUM_NAME)
                }
            } else {
                // Q以下直接指定文件路径，保存后通知系统媒体库刷新
                val parent = File(Environment.getExternalStoragePublicDirectory(dir), ALBUM_NAME)
                if (!parent.exists()) {
                    parent.mkdirs()
                }
                // Below Q, the absolute path is stored in the DATA column. The file is kept so its
                // size can be read after the write.
                imgFile = File(parent, saveName)
                contentValues.apply {
                    put(MediaStore.MediaColumns.DATA, imgFile.absolutePath)
                }
            }

            // 创建保存文件, 可以在指定文件夹下创建文件 所以上面设置的目录在这才发挥作用
            val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            // 打开图片文件流
            imageUri?.let {
                // The use block closes the stream after the JPEG is written at quality 100.
                val outputStream = contentResolver.openOutputStream(it)
                outputStream?.use { output ->
                    // 压缩图片并写入输出流
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Setting IS_PENDING to 0 and updating the row makes the finished image
                    // visible to other apps.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(imageUri, contentValues, null, null)
                } else {
                    /** 补充文件大小 */
                    imgFile?.let { file ->
                        contentValues.put(MediaStore.MediaColumns.SIZE, file.length())
                    }
                    // The row is updated again so that it records the size of the file just
                    // written.
                    contentResolver.update(imageUri, contentValues, null, null)
                    // 刷新系统相册
                    context.applicationContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri))
                }
            }
        }.apply {
            // The Result is set from runCatching. It counts as a success unless any step above
            // threw an exception.
            withContext(Dispatchers.Main) {
                if (isSuccess) {
                    saveResult?.invoke(true) ?: ToastUtil.showToast(context, "图片已保存至相册")
                } else {
                    saveResult?.invoke(false) ?: ToastUtil.showToast(context, "保存相册失败！")
                }
            }
        }
    }
}

////////////////////////////////拷贝文件
fun copyUriToSandboxFile(context: Context, uri: Uri, listener: (String?) -> Unit) {
    // Any exception while opening or copying the Uri is reported as a null path.
    try {
        val saveFile = File(context.getAppTempFile(), "IMG_${System.currentTimeMillis()}.jpg")
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        if (inputStream == null) {
            listener.invoke(null)
            return
        }
        inputStream.use {
            val fos = FileOutputStream(saveFile)
            fos.use {
                // Each read fills up to 2048 bytes and returns -1 at the end. Only the len bytes
                // actually read are written.
                val bs = ByteArray(1024 * 2)
                var len: Int
                while (inputStream.read(bs).also { len = it } != -1) {
                    fos.write(bs, 0, len)
                }
                fos.flush()
            }
        }
        // The path is passed on only after both streams have been closed by their use blocks.
        listener.invoke(saveFile.absolutePath)
    } catch (e: Exception) {
        e.printStackTrace()
        listener.invoke(null)
    }
}
