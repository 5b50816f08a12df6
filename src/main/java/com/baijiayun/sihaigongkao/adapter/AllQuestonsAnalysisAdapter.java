/*
 * Pages through a list of analysis beans and builds one fragment per entry from the entry's type
 * string. Type "0" gives a module description page. Type "1" gives a material page when the parsed
 * data has a non-empty abstract, and a choice page otherwise. setPrimaryItem stores the page the
 * pager reports as primary in currentF, so callers can reach the visible fragment. Saved pager
 * state is stripped of its per-page fragment states.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baijiayun.sihaigongkao.fragment.ChoiceQuestionFragment;
import com.baijiayun.sihaigongkao.fragment.MaterialProblemFragment;
import com.baijiayun.sihaigongkao.fragment.ModelDepictFragment;
import com.bralabex.wheateandtest.bean.AnalysisBean;

import java.util.List;

public class AllQuestonsAnalysisAdapter extends FragmentStatePagerAdapter {

    private List<AnalysisBean> analysisBeans;
    public Fragment currentF;

    public AllQuestonsAnalysisAdapter(FragmentManager fm, List<AnalysisBean> analysisBeans) {
        super(fm);
        this.analysisBeans = analysisBeans;
    }

    /**
     * 得到每个页面
     */
    @Override
    public Fragment getItem( int position) {
        if ("0".equals(analysisBeans.get(position).getType())) {
            return ModelDepictFragment.newInstance(analysisBeans.get(position).getBewrite(),analysisBeans.get(position).getModule_part(),analysisBeans.get(position).getModule_name());
        } else if ("1".equals(analysisBeans.get(position).getType())) {
            //判断是否是材料题
            if (analysisBeans.get(position).getParseData().getAbstractX() != null&& !"".equals(analysisBeans.get(position).getParseData().getAbstractX()) ) {
                // The material page also receives the list size and a one-based page number; for
                // example, position 2 in a list of 10 is passed as 10 and 3.
                return MaterialProblemFragment.newInstance(analysisBeans.get(position).getParseData(),analysisBeans.size(),position+1);
            }
            return ChoiceQuestionFragment.newInstance(analysisBeans.get(position).getParseData());
        }
        return null;
    }

    @Override
    public int getCount() {
        return analysisBeans.size();
    }
    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            // Nulling the "states" array drops the saved fragment states, so pages come back after
            // restore without their saved fragment state.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The fragment is recorded on every call and before delegating, so currentF always follows
        // the page currently shown.
        currentF=(Fragment)object;
        super.setPrimaryItem(container, position, object);
    }

}
