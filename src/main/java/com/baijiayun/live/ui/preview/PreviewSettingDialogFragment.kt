/*
 * Base for right-hand side dialogs that each host one settings panel. After the view is created it
 * binds the layout, hides the title bar and places the subclass's settings fragment into the
 * container, and the close icon dismisses the dialog. The window spans the full height at the
 * right edge, with a width in dp taken from realWindowWidth. onStart gives it a themed background
 * whose left corners are rounded. Subclasses supply getSettingFragment and may override the width.
 */
package com.baijiayun.live.ui.preview

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.baijiayun.live.ui.R
import com.baijiayun.live.ui.databinding.BjyFragmentSettingPreviewDialogBinding
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.getDp
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment

abstract class PreviewSettingDialogFragment : BaseDialogFragment() {
    private var _binding: BjyFragmentSettingPreviewDialogBinding? = null
    /**
     * This getter throws if read before onViewCreated sets _binding or after onDestroyView clears
     * it.
     */
    private val binding get() = _binding!!

    override fun getLayoutId(): Int {
        return R.layout.bjy_fragment_setting_preview_dialog
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = BjyFragmentSettingPreviewDialogBinding.bind(contentView)
        hideTitleBar()

        // replace, not add, so the container holds only the new settings fragment;
        // commitAllowingStateLoss lets this run even after state has been saved.
        childFragmentManager
            .beginTransaction()
            .replace(binding.settingContainer.id, getSettingFragment())
            .commitAllowingStateLoss()

        binding.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Only the left corners get the 4 dp radius because gravity END puts the right side
        // against the screen edge.
        dialog?.window?.setBackgroundDrawable(DrawableBuilder()
                .rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, com.baijiayun.liveuibase.R.attr.base_theme_window_bg_color))
                .topLeftRadius(getDp(4))
                .bottomLeftRadius(getDp(4))
                .build())
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // The width is in dp, so the default 300 becomes getDp(300) pixels; subclasses change it
        // through realWindowWidth.
        windowParams.width = getDp(realWindowWidth())
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END
    }

    open fun realWindowWidth(): Int = 300

    abstract fun getSettingFragment(): BaseSettingFragment

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
