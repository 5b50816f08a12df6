/*
 * Turns a video request into a launch of the live-class, playback-room or on-demand player
 * screens, chosen by a type code. The request-taking playVideo stores the request fields, then
 * asks VideoViewModel for cloud room data (types "4" and "5") or a video token (type "6").
 * Observers registered in initData receive the VmState results, drive the loading dialog and pass
 * the data to playLive or to the token-taking playVideo. The stored fields are shared state that
 * these later callbacks read, so each launch uses the values from the most recent request.
 */
package com.baijiayun.sihaigongkao.ext

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.baijiayun.groupclassui.InteractiveClassUI
import com.baijiayun.live.ui.LiveSDKWithUI
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel
import com.baijiayun.sihaigongkao.base.BaseVmFragment
import com.baijiayun.sihaigongkao.bean.BJCloudBean
import com.baijiayun.sihaigongkao.bean.BJCloudVideoBean
import com.baijiayun.sihaigongkao.net.VmState
import com.baijiayun.sihaigongkao.net.parseError
import com.baijiayun.sihaigongkao.vm.VideoViewModel
import com.baijiayun.videoplayer.ui.playback.PBRoomUI
import com.orhanobut.logger.Logger
import com.wangxiao.baselib.util.LogUtils
import com.wangxiao.baselib.util.ToastUtil
import com.bralabex.wheateandtest.bease.BaseActivity

/**
 * description：总入口
 */
class VideoInvisibleFragment : BaseVmFragment() {


    private val mVideoVM: VideoViewModel by viewModels()

    /**
     * Set by the request-taking playVideo and read when the asynchronous result arrives, not when
     * the request is sent.
     */
    private var videoType: String? = null
    private var videoId: String? = null
    private var sectionName: String? = null
    private var chapterId: String? = null
    private var courseId: String? = null
    private var courseType: String? = null

    private var mActivity: BaseActivity? = null


    /**
     * 播放视频
     */
    fun playVideo(
        activity: BaseActivity,
        videoId: String?,
        videoType: String,
        courseId: String?,
        course_type: String?,
        chapterId: String?,
        sectionName: String?
    ) {
        mActivity = activity
        this.videoType = videoType
        this.videoId = videoId
        this.courseId = courseId
        this.chapterId = chapterId
        this.sectionName = sectionName
        this.courseType = course_type

        // Types "4" and "5" both fetch cloud room data; playLive later reads the same videoType to
        // choose between a live room and a playback room.
        when (videoType) {
            "4" -> getVideoCloud()
            "5" -> getVideoCloud()
            "6" -> getVideoToken()
            else -> {
                Logger.d("视频类型异常 type = $videoType")
                ToastUtil.showToast(context, "视频异常，请刷新后重试或联系客服反馈")
            }
        }
    }

    private fun getVideoCloud() {
        // Any missing id ends the request here with no toast, so the user sees no feedback.
        if (courseType.isNullOrBlank() || courseId.isNullOrBlank() || chapterId.isNullOrBlank()) return

        mVideoVM.getVideoCloud(courseType!!, courseId!!, chapterId!!)
    }

    private fun getVideoToken() {
        if (videoId.isNullOrBlank()) {
            ToastUtil.showToast(context, "视频异常，请刷新后重试或联系客服反馈")
            return
        }

        // The blank check above ensures videoId is non-null here.
        mVideoVM.getVideoToken(videoId!!)
    }

    override fun createObserver() {

    }

    override fun initData() {
        initVideoListener()
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // observeForever observers are not tied to the lifecycle, so without these removals they
        // would keep firing after the view is destroyed.
        mVideoVM.videoCloudResult.removeObserver(cloudObserver)
        mVideoVM.videoTokenResult.removeObserver(videoTokenObserver)
    }


    private fun initVideoListener() {
        // 获取云平台信息 观察者
        mVideoVM.videoCloudResult.observeForever(cloudObserver)
        // 获取视频token信息 观察者
        mVideoVM.videoTokenResult.observeForever(videoTokenObserver)
    }

    /**
     * 获取云平台信息 观察者
     */
    private val cloudObserver by lazy {
        // A Success whose data is null is dropped without a message.
        Observer<VmState<BJCloudBean>> { vmState ->
            observerResult(vmState) { bean ->
                bean ?: return@observerResult
                playLive(bean)
            }
        }
    }

    /**
     * 获取token信息 观察者
     */
    private val videoTokenObserver by lazy {
        Observer<VmState<BJCloudVideoBean>> { vmState ->
            observerResult(vmState) { bean ->
                bean ?: return@observerResult
                val token = bean.token
                playVideo(token)
            }
        }
    }

    /**
     * 播放直播
     */
    internal fun playLive(bean: BJCloudBean) {
        // Types other than "4" and "5" fall through the when and launch nothing.
        LogUtils.d("playLive bean = ${bean.toJsonString()}")

        when (videoType) {
            "4" -> enterRoom(bean)
            "5" -> enterBPRoom(bean)
        }
    }

    /**
     * 播放视频
     */
    internal fun playVideo(token: String) {
        val config = getBjVideoPlayerConfig()
        // videoId was checked as non-blank before the token request, but toLong also needs it to
        // be numeric, for example "12345".
        PBRoomUI.startPlayVideo(context, videoId!!.toLong(), token, config, courseId, courseType, chapterId, sectionName)
    }

    /**
     * 进入直播教室内
     *
     * @param bean room bean
     */
    private fun enterRoom(bean: BJCloudBean) {
        LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_ENVIRONMENT_PREFIX"

        val type = bean.type
        val join = LPJoinCodeEnterRoomModel(
            bean.code,
            bean.nick_name,
            bean.avatar,
            LPConstants.LPUserType.Student
        )
        // Room types 1 and 4 open InteractiveClassUI; any other type, for example 2, opens
        // LiveSDKWithUI with the same join-code model.
        if (type != 1 && type != 4) {
            LiveSDKWithUI.enterRoom(requireContext(), join)
        } else {
            InteractiveClassUI.enterRoom(requireContext(), join)
        }
    }


    /**
     * 进入回放教室内
     *
     * @param bean room bean
     */
    private fun enterBPRoom(bean: BJCloudBean) {
        val config = getBjVideoPlayerConfig()
        val version = bean.version
        // Versions 0 and -1 use the overload without a version argument; any other value, for
        // example 3, is passed through explicitly.
        if (version == 0 || version == -1) {
            PBRoomUI.enterPBRoom(
                context,
                bean.room_id,
                bean.token,
                bean.session_id,
                config,
                courseId,
                courseType,
                chapterId,
                sectionName
            ) { s -> ToastUtil.showToast(context, s) }
        } else {
            PBRoomUI.enterPBRoom(
                context,
                bean.room_id,
                bean.token,
                bean.session_id,
                version,
                config,
                courseId,
                courseType,
                chapterId,
                sectionName
            ) { s -> ToastUtil.showToast(context, s) }
        }
    }


    /**
     * Loading shows the dialog. Success runs the callback before hiding it, so a player screen may
     * already be starting when the dialog closes. Error sends the throwable to parseError and then
     * hides the dialog.
     */
    private fun <T> observerResult(vmState: VmState<T>, success: (T?) -> Unit) {
        when (vmState) {
            is VmState.Loading -> {
                showLoadingDialog()
            }
            is VmState.Success -> {
                success(vmState.data)
                hideLoadingDialog()
            }
            is VmState.Error -> {
                vmState.error.parseError()
                hideLoadingDialog()
            }
        }
    }
}
