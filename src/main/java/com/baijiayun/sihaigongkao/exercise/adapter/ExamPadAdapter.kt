/*
 * Renders an exam paper as a scrolling list: module guide items show a name and description, and
 * question items show material, stem, number, options and collect, mark and note buttons. convert
 * chooses the binding by the item's runtime class. Each question row keeps a nested
 * ExamOptionAdapter on its ViewHolder and reuses it on rebinding. User actions go to the
 * OnExamItemClick from setOnExamItemClick, while hideMaterial and canAnswer change how rows are
 * drawn and which clicks pass through.
 */
package com.baijiayun.sihaigongkao.exercise.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType
import com.baijiayun.sihaigongkao.exercise.getQuestTypeStr
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralabex.wheateandtest.htmlUtil.HtmlTextConfig
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil

class ExamPadAdapter(mData: List<ExamQuestionType>) :
    BaseMultiItemQuickAdapter<ExamQuestionType, ExamPadAdapter.ViewHolder>(mData) {

    /**
     * Registers the guide layout for view type 1 and the question layout for view type 2.
     */
    init {
        addItemType(1, R.layout.item_exam_pad_guide)
        addItemType(2, R.layout.item_exam_pad_topic)
    }

    /**
     * 是否隐藏材料
     */
    private var hideMaterial = false
    /**
     * Only stored here; doQuesData reads it when a row is bound, so rows already on screen keep
     * their material state until rebound.
     */
    fun setHideMaterial(hideMaterial: Boolean) {
        this.hideMaterial = hideMaterial
    }

    override fun convert(holder: ViewHolder, item: ExamQuestionType) {
        if (item is ExamPapersBean) {//说明显示指导语
            doPapersData(holder, holder.layoutPosition, item)
        } else if (item is ExamQuesBean) {
            doQuesData(holder, holder.layoutPosition, item)
        }
    }

    /**
     * position is the holder's layoutPosition at bind time and is captured by every click lambda
     * below.
     */
    private fun doQuesData(holder: ViewHolder, position: Int, item: ExamQuesBean) {
        val textSize = MMkvExt.knowsTextSize
        val tvMaterial: TextView = holder.getView(R.id.tv_material)//材料
        val tvShowMaterial: TextView = holder.getView(R.id.tv_show_material)//展开材料
        val tvNum: TextView = holder.getView(R.id.tv_num)//标号头部内容
        val ivPen: ImageView = holder.getView(R.id.iv_pen)//笔记
        val ivCollect: ImageView = holder.getView(R.id.iv_collect)//收藏题
        val ivMark: ImageView = holder.getView(R.id.iv_mark)
        //标记题
        val tvTopic: TextView = holder.getView(R.id.tv_topic)//题目
        val rvOption: RecyclerView = holder.getView(R.id.rv_option)//选项
        // Text is cleared when hidden so a recycled holder does not keep the previous question's
        // material.
        if (hideMaterial || !item.showMaterial()) {
            tvMaterial.visibility = View.GONE
            tvShowMaterial.visibility = View.GONE
            tvMaterial.text = ""
        } else {
            //材料
            tvMaterial.visibility = View.VISIBLE
            tvShowMaterial.visibility = View.VISIBLE
            RichTextUtil().setText(mContext, HtmlTextConfig.fenxicailiao + item.abstractX, tvMaterial)
        }
        // Font scales with the stored size level, e.g. level 2 gives 15 + 2 * 2 = 19sp.
        tvMaterial.textSize = (15 + textSize * 2).toFloat()
        //设置题目标号
        tvNum.text = "" + item.ques_num + "/" + item.ques_count
        //设置收藏
        ivCollect.isSelected = item.is_favorites == 1
        //设置标记
        ivMark.isSelected = item.is_mark == 1
        //试题题目
        val head = getQuestTypeStr(item.ques_model)
        RichTextUtil().setText(mContext, head + item.ques_stem, tvTopic)
        tvTopic.textSize = (15 + textSize * 2).toFloat()
        //试题选项
        if (holder.mAdapter == null) {

            // The first bind of a holder creates the nested option list; later binds on a recycled
            // holder only swap its data through setItemData.
            rvOption.layoutManager = LinearLayoutManager(mContext)
            holder.mAdapter = ExamOptionAdapter(item.option, item.ques_model)
            rvOption.adapter = holder.mAdapter
        } else {
            holder.mAdapter!!.setItemData(item.ques_model, item.option)
        }

        // Reassigned on every bind so the next-question callback reports this row's current
        // position.
        holder.mAdapter?.setNextListener {
            listener?.scrollToNext(position)
        }

        ivPen.setOnClickListener {
            listener?.openPen(position, item)
        }

        // Toggles from the view's selected state, writes 1 or 0 into is_favorites and tells the
        // listener the new state.
        ivCollect.setOnClickListener {
            when (ivCollect.isSelected) {
                false -> {
                    ivCollect.isSelected = true
                    item.is_favorites = 1
                    listener?.questionCollect(true, item)
                }
                else -> {
                    ivCollect.isSelected = false
                    item.is_favorites = 0
                    listener?.questionCollect(false, item)
                }
            }
        }

        // Marking only changes the view and the item's is_mark; no listener is told.
        ivMark.setOnClickListener {
            when (ivMark.isSelected) {
                false -> {
                    ivMark.isSelected = true
                    item.is_mark = 1
                }
                else -> {
                    ivMark.isSelected = false
                    item.is_mark = 0
                }
            }
        }

        tvShowMaterial.setOnClickListener {
            // Material expansion is forwarded only while answering is allowed.
            if (canAnswer) {
                listener?.showMaterial(position, item)
            }
        }
    }

    private fun doPapersData(holder: BaseViewHolder, position: Int, item: ExamPapersBean) {
        holder.setText(R.id.tv_name, item.module_name)
            .setText(R.id.tv_content, item.bewrite)
    }

    private var listener: OnExamItemClick? = null

    fun setOnExamItemClick(listener: OnExamItemClick) {
        this.listener = listener
    }

    /**
     * Redraws every row after changing canAnswer.
     */
    fun setCanAnsWer(canAnswer: Boolean) {
        this.canAnswer = canAnswer
        notifyDataSetChanged()
    }

    var canAnswer: Boolean = true
        private set

    /**
     * Keeps the nested option adapter with its holder so recycling reuses it instead of building a
     * new one.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var mAdapter: ExamOptionAdapter? = null
    }
}
