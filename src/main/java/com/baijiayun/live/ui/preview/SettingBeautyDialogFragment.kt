/*
 * Beauty-settings version of the side dialog: it embeds SettingBeautyFragment.newInstance(true),
 * gives it the router view model found from this dialog and keeps the base 300 dp width.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle
import com.baijiayun.liveuibase.base.getRouterViewModel
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingBeautyFragment

class SettingBeautyDialogFragment : PreviewSettingDialogFragment() {
    companion object {
        fun newInstance() =
                SettingBeautyDialogFragment().apply {
                    arguments = Bundle()
                }
    }

    override fun getSettingFragment(): BaseSettingFragment = SettingBeautyFragment.newInstance(true)
            .apply { setRouterViewModel(getRouterViewModel(this@SettingBeautyDialogFragment)) }
}
