/*
 * Knowledge search screen with two modes, exercises (TYPE_EXAM) and hot news (TYPE_NEWS), and
 * results shown as fragments inside fl_container. The starting mode comes from the "type" intent
 * extra, and resetUI applies it. In exercise mode the picture-search fragment is shown while
 * nothing has been searched; in news mode the container is emptied. A keyword submitted with the
 * search button or the Enter key goes through startSearch to the matching fragment. Each fragment
 * switch runs in one transaction: removeLastFragment drops the fragment tracked in
 * currentFragment, then the new one replaces the container contents. The mode popup, the clear
 * button and the text watcher all change what is shown by calling resetUI or startSearchPic.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.fragment.search.SearchExamFragment;
import com.baijiayun.sihaigongkao.fragment.search.SearchNewsFragment;
import com.baijiayun.sihaigongkao.fragment.search.SearchPicFragment;
import com.baijiayun.sihaigongkao.mvp.contract.SearchContract;
import com.baijiayun.sihaigongkao.mvp.presenter.SearchPresenter;
import com.baijiayun.sihaigongkao.popuwindow.SearchTypePopuWindow;
import com.bralabex.wheateandtest.bean.SearchBean;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.List;

//知识搜索
public class SearchActivity1 extends MvpActivity<SearchPresenter> implements SearchContract.SearchView {

    private ImageView ivBack;
    private TextView tvSearch;
    private EditText etInput;
    private ImageView iv_clear;
    private TextView search_top_spinner;
    private FrameLayout fl_container;

    /**
     * Mode constants. Any "type" extra other than TYPE_NEWS, including a missing extra (read as
     * -1), falls back to TYPE_EXAM.
     */
    public static final int TYPE_EXAM = 0;
    public static final int TYPE_NEWS = 1;
    private int currentType = 0;
    /**
     * Last fragment added by one of the startSearch methods. removeLastFragment removes it at the
     * next switch.
     */
    private Fragment currentFragment;
    /**
     * Time in milliseconds of the most recent search-button tap, including rejected taps. It
     * starts at 0, so the first tap always passes the throttle.
     */
    private long timer;


    @Override
    protected SearchPresenter onCreatePresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ivBack = getViewById(R.id.search_top_back);
        tvSearch = getViewById(R.id.search_top_gone);
        etInput = getViewById(R.id.search_top_input);
        iv_clear = getViewById(R.id.iv_clear);
        search_top_spinner = getViewById(R.id.search_top_spinner);
        fl_container = getViewById(R.id.fl_container);
        // Focuses the input and asks the window to show the soft keyboard, so the user can type at
        // once.
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        int intExtra = getIntent().getIntExtra("type", -1);
        if (intExtra == TYPE_NEWS) {
            currentType = TYPE_NEWS;
        } else {
            currentType = TYPE_EXAM;
        }
        resetUI();
    }

    /**
     * Applies currentType to the mode label and hint, then to the container. News mode removes the
     * current fragment and commits with nothing added, leaving the container empty until a search.
     * Exercise mode shows the picture-search fragment.
     */
    private void resetUI() {
        if (currentType == TYPE_NEWS) {
            search_top_spinner.setText("热点");
            etInput.setHint("搜索你想要的热点");
            removeLastFragment().commit();
        } else {
            search_top_spinner.setText("习题");
            etInput.setHint("搜索你想要的题目");
            //默认执行一次搜索图片的Fragment
            startSearchPic();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        //选择搜索类型
        search_top_spinner.setOnClickListener(v -> {
            // The popup reports the chosen label. Only the exact exercise label selects TYPE_EXAM;
            // every other value selects TYPE_NEWS.
            new SearchTypePopuWindow(SearchActivity1.this, type -> {
                if ("搜索习题".equals(type)) {
                    currentType = TYPE_EXAM;
                } else {
                    currentType = TYPE_NEWS;
                }
                resetUI();
            }).showPopupWindow(search_top_spinner);
        });
        //返回
        ivBack.setOnClickListener(this);
        //考题搜索
        tvSearch.setOnClickListener(this);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field becomes empty, by typing or by the clear button, the clear icon
                // hides. In exercise mode the picture fragment returns, replacing any results. In
                // news mode earlier results stay.
                if (TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.GONE);
                    if (currentType == TYPE_EXAM) {
                        //回到搜索图片页面
                        startSearchPic();
                    }
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        //清除输入
        iv_clear.setOnClickListener(view -> etInput.setText(""));
        //监听回车事件
        etInput.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down half of Enter is handled and consumed. It hides the keyboard, then
            // rejects a keyword that is blank after trimming. The matching key-up returns false
            // and passes on.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                String keyword = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入关键字");
                    return true;
                }
                startSearch(keyword);
                return true;
            }
            return false;
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_top_back:
                finish();
                break;
            case R.id.search_top_gone: {

                // Any tap less than 500 ms after the previous tap is rejected, and it still moves
                // timer forward. For example, taps at 1000, 1400 and 1800 ms: the second and third
                // are rejected, and a tap at 2000 ms is rejected too (200 ms after 1800). A tap
                // has to follow a 500 ms pause to go through.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - timer < 500) {
                    timer = currentTimeMillis;
                    showToast("点击太频繁啦!");
                    return;
                }
                timer = currentTimeMillis;

                String s = etInput.getText().toString().trim();

                if (TextUtils.isEmpty(s)) {
                    showToast("请输入关键字");
                    return;
                }

                startSearch(s);
            }
            break;
        }
    }

    /**
     * Sends the keyword to the fragment for the current mode. Both paths rebuild the fragment from
     * scratch rather than updating the one already shown.
     */
    private void startSearch(String content) {
        if (currentType == TYPE_EXAM) {
            startSearchExam(content);
        } else {
            startSearchNews(content);
        }
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void ShowLoadView() {
        showLoadingDialog("");
    }

    /**
     * 点击EditText外边自动消失键盘*
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only the start of a touch. If focus is in an EditText and the touch lands outside
        // it, the keyboard is hidden. When hiding actually happened, the event is consumed, so the
        // tapped view does not also react.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                if (hideInputMethod(this, v)) {
                    return true; //隐藏键盘时，其他控件不响应点击事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch with the view's window bounds using strict inequalities, so a touch
        // exactly on an edge counts as outside. For example, a field at left 20 with width 300 has
        // right = 320, and touches at x = 20 or x = 320 hide the keyboard. Views that are not
        // EditTexts, or no focus at all, never hide it.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Returns the result of hideSoftInputFromWindow, which is true only if a keyboard was really
     * hidden. That lets dispatchTouchEvent consume just the touch that closed it.
     */
    private Boolean hideInputMethod(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void ShowErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void SearchExam(SearchBean searchBean) {

    }

    @Override
    public void isLoadMore(boolean isLoadMore) {

    }

    @Override
    public void isNeedMoreData() {

    }

    @Override
    public void SearchNull(String str) {

    }

    @Override
    public void SearchDocu(List<TestDataBean.TestData> list) {
    }

    @Override
    public void wb_search(List<TestDataBean.TestData> list) {

    }

    @Override
    public void shenQuestion_search(SearchExamExpoundingBean bean) {

    }

    /**
     * Public entry for callers that supply a keyword: the text is written into the field and the
     * exercise search runs whatever the current mode. Setting the text also triggers the watcher
     * above.
     */
    public void searchExam(String content) {

        etInput.setText(content);
        startSearchExam(content);
    }

    /**
     * Each start method follows the same order: open a transaction that removes the old fragment,
     * create the new one, record it as currentFragment, then replace the container and commit.
     */
    public void startSearchExam(String content) {
        FragmentTransaction fragmentTransaction = removeLastFragment();
        SearchExamFragment fragment = SearchExamFragment.newInstance(content);
        currentFragment = fragment;
        fragmentTransaction
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    public void startSearchPic() {
        FragmentTransaction fragmentTransaction = removeLastFragment();
        SearchPicFragment fragment = SearchPicFragment.newInstance();
        currentFragment = fragment;

        fragmentTransaction
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    public void startSearchNews(String content) {
        FragmentTransaction fragmentTransaction = removeLastFragment();
        SearchNewsFragment fragment = SearchNewsFragment.newInstance(content);
        currentFragment = fragment;

        fragmentTransaction
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    /**
     * Returns an uncommitted transaction, so the caller must add its change and call commit, as
     * resetUI and the start methods do. With no current fragment, the transaction starts empty.
     */
    public FragmentTransaction removeLastFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            ft.remove(currentFragment);
        }
        return ft;
    }
}
