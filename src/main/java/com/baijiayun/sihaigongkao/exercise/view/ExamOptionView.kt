/*
 * Shows one answer option of an exam question and lets the user mark it. A tap selects or clears
 * the option, and a long press crosses it out or clears it; both write the result into the bound
 * ExamOptionBean's is_check and then redraw. Callers bind data through the public
 * setText(ques_model, bean), which calls the private setText() to pick the answering look
 * (setExamItem) or the review look (setParseItem) based on showParse. A posted task then aligns
 * the three child views by how many lines the content wraps to.
 */
package com.baijiayun.sihaigongkao.exercise.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.exercise.bean.ExamOptionBean
import com.baijiayun.sihaigongkao.exercise.isSingleChoice
import com.baijiayun.sihaigongkao.exercise.ui.ExamBaseActivity
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil

class ExamOptionView : FrameLayout {
    private val mContext: Context
    private val rl_option: RelativeLayout
    private val tv_option: TextView
    private val iv_option: ImageView
    private val tv_option_content: TextView

    //数据
    private var dataBean: ExamOptionBean? = null
    /**
     * Called only when a single-choice option goes from unmarked to selected, and before is_check
     * is set to 1, so the listener still sees the earlier value.
     */
    private var mNextListener: ((ExamOptionBean) -> Unit)? = null
    /**
     * Switches the view into review drawing and blocks taps and long presses. Changing it does not
     * redraw on its own; it is read on the next setText call or click.
     */
    var showParse: Boolean = false
    /**
     * Question mode passed to isSingleChoice to choose between radio-style and checkbox-style
     * drawables, and to decide whether selecting fires mNextListener.
     */
    private var ques_model: String = ""

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet? = null) : this(mContext, attrs, 0)

    constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        this.mContext = mContext
        // Inflates with attachToRoot true so the layout's views become children of this
        // FrameLayout and the findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.view_exam_option, this, true)

        rl_option = findViewById(R.id.rl_option)
        tv_option = findViewById(R.id.tv_option)
        iv_option = findViewById(R.id.iv_option)
        tv_option_content = findViewById(R.id.tv_option_content)

        initListener()

        ques_model = ""
    }


    private fun initListener() {
        //点击
        setOnClickListener {
            if (dataBean != null && userCanAnswer() && !showParse) {
                //没选 选择
                if (dataBean!!.is_check != -1 && dataBean!!.is_check != 1) {// 选择
                    //单选时通知下一题
                    if (isSingleChoice(ques_model)) {
                        mNextListener?.invoke(dataBean!!)
                    }
                    dataBean!!.is_check = 1
                } else {
                    //取消
                    dataBean!!.is_check = 0
                }
                setText()
            }
        }

        //长按
        setOnLongClickListener {
            if (dataBean != null && userCanAnswer() && !showParse) {
                //没选 划掉
                if (dataBean!!.is_check != -1 && dataBean!!.is_check != 1) {// 选择
                    dataBean!!.is_check = -1
                } else {
                    //取消
                    dataBean!!.is_check = 0
                }
                setText()
                // Returning true consumes the long press once a change has been made.
                return@setOnLongClickListener true
            }
            //不可作答时长按无反应
            false
        }
    }


    //设置大小
    private fun setTextSize() {
        val knowsTextSize = MMkvExt.knowsTextSize
        // TextView.setTextSize takes sp, so a stored level of 1 gives 17sp and 0 gives 15sp.
        tv_option_content.textSize = 15 + knowsTextSize * 2f
    }

    //设置样式
    private fun setText() {
        // Resets the icon and content colour first because only the -1 branch turns them grey
        // again; without this, an option that was crossed out would stay grey after it is cleared
        // or rebound.
        iv_option.visibility = View.GONE
        tv_option_content.setTextColor(
            ContextCompat.getColor(mContext, R.color.color_knows_black_1b2126)
        )
        if (showParse) {
            setParseItem()
        } else {
            setExamItem()
        }
    }

    //选中未选中
    private fun setExamItem() {
        val singleChoice = isSingleChoice(ques_model)
        // dataBean must already be set; this is reached only through setText, which assigns it
        // first.
        when (dataBean!!.is_check) {
            -1 -> {
                iv_option.visibility = View.VISIBLE
                //划掉
                if (singleChoice) {
                    //单选
                    R.drawable.problem_select_no
                } else {
                    //多选
                    R.drawable.checkbox_no_bg
                }.also {
                    tv_option.setBackgroundResource(it)
                }
                tv_option.setTextColor(Color.parseColor("#D2D2D2"))
                tv_option_content.setTextColor(Color.parseColor("#ABABAB"))
            }
            1 -> {
                //选中
                if (singleChoice) {
                    //单选
                    R.drawable.problem_select_yes
                } else {
                    //多选
                    R.drawable.checkbox_yes_bg
                }.also {
                    tv_option.setBackgroundResource(it)
                }
                tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }
            else -> {
                //未选中
                if (singleChoice) {
                    //单选
                    R.drawable.problem_select_no
                } else {
                    //多选
                    R.drawable.checkbox_no_bg
                }.also {
                    tv_option.setBackgroundResource(it)
                }
                tv_option.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_knows_gray_88899c
                    )
                )
            }
        }
    }

    //解析
    private fun setParseItem() {
        val singleChoice = isSingleChoice(ques_model)
        var res = if (singleChoice) {
            //单选
            R.drawable.problem_select_no
        } else {
            //多选
            R.drawable.checkbox_no_bg
        }
        var color = R.color.color_knows_gray_88899c

        //对错
        if (1 == dataBean!!.is_right) {
            //正确答案
            res = if (singleChoice) {
                //单选
                R.drawable.problem_select_yes
            } else {
                //多选
                R.drawable.checkbox_yes_bg
            }
            color = R.color.white
        } else if (1 == dataBean!!.is_check) {
            //错误答案
            res = if (singleChoice) {
                //单选
                R.drawable.problem_select_error
            } else {
                //多选
                R.drawable.checkbox_error_bg
            }
            color = R.color.white
        }

        tv_option.setBackgroundResource(res)
        tv_option.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setText(ques_model: String, bean: ExamOptionBean?) {
        // A null bean returns without touching the view, which keeps whatever was bound before.
        if (bean == null) return

        this.ques_model = ques_model

        // Stored before the redraw because setExamItem and setParseItem dereference dataBean with
        // !!.
        this.dataBean = bean
        //设置字体样式
        setText()

        tv_option.text = bean.answer
        RichTextUtil().setText(mContext, bean.content, tv_option_content, false)
        setTextSize()

        // lineCount is only meaningful after the content has been laid out, so reading it is
        // deferred to a later pass of the message loop.
        post {
            val lineCount = tv_option_content.lineCount

            //位置
            val params1 = tv_option.layoutParams as RelativeLayout.LayoutParams
            val params2 = iv_option.layoutParams as RelativeLayout.LayoutParams
            val params3 = tv_option_content.layoutParams as RelativeLayout.LayoutParams

            // Each branch removes the opposite rule before adding its own, since the view can be
            // rebound with content of a different length. For example, 3 lines pins all three
            // children to the top, while 1 or 2 lines centres them.
            if (lineCount > 2) {
                //如果超过两行
                params1.removeRule(RelativeLayout.CENTER_VERTICAL)
                params2.removeRule(RelativeLayout.CENTER_VERTICAL)
                params3.removeRule(RelativeLayout.CENTER_VERTICAL)
                params1.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params2.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params3.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            } else {
                params1.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                params2.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                params3.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                params1.addRule(RelativeLayout.CENTER_VERTICAL)
                params2.addRule(RelativeLayout.CENTER_VERTICAL)
                params3.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            // Reassigning layoutParams makes each view lay out again with the changed rules.
            tv_option.layoutParams = params1
            iv_option.layoutParams = params2
            tv_option_content.layoutParams = params3
        }
    }

    fun setOnItemNextListener(listener: ((ExamOptionBean) -> Unit)? = null) {
        mNextListener = listener
    }

    fun userCanAnswer(): Boolean {
        val context = context
        // Only the view's own context is checked, so outside an ExamBaseActivity the option can
        // never be answered.
        return if (context is ExamBaseActivity) {
            context.userCanAnswer
        } else false
    }
}
