/*
 * Runs an image pick or a camera capture for its host and reports the local file path of the
 * result. openAlbum and goCamera both remember the callback and start an activity for a result;
 * goCamera also remembers the target file. onActivityResult routes by request code. For a pick, it
 * copies the chosen image into the app's own storage; for a capture, it checks that the camera
 * wrote the file.
 */
package com.baijiayun.sihaigongkao.ext

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.wangxiao.baselib.util.ToastUtil
import java.io.File

/**
 * Headless fragment behind openAlbum and goCamera: starts the picker or the camera and hands the
 * picture's local file path to the callback. A cancelled pick calls nothing.
 */
class PhotoInvisibleFragment : Fragment() {
    /**
     * Only the most recent callback is kept, so a second request made before the first returns
     * replaces it.
     */
    private var callBack: ((String) -> Unit)? = null
    private var cameraFile: File? = null

    fun openAlbum(callBack: (String) -> Unit) {
        this.callBack = callBack
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_ALBUM)
    }

    fun goCamera(callBack: (String) -> Unit) {
        this.callBack = callBack
        val file = File(requireContext().getAppTempFile(), "IMG_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, file.fileToUri(requireContext()))
        // Lets the camera app write the capture to the uri passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ALBUM -> {
                // A successful result without a uri ends here without calling back.
                val uri = data?.data ?: return
                copyUriToSandboxFile(requireContext(), uri) { path ->
                    if (path == null) ToastUtil.showToast(context, "图片读取失败")
                    else callBack?.invoke(path)
                }
            }
            // Reads cameraFile rather than data, and reports nothing unless the file exists.
            REQUEST_CAMERA -> cameraFile?.takeIf { it.exists() }?.let { callBack?.invoke(it.absolutePath) }
        }
    }

    companion object {
        private const val REQUEST_ALBUM = 101
        private const val REQUEST_CAMERA = 102
    }
}
