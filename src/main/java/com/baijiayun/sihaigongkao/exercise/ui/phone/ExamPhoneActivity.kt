/*
 * Phone screen for working through an exam. Fetched questions or paper modules are flattened into
 * mData: paper intros, then questions, then one trailing answer-sheet item. That list is handed to
 * ExamPhoneAdapter on vp_exam. The page-change callback stores currentPosition and switches the
 * toolbar to match the type of the selected item. The collect, mark, scratch-paper, more-popup,
 * timer and back actions all act on mData[currentPosition]. The adapter is built from mData as it
 * stands when doOnDataSuccess runs, so one of the flatten methods must have filled it first.
 */
package com.baijiayun.sihaigongkao.exercise.ui.phone

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.baijiayun.sihaigongkao.exercise.ExamXCType
import com.baijiayun.sihaigongkao.exercise.adapter.ExamPhoneAdapter
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamSheetBean
import com.baijiayun.sihaigongkao.exercise.ui.ExamBaseActivity
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.baijiayun.sihaigongkao.ext.getTargetFragment
import com.baijiayun.sihaigongkao.popuwindow.ProblemPopuWindow
import com.baijiayun.sihaigongkao.share.ShareUtil
import com.bralabex.wheateandtest.call.ProblemPopuCall
import com.bralabex.wheateandtest.mApp
import com.bralabex.wheateandtest.view.ErrorCorrectionDialog

/**
 *
 *    desc   : 做题页面，手机端
 */
class ExamPhoneActivity : ExamBaseActivity() {

    /**
     * Built in doOnDataSuccess over mData and null before that.
     */
    private var mAdapter: ExamPhoneAdapter? = null
    /**
     * Index in mData of the selected page, or -1 until a page has been selected. The handlers that
     * index mData check for -1 first.
     */
    private var currentPosition = -1

    override fun initListener() {
        super.initListener()
        problem_more.setOnClickListener { showMorePopup() }
        vp_exam.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Paper-intro and answer-sheet pages hide collect, pen, sheet and mark and clear the
            // counter. A question page shows them all and loads its favorite and mark state. Any
            // other item type hides the whole top bar.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                val data = mData[currentPosition]
                when (data) {
                    is ExamPapersBean -> {
                        //代表切换到了 试卷介绍 页面
                        img_collect.visibility = View.GONE
                        problem_pen.visibility = View.GONE
                        problem_sheet.visibility = View.GONE

                        problem_more.visibility = View.VISIBLE
                        top_tittle.visibility = View.VISIBLE
                        tv_curr_no.text = ""
                        tv_max_count.text = ""
                        iv_mark.visibility = View.GONE
                    }

                    is ExamQuesBean -> {
                        //代表切换到了 试题 页面
                        img_collect.visibility = View.VISIBLE
                        problem_pen.visibility = View.VISIBLE
                        problem_sheet.visibility = View.VISIBLE
                        problem_more.visibility = View.VISIBLE
                        top_tittle.visibility = View.VISIBLE
                        // is_favorites and is_mark count as set only when equal to 1; any other
                        // value shows unselected.
                        img_collect.isSelected = data.is_favorites == 1
                        tv_curr_no.text = data.ques_num.toString()
                        // With ques_num 3 and ques_count 20 the header reads "3" and "/20".
                        tv_max_count.text = "/" + data.ques_count
                        iv_mark.visibility = View.VISIBLE
                        iv_mark.isSelected = data.is_mark == 1
                    }

                    is ExamSheetBean -> {
                        //代表切换到了 答题卡 页面
                        img_collect.visibility = View.GONE
                        problem_pen.visibility = View.GONE
                        problem_sheet.visibility = View.GONE
                        problem_more.visibility = View.VISIBLE
                        top_tittle.visibility = View.VISIBLE
                        iv_mark.visibility = View.GONE
                        tv_curr_no.text = ""
                        tv_max_count.text = ""
                    }

                    else -> {
                        img_collect.visibility = View.GONE
                        problem_pen.visibility = View.GONE
                        problem_sheet.visibility = View.GONE
                        problem_more.visibility = View.GONE
                        top_tittle.visibility = View.GONE
                    }
                }
            }
        })
        // The icon and is_favorites are flipped locally first, then collectQues is called with the
        // new state.
        img_collect.setOnClickListener {
            if (currentPosition != -1) {
                val item = mData[currentPosition]
                if (item is ExamQuesBean) {
                    if (img_collect.isSelected) {
                        img_collect.isSelected = false
                        item.is_favorites = 0
                        collectQues(item, false)
                    } else {
                        img_collect.isSelected = true
                        item.is_favorites = 1
                        collectQues(item, true)
                    }
                }
            }
        }
        // Marking only changes the icon and the item's is_mark; no request is made here.
        iv_mark.setOnClickListener {
            if (currentPosition != -1) {
                val item = mData[currentPosition]
                if (item is ExamQuesBean) {
                    if (it.isSelected) {
                        it.isSelected = false
                        item.is_mark = 0
                    } else {
                        it.isSelected = true
                        item.is_mark = 1
                    }
                }
            }
        }
    }

    /**
     * The pager gets its adapter in doOnDataSuccess, so this hook does nothing.
     */
    override fun initRvVP() {
        //DO NOTHING
    }

    /**
     * Rebuilds mData as the questions in order plus one ExamSheetBean. Three questions give four
     * pages, with the answer sheet at index 3.
     */
    override fun flatmapData(data: MutableList<ExamQuesBean>) {
        mData.clear()
        for (item in data) {
            setQuestionCount(item)
            mData.add(item)
        }
        //添加答题卡数据项
        mData.add(ExamSheetBean())
    }

    /**
     * Each paper goes in ahead of its own sub-questions. Papers with 2 and 3 questions give 8
     * pages: paper, q, q, paper, q, q, q, sheet.
     */
    override fun flatmapPaperData(data: MutableList<ExamPapersBean>) {
        mData.clear()
        for (item in data) {
            //试卷介绍
            mData.add(item)
            //添加子题
            item.module_question?.let {
                for (subQuestion in it) {
                    setQuestionCount(subQuestion)
                    mData.add(subQuestion)
                }
            }
            //将原始集合置空
            item.module_question = null
        }
        //添加答题卡数据项
        mData.add(ExamSheetBean())
    }

    /**
     * These visibilities hold until the first page-select callback adjusts the toolbar for the
     * selected item.
     */
    override fun doOnDataSuccess() {
        super.doOnDataSuccess()
        mAdapter = ExamPhoneAdapter(mData, this)
        vp_exam.adapter = mAdapter
        vp_exam.visibility = View.VISIBLE
        img_collect.visibility = View.VISIBLE
        problem_pen.visibility = View.VISIBLE
        top_tittle.visibility = View.VISIBLE
        tv_exam_name.text = mTitle.toString()
    }

    /**
     * The scratch dialog opens only on a question page whose fragment can be found. It is sized to
     * the pager height and keyed by getScratchPaperId() and the question's ques_id.
     */
    override fun showPainPaper() {
        super.showPainPaper()
        if (currentPosition == -1) {
            return
        }
        // Returns early when getTargetFragment finds no fragment for the current page.
        vp_exam.getTargetFragment(supportFragmentManager, currentPosition) ?: return
        when (val data = mData[currentPosition]) {
            is ExamQuesBean -> {
                scratchDialog.setAllViewsHeight(vp_exam.height, vp_exam.height)
                scratchDialog.setScratchMargin(32, 0)
                scratchDialog.setIndexTag(getScratchPaperId(), data.ques_id)
                scratchDialog.show(supportFragmentManager, "scratchDialog")
            }
        }
    }

    /**
     * Back finishes the activity unless the page's player consumes the click, meaning
     * getPlayerViewBackClick returns true. Material pages ask their video fragment; any other
     * fragment, or none, finishes at once.
     */
    override fun onBackClick() {
        val fragment = vp_exam.getTargetFragment(supportFragmentManager, currentPosition)
        val canBack = when (fragment) {
            is ExamPhoneNormalFragment -> {
                !fragment.getPlayerViewBackClick()
            }
            is ExamPhoneMaterialFragment -> {
                !fragment.getVideoFragment().getPlayerViewBackClick()
            }
            else -> {
                true
            }
        }
        if (canBack) {
            finish()
        }
    }

    /**
     * The page-change callback then updates currentPosition and the toolbar.
     */
    override fun scrollToPosition(position: Int, smooth: Boolean) {
        vp_exam.setCurrentItem(position, smooth)
    }

    /**
     * Adds 1 to time_long of the current question per call, so the caller's call rate sets the
     * unit. Intro and answer-sheet pages are not timed.
     */
    override fun setQuesTime() {
        if (currentPosition > -1) {
            when (val item = mData[currentPosition]) {
                is ExamQuesBean -> {
                    item.time_long = item.time_long + 1
                }
            }
        }
    }

    //覆写字体尺寸更新，添加mTitle
    override fun onTextSizeChanged() {
        // With knowsTextSize 2, the title becomes 14, the current number 18 and the total 16.
        val textSize = MMkvExt.knowsTextSize
        tv_exam_name.textSize = 12f + 1 * textSize
        tv_curr_no.textSize = 14f + 2 * textSize
        tv_max_count.textSize = 12f + 2 * textSize
    }

    /**
     * The popup opens only on question pages.
     */
    private fun showMorePopup() {
        if (currentPosition == -1) {
            return
        }
        val item = mData[currentPosition]
        if (item !is ExamQuesBean) {
            return
        }
        val window = ProblemPopuWindow(this, item.ques_id)
        window.showPopWin(problem_more as View)
        // ToJcView opens the correction dialog. Sharing does nothing when exam_type is -1, passes
        // 2 and the question_type for LNZT, and otherwise passes 1 and a fixed label.
        window.setMcall(object : ProblemPopuCall {
            override fun ToJcView() {
                showErrorDialog(item.ques_id)
            }

            override fun proBlemShare(stId: String) {
                if ( exam_type == -1) {
                    return
                } else if (exam_type == ExamXCType.LNZT) {
                    ShareUtil.getInstance(this@ExamPhoneActivity).shareUrlNet(2, stId, item.question_type)
                } else {
                    ShareUtil.getInstance(this@ExamPhoneActivity).shareUrlNet(1, stId, "智能刷题")
                }
            }
        })
    }

    /**
     * On a positive click, sends the question id, the chosen type, the message and the user's
     * mobile to mPresenter.errorRecovery.
     */
    fun showErrorDialog(ques_id: String) {
        val errorCorrectionDialog = ErrorCorrectionDialog()
        errorCorrectionDialog.show(supportFragmentManager, "errorCorrectionDialog")
        errorCorrectionDialog.setOnPositiveClickListener { type, errmsg ->
            mPresenter.errorRecovery(
                ques_id,
                type,
                errmsg, mApp.getIntances().uerInfo.mobile
            )
        }
    }
}
