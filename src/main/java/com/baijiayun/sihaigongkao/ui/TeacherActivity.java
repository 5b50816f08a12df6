/*
 * Shows a lecturer's profile from a bean passed in the intent, with a collapsing header and two
 * pager tabs: comments and past courses. onCreate binds the views and reads the extras, then calls
 * initView and setListener itself. Scrolling the app bar fades the toolbar and title and switches
 * the back icon and status bar icon mode. The comment button opens the posting screen with request
 * code 99. On success the bean is marked as commented, a result with the lecturer id is set for
 * the caller, and the comment fragment reloads.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.call.AppBarStateChangeListener;
import com.baijiayun.sihaigongkao.fragment.TeacherCommentFragment;
import com.baijiayun.sihaigongkao.fragment.TeacherCourseFragment;
import com.baijiayun.sihaigongkao.magictab.NewMagicNavigator;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class TeacherActivity extends BaseActivity {

    /**
     * Tells the base class not to use a light status bar here; the icon mode is switched by the
     * app bar listener as the header collapses.
     */
    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    private Toolbar toolbar;
    private MagicIndicator indicator;
    private ViewPager teacher_vp;
    private AppBarLayout appBar;
    /**
     * Index 0 holds the comment fragment, which onActivityResult casts and refreshes, and index 1
     * holds the course fragment.
     */
    private ArrayList<Fragment> fragments;
    private TeacherIntroduceBean teacherBean;
    private MyAdapter mAdapter;
    private TextView tv_title;
    private TextView tv_teacher_name;
    private MyRatingBar ratingBar;
    private TextView tv_point;
    private ImageView iv_teacher;
    private TextView tv_teacher_info;
    /**
     * 1 means the course has been bought, and only then does the comment button open the posting
     * screen; it is 0 when the extra is absent.
     */
    private int is_buy;
    private String course_id;
    private String course_type;
    private ImageView iv_comment;
    private ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        appBar = findViewById(R.id.appBar);
        iv_teacher = findViewById(R.id.iv_teacher);
        tv_teacher_name = findViewById(R.id.tv_teacher_name);
        ratingBar = findViewById(R.id.ratingBar);
        ratingBar.setClickable(false);
        tv_point = findViewById(R.id.tv_point);
        tv_teacher_info = findViewById(R.id.tv_teacher_info);
        indicator = findViewById(R.id.indicator);
        teacher_vp = findViewById(R.id.teacher_vp);
        toolbar = findViewById(R.id.toolbar);
        iv_comment = findViewById(R.id.iv_comment);
        // teacherBean is used without a null check from here on, so any caller must put the
        // "teacherBean" extra.
        teacherBean = (TeacherIntroduceBean) getIntent().getSerializableExtra("teacherBean");
        course_id = getIntent().getStringExtra("course_id");
        course_type = getIntent().getStringExtra("course_type");
        is_buy = getIntent().getIntExtra("is_buy", 0);
        // Called only after every extra has been read, because both methods use teacherBean,
        // course_id, course_type and is_buy.
        initView(savedInstanceState);
        setListener();
        // A user_is_comment of 0 shows the comment button; any other value hides it.
        if (teacherBean.getUser_is_comment() == 0) {
            iv_comment.setVisibility(View.VISIBLE);
        } else {
            iv_comment.setVisibility(View.GONE);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        GlideApp.with(this).load(teacherBean.getLecturer_image()).into(iv_teacher);
        TeacherCommentFragment mCommentFragment = TeacherCommentFragment.newInstance(course_type, course_id,
                teacherBean.getLecturer_id(), is_buy, teacherBean.getUser_is_comment());
        TeacherCourseFragment mCourseFragment = TeacherCourseFragment.newInstance(course_type, course_id,
                teacherBean.getLecturer_id(), is_buy);
        fragments = new ArrayList<>();
        fragments.add(mCommentFragment);
        fragments.add(mCourseFragment);
        // After recreation the pager reuses the fragments restored under its own tags.
        for (int i = 0; i < fragments.size(); i++) {
            // This tag is the one FragmentPagerAdapter gives its pages: view id plus position.
            // Swapping in the restored instance keeps fragments.get(0) as the fragment on screen,
            // and onActivityResult depends on that when it calls refreshData.
            Fragment restored = getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.teacher_vp + ":" + i);
            if (restored != null) {
                fragments.set(i, restored);
            }
        }
        tv_title.setText(teacherBean.getLecturer_name());
        tv_teacher_name.setText(teacherBean.getLecturer_name());
        tv_teacher_info.setText(teacherBean.getLecturer_introduction());
        ratingBar.setStar(teacherBean.getTeacher_score());
        tv_point.setText(String.valueOf(teacherBean.getTotal_score()));
        final List<String> mTitle = new ArrayList<>();
        mTitle.add("评价");
        mTitle.add("历史课程");
        // The tab count comes from mTitle, and tapping a tab moves the pager to that position.
        indicator.setNavigator(new NewMagicNavigator(this, mTitle.size(), new NewMagicNavigator.TabListener() {
            @Override
            public String getTabTitle(int postion) {
                return mTitle.get(postion);
            }

            @Override
            public void setViewPagerCurrentItem(int postion) {
                teacher_vp.setCurrentItem(postion);
            }
        }, 15, true, false));
        mAdapter = new MyAdapter(getSupportFragmentManager());
        teacher_vp.setAdapter(mAdapter);
        // Links the indicator to the pager so that swiping pages also moves the tab highlight.
        ViewPagerHelper.bind(indicator, teacher_vp);
        StatusBarUtils.fullScreen(this);
    }

    /**
     * Marks the bean as commented and sets RESULT_OK with the lecturer id. The screen that opened
     * this one receives it once this activity finishes.
     */
    public void setUserIsComment() {
        teacherBean.setUser_is_comment(1);
        Intent intent = new Intent();
        intent.putExtra("lecturer_id", teacherBean.getLecturer_id());
        setResult(RESULT_OK, intent);
    }


    private class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2, which must match the two entries in fragments and the two tab titles.
            return 2;
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> finish());
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // A fully expanded header gets the white arrow with the light-status-bar flag
                // cleared. Collapsed and in-between states both use the black arrow with dark
                // status bar icons.
                if (state == State.EXPANDED) {
                    iv_back.setImageResource(R.drawable.ic_arrow_left_white);
                    setAndroidNativeLightStatusBar(false);
                } else if (state == State.COLLAPSED) {
                    iv_back.setImageResource(R.drawable.ic_arrow_left_black);
                    setAndroidNativeLightStatusBar(true);
                } else {
                    iv_back.setImageResource(R.drawable.ic_arrow_left_black);
                    setAndroidNativeLightStatusBar(true);
                }
            }

            @Override
            protected void onStateChanged(int verticalOffset, int totalScrollRange) {
                // For example, an offset of -150 with a range of 300 gives 0.5. The toolbar then
                // turns white at alpha 127 and the title is half transparent.
                float scrollPercent = (float) Math.abs(verticalOffset) / totalScrollRange;
                int currentColor = getColorWithAlpha(scrollPercent);
                toolbar.setBackgroundColor(currentColor);
                tv_title.setAlpha(scrollPercent);

            }
        });
        iv_comment.setOnClickListener(v -> {
            // Users who have not bought the course get a toast instead of the posting screen.
            if (is_buy != 1) {
                showToast("购买后才可以评价哦");
                return;
            }
            Intent mPostIntent = new Intent(this, PostTeacherCommentActivity.class);
            mPostIntent.putExtra("course_id", course_id);
            mPostIntent.putExtra("course_type", course_type);
            mPostIntent.putExtra("lecturer_id", teacherBean.getLecturer_id());
            // Request code 99 is the one onActivityResult checks for.
            startActivityForResult(mPostIntent, 99);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // The button is hidden and the comment list reloaded only after the posting screen
            // reports success.
            setUserIsComment();
            iv_comment.setVisibility(View.GONE);
            ((TeacherCommentFragment) fragments.get(0)).refreshData();
        }
    }

    /**
     * Clamps the ratio to 0–1 and turns it into the alpha of opaque white. A ratio of 0.5 gives
     * (int)127.5 = 127, 1.3 gives 255 and -0.2 gives 0.
     */
    public static int getColorWithAlpha(float ratio) {
        if (ratio > 1) {
            ratio = 1;
        }
        int newA = (int) ((ratio < 0 ? 0 : ratio) * 255);
        return Color.argb(newA, 0xFF, 0xFF, 0xFF);
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older devices are left unchanged.
     * setSystemUiVisibility replaces every flag at once. true keeps the fullscreen layout and adds
     * dark icons; false drops the light flag and keeps the stable fullscreen layout.
     */
    private void setAndroidNativeLightStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The layout is drawn fullscreen behind the status bar. Padding the toolbar by the
            // status bar height keeps its content below it, and the padding is reapplied each time
            // the window gains focus.
            toolbar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        }
    }
}
