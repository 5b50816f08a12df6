/*
 * Hosts a TextureView inside a ConstraintLayout, both inflated from view_player_render, and keeps
 * the texture's shape matched to the video's aspect ratio. Surface callbacks from the TextureView
 * are relayed to the single listener given to setSurfaceTextureListener, and callbacks that arrive
 * before a listener is set are dropped. setVideoSize stores the dimensions and reapplies a
 * dimension-ratio constraint to the texture. getBitmap copies the frame currently shown.
 */
package com.baijiayun.sihaigongkao.ccvideo.player.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.baijiayun.sihaigongkao.R

class RenderView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0) :
    FrameLayout(mContext, attrs, defStyleAttr) {

    private lateinit var mTextureView: TextureView
    private lateinit var cl_video_render: ConstraintLayout
    private var mVideoWidth = 0
    private var mVideoHeight = 0
    private var isFullScreen = false
    private var mListener:TextureView.SurfaceTextureListener?=null

    init {
        LayoutInflater.from(mContext).inflate(R.layout.view_player_render, this, true)
        initView()
    }

    /**
     * Runs from init after inflation, because findViewById can only resolve ids once the layout
     * has been inflated into this view.
     */
    private fun initView() {

        mTextureView = findViewById(R.id.mTextureView)
        cl_video_render = findViewById(R.id.cl_video_render)

        // Forward surface events to the externally set listener
        mTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener{
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mListener?.onSurfaceTextureAvailable(surface,width,height)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                mListener?.onSurfaceTextureSizeChanged(surface, width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // With no listener this returns false, which tells the TextureView not to release
                // the SurfaceTexture itself.
                return mListener?.onSurfaceTextureDestroyed(surface) ?: false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                mListener?.onSurfaceTextureUpdated(surface)
            }

        }

        // Both sizes default to 0 here, so no ratio is applied until real video dimensions are
        // supplied.
        setVideoSize()
    }

    /**
     * The ratio changes only when both sizes are non-zero; 1920 and 1080 give the ratio string
     * 1920:1080, while a 0 on either side keeps the previous constraint.
     */
    fun setVideoSize(videoWidth: Int = 0, videoHeight: Int = 0) {
        mVideoWidth = videoWidth
        mVideoHeight = videoHeight
        setSmallSize()

    }


    private fun setSmallSize() {
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            val set = ConstraintSet()
            set.clone(cl_video_render)
            set.setDimensionRatio(R.id.mTextureView, "$mVideoWidth:$mVideoHeight")
            set.applyTo(cl_video_render)
        }
    }

    fun setScreenOrientation(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen
    }

    fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener){
        this.mListener = listener
    }

    fun getBitmap(): Bitmap = mTextureView.bitmap

}
