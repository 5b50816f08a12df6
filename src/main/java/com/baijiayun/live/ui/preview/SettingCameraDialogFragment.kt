/*
 * Camera-settings version of the side dialog that widens itself to fit the resolution choices the
 * room can offer. realWindowWidth counts those choices through getResolutionListSize. That count
 * comes from the recorder's maximum video definition and the partner's 720p and 1080p flags, all
 * read from the router view model. The embedded SettingCameraFragment gets the same view model.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.base.getRouterViewModel
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingCameraFragment

class SettingCameraDialogFragment : PreviewSettingDialogFragment() {
    companion object {
        fun newInstance() =
                SettingCameraDialogFragment().apply {
                    arguments = Bundle()
                }
    }

    override fun realWindowWidth(): Int {
        val resolutionListSize = getResolutionListSize()
        // The width grows by 15 dp for each option beyond two: four options give 300 + (4 - 2) *
        // 15 = 330 dp, and two or fewer keep 300.
        return if (resolutionListSize > 2) {
            super.realWindowWidth() + (resolutionListSize - 2) * 15
        } else {
            super.realWindowWidth()
        }
    }

    override fun getSettingFragment(): BaseSettingFragment = SettingCameraFragment()
            .apply { setRouterViewModel(getRouterViewModel(this@SettingCameraDialogFragment)) }

    private fun getResolutionListSize(): Int {
        // Without a router view model the count is 0, which keeps the base width.
        val routerViewModel = getRouterViewModel(this) ?: return 0
        // The options are each tier from LOW up to the maximum definition; _360, LOW and any other
        // value give only LOW.
        var resList = when (routerViewModel.liveRoom.getRecorder<com.baijiayun.livecore.wrapper.LPRecorder>().maxVideoDefinition) {
            LPConstants.LPResolutionType._1080 -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH,
                    LPConstants.LPResolutionType._540,
                    LPConstants.LPResolutionType._720,
                    LPConstants.LPResolutionType._1080)
            LPConstants.LPResolutionType._720 -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH,
                    LPConstants.LPResolutionType._540,
                    LPConstants.LPResolutionType._720)
            LPConstants.LPResolutionType._540 -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH,
                    LPConstants.LPResolutionType._540)
            LPConstants.LPResolutionType.HIGH -> listOf(LPConstants.LPResolutionType.LOW,
                    LPConstants.LPResolutionType.HIGH)
            LPConstants.LPResolutionType._360 -> listOf(LPConstants.LPResolutionType.LOW)
            LPConstants.LPResolutionType.LOW -> listOf(LPConstants.LPResolutionType.LOW)
            else -> listOf(LPConstants.LPResolutionType.LOW)
        }
        // Without 720p support both _720 and _1080 are removed. A _1080 maximum then drops from
        // five options to three (LOW, HIGH, _540), giving a width of 315 dp.
        if (!routerViewModel.liveRoom.partnerConfig.support720p) {
            resList = resList.filter {
                it != LPConstants.LPResolutionType._720 && it != LPConstants.LPResolutionType._1080
            }
        }
        // 1080p support is checked on its own, so a room that supports 720p but not 1080p keeps
        // four options and gets 330 dp.
        if (!routerViewModel.liveRoom.partnerConfig.support1080p) {
            resList = resList.filter {
                it != LPConstants.LPResolutionType._1080
            }
        }
        return resList.size
    }

}
