/*
 * Shows the report for a finished answer sheet: score ring, ranking stats, a trend line chart, a
 * knowledge-point list and a grid answer sheet. initView reads the intent extras and binds views,
 * then either renders serialized report data at once or asks the presenter to load it; the
 * ToLnztView callback stores loaded data and joins the same path. initData builds the knowledge
 * tree on an io thread and hands it to getData on the main thread, which fills the header through
 * setUITop and attaches both adapters. The field data is shared by nearly every method, so
 * initUITop must bind the header views before any render path runs, and clicks do nothing until
 * data is set.
 */
package com.baijiayun.sihaigongkao.ui.choiceQuestion;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.FavoriteAdapter;
import com.baijiayun.sihaigongkao.mvp.presenter.AnswerReportPresenter;
import com.baijiayun.sihaigongkao.share.ShareUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.ReportCircleProgressView;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.adapter.ReportAdapter;
import com.bralabex.wheateandtest.bean.ChildData;
import com.bralabex.wheateandtest.bean.ClassIfBean;
import com.bralabex.wheateandtest.bean.IncomeBean;
import com.bralabex.wheateandtest.bean.KnortAssesBean;
import com.bralabex.wheateandtest.bean.KnortAssessModelBean;
import com.bralabex.wheateandtest.bean.KnortAssessModelQuestion;
import com.bralabex.wheateandtest.bean.NodeBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.AnswerReportContranct;
import com.bralabex.wheateandtest.util.LineChartManager;
import com.bralabex.wheateandtest.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerReportActivity extends MvpActivity<AnswerReportPresenter> implements AnswerReportContranct.AnswerReportView {
    /**
     * Scroll container that getData sets to VISIBLE as its last step, once the header and lists
     * are filled.
     */
    private NestedScrollView lin_all;
    private TopBarView knortassess_tb;
    private TextView fullParse, errorParse;
    /**
     * Report payload read by getData, setUITop, setLinechartData and both click paths; null until
     * it arrives as the "knortAssess" extra or through ToLnztView.
     */
    private KnortAssesBean.KnortAssessData data;
    /**
     * Only "0" and "1" trigger a render or a request in initView; any other value leaves the
     * screen unfilled.
     */
    private String isMk="0";//是否是模考大赛  竞赛   0 否   1 是
    /**
     * Holds null when the intent lacks the extra; the share handler treats null and empty alike
     * through TextUtils.isEmpty.
     */
    private String Report_id = "";
    private String Paper_id = "";
    /**
     * "1" or "2" routes loading to getGFreport; "2" also hides the ranking header in setUITop, and
     * the value is forwarded to the analysis screen in onClick.
     */
    private String isGF = "0";

    @Override
    protected AnswerReportPresenter onCreatePresenter() {
        return new AnswerReportPresenter(this);
    }

    @Override
    protected void processLogic(Bundle state) {

    }

    @Override
    protected void initView(Bundle state) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_answer_report);
        lin_all = (NestedScrollView) findViewById(R.id.ns_all);
        // The hasExtra checks keep the "0" defaults when an extra is absent, because
        // getStringExtra would return null and the later isMk.equals / isGF.equals calls would
        // throw.
        if (getIntent().hasExtra("isMk")) {
            isMk = getIntent().getStringExtra("isMk");
        }
        if (getIntent().hasExtra("isGF")) {
            isGF = getIntent().getStringExtra("isGF");
        }
        // When this serialized report is present, the branch below renders it directly with no
        // request.
        data = (KnortAssesBean.KnortAssessData) getIntent().getSerializableExtra("knortAssess");
        Report_id = getIntent().getStringExtra("Report_id");
        Paper_id = getIntent().getStringExtra("Paper_id");

        knortassess_tb = (TopBarView) getViewById(R.id.knortassess_tb);
        // Back finishes the screen; the right share icon shares report type 9, preferring the
        // Report_id extra and falling back to the id inside data.
        knortassess_tb.showRMore("练习报告", R.drawable.share_black, view -> finish(),
                view -> {
                    if(TextUtils.isEmpty(Report_id) && data!=null){//未传入报告id时 使用报告数据中的id
                        ShareUtil.getInstance(this).shareUrlNet(9,data.getReport_id(),"");
                    }else {
                        ShareUtil.getInstance(this).shareUrlNet(9, this.Report_id,"");
                    }
                });
        fullParse = (TextView) getViewById(R.id.full_parse);
        errorParse = (TextView) getViewById(R.id.error_parse);
        // Must run after fullParse and errorParse are assigned, since it registers this activity
        // as their click listener.
        setListener();
        // Binds the header views that setUITop writes to; it has to run before any path that can
        // reach getData.
        initUITop();
        public_lv = (MyListView) findViewById(R.id.public_lv);

        rcl_sheet = (RecyclerView) findViewById(R.id.rcl_sheet);

        // Order of choice: contest report by id; otherwise serialized data if present; otherwise a
        // GF report for isGF "1"/"2"; otherwise records looked up by both report and paper id.
        if (isMk.equals("1")) {//是竞赛进入 走竞赛接口
            mPresenter.getMKData(Report_id);
        } else if (isMk.equals("0")) {
            if (data != null) {
                initData(data.getKnows_tree());
            } else {
                if ("1".equals(isGF) || "2".equals(isGF)) {
                    mPresenter.getGFreport(Report_id,isGF);
                } else {
                    mPresenter.getLnztRecordsData(Report_id, Paper_id);
                }
            }

        }


    }

    /**
     * Runs getUserAnswerReport on the io scheduler and delivers its single result on the main
     * thread; onCompleted is never signalled, and onError only prints the trace and hides the
     * loading dialog.
     */
    private void initData(List<ChildData> knortAssessModelQuestions) {
        Observable.create(new Observable.OnSubscribe<List<NodeBean>>() {
            @Override
            public void call(Subscriber<? super List<NodeBean>> subscriber) {
                List<NodeBean> userAnswerReport = getUserAnswerReport(knortAssessModelQuestions);
                subscriber.onNext(userAnswerReport);
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<NodeBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(List<NodeBean> userAnswerReport) {
                        // Switched back to the main thread here because getData touches views.
                        getData(userAnswerReport);
                    }
                });


    }

    /**
     * Flattens the modules into one answer-sheet list: each module adds a header item of type "0",
     * then one type "1" item per question. list2 records header positions for the grid span
     * lookup. Example with modules of 2 and 3 questions: positions 0 header, 1–2 questions, 3
     * header, 4–6 questions, so list2 is [0, 3].
     */
    private void getData(List<NodeBean> userAnswerReport) {
        List<KnortAssessModelBean> data_list = new ArrayList<>();
        List<KnortAssessModelQuestion> model_question = data.getModel_question();
        List<Integer> list2 = new ArrayList<>();
        // Starts at -1 so the first increment gives 0, keeping position equal to the item's index
        // in data_list.
        int position = -1;
        int page_number = 0;
        for (int i = 0; i < model_question.size(); i++) {
            KnortAssessModelBean module_name = new KnortAssessModelBean();
            module_name.setType("0");
            position++;
            list2.add(position);
            module_name.setD_score(model_question.get(i).getD_score());
            module_name.setModule_name(model_question.get(i).getModule_name());
            module_name.setQuestion_number(model_question.get(i).getQuestion_number());
            // A header stores how many questions precede it, while each question gets the running
            // 1-based number; in the example above the headers get 0 and 2 and the questions 1 to
            // 5.
            module_name.setPage_number(page_number);
            module_name.setSum(model_question.get(i).getSum());
            module_name.setZ_score(model_question.get(i).getZ_scroe());
            data_list.add(module_name);
            for (int j = 0; j < model_question.get(i).getQues_data().size(); j++) {
                KnortAssessModelBean userAnswerReport2 = new KnortAssessModelBean();
                userAnswerReport2.setType("1");
                position++;
                page_number++;
                userAnswerReport2.setPage_number(page_number);
                userAnswerReport2.setUserAnswerReport(model_question.get(i).getQues_data().get(j));
                data_list.add(userAnswerReport2);
            }
        }
        // Header text is filled from data before the adapters are attached.
        setUITop();

        // The list adapter receives only the root nodes returned by getUserAnswerReport.
        FavoriteAdapter adapter = new FavoriteAdapter(this, userAnswerReport);
        public_lv.setAdapter(adapter);

        // The posted block runs 300 ms later on the main looper, so the dialog is hidden and the
        // scroll view shown below before the answer grid gets its adapter and layout manager.
        new Handler().postDelayed(() -> {
            rcl_sheet.setNestedScrollingEnabled(false);
            ReportAdapter reportAdapter = new ReportAdapter(data_list, this);
            // position1 is the adapter position, which counts module header rows as well as
            // questions, and it is sent as "pos" with jsonType "1".
            reportAdapter.setOnItemClickListener((adapter1, view, position1) -> {
                Intent intent = new Intent(AnswerReportActivity.this, AllQuestionsAnalysisActivity.class);
                intent.putExtra("papId", data.getPaper_id());
                intent.putExtra("repId", data.getReport_id());
                intent.putExtra("jsonType", "1");
                intent.putExtra("isMk", isMk);
                intent.putExtra("pos", position1);
                startActivity(intent);
            });
            rcl_sheet.setAdapter(reportAdapter);

            // Five columns per row; question items take one cell each.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

            // 模块标题占满一行
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers fill the whole row; with list2 [0, 3], position 3 returns 5 and
                    // position 4 returns 1.
                    if (list2.contains(position)) {
                        return 5;
                    }
                    return 1;
                }
            });

            rcl_sheet.setLayoutManager(gridLayoutManager);
        }, 300);
        // Runs right after posting the delayed block, before the grid is attached.
        hideLoadingDialog();
        lin_all.setVisibility(View.VISIBLE);

    }


    /**
     * For isGF "2" it shows a fixed paper title and hides the ranking and analysis blocks;
     * otherwise it fills participants, scores, rank and the five-bucket analysis. Both modes then
     * fill submit time, question counts, time spent, strong and weak modules, the score ring and
     * the line chart.
     */
    private void setUITop() {


        if (isGF.equals("2")) {//isGF为2时 头部没数据
            kjmc.setText("考试名称：智能组卷");
            lin_score.setBackground(null);
            toplayout.setVisibility(View.GONE);
            lin_fsd_fx.setVisibility(View.GONE);
        } else {
            joincount.setText(data.getAnswer_number());
            average_score.setText(String.valueOf(data.getAverage_score()));
            lowest_score.setText(String.valueOf(data.getLow_score()));
            heightest_score.setText(String.valueOf(data.getHighest_score()));
            question_result.setText(data.getQuestion_result());
            strong.setText("最强项 " + data.getStrong_module());
            weak.setText("最弱项 " + data.getWeak_module());
            List<KnortAssesBean.AnalysisDataBean> analysis_data = data.getAnalysis_data();
            // A null list hides the analysis block; a non-null list is read at indexes 0 to 4, so
            // it must hold at least five entries or the get calls throw.
            if (analysis_data == null) {
                lin_fsd_fx.setVisibility(View.GONE);
            } else {
                lin_fsd_fx.setVisibility(View.VISIBLE);
                oneone.setText(analysis_data.get(0).getName());
                onetwo.setText(analysis_data.get(1).getName());
                onethree.setText(analysis_data.get(2).getName());
                onefour.setText(analysis_data.get(3).getName());
                onefive.setText(analysis_data.get(4).getName());

                twoone.setText(analysis_data.get(0).getCount());
                twotwo.setText(analysis_data.get(1).getCount());
                twothree.setText(analysis_data.get(2).getCount());
                twofour.setText(analysis_data.get(3).getCount());
                twofive.setText(analysis_data.get(4).getCount());
                alalysetittle.setText(data.getAnalysis_titlename());
            }


            sort.setText(String.valueOf(data.getMy_ranking()));
            kjmc.setText(String.format("考试名称：%s", data.getPaper_name()));

        }

        jjsj.setText(String.format("交卷时间：%s", data.getDatatime()));

        examalysetittle.setText((data.getExame_titlename()));
        oneonee.setText(data.getQues_count());
        onetwoe.setText(String.valueOf((data.getAnswer_quantity())));
        onethreee.setText((data.getRight_count()));
        twoonee.setText((data.getR_time_long()));
        twotwoe.setText((data.getStrong_module()));
        twothreee.setText((data.getWeak_module()));

        //圆环
        float userScore = data.getUser_score();
        // Kept as text so it can be shown verbatim in the "总分" line; it is parsed only for the
        // ring ratio.
        String paperScore = data.getPaper_score();
        score_tv.setText(userScore + "");
        // Used when parsing fails: a null or non-numeric paper score throws, the catch logs it,
        // and the ring is computed against 100.
        float paperScoreNum = 100;

        try {
            paperScoreNum = Float.parseFloat(paperScore);
        } catch (Exception e){
            LogUtils.e("报告页总分数 float格式转换异常");
        }
        // Ring fraction, e.g. 72 against "120" gives 0.6; a parsed "0" would divide to Infinity or
        // NaN.
        rcpv_score.setProgress(userScore / paperScoreNum);
        // Example with score 72.0 and paper score "120": the text is "72.0分\n总分120分", pointIndex
        // is 4 and rightIndex is 6.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(userScore));
        int pointIndex = builder.length();
        builder.append("分\n");
        int rightIndex = builder.length();
        builder.append("总分").append(paperScore).append("分");

        // In the example, chars 0–4 ("72.0") get 30dp bold, char 4 ("分") gets 12dp grey, the
        // newline at 5 stays plain, and 6 to the end is bold.
        builder.setSpan(new AbsoluteSizeSpan(30, true), 0, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, pointIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(12, true), pointIndex, pointIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_999)), pointIndex, pointIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), rightIndex, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_score.setText(builder);

        //折线图
        try {
            setLinechartData();
        } catch (Exception e) {
            LogUtils.e("answer 报告页 折线图异常 = " + e.getMessage());
        }

    }

    /**
     * Pairs t_point with t_time by index; when t_time is shorter, the later points carry no date.
     * If either list is null or empty, the chart receives no data or axis setup at all.
     */
    private void setLinechartData() {
        List<Integer> t_point = data.getT_point();
        List<String> t_time = data.getT_time();
        // Created even when there is nothing to plot.
        LineChartManager mLineChartManager1 = new LineChartManager(lineChart);
        if (t_point != null && !t_point.isEmpty() && t_time != null && !t_time.isEmpty()) {
            List<IncomeBean> data_list = new ArrayList<>();

            for (int i = 0; i < t_point.size(); i++) {
                IncomeBean incomeBean = new IncomeBean();
                incomeBean.setValue(t_point.get(i));
                // Guards against t_time being shorter than t_point.
                if (i < t_time.size()) {
                    incomeBean.setTradeDate(t_time.get(i));
                }
                data_list.add(incomeBean);
            }

            mLineChartManager1.showLineChart(data_list, "我的收益", getResources().getColor(R.color.red1));
            // The x-axis labels are the fixed strings "1" to "10", regardless of how many points
            // were added.
            List<String> list = new ArrayList<>();
            list.add("1");
            list.add("2");
            list.add("3");
            list.add("4");
            list.add("5");
            list.add("6");
            list.add("7");
            list.add("8");
            list.add("9");
            list.add("10");
            //设置x轴的数据
            mLineChartManager1.setXAxisData(list, 3);
            mLineChartManager1.setXAxisData(0, 9, 9);
            mLineChartManager1.setYAxisData(100, 0, 5);
            Drawable drawable = getResources().getDrawable(R.drawable.fade_blue);
            mLineChartManager1.setChartFillDrawable(drawable);
        }
    }

    /**
     * 构建知识点树节点
     */
    private List<NodeBean> getUserAnswerReport(List<ChildData> knortAssessModelQuestions) {
        // Builds at most three levels from the ChildData tree, and deeper children are ignored.
        // Only the level-0 nodes go into the returned list; level-1 and level-2 nodes are kept in
        // no local collection, and their only link is the parent passed to the NodeBean
        // constructor.
        List<NodeBean> classIfBeanList = new ArrayList<>();
        for (int j = 0; j < knortAssessModelQuestions.size(); j++) {
            NodeBean tier0 = new NodeBean(null, new ClassIfBean(knortAssessModelQuestions.get(j).getName(), knortAssessModelQuestions.get(j).getK_id(), knortAssessModelQuestions.get(j).getSubtitle()));
            // The empty statement makes a null or empty child list add the root with no children;
            // the same pattern is repeated one level down.
            if (knortAssessModelQuestions.get(j).getChild() == null || knortAssessModelQuestions.get(j).getChild().size() == 0)
                ;
            else
                for (int m = 0; m < knortAssessModelQuestions.get(j).getChild().size(); m++) {
                    NodeBean tier1 = new NodeBean(tier0, new ClassIfBean(knortAssessModelQuestions.get(j).getChild().get(m).getName(), knortAssessModelQuestions.get(j).getChild().get(m).getK_id(), knortAssessModelQuestions.get(j).getChild().get(m).getSubtitle()));
                    if (knortAssessModelQuestions.get(j).getChild().get(m).getChild() == null || knortAssessModelQuestions.get(j).getChild().get(m).getChild().size() == 0)
                        ;
                    else
                        for (int n = 0; n < knortAssessModelQuestions.get(j).getChild().get(m).getChild().size(); n++) {
                            // The result is discarded here; the node's only tie to the tree is
                            // tier1 passed as its parent.
                            new NodeBean(tier1, new ClassIfBean(knortAssessModelQuestions.get(j).getChild().get(m).getChild().get(n).getName(), knortAssessModelQuestions.get(j).getChild().get(m).getChild().get(n).getK_id(), knortAssessModelQuestions.get(j).getChild().get(m).getChild().get(n).getSubtitle()));
                        }
                }
            classIfBeanList.add(tier0);
        }
        return classIfBeanList;
    }


    @Override
    protected void setListener() {
        // The activity handles both clicks itself, and onClick tells them apart by view id.
        fullParse.setOnClickListener(this);
        errorParse.setOnClickListener(this);
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showErrorToast(String msg) {
        // Also hides the loading dialog, so a failed request does not leave it showing.
        showToast(msg);
        hideLoadingDialog();
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ToLnztView(KnortAssesBean.KnortAssessData data) {
        // Stores the loaded report before initData, because getData and setUITop read the field
        // rather than a parameter.
        this.data = data;
        initData(data.getKnows_tree());
    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void showLoadingView(String msg) {
        // The message argument is ignored; the dialog is always shown with empty text.
        showLoadingDialog("");
    }

    @Override
    public void onClick(View view) {

        // Clicks before any report has arrived are ignored.
        if (data == null) {
            return;
        }

        Intent intent = new Intent(AnswerReportActivity.this, AllQuestionsAnalysisActivity.class);
        intent.putExtra("papId", data.getPaper_id());
        intent.putExtra("repId", data.getReport_id());
        intent.putExtra("isMk", isMk);
        intent.putExtra("isGF", isGF);
        // The full_parse view sends jsonType "1" and error_parse sends "2"; any other id starts
        // the analysis screen with no jsonType.
        if (view.getId() == R.id.full_parse) {
            intent.putExtra("jsonType", "1");
        } else if (view.getId() == R.id.error_parse) {
            intent.putExtra("jsonType", "2");
        }
        startActivity(intent);
    }

    /**
     * Bound in initView rather than initUITop; the grid gets its adapter only in the delayed block
     * in getData.
     */
    RecyclerView rcl_sheet;
    MyListView public_lv;
    /**
     * All bound in initUITop; the tv_* and *_text views are bound there but never written to by
     * this class.
     */
    TextView kjmc, oneone, onetwo, onethree, onefour, onefive, twoone, twotwo, twothree, twofour, twofive, oneonee, onetwoe, onethreee, twoonee, twotwoe, twothreee, alalysetittle, jjsj, sort, examalysetittle, question_result, strong, weak, average_score, heightest_score, lowest_score,
            tv_sort, tv_joincount, average_score_text, tv_heightest_score, lowest_score_text;
    TextView joincount;
    LineChart lineChart;


    LinearLayout toplayout, lin_fsd_fx, lin_score;
    TextView score_tv;
    /**
     * Progress ring whose fraction is set in setUITop from the user score over the paper score.
     */
    private ReportCircleProgressView rcpv_score;
    /**
     * Receives the styled two-line score text built in setUITop.
     */
    private TextView tv_score;

    /**
     * Every header view must be bound here before setUITop runs, or the setText calls there throw
     * on null fields.
     */
    private void initUITop() {
        toplayout = (LinearLayout) findViewById(R.id.toplayout);
        lin_fsd_fx = (LinearLayout) findViewById(R.id.lin_fsd_fx);
        lin_score = (LinearLayout) findViewById(R.id.lin_score);
        tv_sort = findViewById(R.id.tv_sort);
        tv_joincount = findViewById(R.id.tv_joincount);
        average_score_text = findViewById(R.id.average_score_text);
        tv_heightest_score = findViewById(R.id.tv_heightest_score);
        lowest_score_text = findViewById(R.id.lowest_score_text);
        kjmc = (TextView) findViewById(R.id.kjmc);
        jjsj = (TextView) findViewById(R.id.jjsj);
        joincount = (TextView) findViewById(R.id.joincount);
        average_score = (TextView) findViewById(R.id.average_score);
        heightest_score = (TextView) findViewById(R.id.heightest_score);
        lowest_score = (TextView) findViewById(R.id.lowtest_score);
        oneone = (TextView) findViewById(R.id.oneone);
        onetwo = (TextView) findViewById(R.id.onetwo);
        onethree = (TextView) findViewById(R.id.onethree);
        onefour = (TextView) findViewById(R.id.onefour);
        onefive = (TextView) findViewById(R.id.onefive);

        twoone = (TextView) findViewById(R.id.twoone);
        twotwo = (TextView) findViewById(R.id.twotwo);
        twothree = (TextView) findViewById(R.id.twothree);
        twofour = (TextView) findViewById(R.id.twofour);
        twofive = (TextView) findViewById(R.id.twofive);

        oneonee = (TextView) findViewById(R.id.oneonee);
        onetwoe = (TextView) findViewById(R.id.onetwoe);
        onethreee = (TextView) findViewById(R.id.onethreee);
        twoonee = (TextView) findViewById(R.id.twoonee);
        twotwoe = (TextView) findViewById(R.id.twotwoe);
        twothreee = (TextView) findViewById(R.id.twothreee);
        alalysetittle = (TextView) findViewById(R.id.alalysetittle);
        sort = (TextView) findViewById(R.id.sort);
        lineChart = (LineChart) findViewById(R.id.chart);
        examalysetittle = (TextView) findViewById(R.id.examalysetittle);
        question_result = (TextView) findViewById(R.id.ques_result);
        strong = (TextView) findViewById(R.id.strong);
        weak = (TextView) findViewById(R.id.weak);
        score_tv = findViewById(R.id.score_tv);
        rcpv_score = findViewById(R.id.rcpv_score);
        tv_score = findViewById(R.id.tv_score);

    }

}
