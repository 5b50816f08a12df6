/*
 * Shows an answer sheet that lists every entry of allData in a five-column grid and reloads it
 * each time the page resumes. Tapping a cell asks the host activity to scroll to that position.
 * The submit button calls mActivity.submit and is hidden when forceExamMode2 is set.
 */
package com.baijiayun.sihaigongkao.exercise.ui.phone

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.databinding.PopupExamQuetionSheetBinding
import com.baijiayun.sihaigongkao.exercise.adapter.ExamQuestionSheetAdapter
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType

class ExamSheetFragment: ExamPhoneBaseFragment(R.layout.popup_exam_quetion_sheet)  {
    private val binding: PopupExamQuetionSheetBinding by viewBinding(PopupExamQuetionSheetBinding::bind)
    private val mData = mutableListOf<ExamQuestionType>()
    private val mAdapter by lazy { ExamQuestionSheetAdapter(mData) }

    override fun onResume() {
        super.onResume()
        mData.clear()
        // allData is copied again on every resume, so answers given on other pages since the sheet
        // was last shown are reflected.
        mData.addAll(allData)
        mAdapter.notifyDataSetChanged()
    }
    override fun initView() {
        super.initView()

        binding.rlTop.visibility = View.GONE

        binding.lnztsheetLv.layoutManager = GridLayoutManager(context, 5)
        binding.lnztsheetLv.adapter = mAdapter
        // Items with itemType 1 span the whole row of 5, and all other items take one cell.
        mAdapter.setSpanSizeLookup { gridLayoutManager, i ->  if(mData[i].itemType == 1) 5 else 1}
        if (mActivity.forceExamMode2) {
            binding.postLnzt.visibility = View.GONE
        } else {
            binding.postLnzt.visibility = View.VISIBLE
        }

        binding.postLnzt.setOnClickListener {
            mActivity.submit()
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            mActivity.scrollToPosition(i, false)
        }
    }

    override fun createObserver() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onTextSizeChanged() {
    }

    companion object {
        fun newInstance(
            position: Int
        ): ExamSheetFragment {
            val bundle = Bundle().apply {
                // Only the position is stored. This fragment has no parse flag.
                putInt("position", position)
            }
            return ExamSheetFragment().apply { arguments = bundle }
        }
    }

}
