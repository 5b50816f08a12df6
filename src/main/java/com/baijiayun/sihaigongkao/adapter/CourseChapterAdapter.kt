/*
 * Shows a course outline in which chapters and sections sit in one flat list. A row's level picks
 * its view type: type 1 inflates the chapter layout and type 2 the section layout, and convert
 * routes each holder to the matching binder. Chapter rows show the name, an add or remove icon
 * that follows isExpanded, and a download button whose clicks are reported through the adapter's
 * child-click listener. Section rows show the name, a selected background, an optional duration, a
 * watch-progress text limited to some video types, and a bracketed label built from is_free,
 * video_type and video_status.
 */
package com.baijiayun.sihaigongkao.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.bean.ChapterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 课程大纲列表
 */
class CourseChapterAdapter(data: MutableList<ChapterBean>) : BaseQuickAdapter<ChapterBean, BaseViewHolder>(data) {
    /**
     * For example, level 0 gives type 1 (chapter) and level 2 gives type 2 (section).
     */
    override fun getDefItemViewType(position: Int): Int = if (mData[position].level > 0) 2 else 1

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // Any type other than 1 inflates the section layout, which matches the types returned
        // above.
        if (viewType == 1) {
            return BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.outline_group, parent, false))
        } else {
            return BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.outline_child, parent, false))
        }
    }

    override fun convert(holder: BaseViewHolder, bean: ChapterBean) {
        when (holder.itemViewType) {
            1 -> {
                setChapterData(holder, bean)
            }
            else -> {
                setSectionData(holder, bean)
            }
        }
    }

    private fun setSectionData(helper: BaseViewHolder, item: ChapterBean?) {
        val tvCourseTime = helper.getView<TextView>(R.id.time)
        val tvSectionName = helper.getView<TextView>(R.id.tv_child_content)
        val courseType = helper.getView<TextView>(R.id.course_time)
        val speed_progress = helper.getView<TextView>(R.id.tv_progress)
        tvSectionName.text = item!!.section_name
        // The white background is set in the else branch so that a recycled row does not keep the
        // selected background.
        if (item.isSelected) {
            tvSectionName.isSelected = true
            helper.itemView.setBackgroundColor(Color.parseColor("#1A000000"))
        } else {
            tvSectionName.isSelected = false
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }
        val course_time = item!!.course_time
        // An empty or null duration hides the time view.
        if (TextUtils.isEmpty(course_time)) {
            tvCourseTime.visibility = View.GONE
            tvCourseTime.text = course_time
        } else {
            tvCourseTime.visibility = View.VISIBLE
            tvCourseTime.text = course_time
        }
        //视频类型[0:直播默认(根据video_status再分类),1:录播] 4 特色直播 5 回放
        courseType.text = ""
        //录播或回放的观看进度
        val speed_progress_txt = item!!.speed_progress
        // Progress appears only when it is non-empty and video_type is "1", "2" or "5". For
        // example, a type "0" row with progress "50%" still hides the view.
        if (TextUtils.isEmpty(speed_progress_txt)) {
            speed_progress.text = ""
            speed_progress.visibility = View.GONE
        } else {
            when (item.video_type) {
                "1", "2", "5" -> {
                    speed_progress.text = speed_progress_txt
                    speed_progress.visibility = View.VISIBLE
                }
                else -> {
                    speed_progress.text = ""
                    speed_progress.visibility = View.GONE
                }
            }
        }
        // When no branch below sets a label, the empty text set above stays in place. Examples are
        // is_free "0" with video_type "3", or video_type "0" with a video_status other than "1" to
        // "3".
        if ("0" == item.is_free) { // 不可试听
            // Types "0" and "4" share the same mapping from video_status to a label.
            if ("0" == item.video_type) {
                when (item.video_status) {
                    "1" -> courseType.text = "[未开始]"
                    "2" -> courseType.text = "[已结束]"
                    "3" -> courseType.text = "[正在直播]"
                }
            } else if ("1" == item.video_type) {
                courseType.text = "[录播]"
            } else if ("2" == item.video_type) {
                courseType.text = "[回放]"
            }else if("4" == item.video_type){
                when (item.video_status) {
                    "1" -> courseType.text = "[未开始]"
                    "2" -> courseType.text = "[已结束]"
                    "3" -> courseType.text = "[正在直播]"
                }
            }else if("5" == item.video_type){
                courseType.text = "[回放]"
            }
        } else if ("1" == item.is_free) {
            // is_free "1" shows the trial label whatever the video type or status is.
            courseType.text = "[试听]"
        } else {
            courseType.text = ""
        }
    }

    private fun setChapterData(helper: BaseViewHolder, item: ChapterBean?) {
        val time = helper.getView<TextView>(R.id.tv_group_time)
        val arrows = helper.getView<ImageView>(R.id.iv_arrows)
        val tv_download = helper.getView<ImageView>(R.id.iv_download)
        time.text = item!!.chapter_name
        if (item.isExpanded) {
            arrows.setImageResource(R.drawable.ic_vector_remove)
        } else {
            arrows.setImageResource(R.drawable.ic_add)
        }
        tv_download.visibility = View.VISIBLE
        // Lets a click on the download icon reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.iv_download)
    }
}
