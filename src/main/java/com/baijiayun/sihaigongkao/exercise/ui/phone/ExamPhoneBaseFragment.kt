/*
 * Base for the phone exam page fragments. Each fragment keeps its host ExamPhoneActivity, reads
 * its page index and parse flag from arguments in initView, and listens on EventBus so text-size
 * events reach the subclass's onTextSizeChanged. allData reads the activity's list, so position
 * indexes that shared list. Registration made in initView is removed in onDestroyView.
 */
package com.baijiayun.sihaigongkao.exercise.ui.phone

import android.content.Context
import com.baijiayun.sihaigongkao.base.BaseVmFragment
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class ExamPhoneBaseFragment(contentLayoutId: Int) :
    BaseVmFragment(contentLayoutId) {

    protected var showParse = false
    protected lateinit var mActivity: ExamPhoneActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is any other activity.
        mActivity = context as ExamPhoneActivity
    }

    /*
     * arguments 中 position 表示要做的题目在整份试卷中的位置索引
     * showParse 表示是否要解析 (查看解析，背题模式)
     * */
    protected var position = -1

    override fun initView() {
        position = arguments?.getInt("position", -1) ?: -1
        showParse = arguments?.getBoolean("showParse", false) ?: false
        // The check keeps a second initView call from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    open fun getShowParseStatus(): Boolean {
        return false
    }

    protected val allData: List<ExamQuestionType> get() = mActivity.allData

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: ExerciseTextSizeChangeEvent) {
        onTextSizeChanged()
    }

    abstract fun onTextSizeChanged()
}
