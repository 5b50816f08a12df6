/*
 * Shows downloaded past exam papers in a ViewPager of DownloadZTFragment pages: "行测" and "申论", or
 * only "申论" when the isMK extra is true. The edit, select-all and delete controls live in the
 * activity. Each action goes to the fragment at the current pager index, while is_compile and
 * isAllSelector track the state on the activity side. initView binds the views with ButterKnife
 * and reads the intent extras before setVpData, which depends on isMK to decide the pages.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PFragmentAdapter;
import com.baijiayun.sihaigongkao.fragment.DownloadZTFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

//真题下载
public class DownloadZTActivity extends MvpActivity {

    @BindView(R.id.left_back)
    LinearLayout leftBack;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> mFragments;
    private List<String> terms = new ArrayList<>();
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.full_parse)
    TextView fullParse;
    @BindView(R.id.error_parse)
    TextView errorParse;
    @BindView(R.id.bottom_in)
    LinearLayout bottom_rel;
    /**
     * True while edit mode is on; it drives the "取消" label and the visible bottom bar.
     */
    private Boolean is_compile = false;
    private PFragmentAdapter pFragmentAdapter;
    /**
     * Flipped on each "全选" tap and passed to the current page, which applies it.
     */
    private boolean isAllSelector = false;
    private Boolean isMK = false;
    private String nav_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_download_zt);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null){
            isMK = intent.getBooleanExtra("isMK",false);
            nav_id = intent.getStringExtra("nav_id");
        }
        fullParse.setText("全选");
        fullParse.setTextColor(getResources().getColor(R.color.main_bg));
        fullParse.setBackgroundColor(Color.WHITE);
        errorParse.setText("删除");
        tvEditor.setText("编辑");
        setVpData();
        // nav_id "13" opens the second tab. When isMK leaves a single page, ViewPager clamps the
        // index to that page.
        if(TextUtils.equals("13",nav_id)){
            viewpager.setCurrentItem(1);
        }
    }

    private void setVpData() {

        mFragments = new ArrayList<>();
        // mFragments and terms are filled in the same order, so index i refers to the same tab in
        // both.
        if(!isMK){
            mFragments.add(DownloadZTFragment.newIntance("1",isMK));
            terms.add("行测");
        }

        mFragments.add(DownloadZTFragment.newIntance("2",isMK));
        terms.add("申论");

        pFragmentAdapter = new PFragmentAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(pFragmentAdapter);

        MagicNavigator magicNavigator = new MagicNavigator(this, terms, "adjust_mode", new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return terms.get(index);
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                viewpager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(magicNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

        leftBack.setOnClickListener(v -> finish());

        // Switches edit mode on the activity side, then passes the new flag to the page that is
        // showing.
        tvEditor.setOnClickListener(v -> {
            if (is_compile) {
                tvEditor.setText("编辑");
                bottom_rel.setVisibility(View.GONE);
                is_compile = false;
            } else {
                tvEditor.setText("取消");
                bottom_rel.setVisibility(View.VISIBLE);
                is_compile = true;
            }
            ((DownloadZTFragment) mFragments.get(viewpager.getCurrentItem())).setIs_compile(is_compile);
        });

        fullParse.setOnClickListener(v -> {
            if (isAllSelector){
                isAllSelector = false;
            }else {
                isAllSelector = true;
            }
            ((DownloadZTFragment) mFragments.get(viewpager.getCurrentItem())).setAllSelector(isAllSelector);
        });

        // After the user confirms, the current page deletes its selection, and the activity's
        // button, bottom bar and flags return to browsing.
        errorParse.setOnClickListener(v -> new HintDialog.Builder(this)
                .setCancelable(true)
                .setTitle("温馨提示")
                .setContent("是否要删除所选真题？")
                .setLift_text("取消", null)
                .setRight_text("确定", v1 -> {
                    ((DownloadZTFragment) mFragments.get(viewpager.getCurrentItem())).deleteData();
                    tvEditor.setText("编辑");
                    bottom_rel.setVisibility(View.GONE);
                    is_compile = false;
                    isAllSelector = false;
                })
                .show());

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // cancelEditStates sets is_compile to false first, so the newly selected page is
                // always told to leave edit mode.
                cancelEditStates();
                ((DownloadZTFragment) mFragments.get(i)).setIs_compile(is_compile);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Resets only the activity's button, bottom bar and flags.
     */
    private void cancelEditStates(){
        tvEditor.setText("编辑");
        bottom_rel.setVisibility(View.GONE);
        is_compile = false;
        isAllSelector = false;
    }

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }
}
