/*
 * Pre-class preview screen with a start-class button, beauty and camera settings buttons and a
 * local camera view. Each button's clicks are throttled to one per second, and those streams and
 * the active-user subscription are disposed on ON_DESTROY. Each emission of the speak queue's
 * active users requests camera permission. When it is granted, the screen sets shouldAttachVideo
 * and starts the recorder's local preview in cameraView. Observing shouldAttachVideo then shows or
 * hides that view. The two settings dialogs are created lazily on first use and the same instances
 * are shown on later clicks.
 */
package com.baijiayun.live.ui.preview

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.BjyFragmentVideoPreviewBinding
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.PermissionTipBuilderFactory
import com.baijiayun.liveuibase.utils.RxUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class VideoPreviewFragment : BasePadFragment() {
    private var _binding: BjyFragmentVideoPreviewBinding? = null
    private val binding get() = _binding!!

    /**
     * lazy builds the dialog on the first click and reuses that instance after that.
     */
    private val settingBeautyDialogFragment by lazy {
        SettingBeautyDialogFragment.newInstance()
    }
    private val settingCameraDialogFragment by lazy {
        SettingCameraDialogFragment.newInstance()
    }

    override fun getLayoutId(): Int = R.layout.bjy_fragment_video_preview

    companion object {
        fun newInstance() =
                VideoPreviewFragment().apply {
                    arguments = Bundle()
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BjyFragmentVideoPreviewBinding.bind(view)
        // Returning true consumes every touch on this view, so touches on the preview do not pass
        // through to views beneath it.
        view.setOnTouchListener { _, _ -> true }

        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap sends a single class-start request.
        RxUtils.clicks(binding.startClassBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    routerViewModel.liveRoom.requestClassStart()
                }

        RxUtils.clicks(binding.beautyTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    showDialogFragment(settingBeautyDialogFragment)
                }
        RxUtils.clicks(binding.cameraSettingTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    showDialogFragment(settingCameraDialogFragment)
                }

        // Every emission, not just the first, repeats the permission request and the preview
        // start.
        routerViewModel.liveRoom.speakQueueVM.observableOfActiveUsers
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    startLocalPreView()
                }

        // true shows the camera view; false sets GONE, so it takes no layout space.
        routerViewModel.shouldAttachVideo.observe(this) {
            binding.cameraView.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The beauty button is made visible here whatever the layout sets.
        binding.beautyTv.visibility = View.VISIBLE
    }

    /**
     * 显示本地画面试图，并将标记更新
     */
    private fun startLocalPreView() {
        AppPermissions.newPermissions(activity)
                .request(PermissionTipBuilderFactory.createPermissionTipsView(context, Manifest.permission.CAMERA), Manifest.permission.CAMERA)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { granted ->
                    if (granted) {
                        // Setting the flag before starting the preview makes the observer above
                        // show cameraView as the preview attaches to it.
                        routerViewModel.shouldAttachVideo.value = true
                        routerViewModel.liveRoom.getRecorder<com.baijiayun.livecore.wrapper.LPRecorder>().startLocalPreview(binding.cameraView)
                    } else {
                        // When permission is denied, the user sees a long toast, and
                        // shouldAttachVideo and the preview are left unchanged.
                        Toast.makeText(context, context?.resources?.getString(R.string.live_no_camera_mic_permission), Toast.LENGTH_LONG).show()
                    }
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes any later access through binding throw instead of
        // touching views that have been destroyed.
        _binding = null
    }
}
