/*
 * Starts video playback in three ways. Custom-player requests are built as a VideoJumpBean,
 * serialized to JSON and sent to PlayVideoActivity. Online BJY videos go through a headless
 * fragment kept on the activity's FragmentManager. Downloaded BJY videos open through PBRoomUI
 * with a config from getBjVideoPlayerConfig.
 */
package com.baijiayun.sihaigongkao.ext

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.baijiayun.download.DownloadModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.sihaigongkao.ccvideo.PlayVideoActivity
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig
import com.baijiayun.videoplayer.ui.playback.PBRoomUI
import com.google.gson.Gson
import com.bralabex.wheateandtest.bease.BaseActivity

fun jumpToPlayVideo(context: Context, bean: VideoJumpBean) {
    Intent(context, PlayVideoActivity::class.java).also {
        // The bean travels as a JSON string under "jumpBean", so the receiver must parse that key
        // with a matching Gson model.
        it.putExtra("jumpBean",Gson().toJson(bean))
        context.startActivity(it)
    }
}
/**
 * Java callers may omit the trailing arguments, which default to "视频播放" and an empty string.
 */
@JvmOverloads
fun playVideo(context: Context,videoId:String?,videoTitle:String?="视频播放",courseName:String?=""){
    jumpToPlayVideo(context,VideoJumpBean(videoId,"",videoTitle,courseName,false,false,"","","",0))
}
fun playLocalVideoNotSave(context: Context,videoId:String?,videoTitle:String?,courseName:String?){
    // Builds the same bean as playVideo except that the fifth argument is true.
    jumpToPlayVideo(context,VideoJumpBean(videoId,"",videoTitle,courseName,true,false,"","","",0))
}
//播放碧家云点播视频
fun playBJYNetVideo(activity: BaseActivity, videoType: String?, course_type: String?, course_id: String?, chapter_id: String?, videoId: String?, sectionName: String?){
    // Null, empty or whitespace-only types stop here with a toast, before any fragment is created.
    if (videoType.isNullOrBlank()){
        activity.showToast("视频异常，请刷新后重试或联系客服反馈")
        return
    }
    getVideoInvisibleFragment(activity.supportFragmentManager).playVideo(activity,videoId,videoType,course_id,course_type, chapter_id, sectionName)
}
//播放下载好的碧家云视频
fun playBJYLocalVideo(mContext: Context, video_type: String?, videoModel: DownloadModel,section_name: String,signalModel: DownloadModel? = null){
    var bjVideoPlayerConfig = getBjVideoPlayerConfig()
    // Only the exact string "6" takes this path, which ignores signalModel; any other type,
    // including null, passes signalModel on, even when it is null.
    if (TextUtils.equals("6", video_type))
        PBRoomUI.startPlayLocalVideo(mContext, videoModel, bjVideoPlayerConfig, section_name);
    else
        PBRoomUI.enterLocalPBRoom(mContext, videoModel, signalModel, bjVideoPlayerConfig, section_name)
}

// Reuses the fragment already attached under the tag, otherwise attaches a new one
private fun getVideoInvisibleFragment(manager: FragmentManager): VideoInvisibleFragment {
    var invisibleFragment: VideoInvisibleFragment? = manager.findFragmentByTag("VideoInvisibleFragment") as? VideoInvisibleFragment
    if (invisibleFragment == null) {
        invisibleFragment = VideoInvisibleFragment()
        // The commit is immediate, so the fragment is attached before playVideo runs, and later
        // lookups by the tag find it instead of adding a second one.
        manager.beginTransaction()
                .add(invisibleFragment, "VideoInvisibleFragment")
                .commitNowAllowingStateLoss()
    }
    return invisibleFragment
}
internal fun getBjVideoPlayerConfig(): VideoPlayerConfig {
    // Every call also resets this global LiveSDK prefix.
    LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX"
    val config = VideoPlayerConfig()
    config.supportBackgroundAudio = MMkvExt.videoPlayInBg
    config.supportLooping = false
    config.supportBreakPointPlay = true
    return config
}
