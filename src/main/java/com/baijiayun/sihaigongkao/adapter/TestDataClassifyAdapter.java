/*
 * Builds one view-pager page per category and picks the fragment class from the category type.
 * FragmentStatePagerAdapter creates pages on demand, and the page count follows the list size.
 */
package com.baijiayun.sihaigongkao.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.baijiayun.sihaigongkao.bean.wb.WbCategoryBean;
import com.baijiayun.sihaigongkao.fragment.TestDataFragment;
import com.baijiayun.sihaigongkao.fragment.UserTopicListFragment;

import java.util.List;

public class TestDataClassifyAdapter extends FragmentStatePagerAdapter {
    protected List<WbCategoryBean> list;
    public TestDataClassifyAdapter(FragmentManager fm, List<WbCategoryBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int pos) {
        WbCategoryBean bean = list.get(pos);
        int type = bean.getType();
        // Types 4 and 5 get a user topic list that needs only the type and position. Every other
        // type gets a data list built from term id, type, show type and position.
        if(type == 5 || type == 4)
            return UserTopicListFragment.newInstance(bean.getType(),pos);
        else
            return TestDataFragment.newInstance(bean.getTerm_id(),bean.getType(),bean.getShow_type(),pos);

    }

    @Override
    public int getCount() {
        return list.size();
    }
}
