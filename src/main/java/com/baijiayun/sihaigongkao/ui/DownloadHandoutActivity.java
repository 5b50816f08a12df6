/*
 * Shows downloaded course handouts in three ViewPager2 tabs, each a DownloadHandoutFragment
 * created with "1", "2" or "3". Before the pages are built, clearEmptyData prunes the stored
 * handout download records (kept through MMkvExt) whose local file is gone. The MagicIndicator is
 * not bound by a helper, so the page callback forwards each scroll event to it by hand. The
 * right-hand button toggles isEditState through changeStatus, which finds the shown fragment by
 * its "f" + position tag and forwards the state. Selecting a page forces edit mode off.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.CourseHandoutDownload;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.fragment.DownloadHandoutFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

//下载讲义
public class DownloadHandoutActivity extends BaseActivity {

    private ViewPager2 mVP;
    private MagicIndicator indicator;
    private ImageView iv_back;
    private TextView tv_right;
    /**
     * Mirrors the button label: true shows "取消", false shows "编辑".
     */
    private boolean isEditState;
    /**
     * The adapter returns these instances for new pages; after a restore the pager keeps its own,
     * so changeStatus looks up the shown page by its tag.
     */
    private ArrayList<DownloadHandoutFragment> fragments;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_handout);
        indicator = findViewById(R.id.indicator);
        iv_back = findViewById(R.id.iv_back);
        tv_right = findViewById(R.id.tv_right);
        mVP = findViewById(R.id.course_vb);
        tv_right.setText("编辑");

        // 移除本地文件已不存在的讲义下载记录
        clearEmptyData();

        fragments = new ArrayList<>();
        fragments.add(DownloadHandoutFragment.getInstance("1"));
        fragments.add(DownloadHandoutFragment.getInstance("2"));
        fragments.add(DownloadHandoutFragment.getInstance("3"));

        MyAdapter adapter = new MyAdapter(this);
        mVP.setAdapter(adapter);

        // Titles follow the argument order of the fragments above.
        final String[] terms = new String[]{"直播", "点播", "面授"};

        MagicNavigator commonNavigator = new MagicNavigator(this, Arrays.asList(terms), null, 18, new MagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int index) {
                return terms[index];
            }

            @Override
            public void setViewPagerCurrentItem(int index) {
                mVP.setCurrentItem(index);
            }
        });
        indicator.setNavigator(commonNavigator);
        setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> finish());
        // Each tap passes the opposite of the current state, so the button works as a toggle.
        tv_right.setOnClickListener(v -> changeStatus(!isEditState));
        mVP.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // These three forwards are what keep the tab bar in sync with swipes, since the
                // indicator is not bound to ViewPager2.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
                // Any page change, including the first selection after setup, leaves edit mode and
                // tells the new page.
                changeStatus(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }
        });
    }


    public void changeStatus(boolean isEdit) {
        isEditState = isEdit;
        tv_right.setText(isEdit ? "取消" : "编辑");
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default equals
        // the position. If the page is not attached yet the lookup gives null, and only the label
        // changes.
        Fragment current = getSupportFragmentManager().findFragmentByTag("f" + mVP.getCurrentItem());
        if (current instanceof DownloadHandoutFragment) {
            ((DownloadHandoutFragment) current).changeStatus(isEdit);
        }
    }

    private class MyAdapter extends FragmentStateAdapter {

        public MyAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the pre-built instance for the position, so the pages share the fragments
            // list.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Collects the missing entries first and removes them afterwards, so the list is not changed
     * while it is being iterated. The list is written back even when nothing was removed.
     */
    private void clearEmptyData() {
        List<CourseHandoutDownload> courseHandoutList = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        List<CourseHandoutDownload> clearList = new ArrayList<>();
        for (CourseHandoutDownload downloadBean : courseHandoutList) {
            File file = new File(downloadBean.getFilePath());
            if (!file.exists()) {
                clearList.add(downloadBean);
            }
        }
        courseHandoutList.removeAll(clearList);
        MMkvExt.INSTANCE.setCourseHandoutDownloadList(courseHandoutList);
    }

}
