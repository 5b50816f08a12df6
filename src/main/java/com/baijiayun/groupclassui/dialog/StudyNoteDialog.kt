/*
 * Shows a study-room note in a fixed-size, centered dialog whose confirm button and window
 * background are tinted from the theme. A caller assigns studyRoomNote before the view is created.
 * onViewCreated then copies the note's title and content into the text views, and tapping confirm
 * dismisses the dialog. onStart stops touches outside from closing the dialog and gives the window
 * a rounded background, and setWindowParams fixes the window at 500 by 340 dp.
 */
package com.baijiayun.groupclassui.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.livecore.models.LPStudyRoomNote
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class StudyNoteDialog : BaseDialogFragment() {

    override fun getLayout(): Int {
        return R.layout.bjysc_dialog_study_note
    }

    override fun initView(view: View) {

    }

    /**
     * Read only in onViewCreated, so it must be set before the view is created; a later assignment
     * is not shown. When it is null, the title and content views keep whatever text the layout
     * gives them.
     */
    var studyRoomNote: LPStudyRoomNote? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvConfirm).background = DrawableBuilder()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_live_product_color))
                .cornerRadius(view.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                .build()

        // letterSpacing exists only from API 21, hence the version check; older devices keep the
        // default spacing.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            requireView().findViewById<TextView>(R.id.tvContent).letterSpacing = 0.05f
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // fragment state has already been saved.
            dismissAllowingStateLoss()
        }

        studyRoomNote?.let {
            requireView().findViewById<TextView>(R.id.tvTitle).text = it.title
            requireView().findViewById<TextView>(R.id.tvContent).text = it.content
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // The rounded theme background replaces the window's default one. context is asserted
        // non-null here, so the fragment must be attached when onStart runs.
        dialog?.window?.let {
            it.setBackgroundDrawable(DrawableBuilder().rectangle()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context!!, R.attr.base_theme_window_bg_color))
                    .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build())
        }

    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        windowParams.width = DisplayUtils.dip2px(context, 500f)
        windowParams.height = DisplayUtils.dip2px(context, 340f)
        windowParams.gravity = android.view.Gravity.CENTER
    }

}
