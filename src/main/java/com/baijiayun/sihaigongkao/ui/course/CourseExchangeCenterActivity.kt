/*
 * Shows a paged list of courses the user can claim, loaded through ExchangeViewModel, and lets
 * them open a course or claim it. initView loads the first page behind a loading dialog.
 * Pull-to-refresh starts over at page 0, and load-more requests the current page. The courseList
 * observer replaces or appends items and moves the page counter forward. Claiming goes through
 * ReceiveCourseDialog into mVM.receiveCourse, and a successful receiveResult reloads the list from
 * page 0.
 */
package com.baijiayun.sihaigongkao.ui.course

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.adapter.CourseExchangeAdapter
import com.baijiayun.sihaigongkao.base.BaseVmActivity
import com.baijiayun.sihaigongkao.bean.CourseListItemBean
import com.baijiayun.sihaigongkao.databinding.LayoutPublicActivityRefreshRvBinding
import com.baijiayun.sihaigongkao.dialog.ReceiveCourseDialog
import com.baijiayun.sihaigongkao.net.baseParseResult
import com.baijiayun.sihaigongkao.net.parseError
import com.baijiayun.sihaigongkao.net.vmObserver
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity
import com.baijiayun.sihaigongkao.vm.ExchangeViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class CourseExchangeCenterActivity : BaseVmActivity(R.layout.layout_public_activity_refresh_rv) {

    private val binding: LayoutPublicActivityRefreshRvBinding by viewBinding(LayoutPublicActivityRefreshRvBinding::bind)
    internal val mVM: ExchangeViewModel by viewModels()

    /**
     * Next page index to request, shared by the listeners and the observer; for example, after the
     * first successful load it is 1, so load-more asks for page 1.
     */
    private var page = 0

    private val mData = mutableListOf<CourseListItemBean>()
    /**
     * The adapter is built on mData itself, so edits to mData appear once notifyDataSetChanged is
     * called.
     */
    private val mAdapter by lazy { CourseExchangeAdapter(mData) }
    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.run {
            layoutManager = LinearLayoutManager(this@CourseExchangeCenterActivity)
            adapter = mAdapter
        }
        // Shown whenever mData is empty, including before the first result and after a refresh
        // that returns nothing.
        mAdapter.setEmptyView(R.layout.empty_view, binding.rv)
        showLoadingDialog("")
        refreshData()
    }

    override fun setListener() {
        binding.topBarView.showLBackATitle({ finish() }, "领取课程")
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }

        })
        mAdapter.setOnItemChildClickListener { _, view, i ->
            var bean = mData[i]
            when (view.id) {
                // The dialog's callback value is passed to receiveCourse together with the tapped
                // row's course_id.
                R.id.item_tv_action -> ReceiveCourseDialog {
                    mVM.receiveCourse(bean.course_id, it)
                }.show(supportFragmentManager, "receiveDialog")
            }
        }
        mAdapter.setOnItemClickListener { _, view, i ->
            var bean = mData[i]
            // Types 1, 2 and 6 open CourseInfoActivity with id, name and the type as a string;
            // type 3 opens FaceCourseInfoNActivity with only the id; any other type ignores the
            // tap.
            when (bean.course_type) {
                1 -> {
                    var intent = Intent(
                        this@CourseExchangeCenterActivity,
                        CourseInfoActivity::class.java
                    )
                    intent.putExtra("courseId", bean.course_id)
                    intent.putExtra("courseName", bean.course_name)
                    intent.putExtra("course_type", bean.course_type.toString())
                    startActivity(intent)
                }
                2 -> {
                    var intent = Intent(
                        this@CourseExchangeCenterActivity,
                        CourseInfoActivity::class.java
                    )
                    intent.putExtra("courseId", bean.course_id)
                    intent.putExtra("courseName", bean.course_name)
                    intent.putExtra("course_type", bean.course_type.toString())
                    startActivity(intent)
                }
                6 -> {
                    var intent = Intent(
                        this@CourseExchangeCenterActivity,
                        CourseInfoActivity::class.java
                    )
                    intent.putExtra("courseId", bean.course_id)
                    intent.putExtra("courseName", bean.course_name)
                    intent.putExtra("course_type", bean.course_type.toString())
                    startActivity(intent)
                }
                3 -> {
                    var intent =
                        Intent(this@CourseExchangeCenterActivity, FaceCourseInfoNActivity::class.java)
                    intent.putExtra("FaceId", bean.course_id)
                    startActivity(intent)
                }
            }

        }
    }

    override fun useStatusBarLightMode(): Boolean {
        return false
    }

    /**
     * Resetting page to 0 first is what makes onSuccess clear the old list instead of appending to
     * it.
     */
    private fun refreshData() {
        page = 0
        mVM.getReceiveCourseList(page)
    }

    /**
     * The page is not changed here, because onSuccess already advanced it after the previous
     * result.
     */
    private fun loadMoreData() {
        mVM.getReceiveCourseList(page)
    }

    override fun createObserver() {
        mVM.run {
            courseList.vmObserver(this@CourseExchangeCenterActivity) {
                onLoading {

                }
                onSuccess {
                    // A result for page 0 comes from a refresh or first load, so the earlier items
                    // are dropped.
                    if (page == 0) {
                        mData.clear()
                    }
                    // A null or empty page is taken as the end of the list and turns off further
                    // load-more.
                    if (it.isNullOrEmpty()) {
                        binding.smartRefresh.setNoMoreData(true)
                    } else {
                        binding.smartRefresh.finishLoadMore()
                    }
                    it?.let { list ->
                        mData.addAll(list)
                    }
                    mAdapter.notifyDataSetChanged()
                    // Advances even when the list is empty, so the next request asks for the
                    // following page.
                    page += 1
                }
                onError {
                    it.parseError()
                    // Only a load-more request is marked as failed; with page 0, the refresh
                    // indicator is closed in onComplete.
                    if (page > 0) {
                        binding.smartRefresh.finishLoadMore(false)
                    }
                }
                // Closes whichever indicator is active and the loading dialog opened in initView.
                onComplete {
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                    hideLoadingDialog()
                }
            }

            // On success, reload from page 0 so the list reflects the newly claimed course.
            receiveResult.vmObserver(this@CourseExchangeCenterActivity) { baseParseResult(this) {
                showToast("领取成功")
                refreshData()
            } }
        }
    }
}
