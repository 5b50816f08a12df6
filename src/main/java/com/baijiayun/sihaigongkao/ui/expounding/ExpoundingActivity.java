/*
 * Runs the essay-question screen: it loads materials and questions through ExpoundingPresenter
 * according to the intent's type, shows them as two tabbed ExpoundingFragment pages, and opens a
 * full-screen editor for answers. For type 10 it drives a timed exam from server times: a prepare
 * countdown until begin_time, then a one-second RxJava tick that tracks elapsed seconds, updates
 * EXAM_STATUS, autosaves at a random interval and submits when time runs out. Types 1 and 5 use a
 * pausable Chronometer instead. Answers live in quesData, which the answer-building methods turn
 * into request payloads. Presenter callbacks such as shenExem_submit route results back into
 * dialogs, toasts and finish().
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamNoteBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingMaterialData;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerManager;
import com.baijiayun.sihaigongkao.db.DBHelperKt;
import com.baijiayun.sihaigongkao.dialog.ExamPauseTimerDialog;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.fragment.expounding.ExpoundingContentBaseFragment;
import com.baijiayun.sihaigongkao.fragment.expounding.ExpoundingEditFragment;
import com.baijiayun.sihaigongkao.fragment.expounding.ExpoundingFragment;
import com.baijiayun.sihaigongkao.fragment.expounding.ExpoundingQuestionFragment;
import com.baijiayun.sihaigongkao.mvp.contract.ExpoundingContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ExpoundingPresenter;
import com.baijiayun.sihaigongkao.popuwindow.ExpoundingSettingPop;
import com.baijiayun.sihaigongkao.popuwindow.ExpoundingSheetPopupwindow;
import com.baijiayun.sihaigongkao.until.ViewUtil;
import com.baijiayun.sihaigongkao.view.SubmitTimerDialog;
import com.baijiayun.sihaigongkao.view.scratch.ScratchDialog;
import com.baijiayun.sihaigongkao.xApp;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.UserAnswerData;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 申论解析类
 */
public class ExpoundingActivity extends MvpActivity<ExpoundingPresenter> implements ExpoundingContract.ExpoundingView {
    private String paper_id;
    /**
     * Selects the load call in initView, the timer mode, the edit-button layout, the back and
     * submit flows and the scratch-paper key; types 1, 2, 5 and 10 get their own branches and
     * anything else falls to the paper-description path.
     */
    private int type;// 5=知识点刷题,10=模考考场
    private String report_id;

    private MagicIndicator magicIndicator;
    private ImageView ivMore;
    private ImageView ivAnswerSheet;
    private ImageView iv_pen;
    private ScratchDialog scratchDialog;

    private ImageView ivDownload;
    private TextView btnEditAnswer;
    private FragmentContainerHelper fragmentContainerHelper = null;
    /**
     * Set by either load callback and handed to the material tab; also exposed through
     * getMaterialData.
     */
    private ArrayList<ExpoundingMaterialData> materialData;

    /**
     * Shared answer store: the editor writes user_answer into these objects, and every save or
     * submit payload is built by walking this list.
     */
    private ArrayList<ExpoundingQuesData> quesData;


    private boolean isQues;

    private String knows_id;

    /**
     * Tracks the content fragment currently shown; it starts as a bare, never-added Fragment so
     * the first switchFragment call has something to hide.
     */
    private Fragment mTempFragment = new Fragment();

    private Fragment materialFragment;
    private Fragment questionFragment;

    private List<String> mTitle = new ArrayList<>();

    /**
     * True while the full-screen answer editor is visible; it guards double-opening and decides
     * whether back, exam end and autosave must flush the editor first.
     */
    private boolean isFragmentShow;

    private ExpoundingEditFragment mEditFragment;

    private RelativeLayout top_rel;
    private FrameLayout mLeftBack;

    private Chronometer timer;

    /**
     * Milliseconds already spent before this visit (from the server's usetime), used to back-date
     * the Chronometer base in initView's timer setup.
     */
    private long startTime;

    private LinearLayout llRoot;

    private String exem_id;

    private static final int NO_START = 1;//未开始
    private static final int NO_SUBMIT = 2;//未到交卷时间
    private static final int CAN_SUBMIT = 3;//可以交卷,点击交卷

    private static final int EXAM_FINISH = 4;//考试结束
    /**
     * Only meaningful for type 10; the exam tick rewrites it every second, the prepare countdown
     * sets NO_START, and the answer-sheet, edit, back and submit handlers read it to block
     * actions.
     */
    public int EXAM_STATUS = NO_START;//模考考试状态 1.未开始(考试准备倒计时状态) 2.未达到交卷时间(不允许交卷)  3.可以交卷 4.考试结束

    /**
     * These five times are in seconds: onResume fills now_time from currentTimeMillis()/1000 and
     * the countdown multiplies differences by 1000 to get milliseconds.
     */
    private long now_time;//服务器当前时间
    private long begin_time;//开始时间
    private long end_time;//结束时间
    private long submit_time;//可交卷时间
    private long enter_start_time;//可以进入考试的时间
    private CountDownTimer prepareCountDownTimer;
    public long examCountDownTime;
    private CountDownTimer examCountDownTimer;

    private ExpoundingExamBean.DataBean examData;

    /**
     * Picks the timer mode from server-relative times. Example: begin 1000, now 940 gives a
     * 60-second prepare countdown; now 1120 with end 2800 starts the exam counter already at 120
     * seconds. When now is at or past end_time neither branch runs.
     */
    private void startExamTime() {
        if (now_time < begin_time) {//考试未开始
            setPrepareCountDownTimer(begin_time - now_time);
        } else if (now_time < end_time) {//考试开始准备计算已经答题的时间
            setExamCountDownTimer(now_time - begin_time);//now_time - begin_time 就是作答时长
        }
    }

    Disposable subscribe;
    /**
     * Elapsed answering time in seconds; this value, not the Chronometer, is sent with exam saves
     * and submits.
     */
    private long examTime = 0;//模考考试时间(目前已作答时间)

    /**
     * 180 * 10 / 6 evaluates to 300, but startMKSaveTask overwrites it with a random value before
     * the first tick uses it.
     */
    private int defaultMKSaveDelay = 180 * 10 / 6; //模考自动暂存间隔(秒)
    /**
     * Countdown in ticks (seconds) until the next autosave; decremented once per exam tick.
     */
    private int mkDaveDelay = defaultMKSaveDelay;

    /**
     * nowTime is the number of seconds already answered. Any earlier tick subscription is disposed
     * first so repeated calls, such as from onResume, never leave two counters running.
     */
    private void setExamCountDownTimer(long nowTime) {
        timer.setText(null);
        timer.setTextSize(16);
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
        //模考考试计算题目作答时长
        startMKSaveTask();
        // Emits 0, 1, 2… every second starting immediately, on an io scheduler, with results
        // observed on the main thread so views can be touched.
        subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Long aLong) -> {
                    // Example: nowTime 120 and the third emission (aLong 2) give examTime 122,
                    // shown as "00:02:02".
                    examTime = aLong + nowTime;
                    String time = formatLongToTimeStr(examTime * 1000);
                    timer.setText(time);
                    setEditTimer(time);

                    // Submitting becomes allowed once the absolute time begin_time + examTime
                    // passes submit_time.
                    if (begin_time + examTime > submit_time) {
                        EXAM_STATUS = CAN_SUBMIT;//具备交卷条件
                    } else {
                        EXAM_STATUS = NO_SUBMIT;//未达到交卷时间
                    }

                    //定时自动暂存作答
                    saveMKData();

                    //题目作答时间快结束的提示
                    showExamComingToEnd((int) (end_time - begin_time - examTime));
                    // The exam ends when elapsed time reaches the exam length; the order is
                    // save-and-submit first, then the submit dialog, so the presenter result may
                    // arrive while the dialog is up and is parked by shenExem_submit.
                    if (examTime >= end_time - begin_time) {//考试结束
                        EXAM_STATUS = EXAM_FINISH;
                        timer.setText("考试结束");
                        showToast("考试结束");
                        //保存并交卷
                        examFinish();
                        showSubmitDialog();//显示提交dialog
                        if (!subscribe.isDisposed()) {
                            subscribe.dispose();
                        }
                    }
                }, e -> {
                    LogUtils.e("模考申论作答计时出错了 -- " + e.getMessage());
                });
        // When this is called from the prepare countdown's onFinish, cancelling here stops that
        // countdown from firing again.
        if (prepareCountDownTimer != null) {
            prepareCountDownTimer.cancel();
            prepareCountDownTimer = null;
        }
    }

    /**
     * 开始模考倒计时存储数据
     */
    private void startMKSaveTask() {
        // nextInt(40) yields 0–39, so mbb is 30–69 and the autosave interval is 180–414 seconds;
        // each call re-randomises it and restarts the countdown.
        Random random = new Random();
        int mbb = random.nextInt(40) + 30;
        defaultMKSaveDelay = mbb * 6;
        LogUtils.d("random = " + defaultMKSaveDelay);
        resetMKDelay();
    }

    /**
     * 重置时间
     */
    private void resetMKDelay() {
        mkDaveDelay = defaultMKSaveDelay;
    }

    /**
     * 保存模考内容
     */
    private void saveMKData() {
        // Called once per exam tick, so mkDaveDelay counts seconds; on reaching zero it saves and
        // starts a new full interval.
        mkDaveDelay--;
        if (mkDaveDelay == 0) {
            mkTimerTask();
            //重置时间
            resetMKDelay();
        }
    }

    /**
     * Only exact matches fire, so the hint shows at 20, 10 and 5 minutes left (1200/60, 600/60,
     * 300/60); a tick that skips the exact second shows nothing for that mark.
     */
    public void showExamComingToEnd(int secondsLeft) {
        switch (secondsLeft) {
            case 1200:
            case 600:
            case 300:
                ViewUtil.INSTANCE.showExamComingToEndHint(this, secondsLeft / 60 + "", () -> null);
                break;
        }
    }

    /**
     * These four fields link the submit dialog with the presenter's submit result: whichever
     * finishes last applies the stored result.
     */
    private boolean isSubmitDialogShowing = false;
    private boolean exemHasSubmit = false;
    private boolean exemSubmitSuccess = false;
    private String exemSubmitMsg;

    /**
     * Ignored while a dialog is already up, so repeated exam-end ticks open only one.
     */
    private void showSubmitDialog() {
        if (isSubmitDialogShowing) {
            return;
        }
        SubmitTimerDialog submitTimerDialog = new SubmitTimerDialog();
        isSubmitDialogShowing = true;
        submitTimerDialog.start(this, 3, new SubmitTimerDialog.OnTimerClickListener() {

            // Both callbacks end the same way: clear the flag, show the loading dialog, and apply
            // a result that already arrived; if none has, shenExem_submit applies it later.
            @Override
            public void finish() {
                isSubmitDialogShowing = false;
                showLoadingDialog("交卷中...");
                if (exemHasSubmit) {
                    exemSubmitResult(exemSubmitSuccess, exemSubmitMsg);
                }
            }

            @Override
            public void submit() {
                isSubmitDialogShowing = false;
                showLoadingDialog("交卷中...");
                if (exemHasSubmit) {
                    exemSubmitResult(exemSubmitSuccess, exemSubmitMsg);
                }
            }
        });
    }

    @Override
    public void shenExem_submit(boolean isSuccess, String msg) {
        // Marked before the branch so the dialog callbacks know a result is waiting.
        exemHasSubmit = true;
        if (isSubmitDialogShowing) {//交卷dialog显示中,等其关闭后再处理结果
            exemSubmitSuccess = isSuccess;
            exemSubmitMsg = msg;
            return;
        }
        exemSubmitResult(isSuccess, msg);
    }

    /**
     * On success the screen closes with RESULT_OK; on failure it stays open with a toast so the
     * user can try again.
     */
    private void exemSubmitResult(boolean isSuccess, String msg) {
        hideLoadingDialog();
        if (isSuccess) {
            if (TextUtils.isEmpty(msg)) {
                showToast("交卷成功");
            } else {
                showToast(msg);
            }
            this.setResult(Activity.RESULT_OK);
            finish();
        } else if (TextUtils.isEmpty(msg)) {
            showToast("交卷失败,请重试");
        } else {
            showToast(msg);
        }
    }

    private void examFinish() {
        // If a CameraActivity sits on top when time runs out it is closed so the exam screen is in
        // front for submission.
        Activity lastActivity = ((xApp) getApplication()).getLastActivity();
        if (lastActivity instanceof ExpoundingActivity) {
            LogUtils.e("lastActivity = ExpoundingActivity");
        } else if (lastActivity instanceof CameraActivity) {
            LogUtils.e("lastActivity = CameraActivity");
            lastActivity.finish();
        }
        // Text still in the open editor is copied into quesData before examSubmit builds its
        // payload from that list.
        if (mEditFragment != null && isFragmentShow) {
            mEditFragment.saveUserEditAnswer();
            hideEditFragment();
        }
        examSubmit();
    }

    @Override
    protected ExpoundingPresenter onCreatePresenter() {
        return new ExpoundingPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_expounding);
        llRoot = (LinearLayout) getViewById(R.id.ll_root);
        top_rel = (RelativeLayout) getViewById(R.id.top_rel);
        btnEditAnswer = (TextView) getViewById(R.id.btn_editAnswer);
        mLeftBack = (FrameLayout) getViewById(R.id.left_back);
        magicIndicator = (MagicIndicator) getViewById(R.id.magicIndicator);
        ivMore = (ImageView) getViewById(R.id.iv_more);
        timer = (Chronometer) getViewById(R.id.timer);
        ivAnswerSheet = (ImageView) getViewById(R.id.iv_answerSheet);
        iv_pen = (ImageView) getViewById(R.id.iv_pen);
        ivDownload = (ImageView) getViewById(R.id.iv_download);

        // Extras are read here, before the switch below chooses which presenter call loads the
        // data.
        type = getIntent().getIntExtra("type", 0);
        paper_id = getIntent().getStringExtra("paper_id");
        report_id = getIntent().getStringExtra("report_id");
        exem_id = getIntent().getStringExtra("exem_id");
        knows_id = getIntent().getStringExtra("knows_id");
        isQues = getIntent().getBooleanExtra("isQues", false);
        mTitle.add("材料");
        mTitle.add("问题");
        fragmentContainerHelper = new FragmentContainerHelper();
        // Marks tab 0 (materials) selected before the indicator is attached, without animation.
        fragmentContainerHelper.handlePageSelected(0, false);

        switch (type) {
            case 10:
                mPresenter.shenExem_enter(exem_id);
                break;
            case 5:
                // With an empty knows_id no load request is made.
                if (!TextUtils.isEmpty(knows_id)) {
                    mPresenter.shenKnowsShuaTi_begin(isQues, knows_id);
                }
                break;
            case 2:
                mPresenter.shenAutoGetReportQues("" + report_id);
                break;
            default:
                mPresenter.shenQuestion_slzt_paper_desc("" + paper_id);
                break;
        }


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The navigator builds one title per mTitle entry; tapping a title moves the indicator and
        // shows the matching fragment once data has created it.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(view -> {
                    fragmentContainerHelper.handlePageSelected(index);
                    switch (index) {
                        case 0:
                            if (materialFragment != null) {
                                switchFragment(materialFragment);
                            }
                            break;
                        case 1:
                            if (questionFragment != null) {
                                switchFragment(questionFragment);
                            }
                            break;
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setRoundRadius(UIUtil.dip2px(ExpoundingActivity.this, 5));
                indicator.setFillColor(ContextCompat.getColor(ExpoundingActivity.this, R.color.color_main));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        fragmentContainerHelper.attachMagicIndicator(magicIndicator);

        mLeftBack.setOnClickListener(v -> onBackPressed());

        ivAnswerSheet.setOnClickListener(v -> {
            // For the timed exam the answer sheet stays closed until the prepare countdown is
            // over.
            if (type == 10 && EXAM_STATUS == NO_START) {
                showToast("考试未开始");
            } else {
                new ExpoundingSheetPopupwindow(ExpoundingActivity.this, quesData)
                        .showPopupWindow(getViewById(R.id.ll_root));
            }
        });

        iv_pen.setOnClickListener(v -> showScratchDialog());

        //计时器
        timer.setOnClickListener(v -> {
            if (type == 10) {
                return;//模考考场
            }
            ExamPauseTimerDialog dialog = new ExamPauseTimerDialog(ExpoundingActivity.this);
            dialog.setOnDismissListener(dialog1 -> {
                long time = SystemClock.elapsedRealtime() - realTime;
                timer.setBase(timer.getBase() + time);
                timer.start();
            });
            dialog.show();
            timer.stop();
            realTime = SystemClock.elapsedRealtime();
        });

        btnEditAnswer.setOnClickListener(v -> {
            // Editing is refused before the exam starts and after it ends; every other case opens
            // the editor.
            if (type == 10 && EXAM_STATUS == NO_START) {
                showToast("考试未开始,不能作答");
            } else if (type == 10 && EXAM_STATUS == EXAM_FINISH) {
                showToast("考试已结束,不能作答,请交卷");
            } else {
                showEditFragment();
            }
        });

        ivDownload.setOnClickListener(view -> downloadPdf());

        ivMore.setOnClickListener(v -> {
            ExpoundingSettingPop expoundingSettingPop = new ExpoundingSettingPop(this);
            expoundingSettingPop.showAsDropDown(top_rel, top_rel.getWidth(), 0);
        });
    }

    /**
     * Requires mTempFragment to be an ExpoundingFragment whose current page is an
     * ExpoundingContentBaseFragment; otherwise it returns without showing anything. The dialog is
     * reused and keyed by paper and page so drawings are stored per question.
     */
    private void showScratchDialog() {
        Fragment fragment = ((ExpoundingFragment) mTempFragment).getCurrentContentFragment();
        ExpoundingContentBaseFragment contentFragment = fragment instanceof ExpoundingContentBaseFragment
                ? (ExpoundingContentBaseFragment) fragment : null;
        if (contentFragment == null) return;
        int scrollViewHeight = contentFragment.getScrollViewHeight();
        int contentHeight = contentFragment.getContentHeight();
        String indexTag = contentFragment.getIndexTag();
        if (scratchDialog == null) {
            scratchDialog = new ScratchDialog();
        }
        scratchDialog.setIndexTag(getScratchPaperId(), indexTag);
        scratchDialog.setScratchMargin(48, 56);
        scratchDialog.setAllViewsHeight(scrollViewHeight, contentHeight);
        scratchDialog.show(getSupportFragmentManager(), "scratchDialog");
    }

    /**
     * Creates a new editor each time and places it over the whole window via android.R.id.content;
     * an empty question list keeps it closed.
     */
    private void showEditFragment() {
        if (isFragmentShow) {
            return;
        }
        if (getQuesData().isEmpty()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_up, 0);
        mEditFragment = new ExpoundingEditFragment();
        fragmentTransaction.replace(android.R.id.content, mEditFragment);

        fragmentTransaction.commitAllowingStateLoss();
        isFragmentShow = true;
    }

    /**
     * Hides rather than removes the editor, so isFragmentShow is the flag that tells other code it
     * is gone.
     */
    public void hideEditFragment() {
        if (mEditFragment != null) {
            mEditFragment.hideSoftInput();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_down, 0);
            fragmentTransaction.hide(mEditFragment);
            fragmentTransaction.commitAllowingStateLoss();
            isFragmentShow = false;
        }
    }

    @Override
    public void getDataSuccess(ArrayList<ExpoundingMaterialData> materialData, ArrayList<ExpoundingQuesData> data, String usetime) {
        this.materialData = materialData;
        this.quesData = data;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("material_data", this.materialData);
        materialFragment = ExpoundingFragment.getInstance(bundle, 0, type);

        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("ques_data", this.quesData);
        questionFragment = ExpoundingFragment.getInstance(bundle2, 1, type);
        switchFragment(materialFragment);

        if (type == 1 || type == 5) {
            timer.setVisibility(View.VISIBLE);
            ivAnswerSheet.setVisibility(View.VISIBLE);

            // usetime is in seconds; for example "90" becomes 90000 ms and the Chronometer starts
            // at 01:30.
            if (TextUtils.isEmpty(usetime)) {
                startTime = 0;
            } else {
                startTime = Integer.valueOf(usetime) * 1000;
            }
            initTimer();
        }
        iv_pen.setVisibility(View.VISIBLE);
        checkShowEditButton();
    }

    @Override
    public void shenAutoSavePaperNote(boolean isResult) {
        finish();
    }

    @Override
    public void shenAutoPaper(String report_id) {
        Intent intent = new Intent(this, ExpoundingReportActivity.class);
        intent.putExtra("report_id", report_id);
        startActivity(intent);
        finish();
    }

    /**
     * For type 10, every resume recomputes elapsed time from the device clock and restarts the
     * tick, so time spent in the background counts. Before shenExem_enter arrives, begin_time and
     * end_time are 0, so startExamTime matches neither branch and starts nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (type == 10) {
            now_time = (int) (System.currentTimeMillis() / 1000);

            if (examData == null || now_time < end_time) {
                startExamTime();
            } else {
                // While the submit dialog is up, its own callbacks finish the flow, so closing
                // here is skipped.
                if (isSubmitDialogShowing) {
                    return;
                }
                showToast("考试已经结束");
                clearScratchPath();
                this.setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Compares the device clock in seconds against the server end_time; when past it, it closes
     * the screen with RESULT_OK and returns true.
     */
    private boolean checkExamFinish() {
        if (System.currentTimeMillis() / 1000 > end_time) {
            showToast("考试已经结束");
            this.setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void shenExem_enter(ExpoundingExamBean.DataBean data) {
        this.examData = data;
        begin_time = data.getBegin_time();
        end_time = data.getEnd_time();
        now_time = data.getNow_time();
        submit_time = data.getSubmit_time();
        enter_start_time = data.getEnter_start_time();//可以进入考场，算是考试准备状态
        //先判断考试是否结束
        if (checkExamFinish()) {
            return;
        }

        ExpoundingExamBean.DataBean.PaperDataBean paper_data = data.getPaper_data();
        ExpoundingExamNoteBean note = data.getNote();

        ArrayList<ExpoundingMaterialData> materialDatas = new ArrayList<>();
        ArrayList<ExpoundingQuesData> quesDatas = new ArrayList<>();
        if (paper_data != null) {
            materialDatas.addAll(paper_data.getMaterial_data());
            quesDatas.addAll(paper_data.getQues_data());

        }
        //如果有本地化数据(笔记,模考中保存的内容),则回显到测试题中
        if (note != null && note.getAnswer() != null) {
            // Cached answers are matched to questions by ques_id and copied into user_answer; if
            // the cache has two entries for one question, the later one wins.
            List<ExpoundingExamNoteBean.AnswerBean> answerCache = note.getAnswer();
            for (ExpoundingExamNoteBean.AnswerBean answerBean : answerCache) {
                for (ExpoundingQuesData quesData : quesDatas) {
                    if (TextUtils.equals(answerBean.getQues_id(), quesData.getQues_id())) {
                        quesData.setUser_answer(answerBean.getWriteAnswer());
                    }
                }
            }
        }

        this.materialData = materialDatas;
        this.quesData = quesDatas;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("material_data", this.materialData);
        this.materialFragment = ExpoundingFragment.getInstance(bundle, 0, type);

        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("ques_data", this.quesData);
        this.questionFragment = ExpoundingFragment.getInstance(bundle2, 1, type);
        switchFragment(materialFragment);

        if (type == 10) {//模考申论考试场次
            timer.setVisibility(View.VISIBLE);
            timer.setTextSize(14);
            timer.setEnabled(false);//禁止点击
            ivAnswerSheet.setVisibility(View.VISIBLE);
            ivDownload.setVisibility(View.VISIBLE);
            startExamTime();
        }

        iv_pen.setVisibility(View.VISIBLE);
        checkShowEditButton();
    }

    //判断答题按钮是否显示
    private void checkShowEditButton() {
        // Types 1, 5 and 10 show the answer button and move the tabs to the left to make room;
        // other types center the tabs.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) magicIndicator.getLayoutParams();
        if (type == 1 || type == 10 || type == 5) {
            btnEditAnswer.setVisibility(View.VISIBLE);
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            btnEditAnswer.setVisibility(View.GONE);
            layoutParams.gravity = Gravity.CENTER;
        }
        magicIndicator.setLayoutParams(layoutParams);
    }

    @Override
    public void shenExem_saveNote(boolean isResult) {
        finish();
    }

    /**
     * millisUntilFinished is actually seconds here; it is scaled by 1000 because CountDownTimer
     * works in milliseconds. When it ends, the exam counter starts at 0.
     */
    private void setPrepareCountDownTimer(long millisUntilFinished) {
        EXAM_STATUS = NO_START;
        if (prepareCountDownTimer != null) {
            prepareCountDownTimer.cancel();
            prepareCountDownTimer = null;
        }
        prepareCountDownTimer = new CountDownTimer(millisUntilFinished * 1000, 1000) {
            @Override
            public void onTick(long l) {
                timer.setText("距考试: \n" + formatLongToTimeStr(l));
            }

            @Override
            public void onFinish() {
                showToast("考试开始");
                setExamCountDownTimer(0);
            }
        };
        prepareCountDownTimer.start();
    }

    /**
     * Setting the base to now minus startTime makes the Chronometer show the earlier time already
     * spent; each tick mirrors the text to the editor.
     */
    private void initTimer() {
        timer.setFormat("%s");
        timer.setBase(SystemClock.elapsedRealtime() - startTime);
        timer.start();
        timer.setOnChronometerTickListener(chronometer -> {
            String time = timer.getText().toString();
            setEditTimer(time);
        });
    }

    /**
     * Hides the current fragment and adds or shows the target with one transaction; switching to
     * the already-current fragment does nothing.
     */
    private void switchFragment(final Fragment fragment) {
        if (fragment != mTempFragment) {
            if (!fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(mTempFragment).add(R.id.container, fragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mTempFragment).show(fragment).commit();
            }
            mTempFragment = fragment;
        }

    }

    @Override
    public void onBackPressed() {
        // While the editor is open, back saves its text, persists it with isOnlyBack false, closes
        // the editor and refreshes the question tab instead of leaving the screen.
        if (mEditFragment != null && isFragmentShow) {
            mEditFragment.saveUserEditAnswer();
            saveUserEditAnswer(false);
            hideEditFragment();
            if (questionFragment != null) {
                ((ExpoundingFragment) questionFragment).setUserAnswer();
            }
            return;
        }
        Fragment fragment = mTempFragment instanceof ExpoundingFragment
                ? ((ExpoundingFragment) mTempFragment).getCurrentContentFragment() : null;
        // A question page can take the back press for itself (its player view); when it reports
        // true the exit flow below is skipped.
        boolean isHideTitleViewBack = false;
        if (fragment instanceof ExpoundingQuestionFragment) {
            isHideTitleViewBack = ((ExpoundingQuestionFragment) fragment).getPlayerViewBackClick();
        }
        if (!isHideTitleViewBack) {
            saveUserAnswerOrFinish();
        }
    }

    private void setEditTimer(String time) {
        // Skips the update unless the editor is both flagged visible and still attached.
        if (mEditFragment != null && isFragmentShow && mEditFragment.isAdded()) {
            mEditFragment.setTimeText(time);
        }
    }

    /**
     * With no questions loaded it just finishes. Types 1 and 5 confirm, then save and finish
     * through normalBack(true); type 10 leaves at once before the start, otherwise confirms and
     * saves with is_over "2"; other types finish directly.
     */
    private void saveUserAnswerOrFinish() {
        if (!(quesData == null || quesData.isEmpty())) {//有题，则提示
            if (type == 1 || type == 5) {
                showMdDiaLog("提示", "您确定要退出答题？退出后您可以在练习记录中找到未完成的练习", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        normalBack(true);
                    }

                    @Override
                    public void onSecond() {

                    }
                }, new String[]{"确认", "取消"});
            } else if (type == 10) {//模考申论场次
                if (EXAM_STATUS == NO_START) {//考试未开始
                    finish();
                } else {
                    showMdDiaLog("提示", "您确定要退出答题？退出后您可以重新进入考场继续答题", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            examBack("2");
                        }

                        @Override
                        public void onSecond() {

                        }
                    }, new String[]{"确认", "取消"});
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void ShowLoadView() {
        showLoadingDialog("加载中...");
    }


    @Override
    public void ErrorData() {
    }

    @Override
    public void NoData() {
    }

    @Override
    public void NoNetWork() {
        showToast("网络异常,请检查网络后重试");
    }

    /**
     * Submit entry point. For type 10 only the NO_SUBMIT state is refused; other types clear
     * scratch drawings and submit using the Chronometer's elapsed time.
     */
    public void shenAutoPaper() {
        if (type == 10) {//模考申论考试场次
            if (EXAM_STATUS == NO_SUBMIT) {//未到交卷时间
                showToast("交卷时间未到,不能交卷");
            } else {
                showLoadingDialog("交卷中...");
                examSubmit();
            }
        } else {
            clearScratchPath();
            normalSubmit();
        }
    }

    /*** 判断当前界面是否是竖屏*/
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    /**
     * Treats the value as a duration in milliseconds; the GMT zone stops the local offset from
     * being added. Example: 3725000 becomes "01:02:05". HH wraps after 23.
     */
    public String formatLongToTimeStr(Long mi) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return df.format(mi);
    }

    @Override
    protected void onDestroy() {
        // Stops every countdown and the tick before teardown so none of them touches views after
        // destruction.
        if (prepareCountDownTimer != null) {
            prepareCountDownTimer.cancel();
            prepareCountDownTimer = null;
        }
        if (examCountDownTimer != null) {
            examCountDownTimer.cancel();
            examCountDownTimer = null;
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
        CCPlayerManager.getInstance(this).release();
        clearScratchPath();
    }

    /**
     * elapsedRealtime when the pause dialog opened; read by its dismiss listener.
     */
    private long realTime;

    /**
     * For type 10 this also restarts the autosave countdown, so the next automatic save comes one
     * full interval after this one.
     */
    public void saveUserEditAnswer(boolean isOnlyBack) {
        if (type == 10) {
            //模考保存作答后重置自动暂存时间
            resetMKDelay();
            examBack("1");
        } else {
            normalBack(isOnlyBack);
        }
    }

    /**
     * Scratch drawings are deleted before submission; elapsed time is sent as examTime seconds.
     */
    private void examSubmit() {
        clearScratchPath();
        ArrayList<UserAnswerData> userAnswerData = getUserAnswerData();
        mPresenter.shenExem_submit(exem_id, examTime + "", userAnswerData);
    }

    /**
     * is_over is passed through to the presenter: "1" comes from saves and autosaves, "2" from the
     * confirmed exit.
     */
    private void examBack(String is_over) {
        ArrayList<UserAnswerData> finalData = getUserWriteAnswerData();
        mPresenter.shenExem_saveNote(exem_id, examTime + "", finalData, is_over);
    }

    private void normalSubmit() {
        // Elapsed Chronometer time in ms, pauses excluded by the base shift; for example base
        // 100000 and now 190000 give 90 seconds.
        long value = SystemClock.elapsedRealtime() - timer.getBase();
        ArrayList<UserAnswerData> userAnswerData = getUserAnswerData();
        // Type 5 goes to its own endpoint with map-based answers; the other types send
        // UserAnswerData.
        if (type == 5) {
            mPresenter.shenKnowsShuaTi_submit(isQues, knows_id, getShuaTiUserAnswerData(), (int) (value / 1000));
        } else {
            mPresenter.shenAutoPaper(paper_id + "", value / 1000 + "", userAnswerData);
        }
    }

    /**
     * finish is passed to the presenter along with the written answers and elapsed seconds.
     */
    public void normalBack(boolean finish) {
        //获取用户输入的内容
        ArrayList<UserAnswerData> finalData = getUserWriteAnswerData();
        long value = SystemClock.elapsedRealtime() - timer.getBase();
        if (type == 5) {
            mPresenter.shenKnowsShuaTi_save(isQues, "" + knows_id, getShuaTiUserAnswerData(), (int) (value / 1000), finish);
        } else {
            mPresenter.shenAutoSavePaperNote("" + paper_id, "1", value / 1000 + "", finalData, finish);
        }
    }

    /**
     * Builds one map per question with keys "answer" and "ques_id"; a null or empty answer is sent
     * as "".
     */
    private ArrayList<HashMap<String, String>> getShuaTiUserAnswerData() {
        ArrayList<HashMap<String, String>> userAnswerData = new ArrayList<>();
        for (ExpoundingQuesData data : quesData) {
            HashMap<String, String> map = new HashMap<>();
            String answer = data.getUser_answer();
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            map.put("answer", answer);
            map.put("ques_id", data.getQues_id());
            userAnswerData.add(map);
        }
        return userAnswerData;
    }

    /**
     * Same walk as the map builder, but puts the text in UserAnswerData's answer field, which
     * submit calls use.
     */
    private ArrayList<UserAnswerData> getUserAnswerData() {
        ArrayList<UserAnswerData> userAnswerData = new ArrayList<>();
        for (ExpoundingQuesData data : quesData) {
            UserAnswerData userAnswerData1 = new UserAnswerData();
            String answer = data.getUser_answer();
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            userAnswerData1.setAnswer(answer);
            userAnswerData1.setQues_id(data.getQues_id());
            userAnswerData.add(userAnswerData1);
        }
        return userAnswerData;
    }

    /**
     * Puts the text in writeAnswer instead, the field read back from the note cache in
     * shenExem_enter.
     */
    private ArrayList<UserAnswerData> getUserWriteAnswerData() {
        ArrayList<UserAnswerData> finalData = new ArrayList<>();
        for (ExpoundingQuesData data : quesData) {
            UserAnswerData userAnswerData = new UserAnswerData();
            String answer = data.getUser_answer();
            if (TextUtils.isEmpty(answer)) {
                answer = "";
            }
            userAnswerData.setWriteAnswer(answer);
            userAnswerData.setQues_id(data.getQues_id());
            finalData.add(userAnswerData);
        }
        LogUtils.d("save data = " + new Gson().toJson(finalData));
        return finalData;
    }

    /**
     * Jumps to the question tab and moves the indicator there with animation, if the data has
     * loaded.
     */
    public void changeMagicIndicator() {
        if (questionFragment != null) {
            switchFragment(questionFragment);
            fragmentContainerHelper.handlePageSelected(1, true);
        }
    }

    private void mkTimerTask() {
        // No autosave runs after the exam has ended.
        if (EXAM_STATUS == EXAM_FINISH) {
            LogUtils.i("考试结束 终止自动保存答案");
            return;
        }
        // The editor's text must reach quesData first, because the save below builds its payload
        // from that list.
        if (mEditFragment != null && isFragmentShow) {
            mEditFragment.saveUserEditAnswer();
        }
        LogUtils.i("考试中 随机保存作答答案");
        saveUserEditAnswer(false);
    }


    private void downloadPdf() {
        // A paper needs a non-empty link containing ".pdf" to be downloadable; otherwise only a
        // toast is shown.
        if (examData == null || TextUtils.isEmpty(examData.getPaper_pdf())) {
            showToast("该试卷暂不支持下载");
            return;
        }

        String paperPdf = examData.getPaper_pdf();
        if (!paperPdf.contains(".")) {
            showToast("该试卷暂不支持下载");
            return;
        }
        if (!paperPdf.contains(".pdf")) {
            showToast("该试卷暂不支持下载");
            return;
        }
        String uid = mApp.getIntances().getUid();
        // The target name comes from the paper name, so a second download of the same paper
        // replaces the earlier file.
        File file = new File(FileExtKt.getMKSLDownloadFolder(this, uid), examData.getName() + ".pdf");
        // The download is written to a part file in the cache and moved into the folder only when
        // it finishes, so an unfinished download never shows as a downloaded paper.
        File partFile = new File(getExternalCacheDir(), file.getName());
        if (!NetUtil.isConnected(this)) {
            showToast("当前无网络！");
            return;
        }
        // An existing copy is removed before the new download starts.
        if (file.exists()) {
            file.delete();
        }
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(examData.getPaper_pdf(), partFile.getAbsolutePath(), true, false, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // After the move, the presenter is told which paper id was downloaded.
                partFile.renameTo(file);
                showToast("下载成功,请在“下载中心”查看");
                mPresenter.downLoadPdfSuccess(examData.getPaper_id());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtils.e("exam expounding download pdf error=" + e.getMessage());
                showToast("下载失败,请重试");
            }
        });
    }

    public ArrayList<ExpoundingMaterialData> getMaterialData() {
        return materialData;
    }

    public ArrayList<ExpoundingQuesData> getQuesData() {
        return quesData;
    }

    /**
     * Requires questionFragment to be set; it casts without checking.
     */
    public int getCurrentVpPos() {
        return ((ExpoundingFragment) questionFragment).getCurrentViewPagerPos();
    }

    /**
     * Builds the key under which scratch drawings are stored. Example: type 5 with knows_id "12"
     * gives "申论_5knows_id12". Types 0, 2 and 3 have no id in the key, so their sessions of the
     * same type share one key.
     */
    private String getScratchPaperId() {
        StringBuilder paperId = new StringBuilder();
        paperId.append("申论_").append(type);
        if (type == 0) {
            paperId.append("申论解析");
        } else if (type == 5) {
            paperId.append("knows_id").append(knows_id);
        } else if (type == 10) {
            paperId.append("exem_id").append(exem_id);
        } else if (type == 2 || type == 3) {
            paperId.append("申论解析");
        } else {
            paperId.append("paper_id").append(paper_id);
        }
        LogUtils.d("getScratchPaperId = " + paperId);
        return paperId.toString();
    }

    /**
     * Deletes all stored scratch drawing paths under the key, so it must use the same type and ids
     * as when they were drawn.
     */
    private void clearScratchPath() {
        DBHelperKt.deletePaperAllPath(getScratchPaperId());
    }
}
