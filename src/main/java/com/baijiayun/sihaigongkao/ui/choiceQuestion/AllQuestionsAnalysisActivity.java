/*
 * Shows a paper's question analyses in a swipeable pager, where each module gets an intro page
 * followed by one page per question. initView reads the paper ids from the intent and asks the
 * presenter for parse data; the presenter answers through showSuccess, which flattens the modules
 * into analysisBeans, builds the adapter and wires page changes to the question counter and
 * favourite icon. countPosion holds the selected page, and the collect, more, share and correction
 * actions read it so they act on the question on screen. Loading, network, empty and error states
 * are drawn into fl_empty_view with a retry that calls getParseData again. A scratch dialog lets
 * the user draw over the current question, and its drafts are deleted in onDestroy.
 */
package com.baijiayun.sihaigongkao.ui.choiceQuestion;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.baijiayun.sihaigongkao.adapter.AllQuestonsAnalysisAdapter;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerManager;
import com.baijiayun.sihaigongkao.db.DBHelperKt;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.fragment.ChoiceQuestionFragment;
import com.baijiayun.sihaigongkao.fragment.MaterialProblemFragment;
import com.baijiayun.sihaigongkao.mvp.contract.ParseLnztContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ParseLnztPresenter;
import com.baijiayun.sihaigongkao.popuwindow.ProblemPopuWindow;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.baijiayun.sihaigongkao.view.scratch.ScratchDialog;
import com.bralabex.wheateandtest.bean.AnalysisBean;
import com.bralabex.wheateandtest.bean.LnztParseBean;
import com.bralabex.wheateandtest.bean.ModuleParseBean;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.call.ProblemPopuCall;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.popuwindow.AllQuestionsPopwindow;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.view.ErrorCorrectionDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 所有题目解析页面
 */
public class AllQuestionsAnalysisActivity extends MvpActivity<ParseLnztContract.ParseLnztPresenter> implements ParseLnztContract.ParseLnztView {
    /**
     * Ids read once from the intent in initView; isGF only matters in share(), where "2" selects
     * share type 1 with no question type.
     */
    private String papId,repId,jsonType,isGF;

    /**
     * Flattened page list whose indexes match pager positions: type "0" is a module intro page,
     * type "1" is a question page carrying its ParseData.
     */
    private List<AnalysisBean> analysisBeans;
    private ViewPager lnzt_viewpage;
    private Chronometer mChronometer;
    private ImageView problem_pen;
    //当前题目下标默认为第0题
    private int countPosion=0;
    //显示当前题号
    public TextView problem_count;
    //显示当前总做题数
    public TextView problem_max_count;
    //显示当前章节
    public TextView sort;
    private LinearLayout top_ll;
    private ImageView problem_more,problem_sheet;
    private ImageView img_collect;
    private AllQuestonsAnalysisAdapter allQuestionsAdapter;
    public TextView mSomeChronometer;
    private FrameLayout mFrameLayout;
    /**
     * Filled from the first question's r_name in showSuccess and used as the prefix of
     * getQuesName; stays empty if that name is null.
     */
    private String ques_name="";
    private View left_back;
    /**
     * Created on first use and reused for both choice and material questions.
     */
    private ScratchDialog scratchDialog;
    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected ParseLnztContract.ParseLnztPresenter onCreatePresenter() {
        // The presenter reports back through this activity's ParseLnztView callbacks.
        return new ParseLnztPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before any getViewById call below.
        setContentView(R.layout.activity_all_questions);
        papId = getIntent().getStringExtra("papId");
        repId = getIntent().getStringExtra("repId");
        jsonType = getIntent().getStringExtra("jsonType");
        isGF = getIntent().getStringExtra("isGF");
        analysisBeans=new ArrayList<>();
        sort = getViewById(R.id.sort);
        left_back =  getViewById(R.id.left_back);
        lnzt_viewpage = getViewById(R.id.lnzt_viewpage);
        mSomeChronometer = getViewById(R.id.some_chronometer);
        problem_count= getViewById(R.id.problem_count);
        problem_max_count= getViewById(R.id.problem_max_count);
        mChronometer = getViewById(R.id.timer);
        problem_pen = getViewById(R.id.problem_pen);
        mChronometer.setVisibility(View.GONE);
        problem_more = getViewById(R.id.problem_more);
        problem_sheet = getViewById(R.id.problem_sheet);
        top_ll= getViewById(R.id.top_ll);
        img_collect = getViewById(R.id.img_collect);
        mFrameLayout=getViewById(R.id.fl_empty_view);

        // Data is requested as soon as the views are bound; results come back through showSuccess
        // or the empty-state callbacks.
        getParseData();

        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Applies the stored text size once at start; later changes arrive through onEvent.
        setKnowsTextSize();

        View problem_rel=getViewById(R.id.problem_rel);
        // The outline shadow colour setters exist only from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT>=28){
            problem_rel.setElevation(24);
            problem_rel.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.color_knows_shadow));
            problem_rel.setOutlineSpotShadowColor(ContextCompat.getColor(this,R.color.color_knows_shadow));
        }
    }

    private void getParseData() {
        // isMk is read straight from the intent on every call, so retries resend the same four
        // values.
        mPresenter.getLnztParse(repId,jsonType,papId,getIntent().getStringExtra("isMk"));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 获取sort文本
     */
    public String getQuesName(){
            // On a question page the number is the question's own number; other pages keep the
            // pager index.
            int index = lnzt_viewpage.getCurrentItem();
            // Example: with ques_name "A", a question page whose ques_num is 5 gives "A 第5题",
            // while a module page at pager index 3 gives "A 第3题".
            if ("1".equals(analysisBeans.get(index).getType())) {
                return ques_name+" 第"+analysisBeans.get(index).getParseData().getQues_num()+"题";
            }
            return ques_name+" 第"+index+"题";
    }

    @Override
    protected void setListener() {
        left_back.setOnClickListener(this);
        problem_more.setOnClickListener(this);
        problem_sheet.setOnClickListener(this);
        top_ll.setOnClickListener(this);
        img_collect.setOnClickListener(this);

        // The pen only works on question pages, and the dialog variant is chosen by the type of
        // the adapter's current fragment; other fragment types do nothing.
        problem_pen.setOnClickListener(view->{
            if (allQuestionsAdapter!=null){
                Fragment currentF = allQuestionsAdapter.currentF;
                AnalysisBean analysisBean = analysisBeans.get(lnzt_viewpage.getCurrentItem());
                if (TextUtils.equals("1",analysisBean.getType())){
                    String ques_id = analysisBean.getParseData().getQues_id();
                    if (currentF instanceof ChoiceQuestionFragment){
                        showNormalScratchDialog((ChoiceQuestionFragment)currentF,ques_id);
                    } else if (currentF instanceof MaterialProblemFragment){
                        showMaterialScratchDialog((MaterialProblemFragment)currentF,ques_id);
                    }
                }
            }
        });
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void parseSuccess(LnztParseBean lnztParseBean) {

    }

    @Override
    public void showSuccess(List<ModuleParseBean> moduleParseBeans) {
        // Clears the loading or error overlay before the pages are built.
        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);
        // The counter runs across all modules, so page numbers don't restart per module. Example:
        // modules with 2 and 3 questions give intro, q1, q2, intro, q3, q4, q5, with page numbers
        // 1 to 5 at positions 1, 2, 4, 5 and 6.
        int questionNum=0;
        for (int i=0;i<moduleParseBeans.size();i++){
           AnalysisBean analysisBean0 = new AnalysisBean();
            analysisBean0.setType("0");
            analysisBean0.setBewrite(moduleParseBeans.get(i).getBewrite());
            analysisBean0.setModule_part(moduleParseBeans.get(i).getModule_part());
            analysisBean0.setModuleId(moduleParseBeans.get(i).getModule_id());
            analysisBean0.setModule_name(moduleParseBeans.get(i).getModule_name());
           analysisBeans.add(analysisBean0);
            // Each module's questions are added right after its intro page, keeping list order
            // equal to page order.
            for (int j = 0; j< moduleParseBeans.get(i).getParseDatas().size(); j++){
               AnalysisBean analysisBean = new AnalysisBean();
                analysisBean.setType("1");
                questionNum++;
                analysisBean.setPage_number(questionNum);
                analysisBean.setParseData(moduleParseBeans.get(i).getParseDatas().get(j));
               analysisBeans.add(analysisBean);
            }
        }
        // The adapter gets the same list instance, so positions used here and in the adapter refer
        // to the same beans.
        allQuestionsAdapter=new AllQuestonsAnalysisAdapter(getSupportFragmentManager(),analysisBeans);
        lnzt_viewpage.setAdapter(allQuestionsAdapter);
        // The title comes from the first question of the first module, so this expects at least
        // one module with at least one question.
        String rName = moduleParseBeans.get(0).getParseDatas().get(0).getR_name();
        if (rName!=null){
            ques_name=rName;
            sort.setText(""+ques_name);
        }
        // Page changes drive the header: counter visibility, counter text and favourite state.
        lnzt_viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps countPosion in step with the pager so the toolbar actions address the
                // visible page.
                countPosion=position;
                // Module intro pages have no question number, so the counter is hidden there.
                if ("0".equals(analysisBeans.get(position).getType())){
                    problem_count.setVisibility(View.GONE);
                    problem_max_count.setVisibility(View.GONE);
                } else {
                    problem_count.setVisibility(View.VISIBLE);
                    problem_max_count.setVisibility(View.VISIBLE);
                    ParseBean.ParseData parseData = analysisBeans.get(position).getParseData();
                    // Example: ques_num 5 and ques_count 20 display as "5" and "/20".
                    int ques_count = parseData.getQues_count();
                    int ques_num = parseData.getQues_num();
                    problem_count.setText(""+ques_num);
                    problem_max_count.setText("/"+ques_count);
                    String is_favorites = parseData.getIs_favorites();
                    // Counts as a favourite when is_favorites is non-null, non-empty and not "0";
                    // the icon is set on every page change because it is shared by all pages.
                    if (is_favorites!=null&&!is_favorites.equals("")&&!is_favorites.equals("0")){
                        img_collect.setSelected(true);
                    } else {
                        img_collect.setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The listener is added before this jump, so onPageSelected runs for the start page and
        // sets countPosion and the header; at 0 the pager is already in place.
        int pos = getIntent().getIntExtra("pos", 0);
        if (pos != 0) {
            lnzt_viewpage.setCurrentItem(pos, false);
        }
    }

    @Override
    public void ShowDiaload(String mesage) {
        showLoadingDialog(mesage);
    }

    @Override
    public void UserSaveMsg(String mesage) {
        showToast(mesage);
        // Only this exact success message selects the icon; any other message, including a cancel
        // reply, deselects it.
        if (mesage.equals("收藏成功！")){
            img_collect.setSelected(true);
        } else {
            img_collect.setSelected(false);
        }

        // Closes the dialog opened through ShowDiaload.
        hideLoadingDialog();
    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void ProblemSaveSuccess() {
        // Flips the stored flag of the current question so the icon is right when the user pages
        // back: null, "" or "0" become "1", anything else becomes "0".
        String is_favorites = analysisBeans.get(countPosion).getParseData().getIs_favorites();
        if ("0".equals(is_favorites) || "".equals(is_favorites) || is_favorites == null) {
            analysisBeans.get(countPosion).getParseData().setIs_favorites("1");
        } else {
            analysisBeans.get(countPosion).getParseData().setIs_favorites("0");
        }
    }

    @Override
    public void ErrorString(String mesage) {
        hideLoadingDialog();
        showToast(mesage);
    }

    @Override
    public void ReadSuccess() {
        hideLoadingDialog();
    }

    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFrameLayout);
    }

    @Override
    public void NoNetWork() {
        // Retry shows the loading view again and repeats the same request; the same pattern is
        // used for no data and error data.
        EmptyViewUtils.showNetErrorEmpty(mFrameLayout, view -> {
            ShowLoadView();
            getParseData();
        });
    }

    @Override
    public void NoData() {
        EmptyViewUtils.showNoDataEmpty(mFrameLayout, view -> {
            ShowLoadView();
            getParseData();
        });
    }

    @Override
    public void ErrorData() {
        EmptyViewUtils.showErrorDataEmpty(mFrameLayout, view -> {
            ShowLoadView();
            getParseData();
        });
    }

    @Override
    public void onBackPressed() {
        // When the current fragment's getPlayerViewBackClick returns true the press is consumed
        // there and the activity stays open; with no adapter yet or another fragment type, back
        // works normally.
        boolean canBreak = true;
        Fragment f = allQuestionsAdapter == null ? null : allQuestionsAdapter.currentF;
        if(f instanceof ChoiceQuestionFragment){
            canBreak = ! ((ChoiceQuestionFragment)f).getPlayerViewBackClick();
        }else if (f instanceof MaterialProblemFragment){
            canBreak = ! ((MaterialProblemFragment)f).getPlayerViewBackClick();
        }

        if(canBreak){
            super.onBackPressed();
        }
    }

    private boolean isPortrait(){
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the branches below then run by view id.
        super.onClick(v);
        if (v.getId() == R.id.img_collect) {
            if (analysisBeans == null || analysisBeans.size() == 0) {
                return;
            }
            // Module pages can't be collected; on a question page the icon state decides whether
            // to save or cancel, and the reply arrives in UserSaveMsg.
            if (analysisBeans.get(countPosion).getType().equals("1")) {
                if (!img_collect.isSelected()) {
                    mPresenter.UserSaveTest(analysisBeans.get(countPosion).getParseData().getQues_id(), analysisBeans.get(countPosion).getParseData().getQues_type());
                } else {
                    mPresenter.UserCancelSaveTest(analysisBeans.get(countPosion).getParseData().getQues_id(), analysisBeans.get(countPosion).getParseData().getQues_type());
                }
            }
        } else if (v.getId() == R.id.problem_more) {
            if (analysisBeans == null || analysisBeans.size() == 0) {
                return;
            }
            // The more menu opens only on question pages and routes its correction and share
            // choices back to this activity.
            if ("1".equals(analysisBeans.get(countPosion).getType())) {
                ProblemPopuWindow proBlemPopuWindow = new ProblemPopuWindow(this, analysisBeans.get(countPosion).getParseData().getQues_id());
                proBlemPopuWindow.showPopWin(v);
                proBlemPopuWindow.setMcall(new ProblemPopuCall() {
                    @Override
                    public void ToJcView() {
                        showErrorCorrectionDialog();
                    }

                    @Override
                    public void proBlemShare(String url) {
                        share(url);
                    }
                });
            }
        } else if (v.getId() == R.id.problem_sheet) {
            if (analysisBeans == null || analysisBeans.size() == 0) {
                return;
            }
            // Picking a topic jumps without animation, and onPageSelected then updates countPosion
            // and the header.
            AllQuestionsPopwindow allQuestionsPopwindow=new AllQuestionsPopwindow(AllQuestionsAnalysisActivity.this,analysisBeans);
            allQuestionsPopwindow.setOnTopicClickListener(pos -> lnzt_viewpage.setCurrentItem(pos, false));
            allQuestionsPopwindow.showPopWin(v);

        } else if (v.getId()==R.id.left_back) {
            finish();
        }
    }

    private void share(String url) {
        // isGF "2" shares type 1 without a question type; every other value shares type 2 with the
        // current question's type.
        if (TextUtils.equals("2",isGF)){
            ShareUtil.getInstance(this).shareUrlNet(1,url, "");
        } else {
            ShareUtil.getInstance(this).shareUrlNet(2,url, analysisBeans.get(countPosion).getParseData().getQues_type());
        }
    }

    //展示纠错对话框
    public void showErrorCorrectionDialog() {
        ErrorCorrectionDialog dialog = new ErrorCorrectionDialog();
        dialog.show(getSupportFragmentManager(),"errorCorrectionDialog");
        // countPosion is read when the positive button is pressed, so the report goes to the
        // question shown at that moment, together with the user's mobile number.
        dialog.setOnPositiveClickListener((content, contact) -> mPresenter.ErrorRecovery(analysisBeans.get(countPosion).getParseData().getQues_id(),content,contact, mApp.getIntances().getUerInfo().getMobile()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // Releases the shared player that question pages may have used.
        CCPlayerManager.getInstance(this).release();
        //删除草稿
        DBHelperKt.deletePaperAllPath(getScratchPaperId());
    }

    /**
     * Fired when the exercise text size changes elsewhere, so the header follows the new setting.
     */
    @Subscribe
    public void onEvent(ExerciseTextSizeChangeEvent event){
        setKnowsTextSize();
    }

    private void setKnowsTextSize() {
        int knowsTextSize = MMkvExt.INSTANCE.getKnowsTextSize();
        // 0 is the small size and 2 the large size; any other stored value, including 1, uses the
        // medium sizes.
        switch (knowsTextSize){
            case 0:
                sort.setTextSize(12);
                problem_count.setTextSize(14);
                problem_max_count.setTextSize(12);
                break;

            default:
                sort.setTextSize(13);
                problem_count.setTextSize(14);
                problem_max_count.setTextSize(12);
                break;

            case 2:
                sort.setTextSize(14);
                problem_count.setTextSize(18);
                problem_max_count.setTextSize(16);
                break;
        }
    }

    /**
     * 展示材料题涂鸦
     */
    private void showMaterialScratchDialog(MaterialProblemFragment currentFM, String quesId) {
        // Reusing one dialog means the height, tag and margin below must be set again on every
        // show.
        if(scratchDialog == null) scratchDialog = new ScratchDialog();

        // Material questions pass their top area heights so the drawing area matches that part of
        // the page.
        scratchDialog.setAllViewsHeight(currentFM.getTopHeight(), currentFM.getTopContentHeight());
        // Drafts are keyed by the fixed paper id plus the question id, so each question keeps its
        // own drawing.
        scratchDialog.setIndexTag(getScratchPaperId(), quesId);
        scratchDialog.setScratchMargin(32, 0);
        scratchDialog.show(getSupportFragmentManager(), "scratchDialog");
    }

    /**
     * 展示普通题涂鸦
     */
    private void showNormalScratchDialog(ChoiceQuestionFragment currentFM, String quesId) {
        if(scratchDialog == null) scratchDialog = new ScratchDialog();
        // Ordinary questions use the scroll view and content heights instead.
        scratchDialog.setAllViewsHeight(currentFM.getScrollViewHeight(), currentFM.getContentHeight());
        scratchDialog.setIndexTag(getScratchPaperId(), quesId);
        scratchDialog.setScratchMargin(32, 0);
        scratchDialog.show(getSupportFragmentManager(), "scratchDialog");
    }

    private String getScratchPaperId(){
        // Fixed id shared by the scratch dialogs and the cleanup in onDestroy, which removes the
        // drafts of every question at once.
        return "行测解析";
    }
}
