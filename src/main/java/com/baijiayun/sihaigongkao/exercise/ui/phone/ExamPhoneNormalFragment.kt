/*
 * Shows one exam question on a phone screen: the stem with a question-type prefix, a list of
 * options and, when asked for, an analysis panel. The analysis panel is inflated from a stub and
 * shows the answers, statistics, analysis text, knowledge tags, source, the user's note and an
 * optional video. initView takes the bean from allData at position, then initData fills the
 * content and applies the text size. In examMode 2 or forceExamMode2, picking an option stores the
 * answer and opens the analysis; otherwise it scrolls the host activity to the next question. The
 * video player is built only on demand and torn down by resetUI; results from the note editor and
 * member center refresh the note and the video controls.
 */
package com.baijiayun.sihaigongkao.exercise.ui.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.adapter.ExamParseKnowsAdapter
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView
import com.baijiayun.sihaigongkao.databinding.FragmentExamPhoneNormalBinding
import com.baijiayun.sihaigongkao.databinding.ViewXcQuesParseBinding
import com.baijiayun.sihaigongkao.exercise.adapter.ExamOptionAdapter
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.exercise.getQuestTypeStr
import com.baijiayun.sihaigongkao.exercise.isSingleChoice
import com.baijiayun.sihaigongkao.ext.MMkvExt
import com.baijiayun.sihaigongkao.ui.AddNoteActivity
import com.baijiayun.sihaigongkao.ui.TopicAnalysisEvaluationActivity
import com.baijiayun.sihaigongkao.ui.member.MemberCenterActivity
import com.baijiayun.sihaigongkao.vm.XCViewModel
import com.baijiayun.sihaigongkao.xApp
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.bralabex.wheateandtest.bean.QuestionNotes
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil

/**
 * Arguments come from newInstance; position and showParse are read through the base fragment.
 */
class ExamPhoneNormalFragment : ExamPhoneBaseFragment(R.layout.fragment_exam_phone_normal) {

    /**
     * Created in setContentData, so it stays null until a bean with content has been bound.
     */
    private var mAdapter: ExamOptionAdapter? = null
    private val binding: FragmentExamPhoneNormalBinding by viewBinding(FragmentExamPhoneNormalBinding::bind)
    private val mVM: XCViewModel by viewModels()
    /**
     * Stays null when position is -1 or the item at that position is not an ExamQuesBean; then
     * setContentData and setParseData do nothing.
     */
    var mBean: ExamQuesBean? = null
    /**
     * Set only once the analysis stub has inflated; the video and activity-result code return
     * early while it is null.
     */
    private var parseBinding: ViewXcQuesParseBinding? = null
    /**
     * Holds the raw note text that setNoteData renders and that is passed to the note editor.
     */
    private var noteContent: String? = null
    private val OPEN_VIP_CODE = 999
    /**
     * Image URLs of the current note; they are cleared and refilled both when the analysis binds
     * and when the note editor returns.
     */
    private val noteImgs: MutableList<String> by lazy {
        mutableListOf()
    }
    /**
     * Created on the first play tap and set back to null by resetUI, so the next tap builds a new
     * player.
     */
    private var playerView: CCPlayerView? = null

    /**
     * Scales the stem with the stored setting, for example a setting of 0 gives 15, 1 gives 17 and
     * 2 gives 19; option rows are redrawn so the adapter can follow the change.
     */
    override fun onTextSizeChanged() {
        var k = MMkvExt.knowsTextSize
        binding.tvTopic.textSize = (k * 2 + 15).toFloat()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Only resolves the bean here; the views are filled later in initData.
     */
    override fun initView() {
        super.initView()
        if (position != -1) {
            val b = allData[position]
            if (b is ExamQuesBean) {
                mBean = b
            }
        }

    }

    override fun createObserver() {
    }

    override fun initData() {
        setContentData()
        onTextSizeChanged()
    }

    /**
     * Filling the views needs mActivity's exam mode; in mode 2 the analysis can open at once for
     * questions that are already answered.
     */
    private fun setContentData() {
        mBean?.let { bean ->

            val typeStr = getQuestTypeStr(bean.ques_model)
            RichTextUtil().setText(context, typeStr + bean.ques_stem, binding.tvTopic)

            mAdapter = ExamOptionAdapter(bean.option, bean.ques_model)
            binding.rvOption.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            // Both flags are read once here and captured by the listener below, so a later change
            // in the activity does not reach this listener.
            val mode2 = mActivity.examMode == 2
            val forceMode2 = mActivity.forceExamMode2
            // The listener gets the chosen option; its answer becomes user_selected before the
            // analysis is built, so the user's answer can be compared with the right one.
            mAdapter?.setNextListener {
                if (mode2 || forceMode2) {
                    mBean?.user_selected = it.answer
                    setParseData()
                } else {
                    mActivity.scrollToPosition(position + 1, true)
                }
            }
            // An explicit showParse argument wins; otherwise, in mode 2, the saved option state
            // decides whether the analysis opens on display.
            if (!showParse && (mode2 || forceMode2)) {
                showParse = checkNeedShowParse()
            }
            if (showParse) {
                setParseData()
            }
        }
    }

    /**
     * Returns true as soon as any option has is_check set to 1. With no checked option, it returns
     * true only for a question that isSingleChoice does not accept as single choice.
     */
    private fun checkNeedShowParse(): Boolean {
        mBean?.let {
            it.option?.forEach {
                if (it.is_check == 1) {
                    return true
                }
            }
        }
        return !isSingleChoice(mBean?.ques_model)
    }

    /**
     * The panel is bound inside the inflate listener, so the binding exists before any field is
     * set; showParse is set first so that getShowParseStatus reports it.
     */
    fun setParseData() {
        val bean = mBean ?: return
        showParse = true
        mAdapter?.setShowParse(true)
        binding.vsParse.setOnInflateListener { viewStub, inflated ->
            setParseData(
                bean,
                ViewXcQuesParseBinding.bind(inflated)
            )
        }
        binding.vsParse.inflate()
    }

    /**
     * Fills every part of the inflated analysis panel from the bean and keeps the binding for the
     * video and note callbacks.
     */
    private fun setParseData(bean: ExamQuesBean, parseBinding: ViewXcQuesParseBinding) {
        this.parseBinding = parseBinding
        val rightAn = bean.right_answer
        val userAn = bean.user_selected
        parseBinding.tvZqda.text = rightAn
        // A null or blank answer shows "未作答"; any answer that is not exactly the right answer
        // string, blank ones included, turns red.
        parseBinding.tvNdda.text = if (userAn.isNullOrBlank()) "未作答" else userAn
        if (rightAn != userAn) {
            parseBinding.tvNdda.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_knows_red_ff5a5a
                )
            )
        } else {
            parseBinding.tvNdda.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_knows_green_04ba71
                )
            )
        }
        val time = bean.time_long
        // A time of -1 shows "--"; any other value shows with a seconds suffix, for example 30
        // becomes "30 秒".
        parseBinding.included.zdsc.text = if (time == -1) "--" else "$time 秒"
        // The rate string is turned into a whole percent by cutting off the fraction, for example
        // "0.756" gives "75%". Text that cannot be parsed shows "0%".
        parseBinding.included.correct.text =
            (((bean.correct.toDoubleOrNull()
                ?: 0.0) * 100).toInt()).toString() + "%"
        parseBinding.included.easyWrongItem.text = bean.easy_wrong_item
        RichTextUtil().setText(context, bean.analysis, parseBinding.tvTopicParse, true)
        setParseVideo(bean, parseBinding)
        // The knowledge-tag list only gets a layout and adapter when the bean has at least one tag
        // name.
        bean.knows_name?.let {
            if (it.isNotEmpty()) {
                val layoutManager = FlexboxLayoutManager(context) // 默认 row
                layoutManager.flexDirection = FlexDirection.ROW
                layoutManager.justifyContent = JustifyContent.FLEX_START
                parseBinding.rvKnows.layoutManager = layoutManager
                parseBinding.rvKnows.adapter = ExamParseKnowsAdapter(it)
            }
        }
        parseBinding.tvSource.text = bean.question_source
        val qn = bean.question_notes
        // The note images are rebuilt from the bean each time, so older entries do not carry over.
        noteImgs.clear()
        if (qn != null) {
            noteContent = qn.content
            qn.images?.let {
                if (it.isNotEmpty()) {
                    noteImgs.addAll(it)
                }
            }
            parseBinding.tvAddNote.text = "编辑笔记"
            parseBinding.tvNoteContent.visibility = View.VISIBLE
        } else {
            parseBinding.tvAddNote.text = "添加笔记"
            parseBinding.tvNoteContent.visibility = View.GONE
        }
        // This runs in both branches, so with no note it renders noteContent as it still stands
        // from earlier.
        setNoteData(parseBinding.tvNoteContent)
        parseBinding.tvAddNote.setOnClickListener {
            jump2AddNote(noteContent)
        }
    }

    /**
     * The video block shows only when video_id is non-blank; rating and comment count come from
     * the bean, and an empty score shows as zero stars.
     */
    private fun setParseVideo(bean: ExamQuesBean, parseBinding: ViewXcQuesParseBinding) {
        if (bean.video_id.isNullOrBlank()) {
            parseBinding.linSpjj.visibility = View.GONE
        } else {
            parseBinding.linSpjj.visibility = View.VISIBLE
            parseBinding.mRatingBar.isClickable = false
            parseBinding.mRatingBar.setStar(if (TextUtils.isEmpty(bean.video_comment_avg_score)) 0.0f else bean.video_comment_avg_score.toFloat())
            parseBinding.tvComment.text = bean.video_comment_num
            parseBinding.clPlace.visibility = View.VISIBLE
            setVideoState(parseBinding)
            // Each tap reads xApp.isV again: when it is true the play button is revealed, and
            // otherwise the member center opens with OPEN_VIP_CODE.
            parseBinding.tvOpenVip.setOnClickListener {
                if (xApp.isV) {
                    parseBinding.ivPlay.visibility = View.VISIBLE
                    parseBinding.tvVipTips.visibility = View.GONE
                    parseBinding.tvOpenVip.visibility = View.GONE
                } else {
                    startActivityForResult(
                        Intent(
                            context,
                            MemberCenterActivity::class.java
                        ), OPEN_VIP_CODE
                    )
                }
            }
            // The placeholder is hidden and the container shown before playback starts in it.
            parseBinding.ivPlay.setOnClickListener {
                parseBinding.clPlace.visibility = View.GONE
                parseBinding.containerVideo.visibility = View.VISIBLE
                replaceVideoFragment(R.id.container_video, bean.video_id!!)
            }
            parseBinding.tvComment.setOnClickListener {
                jump2Comment()
            }
        }
    }

    /**
     * When xApp.ev is false, play is always offered. When it is true, xApp.isV chooses between the
     * play button and the tips with the open button.
     */
    private fun setVideoState(parseBinding: ViewXcQuesParseBinding) {
        if (!xApp.ev) {
            parseBinding.tvVipTips.visibility = View.GONE
            parseBinding.tvOpenVip.visibility = View.GONE
            parseBinding.ivPlay.visibility = View.VISIBLE
        } else {
            if (xApp.isV) {
                parseBinding.ivPlay.visibility = View.VISIBLE
                parseBinding.tvVipTips.visibility = View.GONE
                parseBinding.tvOpenVip.visibility = View.GONE
            } else {
                parseBinding.ivPlay.visibility = View.GONE
                parseBinding.tvVipTips.visibility = View.VISIBLE
                parseBinding.tvOpenVip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The res argument is not read; the player is always added to containerVideo. One player is
     * reused across taps until resetUI clears it.
     */
    private fun replaceVideoFragment(res: Int, video_id: String) {
        val p = parseBinding ?: return
        if (playerView == null) {
            p.containerVideo?.removeAllViews()
            val playerView = CCPlayerView(requireContext())
            playerView.attachedToActivity(activity)
            playerView.setInterceptScreenChange(false)
            parseBinding?.containerVideo?.addView(
                playerView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            playerView.hideTopAllViews(true)
            // An error exit tears the player down so that the placeholder comes back. A back press
            // is not consumed, and completion does nothing.
            playerView.setOnPlayClickListener(object : CCPlayerView.OnPlayClickListener {
                override fun onErrorExitClick() {
                    resetUI()
                }

                override fun onBackClick(): Boolean {
                    return false
                }

                override fun onPlayCompleted() {
                }

            })
            this.playerView = playerView
        }
        playerView?.playNet(video_id)
        playerView?.setVideoTitle("视频讲解")
    }

    /**
     * The title is r_name, or nothing when it is blank, followed by the question number, for
     * example "第3题".
     */
    private fun jump2Comment() {
        val title = StringBuilder()
        if (mBean?.r_name.isNullOrBlank()) {
            title.append("")
        } else {
            title.append(mBean?.r_name)
        }
        title.append("第" + mBean?.ques_num + "题")
        val intent = Intent(context, TopicAnalysisEvaluationActivity::class.java)
        intent.putExtra("ques_id", mBean?.ques_id)
        intent.putExtra("ques_name", title.toString())
        this.startActivityForResult(intent, 1001)
    }

    /**
     * Turns the note into HTML for RichTextUtil: newlines become <br/> and spaces become &nbsp;.
     * For example, "a b\nc" becomes "a&nbsp;b<br/>c".
     */
    private fun setNoteData(tvNoteContent: TextView) {
        var sb = StringBuilder()
        var noteStr = ""
        noteContent?.let {
            noteStr = it.replace("\n".toRegex(), "<br/>").replace(" ".toRegex(), "&nbsp;")
        }
        sb.append(noteStr)
        // A break separates the text from the images only when both exist, and one more break goes
        // between each pair of images.
        if (!TextUtils.isEmpty(noteStr) && noteImgs.size > 0) {
            sb.append("<br/>")
        }
        var size = noteImgs.size
        for (i in 0 until size) {
            sb.append("<img src=\"").append(noteImgs[i]).append("\" width=\"0\" height=\"0\"")
                .append(" \"/>")
            if (i < noteImgs.size - 1) {
                sb.append("<br/>")
            }
        }
        RichTextUtil().setText(context, sb.toString(), tvNoteContent)
    }

    override fun initListener() {}

    /**
     * The note editor gets the current text and images and replies through onActivityResult with
     * request code 10001.
     */
    private fun jump2AddNote(content: String?) {
        var intent = Intent(activity, AddNoteActivity::class.java)
        intent.putExtra("ques_id", mBean?.ques_id)
        intent.putExtra("TextContent", content)
        intent.putStringArrayListExtra("imgUrls", ArrayList(noteImgs))
        startActivityForResult(intent, 10001)
    }

    /**
     * Frees the player and shows the placeholder again; it is called on error, pause and view
     * destruction.
     */
    private fun resetUI() {
        playerView?.onDestroy() //  重置播放器
        playerView = null
        parseBinding?.clPlace?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        resetUI()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        playerView?.onResume()
    }

    /**
     * Pausing destroys the player through resetUI, so playback must be started again after the
     * fragment resumes.
     */
    override fun onPause() {
        super.onPause()
        playerView?.onPause()
        resetUI()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The editor's result code 10002 means a note was saved. The new text and images go into
        // the bean's question_notes, which is created when absent, so setParseData shows them the
        // next time it runs.
        if (requestCode == 10001 && resultCode == 10002) {
            val p = parseBinding
            val bean = mBean
            if (p == null || bean == null) return
            p.tvNoteContent?.visibility = View.VISIBLE
            noteImgs.clear()
            var list = data?.getStringArrayListExtra("imgUrls")
            list?.let {
                noteImgs.addAll(it)
            }
            p.tvAddNote?.text = "编辑笔记"
            var question_notes = bean.question_notes
            noteContent = data?.getStringExtra("content")
            if (question_notes == null) {
                var qs = QuestionNotes()
                qs.content = noteContent
                qs.images = ArrayList(noteImgs)
                bean.question_notes = qs
            } else {
                question_notes.images = ArrayList(noteImgs)
                question_notes.content = noteContent
            }
            setNoteData(p.tvNoteContent)
        } else if (requestCode == OPEN_VIP_CODE && resultCode == Activity.RESULT_OK) {
            val p = parseBinding
            if (p == null) return
            if (!xApp.ev) return
            setVideoState(p)
        }
    }

    /**
     * This is the height of the scroll view's first child, the full content height, unlike
     * getScrollViewHeight, which gives the visible height.
     */
    fun getContentHeight(): Int {
        return binding.nsv.getChildAt(0).height
    }

    fun getScrollViewHeight(): Int {
        return binding.nsv.height
    }

    fun getScrollPos() = binding.nsv.scrollY

    /**
     * posY is added to the current offset rather than used as a position, for example a scrollY of
     * 100 with posY 50 scrolls to 150.
     */
    fun setScrollPos(posY: Int) {
        binding.nsv.scrollTo(binding.nsv.scrollX, binding.nsv.scrollY + posY)
    }

    override fun getShowParseStatus() = showParse

    /**
     * Defers to the player's own back handling; without a player it reports false.
     */
    fun getPlayerViewBackClick() = playerView?.onOutBackClick() ?: false

    companion object {
        /**
         * Packs position and showParse into the fragment's arguments, for the base fragment to
         * read.
         */
        fun newInstance(position: Int, showParse: Boolean): ExamPhoneNormalFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putBoolean("showParse", showParse)
            val fragment = ExamPhoneNormalFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
