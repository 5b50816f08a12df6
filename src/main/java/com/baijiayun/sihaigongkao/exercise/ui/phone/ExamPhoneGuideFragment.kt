/*
 * Shows a paper introduction page. newInstance stores the page index, and initView looks up that
 * entry in the activity's shared list. When the entry is an ExamPapersBean, its module name and
 * description fill the two text views. The other hooks are left empty.
 */
package com.baijiayun.sihaigongkao.exercise.ui.phone

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import com.baijiayun.sihaigongkao.R
import com.baijiayun.sihaigongkao.databinding.FragmentExamPhoneGuideBinding
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean

class ExamPhoneGuideFragment : ExamPhoneBaseFragment(R.layout.fragment_exam_phone_guide) {

    private val binding by viewBindingFragment<FragmentExamPhoneGuideBinding>()

    override fun initView() {
        super.initView()
        // When position is -1 or the entry is not an ExamPapersBean, the views keep their layout
        // defaults.
        if (position != -1) {
            when (val data = allData[position]) {
                is ExamPapersBean -> {
                    binding.tvName.text = data.module_name
                    binding.tvContent.text = data.bewrite
                }
            }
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
        /**
         * Only position is put in arguments, so the base reads showParse as false.
         */
        fun newInstance(position: Int): ExamPhoneGuideFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = ExamPhoneGuideFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
