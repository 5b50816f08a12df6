/*
 * Supplies ViewPager2 pages for an exam, one per entry in mData, choosing the fragment class by
 * the entry's runtime type. Each fragment gets only its position and, for questions, the showParse
 * flag passed to this adapter.
 */
package com.baijiayun.sihaigongkao.exercise.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuestionType
import com.baijiayun.sihaigongkao.exercise.bean.ExamSheetBean
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneGuideFragment
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneMaterialFragment
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamSheetFragment

class ExamPhoneAdapter(
    private val mData: List<ExamQuestionType>, activity: FragmentActivity,
    private val showParse: Boolean = false
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun createFragment(position: Int): Fragment {
        val item = mData[position]
        return when (item) {
            is ExamSheetBean -> {
                ExamSheetFragment.newInstance(position)
            }
            is ExamPapersBean -> {
                ExamPhoneGuideFragment.newInstance(position)
            }
            is ExamQuesBean -> {
                // A question with null or empty abstractX has no material and gets the plain page;
                // any text makes it a material page.
                if (item.abstractX.isNullOrEmpty()) {
                    ExamPhoneNormalFragment.newInstance(position, showParse)
                } else {
                    ExamPhoneMaterialFragment.newInstance(position, showParse)
                }
            }
            else -> {
                // Entries of any other type get an empty Fragment so the page count still matches
                // mData.
                Fragment()
            }
        }

    }
}
