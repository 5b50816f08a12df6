/*
 * Shows a study-time leaderboard in a centered dialog. The list comes from two sources: a list
 * stored through setStudyRankList before the view exists, and, when the host context is a
 * RouterListener, each list published under EventKey.StudyRankList, which replaces the stored list
 * and refreshes the adapter. Both paths switch an empty placeholder on or off. StudyRankAdapter
 * turns each user status into a row with a status label, user name, duration and rank badge. The
 * router subscription lives from onViewCreated to onDestroyView.
 */
package com.baijiayun.groupclassui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.base.BaseDialogFragment
import com.baijiayun.groupclassui.global.EventKey
import com.baijiayun.groupclassui.global.RouterListener
import com.baijiayun.groupclassui.util.InteractiveUtils
import com.baijiayun.groupclassui.util.convertTime
import com.baijiayun.livecore.models.LPStudyUserStatus
import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.base.BaseAdapter
import com.baijiayun.liveuibase.base.ViewHolder
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.common.StateTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class StudyRankDialog : BaseDialogFragment() {

    override fun getLayout(): Int {
        return R.layout.bjysc_dialog_study_rank
    }

    override fun initView(view: View) {

    }

    /**
     * Current ranking, set by setStudyRankList and replaced by each non-empty router update. Null
     * means nothing has arrived yet, and the placeholder is shown.
     */
    private var lpStudyTimeRanks: List<LPStudyUserStatus>? = null

    /**
     * Created in onViewCreated and disposed in onDestroyView so that updates stop touching a
     * destroyed view.
     */
    private var disposableOfTimeRank: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // refresh the ranking whenever the router publishes a new list
        if (context is RouterListener) {
            disposableOfTimeRank = (context as RouterListener).router.getSubjectByKey<List<LPStudyUserStatus>>(EventKey.StudyRankList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    if (it == null || it.isEmpty()) {
                        requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
                    }else {
                        requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.GONE
                        // Storing the list first keeps lpStudyTimeRanks in step with what the
                        // adapter shows.
                        setStudyRankList(it)
                        studyRankAdapter?.setNewData(lpStudyTimeRanks)
                    }
                }
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The divider is set up only when the preset list is non-empty at this point. The adapter
        // is set up either way, so a later router update has rows to show.
        if (lpStudyTimeRanks == null || lpStudyTimeRanks!!.isEmpty()) {
            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.layoutEmpty).visibility = View.GONE
            requireView().findViewById<ListView>(R.id.listView).divider = DrawableBuilder()
                    .solidColor(ContextCompat.getColor(view.context, R.color.base_divider_line_other))
                    .build()
            requireView().findViewById<ListView>(R.id.listView).dividerHeight = DisplayUtils.dip2px(context, 1f)
        }
        // Created after the subscription and the placeholder check; its first rows are the preset
        // list, which may still be null.
        studyRankAdapter = StudyRankAdapter(context)
        requireView().findViewById<ListView>(R.id.listView).adapter = studyRankAdapter
        studyRankAdapter?.setNewData(lpStudyTimeRanks)
    }

    /**
     * Only stores the list. It reaches the screen when onViewCreated runs afterwards or, on the
     * router path, through the setNewData call that follows.
     */
    fun setStudyRankList(lpStudyTimeRanks: List<LPStudyUserStatus>) {
        this.lpStudyTimeRanks = lpStudyTimeRanks
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        // Rounds the content view's corners by 4 dp; view is null if no view was created.
        view?.let {
            InteractiveUtils.setRoundCorner(it, DisplayUtils.dip2px(it.context, 4f))
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // Height scales with the screen: for a 752 px screen it is 752 * 330 / 376 = 660 px. Width
        // is a fixed 320 dp.
        windowParams.height = (DisplayUtils.getScreenHeightPixels(context) * 330f / 376).toInt()
        windowParams.width = DisplayUtils.dip2px(context, 320f)
        windowParams.gravity = android.view.Gravity.CENTER
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LPRxUtils.dispose(disposableOfTimeRank)
    }

    /**
     * Binds one LPStudyUserStatus per row. Rows are reused, so each branch sets every property it
     * touches (enabled state, background, text) to keep values from a previous row from showing.
     */
    class StudyRankAdapter(context: Context?) :
        BaseAdapter<LPStudyUserStatus>(context, R.layout.bjysc_item_study_rank, null) {
        override fun convert(helper: ViewHolder, item: LPStudyUserStatus, position: Int) {
            val statusStr: String
            // Leaving or hanging up takes precedence over isActive and isTutor: such a row is
            // disabled and shows the leave label.
            if (item.isLeave == 1 || item.isHangUp == 1) {
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyStatus).isEnabled = false
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyDuration).isEnabled = false
                statusStr = mContext.getString(R.string.bjysc_study_room_study_seat_leave)
            } else {
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyStatus).isEnabled = true
                helper.convertView.findViewById<StateTextView>(R.id.tvStudyDuration).isEnabled = true
                // For present users, an active tutor gets the helping label, any other active user
                // the seat-up label, and an inactive user the seat-down label; for example,
                // isActive 1 and isTutor 1 gives helping.
                if (item.isActive == 1) {
                    statusStr = if (item.isTutor == 1)
                        mContext.getString(R.string.bjysc_study_room_tutor_status_helping)
                    else
                        mContext.getString(R.string.bjysc_study_room_study_seat_up)
                } else {
                    statusStr = mContext.getString(R.string.bjysc_study_room_study_seat_down)
                }
            }
            helper.convertView.findViewById<StateTextView>(R.id.tvStudyStatus).text = statusStr
            helper.convertView.findViewById<TextView>(R.id.tvStudyUserName).text = item.userName
            helper.convertView.findViewById<StateTextView>(R.id.tvStudyDuration).text = item.duration.convertTime()

            // Ranks 1 to 3 get an icon background with empty text; any other rank, such as 7,
            // clears the background and prints the number instead.
            when (item.rank) {
                1 -> {
                    helper.convertView.findViewById<TextView>(R.id.tvRank).setBackgroundResource(R.drawable.uibase_ic_study_rank_1)
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = ""
                }
                2 ->{
                    helper.convertView.findViewById<TextView>(R.id.tvRank).setBackgroundResource(R.drawable.uibase_ic_study_rank_2)
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = ""
                }
                3 -> {
                    helper.convertView.findViewById<TextView>(R.id.tvRank).setBackgroundResource(R.drawable.uibase_ic_study_rank_3)
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = ""
                }
                else -> {

                    helper.convertView.findViewById<TextView>(R.id.tvRank).background = null
                    helper.convertView.findViewById<TextView>(R.id.tvRank).text = item.rank.toString()
                }
            }

        }

    }

    /**
     * Assigned in onViewCreated and null before then, which is why every call on it is a safe
     * call.
     */
    private var studyRankAdapter: StudyRankAdapter? = null

}
