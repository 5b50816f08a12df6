/*
 * Shows question explanations in a ViewPager, one page per question, along with favourite
 * toggling, an answer-sheet popup, a "more" menu for error reports and sharing, and a scratch pad.
 * initView wires the views, registers for text-size events and hands the intent to the presenter.
 * The presenter answers through parseSuccess or through the error and empty callbacks.
 * parseDataList is the shared state: most handlers index it with the pager's current item, and the
 * adapter and sheet popup receive the same list. Leaving through the back key or the top bar can
 * first save the current question as a record, and onDestroy releases the player and clears
 * scratch drawings.
 */
package com.baijiayun.sihaigongkao.ui.choiceQuestion;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ParseAdapter;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerManager;
import com.baijiayun.sihaigongkao.db.DBHelperKt;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.fragment.ChoiceQuestionFragment;
import com.baijiayun.sihaigongkao.fragment.MaterialProblemFragment;
import com.baijiayun.sihaigongkao.mvp.contract.ParseContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.ParsePresenter;
import com.baijiayun.sihaigongkao.popuwindow.ProblemPopuWindow;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.view.scratch.ScratchDialog;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.call.KnortViewPageToCall;
import com.bralabex.wheateandtest.call.ProblemPopuCall;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.popuwindow.ParseSheetPopuWindow;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.view.ErrorCorrectionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ParseActivity extends MvpActivity<ParsePresenter> implements
        ParseContranct.ParseView, KnortViewPageToCall, ViewPager.OnPageChangeListener {

    private LinearLayout top_ll;
    private TextView sort, mSome_chronometer, parseCount, problem_max_count;
    private ImageView img_collect, problem_more, problem_sheet, problem_pen;
    private LinearLayout parseDataLL;
    private ViewPager viewPager;
    private Chronometer timer;
    private ParseAdapter parseAdapter;
    /**
     * Created empty in initView and filled by parseSuccess. Handlers read entries with
     * viewPager.getCurrentItem(), so pager pages and list entries are expected to line up by
     * index.
     */
    public List<ParseBean.ParseData> parseDataList;
    private ParseSheetPopuWindow popuWindow;
    private FrameLayout mFrameLayout;
    /**
     * Created on first use and reused for every question. setIndexTag tells it which question's
     * drawing to show.
     */
    private ScratchDialog scratchDialog;

    @Override
    protected ParsePresenter onCreatePresenter() {
        return new ParsePresenter(this);
    }

    @Override
    public void finshActivity() {

    }

    @Override
    public void onBackPressed() {
        // The back key is first offered to the current page's player. When getPlayerViewBackClick
        // returns false, the fragment has consumed it and the activity stays open.
        Fragment currentF = parseAdapter != null ? parseAdapter.currentF : null;
        if (currentF instanceof ChoiceQuestionFragment) {
            ChoiceQuestionFragment fragment = (ChoiceQuestionFragment) currentF;
            if (!fragment.getPlayerViewBackClick()) {
                //支持横竖屏播放器两套布局，先判断是是否横屏播放器
                return;
            }
        } else if (currentF instanceof MaterialProblemFragment) {
            //下面判断是否大题处于横竖屏
            MaterialProblemFragment materialProblemFragment = (MaterialProblemFragment) currentF;
            if (!materialProblemFragment.getPlayerViewBackClick()) {
                return;
            }
        }
        // When the "TestParse" extra equals "我的笔记", the current question is saved as the record
        // before closing.
        if ("我的笔记".equals(getIntent().getStringExtra("TestParse")) && parseDataList != null && !parseDataList.isEmpty()) {
            mPresenter.saveRecord(getIntent().getStringExtra("ParseId"), parseDataList.get(viewPager.getCurrentItem()).getQues_id());
        }
        super.onBackPressed();
    }

    /**
     * @return 设备是否处于竖屏模式
     */
    private boolean isPortrait() {
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parse);
        getIntentData();
        parseDataList = new ArrayList<>();
        timer = getViewById(R.id.timer);
        timer.setVisibility(View.GONE);
        problem_pen = getViewById(R.id.problem_pen);//涂鸦
        problem_sheet = getViewById(R.id.problem_sheet);//答题卡
        sort = getViewById(R.id.sort);
        mSome_chronometer = getViewById(R.id.some_chronometer);
        parseDataLL = getViewById(R.id.parse_data_ll);
        top_ll = getViewById(R.id.top_ll);
        parseCount = getViewById(R.id.problem_count);//第几题
        problem_max_count = getViewById(R.id.problem_max_count);//共几题
        popuWindow = new ParseSheetPopuWindow(this);//答题卡弹框
        problem_more = getViewById(R.id.problem_more);
        viewPager = getViewById(R.id.public_vp);
        mFrameLayout = getViewById(R.id.fl_empty_view);
        img_collect = getViewById(R.id.img_collect);
        // Keeps the favourite icon in step with the shown question. An is_favorites of null, "" or
        // "0" means not favourited, and any other value means favourited. setListener adds a
        // second listener for the page counter, so both run on each page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                String isFavortites = parseDataList.get(viewPager.getCurrentItem()).getIs_favorites();
                if (isFavortites == null || isFavortites.equals("") || isFavortites.equals("0")) {
                    img_collect.setSelected(false);
                } else {
                    img_collect.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Guarded so that a repeated initView does not register twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setKnowsTextSize();
        View problemRel = getViewById(R.id.problem_rel);
        // The shadow colour setters exist only from API 28, so older devices keep the layout's own
        // elevation and shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            problemRel.setElevation(24);
            problemRel.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.color_knows_shadow));
            problemRel.setOutlineSpotShadowColor(ContextCompat.getColor(this, R.color.color_knows_shadow));
        }
        // Starts loading. Results come back through parseSuccess, showErrorMsg, NoNetWork, NoData
        // or ErrorData.
        mPresenter.getIntentData(getIntent());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(this);
        img_collect.setOnClickListener(new View.OnClickListener() {//收藏，取消收藏
            @Override
            public void onClick(View view) {
                if (parseDataList != null && !parseDataList.isEmpty()) {//空判断
                    // The icon's selected state decides whether to add or cancel the favourite.
                    // UserSaveMsg later sets the icon from the server message.
                    if (!img_collect.isSelected()) {
                        mPresenter.UserSaveTest(parseDataList.get(viewPager.getCurrentItem()).getQues_id(),
                                parseDataList.get(viewPager.getCurrentItem()).getQues_type());
                    } else {
                        mPresenter.UserCancelSaveTest(parseDataList.get(viewPager.getCurrentItem()).getQues_id(),
                                parseDataList.get(viewPager.getCurrentItem()).getQues_type());
                    }
                }

            }
        });
        problem_more.setOnClickListener(new View.OnClickListener() {//更多按钮弹框
            @Override
            public void onClick(View view) {
                if (parseDataList != null && !parseDataList.isEmpty()) {//空判断
                    // A new popup is built on each click so that it carries the id of the question
                    // shown now.
                    ProblemPopuWindow problemPopuWindow = new ProblemPopuWindow(ParseActivity.this,
                            parseDataList.get(viewPager.getCurrentItem()).getQues_id());//传入参数是题目ID

                    problemPopuWindow.showPopWin(problem_more);

                    problemPopuWindow.setMcall(new ProblemPopuCall() {
                        @Override
                        public void ToJcView() {
                            //更正错误
                            showErrorCorrectionDialog();
                        }

                        @Override
                        public void proBlemShare(String mShareUrl) {
                            //知识点刷题（分享）
                            ShareUtil.getInstance(ParseActivity.this).shareUrlNet(1,mShareUrl,"知识点刷题");
                        }
                    });
                }
            }
        });
        problem_sheet.setOnClickListener(view -> {
            if (parseDataList == null || parseDataList.size() == 0) {
                return;
            }
            popuWindow.showPopWin(getViewById(R.id.activity_parse));
        });

        top_ll.setOnClickListener(view -> {
            // In notes mode with data loaded, closing waits for saveRecordSuccess to call finish.
            // Otherwise the screen closes at once.
            if ("我的笔记".equals(getIntent().getStringExtra("TestParse"))) {
                if (parseDataList != null && parseDataList.size() > 0) {
                    mPresenter.saveRecord(getIntent().getStringExtra("ParseId"), parseDataList.get(viewPager.getCurrentItem()).getQues_id());
                } else {
                    finish();
                }
            } else {
                finish();
            }
        });
        problem_pen.setOnClickListener(v -> {
            if (parseAdapter == null || parseDataList == null || parseDataList.isEmpty()) {
                return;
            }
            Fragment fragment = parseAdapter.currentF;
            String quesId = parseDataList.get(viewPager.getCurrentItem()).getQues_id();
            // Page types other than these two fragments get no scratch pad.
            if (fragment instanceof ChoiceQuestionFragment) {
                showNormalScratchDialog((ChoiceQuestionFragment) fragment,quesId);
            } else if (fragment instanceof MaterialProblemFragment) {
                showMaterialScratchDialog((MaterialProblemFragment) fragment,quesId);
            }
        });
    }


    public void showErrorCorrectionDialog() {

        ErrorCorrectionDialog errorCorrectionDialog = new ErrorCorrectionDialog();
        errorCorrectionDialog.show(getSupportFragmentManager(), "errorCorrectionDialog");
        // The question is read when the user confirms, not when the dialog opens. The logged-in
        // user's mobile number is sent with the report.
        errorCorrectionDialog.setOnPositiveClickListener((typeMsg, editMsg) ->
                mPresenter.ErrorRecovery(parseDataList.get(viewPager.getCurrentItem()).getQues_id(), typeMsg, editMsg, mApp.getIntances().getUerInfo().getMobile()));
    }

    @Override
    public void getIntentData() {
        if (getIntent() == null) {
        }
    }

    @Override
    public void parseSuccess(ParseBean parseData) {//解析数据
        // Appends to the existing list. The adapter and sheet popup receive this same list object,
        // and an offscreen limit of 1 keeps only neighbouring pages alive.
        parseDataList.addAll(parseData.getData());

        parseAdapter = new ParseAdapter(getSupportFragmentManager(), parseDataList);
        viewPager.setAdapter(parseAdapter);
        viewPager.setOffscreenPageLimit(1);

        popuWindow.setParseData(parseDataList);

        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);//状态切换

        parseDataLL.setVisibility(View.VISIBLE);//底部导航切换
        // The answer sheet is offered only when there is more than one question.
        if (parseData.getData().size() > 1) {
            problem_sheet.setVisibility(View.VISIBLE);
        } else
            problem_sheet.setVisibility(View.GONE);

        // "j" is a zero-based start page. A non-zero value jumps there without animation, which
        // fires onPageSelected; for example, j = 4 shows "5". With 0 the pager stays on page 0 and
        // fires no selection event, so the counter is set to "1" here.
        int j = getIntent().getIntExtra("j", 0);//显示题目

        if (j != 0)
            viewPager.setCurrentItem(j, false);

        else
            setViewPageItem(1, true);

        // The section name comes from the first question only.
        sort.setText("" + parseData.getData().get(0).getR_name());//第几部分
        String isFavortites = parseDataList.get(viewPager.getCurrentItem()).getIs_favorites();
        if (isFavortites == null || isFavortites.equals("") || isFavortites.equals("0")) {
            img_collect.setSelected(false);
        } else {
            img_collect.setSelected(true);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // A full-page error with retry appears only when nothing is loaded yet. Otherwise a toast
        // keeps the loaded questions on screen.
        if (parseDataList == null || parseDataList.size() == 0) {
            EmptyViewUtils.showErrorDataEmpty(msg, mFrameLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowLoadView();
                    mPresenter.getIntentData(getIntent());
                }
            });
        } else {
            showToast(msg);
        }
    }


    @Override
    public void UserSaveMsg(String msg) {
        //收藏回调
        showToast(msg);
        // The icon state depends on an exact match with the success text. Any other message, such
        // as a cancel reply, clears the selection.
        if (msg.equals("收藏成功！")) {
            img_collect.setSelected(true);

        } else {
            img_collect.setSelected(false);
        }
        hideLoadingDialog();
    }

    @Override
    public void ShowDiaload(String content) {

        showLoadingDialog(content);
    }

    @Override
    public void DisMissDialog() {
        hideLoadingDialog();
    }


    /**
     * Flips the cached is_favorites of the current question between "1" and "0", so the page
     * listener shows the right icon when the user pages back.
     */
    @Override
    public void ProblemSaveSuccess() {
        //收藏状态切换
        if (parseDataList.get(viewPager.getCurrentItem()).getIs_favorites() == null
                || parseDataList.get(viewPager.getCurrentItem()).getIs_favorites().equals("0")
                || parseDataList.get(viewPager.getCurrentItem()).getIs_favorites().equals("")) {
            parseDataList.get(viewPager.getCurrentItem()).setIs_favorites("1");
        } else {
            parseDataList.get(viewPager.getCurrentItem()).setIs_favorites("0");
        }
    }


    @Override
    public void ErrorString(String msg) {
        hideLoadingDialog();
        showToast(msg);
    }

    public String getQuesName() {
        // Any failure, such as an empty list, yields "". The ViewPager's index counts from 0, so
        // the third page reads "第3题".
        try {
            return parseDataList.get(0).getR_name() + " 第" + (viewPager.getCurrentItem() + 1) + "题";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void ReadSuccess() {
        hideLoadingDialog();

    }

    @Override
    public void saveRecordSuccess() {
        finish();
    }

    @Override
    public void ShowLoadView() {

        EmptyViewUtils.showLoading(mFrameLayout);

    }

    /**
     * Like ErrorData, this shows a retry page only before any data is loaded. After that, it shows
     * a toast.
     */
    @Override
    public void NoNetWork() {
        if (parseDataList == null || parseDataList.size() == 0) {
            EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowLoadView();
                    mPresenter.getIntentData(getIntent());
                }
            });
        } else
            showToast("网络断开，请检查当前网络！");
    }

    @Override
    public void NoData() {
        // When data is already loaded, an empty reply is ignored.
        if (parseDataList == null || parseDataList.size() == 0) {
            EmptyViewUtils.showNoDataEmpty(mFrameLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowLoadView();
                    mPresenter.getIntentData(getIntent());
                }
            });
        }
    }

    @Override
    public void ErrorData() {
        if (parseDataList == null || parseDataList.size() == 0) {
            EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowLoadView();
                    mPresenter.getIntentData(getIntent());
                }
            });
        } else
            showToast("服务器繁忙，请稍后重试！");
    }

    @Override
    public void ToViewPage(final int i) {
        // Jumps to the zero-based page i without animation after 200 ms, on the looper of the
        // calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(i, false);
            }
        }, 200);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages past the end of parseDataList hide the counter. For position 2 with 10 pages, the
        // counter reads "3" and "/10".
        if (parseDataList.size() - 1 < position)
            setViewPageItem(position + 1, false);
        else
            setViewPageItem(position + 1, true);
    }

    /**
     * @param position 当前题号
     * @param isAnswer 是否显示题号
     */
    private void setViewPageItem(int position, boolean isAnswer) {
        parseCount.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
        problem_max_count.setVisibility(isAnswer ? View.VISIBLE : View.GONE);
        parseCount.setText("" + position);
        // The total comes from the adapter, which must already exist, so this runs only after
        // parseSuccess has set parseAdapter.
        problem_max_count.setText("/" + parseAdapter.getCount());
    }

    @Subscribe
    public void onEvent(ExerciseTextSizeChangeEvent event) {
        setKnowsTextSize();
    }

    private void setKnowsTextSize() {
        // Type 0 selects the small sizes and 2 selects the large ones. Any other value falls to
        // the default sizes.
        int textSizeType = MMkvExt.INSTANCE.getKnowsTextSize();
        switch (textSizeType) {
            default:
                sort.setTextSize(13);
                parseCount.setTextSize(14);
                problem_max_count.setTextSize(12);
                break;
            case 0:
                sort.setTextSize(12);
                parseCount.setTextSize(14);
                problem_max_count.setTextSize(12);
                break;
            case 2:
                sort.setTextSize(14);
                parseCount.setTextSize(18);
                problem_max_count.setTextSize(16);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CCPlayerManager.getInstance(this).release();
        // Drawings for this screen's fixed paper id are deleted, so scratch pads do not carry over
        // to the next time the screen opens.
        DBHelperKt.deletePaperAllPath(getScratchPaperId());
    }

    /**
     * All questions on this screen share one paper id. The question id passed to setIndexTag keeps
     * each pad separate.
     */
    private static final String SCRATCH_PAPER_ID = "行测解析";
    /**
     * 大题涂鸦板
     */
    private void showMaterialScratchDialog(MaterialProblemFragment fragment, String quesId) {
        if (scratchDialog == null) {
            scratchDialog = new ScratchDialog();
        }
        // The fragment's scroll and content heights let the pad cover the question area. The
        // material variant uses its top heights instead.
        scratchDialog.setAllViewsHeight(fragment.getTopHeight(), fragment.getTopContentHeight());
        scratchDialog.setIndexTag(getScratchPaperId(), quesId);
        scratchDialog.setScratchMargin(32, 0);
        scratchDialog.show(getSupportFragmentManager(),"scratchDialog");
    }

    /**
     * 选择题涂鸦板
     */
    private void showNormalScratchDialog(ChoiceQuestionFragment fragment, String quesId) {
        if (scratchDialog == null) {
            scratchDialog = new ScratchDialog();
        }
        scratchDialog.setAllViewsHeight(fragment.getScrollViewHeight(), fragment.getContentHeight());
        scratchDialog.setIndexTag(getScratchPaperId(), quesId);
        scratchDialog.setScratchMargin(32, 0);
        scratchDialog.show(getSupportFragmentManager(),"scratchDialog");
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    private String getScratchPaperId() {
        return SCRATCH_PAPER_ID;
    }
}
