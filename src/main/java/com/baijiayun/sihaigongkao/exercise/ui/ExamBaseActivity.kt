/*
 * Drives a timed exam-answering screen. onCreate binds the toolbar views, hides most of them,
 * registers with EventBus and asks the presenter for questions using the intent extras. When the
 * presenter calls back, subclasses flatten the beans into mData, and doOnDataSuccess then reveals
 * the sheet, sets the elapsed seconds from the first item and starts an ExamTimer whose ticks add
 * one second each. getJsonMap builds a request map and getAnswer adds the answers to it; that map
 * is sent as a save when the screen pauses or as a submission, and a successful submission routes
 * by exam type. The lifecycle callbacks and the pause dialog share the timer through the
 * pauseTimerByUser flag.
 */
package com.baijiayun.sihaigongkao.exercise.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.db.deletePaperAllPath
import com.baijiayun.sihaigongkao.dialog.ExamPauseTimerDialog
import com.baijiayun.sihaigongkao.dialog.QuestionSheetDialog
import com.baijiayun.sihaigongkao.exercise.ExamXCType
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType
import com.baijiayun.sihaigongkao.exercise.mvp.ExamQuestionContract
import com.baijiayun.sihaigongkao.exercise.mvp.ExamQuestionPresenter
import com.baijiayun.sihaigongkao.exercise.utils.ExamTimer
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AnswerReportActivity
import com.baijiayun.sihaigongkao.ui.choiceQuestion.SmartActivity
import com.baijiayun.sihaigongkao.view.scratch.ScratchDialog
import com.zalveto.util.MultiUtils
import com.wangxiao.baselib.util.LogUtils
import com.wangxiao.baselib.views.HintDialog
import com.bralabex.wheateandtest.bean.ResultBean
import com.bralabex.wheateandtest.bease.MvpActivity
import com.bralabex.wheateandtest.event.BackRefreshEvent
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses supply how beans become mData, the pager setup, scrolling, per-question timing,
 * text-size refresh and back handling; this base owns the timer, saving and submitting.
 */
abstract class ExamBaseActivity : MvpActivity<ExamQuestionPresenter>(), ExamQuestionContract.View {

    protected lateinit var problem_rel: View
    protected lateinit var left_back: ImageView
    protected lateinit var timer: Chronometer
    protected lateinit var down_pdf: ImageView
    protected lateinit var img_collect: ImageView
    protected lateinit var problem_pen: ImageView
    protected lateinit var problem_sheet: ImageView
    protected lateinit var problem_more: ImageView
    protected lateinit var top_tittle: LinearLayout
    protected lateinit var tv_exam_name: TextView
    protected lateinit var tv_curr_no: TextView
    protected lateinit var tv_max_count: TextView
    protected lateinit var iv_mark: ImageView
    protected lateinit var vp_exam: ViewPager2

    /**
     * Created in startTimer and reused after that; while it is null, pauseTimer, resumeTimer and
     * cancelTimer do nothing.
     */
    private var examTimer: ExamTimer? = null
    private var pauseDialog: ExamPauseTimerDialog? = null
    private var backHint = true

    protected var mTitle = ""
    protected var dataLoadSuccess = false
    private var timingCanPauseByUser = true // 用户是否可以暂停计时
    private var mSheetDialog: QuestionSheetDialog? = null


    /**
     * Ordered display items; getAnswer serializes only the ExamQuesBean entries, and
     * doOnDataSuccess reads the first element, so it must be non-empty once data loads.
     */
    protected val mData: MutableList<ExamQuestionType> = mutableListOf()
    val allData: MutableList<ExamQuestionType>
        get() = mData

    protected var exam_type = -1 // 试卷类型
    private var exam_id = "" // 试卷或知识点id
    private var report_id = "" //测试单Id
    private var flexboxType = -1 // 知识点界面需要传
    private var exam_mode = 1 //考试模式
    /**
     * Stays -1 until setQuestionCount sees a positive, parseable ques_count; while it is -1,
     * submitExam skips the unanswered-questions warning.
     */
    private var questionCount = -1 // 题目总数
    var userCanAnswer = false // 当前是否能答题
        private set

    /**
     * Starts from the first item's report_time_long, so a resumed exam keeps counting from the
     * saved total; it is sent back as report_time_long.
     */
    private var currentTimer = 0 //总耗时（秒）

    /**
     * Recomputed on each getAnswer call as the number of questions with a non-empty answer.
     */
    private var answerCount = 0
    /**
     * Search, note and favourite lists skip saving on pause, and the question sheet is built with
     * this flag.
     */
    val forceExamMode2
        get() = exam_type == ExamXCType.SEARCH || exam_type == ExamXCType.MYNOTE || exam_type == ExamXCType.MYFAV


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun setListener() {

    }

    /**
     * Views must be bound before initRvVP and initListener use them, and the data request comes
     * last so presenter callbacks find everything ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam)

        problem_rel = findViewById(R.id.problem_rel)
        left_back = findViewById(R.id.left_back)
        timer = findViewById(R.id.timer)
        down_pdf = findViewById(R.id.down_pdf)
        img_collect = findViewById(R.id.img_collect)
        problem_pen = findViewById(R.id.problem_pen)
        problem_sheet = findViewById(R.id.problem_sheet)
        problem_more = findViewById(R.id.problem_more)
        top_tittle = findViewById(R.id.top_tittle)
        tv_exam_name = findViewById(R.id.sort)
        tv_curr_no = findViewById(R.id.problem_count)
        tv_max_count = findViewById(R.id.problem_max_count)
        iv_mark = findViewById(R.id.iv_mark)
        vp_exam = findViewById(R.id.vp_exam)

        // Only back and timer stay visible until data arrives; doOnDataSuccess reveals the sheet
        // and the more button.
        down_pdf.visibility = View.GONE
        img_collect.visibility = View.GONE
        problem_pen.visibility = View.GONE
        problem_sheet.visibility = View.GONE
        iv_mark.visibility = View.GONE
        problem_more.visibility = View.GONE
        top_tittle.visibility = View.GONE
        hasSubmit = false
        // Disabled so that tapping the timer cannot open the pause dialog before any questions
        // exist.
        timer.isEnabled = false
        initRvVP()
        initListener()
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getExamData()
    }

    protected open fun initListener() {
        left_back.setOnClickListener { onBackClick() }
        timer.setOnClickListener { pauseTimerByUser() }
        problem_sheet.setOnClickListener {
            // Stops a second sheet from stacking on one that is already showing.
            if (mSheetDialog?.dialog?.isShowing == true) return@setOnClickListener
            val dialog = QuestionSheetDialog(mData, forceExamMode2)
            dialog.setOnItemClick {
                scrollToPosition(it)
            }
            dialog.setOnSubmitClick {
                submit()
            }
            dialog.show(supportFragmentManager, "QuestionSheetDialog")
            mSheetDialog = dialog
        }
        down_pdf.setOnClickListener {

        }
        problem_pen.setOnClickListener {
            showPainPaper()
        }
    }



    override fun processLogic(savedInstanceState: Bundle?) {

    }



    /**
     * With no exam_type no request is made; for the listed types an empty exam_id also stops the
     * request, while other types proceed with only the mode and report_id.
     */
    private fun getExamData() {
        exam_mode = intent.getIntExtra("exam_mode", 1)
        exam_type = intent.getIntExtra("exam_type", -1)
        exam_id = intent.getStringExtra("exam_id") ?: ""
        report_id = intent.getStringExtra("report_id") ?: ""
        flexboxType = intent.getIntExtra("flexboxType", -1)
        if (exam_type == -1) return

        if (exam_id.isEmpty()) {
            if (exam_type == ExamXCType.KDZL || exam_type == ExamXCType.CTST || exam_type == ExamXCType.LNZT || exam_type == ExamXCType.MYNOTE || exam_type == ExamXCType.MYFAV || exam_type == ExamXCType.SEARCH) {
                return
            }
        }

        mPresenter.getExamData(exam_type, HashMap(getJsonMap()))
    }

    /**
     * A null or empty response is ignored, so the screen stays in its unloaded state with the
     * timer disabled.
     */
    override fun getExamData(data: MutableList<ExamQuesBean>?) {
        if (data.isNullOrEmpty()) return
        flatmapData(data)
        doOnDataSuccess()
    }

    /**
     * Same flow as the question list, but a subclass flattens the paper-level beans.
     */
    override fun getExamPaperData(data: MutableList<ExamPapersBean>?) {
        if (data.isNullOrEmpty()) return
        flatmapPaperData(data)
        doOnDataSuccess()
    }

    abstract fun flatmapData(data: MutableList<ExamQuesBean>)

    abstract fun flatmapPaperData(data: MutableList<ExamPapersBean>)

    protected open fun doOnDataSuccess() {
        dataLoadSuccess = true
        timer.isEnabled = true
        problem_sheet.visibility = View.VISIBLE
        problem_more.visibility = View.VISIBLE
        // The elevation shadow colour setters only exist from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            problem_rel.elevation = 24f
            problem_rel.outlineAmbientShadowColor = ContextCompat.getColor(this, R.color.color_knows_shadow)
            problem_rel.outlineSpotShadowColor = ContextCompat.getColor(this, R.color.color_knows_shadow)
        }
        setTimingCanPauseByUser(true)
        // Both bean kinds carry report_time_long; a saved value of 95 shows 95 seconds, and the
        // first tick makes it 96.
        mData[0].apply {
            when (this) {
                is ExamPapersBean -> {
                    currentTimer = report_time_long
                }
                is ExamQuesBean -> {
                    currentTimer = report_time_long
                }
            }
        }
        setCanAnswer(true)
        startTimer()
    }

    /**
     * The title is taken from the first bean whose r_name is not null, and the count from the
     * first positive value: "20" sets 20, "0" is ignored, and "abc" throws NumberFormatException,
     * which is logged while the count stays -1.
     */
    protected open fun setQuestionCount(bean: ExamQuesBean) {
        if (mTitle.isEmpty()) {
            mTitle = bean.r_name ?: ""
            LogUtils.d("mTitle = $mTitle")
        }
        bean.ques_count?.apply {
            try {
                val count = toInt()
                if (questionCount == -1 && count > 0) {
                    questionCount = count
                    LogUtils.d("questionCount = $count")
                }
            } catch (e: Exception) {
                LogUtils.e("ques count error ${e.localizedMessage}")
            }

        }
    }


    abstract fun initRvVP()

    /**
     * Returns early when the value is unchanged.
     */
    protected fun setCanAnswer(canAnswer: Boolean) {
        if (userCanAnswer == canAnswer) return
        userCanAnswer = canAnswer
    }

    abstract fun scrollToPosition(position: Int, smooth: Boolean = false)
    abstract fun setQuesTime()
    abstract fun onTextSizeChanged()

    protected fun collectQues(bean: ExamQuesBean, isCollect: Boolean) {
        mPresenter.collectQuestion(bean.ques_id, bean.ques_type, isCollect)
    }


    /**
     * While the user's pause dialog holds the timer it stays paused; dismissing the dialog resumes
     * it instead.
     */
    override fun onResume() {
        super.onResume()
        if (!pauseTimerByUser) {
            resumeTimer()
        }
    }

    /**
     * Progress is saved every time the screen goes to the background, unless data never loaded or
     * the exam was already submitted.
     */
    override fun onPause() {
        super.onPause()
        pauseTimer()
        if (dataLoadSuccess && !hasSubmit) saveUserAnswerNet()
        LogUtils.d("onPause")
    }


    /**
     * Stops the timer, drops the EventBus subscription and deletes this paper's scratch drawings.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
        LogUtils.d("onDestroy")
        EventBus.getDefault().unregister(this)
        clearScratchPath()
    }

    override fun finish() {
        super.finish()
        LogUtils.d("finish")
    }

    /**
     * Does nothing when user pausing has been turned off with setTimingCanPauseByUser(false).
     */
    fun pauseTimerByUser() {
        if (!timingCanPauseByUser) return
        showPauseDialog()
    }

    /**
     * True while the pause dialog is open; onResume checks it.
     */
    private var pauseTimerByUser = false //用户控制的计时器暂停


    override fun onBackPressed() {
        onBackClick()
    }

    abstract fun onBackClick()



    protected open fun showPainPaper() {

    }

    override fun ShowLoadView() {

    }

    override fun NoNetWork() {

    }

    override fun ErrorData() {

    }

    override fun NoData() {

    }


    override fun useStatusBarLightMode(): Boolean {
        return false
    }

    /**
     * Ignores duration and adds one per callback; formatTime treats the total as seconds.
     */
    protected fun doOnTimer(duration: Int) {
        currentTimer++
        setTimerStr(formatTime(currentTimer))
        setQuesTime()
    }

    protected fun onTimerStart() {

    }


    /**
     * Set on any submit result, even a failed one, so later pauses no longer save; onCreate resets
     * it.
     */
    private var hasSubmit = false // 已提交后不再保存作答
    fun submit() {
        submitExam()
    }


    /**
     * Answers are collected first so that answerCount is current. With 20 questions and 17
     * answered, the text reads "您还有 3 道题未做", and the span over indices 4 to 5 colours the "3",
     * which starts after the four-character prefix.
     */
    protected fun submitExam() {
        val jsonMap = getJsonMap()
        getAnswer(jsonMap)

        if (questionCount != -1 && answerCount < questionCount) {
            val unAnswer = (questionCount - answerCount).toString()
            val msg = SpannableStringBuilder().append("您还有 ").append(unAnswer).append(" 道题未做")
            msg.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_bg)),
                4,
                4 + unAnswer.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The map captured here was built before the dialog opened, and that map is what is
            // sent on confirm.
            HintDialog.Builder(this)
                .setCancelable(false)
                .setTitle("温馨提示")
                .setContent(msg)
                .setLift_text("取消", null)
                .setRight_text("交卷") { view ->
                    submit(jsonMap)
                }.show()
            return
        }
        submit(jsonMap)
    }


    /**
     * Scratch drawings are deleted before the request is sent.
     */
    private fun submit(map: Map<String, Any>, showLoading: Boolean = true) {
        clearScratchPath()
        mPresenter.examSubmit(exam_type, HashMap(map), showLoading)
    }

    /**
     * Navigation happens only on success; a failed submit leaves the user on this screen.
     */
    override fun examSubmitResult(bean: ExamQuesSubmitBean, result: Boolean) {
        hasSubmit = true
        if (result) {
            //更新做题数据
            setResult(Activity.RESULT_OK)
            EventBus.getDefault().post(ResultBean())
            EventBus.getDefault().post(BackRefreshEvent())
            submitJump(bean)
        }
    }


    /**
     * LNZT and ZNZJ open the answer report using the report_id from the response, and ZNZJ adds
     * isGF "2". The practice types open SmartActivity, and every other type just closes.
     * flexboxType is omitted at -1 and exam_mode at its default of 1.
     */
    private fun submitJump(bean: ExamQuesSubmitBean) {
        val intent = Intent()
        when (exam_type) {
            ExamXCType.LNZT, ExamXCType.ZNZJ -> {
                intent.setClass(this, AnswerReportActivity::class.java)
                intent.putExtra("Report_id", bean.report_id)
                intent.putExtra("Paper_id", exam_id)
                if (exam_type == ExamXCType.ZNZJ) intent.putExtra("isGF", "2")
                startActivity(intent)
                finish()
            }

            ExamXCType.ZNST, ExamXCType.GPCT, ExamXCType.KDZL, ExamXCType.CTST -> {
                intent.setClass(this, SmartActivity::class.java)
                intent.putExtra("report_id", bean.report_id)
                intent.putExtra("TestLib", exam_type)
                intent.putExtra("knowsId", exam_id)
                intent.putExtra("knowsId", exam_id)
                if (flexboxType != -1) {
                    intent.putExtra("flexboxType", flexboxType)
                }
                if (exam_mode != 1) {
                    intent.putExtra("exam_mode", exam_mode)
                }
                startActivity(intent)
                finish()
            }
            else -> {
                finish()
            }
        }
    }


    /**
     * Not done for search, note and favourite lists. It posts BackRefreshEvent so the screens
     * behind this one can reload.
     */
    protected fun saveUserAnswerNet() {
        if (forceExamMode2) return
        val jsonMap = getJsonMap()
        getAnswer(jsonMap)
        mPresenter.examSaveOnBack(exam_type, HashMap(jsonMap))
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().post(BackRefreshEvent())
    }


    protected val scratchDialog by lazy {
        ScratchDialog()
    }

    /**
     * The key for exam_id depends on the type: paper_id, knows_id or ques_id. CTST, MYFAV and
     * MYNOTE also send type when flexboxType is set, and unlisted types send only exam_mode, plus
     * report_id if present.
     */
    private fun getJsonMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        if (report_id.isNotEmpty()) {
            map["report_id"] = report_id
        }
        when (exam_type) {
            ExamXCType.LNZT -> {
                map["paper_id"] = exam_id
                map["exam_mode"] = exam_mode
            }
            ExamXCType.CTST, ExamXCType.MYFAV, ExamXCType.MYNOTE -> {
                map["knows_id"] = exam_id
                if (flexboxType != -1) map["type"] = flexboxType
                map["exam_mode"] = exam_mode
            }
            ExamXCType.KDZL -> {
                map["knows_id"] = exam_id
                map["exam_mode"] = exam_mode
            }

            ExamXCType.SEARCH -> {
                map["ques_id"] = exam_id
                map["exam_mode"] = exam_mode
            }

            else -> {
                map["exam_mode"] = exam_mode
            }
        }
        return map
    }

    /**
     * 写入用户作答：answer_data（题目、答案及用时）、report_time_long（总用时）
     *
     * ques_id 题目id
     * user_answer 用户答案
     * time_long 用时
     * is_mark 标记
     */
    private fun getAnswer(map: MutableMap<String, Any>) {
        // Reset so that repeated saves do not accumulate the count.
        answerCount = 0
        val dataList = mutableListOf<Map<String, Any>>()
        mData.forEach { bean ->
            when (bean) {
                is ExamQuesBean -> {
                    val tempMap = mutableMapOf<String, Any>()
                    tempMap["ques_id"] = bean.ques_id
                    tempMap["is_mark"] = bean.is_mark
                    val answer = StringBuilder()
                    // Checked options are joined with commas in option order, so A and C checked
                    // gives "A,C"; none checked gives "", which is sent but not counted.
                    bean.option?.forEach { op ->
                        if (op.is_check == 1) {
                            if (answer.isNotEmpty()) {
                                answer.append(",")
                            }
                            answer.append(op.answer)
                        }
                    }
                    val userAnswer = answer.toString()
                    if (userAnswer.isNotEmpty()) answerCount++
                    tempMap["user_answer"] = userAnswer
                    tempMap["time_long"] = bean.time_long
                    // module_id is included only for the ZNZJ type.
                    if (exam_type == ExamXCType.ZNZJ) tempMap["module_id"] = bean.module_id
                    dataList.add(tempMap)
                }
            }
        }
        map["answer_data"] = dataList
        map["report_time_long"] = currentTimer
    }

    protected open fun setTimerStr(timerStr: String) {
        timer.text = timerStr
    }

    protected fun startTimer() {
        // Cancels any running timer before starting, so a second data load restarts the single
        // reused instance rather than adding another one.
        cancelTimer()
        if (examTimer == null) examTimer = ExamTimer(object : ExamTimer.TimerListener {
            override fun onStart() {
                onTimerStart()
            }

            override fun onTimer(duration: Int) {
                doOnTimer(duration)
            }
        })
        examTimer?.start()
    }

    protected fun resumeTimer() {
        examTimer?.resume()
    }

    protected fun pauseTimer() {
        examTimer?.pause()
    }

    protected fun cancelTimer() {
        examTimer?.cancel()
    }

    protected fun setTimingCanPauseByUser(canPause: Boolean) {
        timingCanPauseByUser = canPause
        LogUtils.i("timingCanPauseByUser = $canPause")
    }


    /**
     * Takes seconds and converts them to milliseconds for the formatter.
     */
    protected fun formatTime(duration: Int): String {
        return MultiUtils.millsecondsToMinuteSecondStr(duration * 1000L)
    }


    /**
     * The timer is paused even when a dialog is already showing. Dismissing the dialog clears the
     * flag, resumes the timer and releases the reference.
     */
    private fun showPauseDialog() {
        LogUtils.i("exam pause by user")
        pauseTimerByUser = true
        pauseTimer()
        if (pauseDialog?.isShowing == true) return
        val dialog = ExamPauseTimerDialog(this)
        dialog.setOnDismissListener {
            pauseTimerByUser = false
            resumeTimer()
            pauseDialog = null
            LogUtils.i("exam resume by user")
        }
        dialog.show()
        pauseDialog = dialog
    }


    override fun onCreatePresenter(): ExamQuestionPresenter {
        return ExamQuestionPresenter(this)
    }

    /**
     * A text-size change event makes the subclass re-render its questions.
     */
    @Subscribe
    fun onEvent(event: ExerciseTextSizeChangeEvent) {
        onTextSizeChanged()
    }

    val examMode: Int
        get() = exam_mode

    /**
     * The key combines type and id so each paper keeps its own scratch paths, and clearScratchPath
     * deletes exactly those paths.
     */
    protected fun getScratchPaperId(): String {
        return "行测_${exam_type}exam_id$exam_id"
    }


    protected fun clearScratchPath() {
        deletePaperAllPath(getScratchPaperId())
    }

}
