/*
 * Pages through answer-analysis fragments, one per ParseData item. An item whose abstract text is
 * non-empty gets a material-question fragment; any other item gets a choice-question fragment.
 * When mBewrite is non-empty, a description page is placed at position 0 and every data page moves
 * up by one, which getItem and getCount both account for. currentF tracks the fragment the pager
 * currently treats as primary.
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
import com.bralabex.wheateandtest.bean.ParseBean;

import java.util.List;

/**
 *
 * 做题解析适配器
 **/
public class ParseAdapter extends FragmentStatePagerAdapter {
    private String mModule_part;
    private String mModule_name;
    private List<ParseBean.ParseData> parseDatas;
    private String mBewrite;
    /**
     * Replaced on every setPrimaryItem call; it stays null until the pager first calls it.
     */
    public Fragment currentF;
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentF = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
    public ParseAdapter(FragmentManager fm, List<ParseBean.ParseData> data) {
        super(fm);
        this.parseDatas = data;
    }
    @Override
    public Fragment getItem(int i) {
        // A null or empty description means there is no leading page and positions map straight to
        // data indexes.
        if (mBewrite == null || mBewrite.equals("")) {
            // The last two arguments are the total item count and a 1-based number, so i = 0
            // passes 1.
            if (parseDatas.get(i).getAbstractX() != null && !parseDatas.get(i).getAbstractX().equals(""))
                return MaterialProblemFragment.newInstance(parseDatas.get(i), parseDatas.size(),i+1);
            else
                return ChoiceQuestionFragment.newInstance(parseDatas.get(i));
        }else {
            // With the description page, position i shows data index i - 1 and passes i as its
            // 1-based number; i = 3 shows index 2 as number 3.
            if (i == 0)
                return ModelDepictFragment.newInstance(mBewrite,mModule_part,mModule_name);
            else
                if (parseDatas.get(i-1).getAbstractX() != null && !parseDatas.get(i-1).getAbstractX().equals(""))
                    return MaterialProblemFragment.newInstance(parseDatas.get(i-1), parseDatas.size(),i);
                else
                    return ChoiceQuestionFragment.newInstance(parseDatas.get(i-1));
        }
    }

    @Override
    public int getCount() {
        // Must match getItem: one extra page when a description is present.
        if (mBewrite == null || mBewrite.equals(""))
            return parseDatas.size();
        else
            return parseDatas.size()+1;
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle=(Bundle)super.saveState();
        if(bundle!=null){
            // Nulls out the array the superclass saved under "states", so fragments are not
            // restored from saved state and are rebuilt through getItem.
            bundle.putParcelableArray("states",null); // 不保存Fragment的状态
        }
        return  bundle;
    }
}
