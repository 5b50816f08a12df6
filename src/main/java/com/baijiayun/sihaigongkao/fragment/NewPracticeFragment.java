/*
 * Shows one practice category as a row of tabs over a ViewPager, with one PracticeListFragment
 * page per sub-category that the server returns. onCreateViewLazy reads the type argument, shows a
 * loading dialog and asks the presenter for the sub-category list. The presenter answers through
 * the view callbacks, mainly NewPracticeSuccessData. That callback fills the parallel lists mTitle
 * and fragments, then wires the adapter, the MagicIndicator navigator and the pager together.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.OptionListBean;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.baijiayun.sihaigongkao.mvp.contract.NewPracticeContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.NewPracticePresenter;
import com.bralabex.wheateandtest.adapter.PFragmentAdapter;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class NewPracticeFragment extends MvpFragment<NewPracticePresenter> implements NewPracticeContranct.NewPracticeView {

    private MagicIndicator tabLayout;
    private ViewPager viewpager;
    /**
     * Starts at 1 but is replaced in onCreateViewLazy by the value stored by newInstance.
     */
    private int type=1;
    private List<String> mTitle;
    private List<Fragment> fragments;

    @Override
    protected NewPracticePresenter onCreatePresenter() {
        return new NewPracticePresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    public static NewPracticeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type",type);
        NewPracticeFragment fragment = new NewPracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_new_practice);
        // Needs the arguments Bundle set by newInstance. The same type goes to the presenter
        // request and to every child page.
        type = getArguments().getInt("type");
        tabLayout=(MagicIndicator) getViewById(R.id.tabLayout);
        viewpager=(ViewPager) getViewById(R.id.viewpager);
        mTitle = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();
        // The dialog is closed in NewPracticeSuccessData or in ErrorString.
        showLoadingDialog("");
        mPresenter.getPracticeData(type);
    }

    @Override
    public void NoNetWork() {
        showToast("网络异常，请检查你的网络");
    }

    @Override
    public void ErrorString(String msg) {
        hideLoadingDialog();
    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ShowLoadView() {

    }

    /**
     * Adds one title and one child page per entry, at the same index, so tab i always shows page
     * i. For example, 3 entries give titles 0 to 2 and pages 0 to 2, each page built from the
     * outer type plus that entry's own type. An empty list leaves both lists empty, and the pager
     * gets no pages.
     */
    @Override
    public void NewPracticeSuccessData(OptionListBean entity) {
        if (entity.getData().size()>0){
            for (int i = 0; i < entity.getData().size(); i++) {
                mTitle.add(entity.getData().get(i).getName());
                fragments.add(PracticeListFragment.newInstance(type,entity.getData().get(i).getType()));
            }
        }
        PFragmentAdapter pFragmentAdapter=new PFragmentAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(pFragmentAdapter);
        // The navigator reads its labels from mTitle by index, and a tap on a tab moves the pager
        // to that index.
        tabLayout.setNavigator(new MagicNavigator(getContext(), mTitle, new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return mTitle.get(index);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                viewpager.setCurrentItem(index);
            }
        }));
        // Keeps the indicator's selection in step when the user swipes the pager.
        ViewPagerHelper.bind(tabLayout, viewpager);
        // Setting the limit to the tab count keeps every page alive. With 3 tabs, all 3 child
        // fragments stay created while the user switches between them.
        viewpager.setOffscreenPageLimit(mTitle.size());
        hideLoadingDialog();
    }
}
