/*
 * Renders one question as a lazily built fragment: the question content and requirement as rich
 * text, then collapsible cards inflated from ViewStubs, chosen by the "type" argument and by which
 * texts are non-empty. Every card header toggles its body and rotates an arrow through
 * toggleShowContent. The video card creates a CCPlayerView on the first play click, forwards pause
 * and resume to it, and destroys it in resetUI when the fragment is hidden, its view is destroyed,
 * or the player reports an error exit. Text size comes from a stored setting, is cached in
 * contentTextSize, and is re-applied to live views on each ExerciseTextSizeChangeEvent received
 * through EventBus.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ui.TopicAnalysisEvaluationActivity;
import com.baijiayun.sihaigongkao.ui.member.MemberCenterActivity;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Expects arguments holding a "ques_data" parcelable, plus the "type" int that getInstance adds;
 * ques_data is read without a null check, so a missing entry fails in onCreateViewLazy.
 */
public class ExpoundingQuestionFragment extends ExpoundingContentBaseFragment {
    private TextView tvQuesContent;
    private TextView tvQuesRequirement;
    /**
     * Set only in setVideoViewStubData, after the video stub has been inflated; onActivityResult
     * and resetUI treat non-null as proof that the video views exist.
     */
    private View videoView;
    /**
     * Filled only by setUserAnswer; setParsePapers inflates into a local of the same name, so this
     * field stays null on that path.
     */
    private View myAnswerView;

    private ViewStub vMyAnswer, vAnswer, vThink, vVideo;
    private ImageView iv_play;//播放视频按钮的图标
    private TextView tv_vip_tips;//VIP提示信息
    private TextView tv_open_vip;//开通VIP按钮
    private ExpoundingQuesData ques_data;
    /**
     * Selects which cards initViewStub inflates; defaults to 0 until onCreateViewLazy reads the
     * argument.
     */
    private int type = 0;
    /**
     * Null until the first play click, and null again after resetUI, so the next play click builds
     * a fresh player.
     */
    private CCPlayerView playerView;
    private NestedScrollView nsv;

    /**
     * Writes "type" into the caller's own Bundle before attaching it, so the caller's bundle is
     * changed and must already hold "ques_data".
     */
    public static Fragment getInstance(Bundle arg, int type) {
        ExpoundingQuestionFragment fragment = new ExpoundingQuestionFragment();
        arg.putInt("type", type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the guard keeps a
        // repeated onCreate from failing; registration works because onEvent carries @Subscribe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the bus no longer holds this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_expounding_question);
        Bundle bundle = getArguments();
        ques_data = bundle.getParcelable("ques_data");
        type = bundle.getInt("type");
        nsv= (NestedScrollView) getViewById(R.id.nsv);
        tvQuesContent = (TextView) getViewById(R.id.xTv_ques_content);
        tvQuesRequirement = (TextView) getViewById(R.id.xTv_ques_requirement);
        vMyAnswer = (ViewStub) getViewById(R.id.view_my_answer);
        vAnswer = (ViewStub) getViewById(R.id.view_answer);
        vThink = (ViewStub) getViewById(R.id.view_think);
        vVideo = (ViewStub) getViewById(R.id.view_video);

        // The question texts are rendered before the stubs so the cards appear beneath
        // already-sized content.
        initXRichText(tvQuesContent, ques_data.getQues_content());
        initXRichText(tvQuesRequirement, ques_data.getQues_requirement());

        initViewStub();
    }


    /**
     * 根据type类型 及是否有答案，初始化不同类型ViewStub
     */
    private void initViewStub() {
        // Type 0 gives reference-answer and approach cards; 1, 4, 5 and 10 give only the my-answer
        // card, and only when a user answer exists; 2 gives the report, answer, approach and video
        // cards; any other value inflates nothing.
        switch (type) {
            case 0:
                setExamPapers();
                break;
            case 1:
            case 4:
            case 5:
            case 10:
                if (ques_data != null && !TextUtils.isEmpty(ques_data.getUser_answer())) {//是否有答案
                    setUserAnswer();
                }
                break;
            case 2:
                setParsePapers();
                break;
        }
    }

    private void initXRichText(TextView textView, String htmlStr) {
        // Null or empty HTML becomes "" so RichTextUtil always receives a string.
        htmlStr = TextUtils.isEmpty(htmlStr) ? "" : htmlStr;
        new RichTextUtil().setText(getContext(), htmlStr, textView);
        // The size is set after the text so the cached setting wins over whatever RichTextUtil
        // applied.
        textView.setTextSize(getTextSize());
    }

    /**
     * 设置考试论文网的ViewStub布局
     */
    private void setExamPapers() {
        // Each card is inflated only when its text is non-empty, and it starts collapsed because
        // isShow is false.
        if (!TextUtils.isEmpty(ques_data.getAnswer()))
            setViewStubData(vAnswer.inflate(), "参考答案", ques_data.getAnswer(), false);
        if(!TextUtils.isEmpty(ques_data.getThink()))
            setViewStubData(vThink.inflate(), "答题思路", ques_data.getThink(), false);
    }


    /**
     * 设置解题技巧的ViewStub布局
     */
    private void setParsePapers() {
        // A ViewStub can be inflated only once, since inflation removes it from its parent; this
        // runs a single time per view creation.
        View myAnswerView=vMyAnswer.inflate();
        // getReport() is dereferenced directly, so type 2 needs question data that carries a
        // report.
        ExpoundingQuesData.ReportBean reportBean = ques_data.getReport();
        // A non-empty answer_correct is shown with the report score as the extra argument, giving
        // a "总得分 X分" line; otherwise "未作答" is shown without a score.
        String answer_correct = reportBean.getAnswer_correct();
        if (!TextUtils.isEmpty(answer_correct))
            setViewStubData(myAnswerView, "我的答案", answer_correct, false, reportBean.getScore());
        else
            setViewStubData(myAnswerView, "我的答案", "未作答", false);

        try {
        //赋值总评、优点、缺点列表
        ExpoundingQuesData.ReportBean.LevelCommentBean level_comment = reportBean.getLevel_comment();
        List<ExpoundingQuesData.ReportBean.GoodBean> good = reportBean.getGood();
        List<ExpoundingQuesData.ReportBean.BadBean> bad = reportBean.getBad();

        boolean isShowLevelComment = level_comment != null && !TextUtils.isEmpty(level_comment.getInfo());
        boolean isShowBad = bad != null && !bad.isEmpty();
        boolean isShowGood = good != null && !good.isEmpty();

        StringBuilder sb = new StringBuilder();
        if (isShowGood) {
            sb.append("<p><font color=#01a161>【优点】</font><br>");
            for (ExpoundingQuesData.ReportBean.GoodBean goodBean : good) {
                sb.append(TextUtils.isEmpty(goodBean.getInfo()) ? "" : goodBean.getInfo() + "<br>");
            }
        }
        if (isShowBad) {
            sb.append("<p><font color=#01a161>【缺点】</font><br>");
            for (ExpoundingQuesData.ReportBean.BadBean badBean : bad) {
                sb.append(TextUtils.isEmpty(badBean.getInfo()) ? "" : badBean.getInfo() + "<br>");
                sb.append(TextUtils.isEmpty(badBean.getSkill()) ? "" : badBean.getSkill() + "<br>");
            }
        }

        if (isShowLevelComment) {
            sb.append("<font color=#01a161>【总评】</font><br>").append(level_comment.getInfo());
        }
        }catch (Exception e){

        }

        String answer = ques_data.getAnswer();
        if (!TextUtils.isEmpty(answer))
            setViewStubData(vAnswer.inflate(), "参考答案", answer, false);

        String think = ques_data.getThink();
        if (!TextUtils.isEmpty(think))
            setViewStubData(vThink.inflate(), "答题思路", think, false);

        // The video card exists only when video_id is non-empty, which is also what makes
        // videoView non-null.
        String videoId = ques_data.getVideo_id();
        if (!TextUtils.isEmpty(videoId))
            setVideoViewStubData(vVideo.inflate(), videoId);
    }

    private void setVideoViewStubData(View include, final String videoId) {
        // The lookup searches the fragment root rather than include, and it works because
        // vVideo.inflate() has already run.
        videoView=findViewById(R.id.videoId);
        final TextView tv_card_title = include.findViewById(R.id.tv_card_title);
        final RelativeLayout relativeLayout = include.findViewById(R.id.rl_card_showContent);
        final ImageView iv_card_arrow = include.findViewById(R.id.iv_card_arrow);
        final RelativeLayout rl_card_content = include.findViewById(R.id.fl_showContent);
        MyRatingBar mRatingBar = include.findViewById(R.id.mRatingBar);
        TextView tv_comment = include.findViewById(R.id.tv_comment);
        FrameLayout container_video = include.findViewById(R.id.container_video);
        ImageView iv_video = include.findViewById(R.id.iv_video);
        ConstraintLayout cl_place = include.findViewById(R.id.cl_place);
        iv_play = include.findViewById(R.id.iv_play);
        tv_vip_tips = include.findViewById(R.id.tv_vip_tips);
        tv_open_vip = include.findViewById(R.id.tv_open_vip);

        // The placeholder with the play button or membership prompt is visible until play is
        // clicked.
        cl_place.setVisibility(View.VISIBLE);

        // Must follow the three lookups above, because setVideoState dereferences iv_play,
        // tv_vip_tips and tv_open_vip.
        setVideoState();

        mRatingBar.setClickable(false);
        float score = 0.0f;
        // An empty score string leaves 0 stars; a non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(ques_data.getVideo_comment_avg_score())) {
            score = Float.parseFloat(ques_data.getVideo_comment_avg_score());
        }
        mRatingBar.setStar(score);
        tv_comment.setText(ques_data.getVideo_comment_num());
        // The video body starts collapsed, matching the arrow's 0 rotation below.
        rl_card_content.setVisibility(View.GONE);

        //设置显示形式、点击事件
        iv_card_arrow.animate().rotation(0);

        relativeLayout.setOnClickListener(v -> {
            toggleShowContent(iv_card_arrow, rl_card_content);
        });

        // Swaps the placeholder for the player container, then creates the player or reuses it for
        // this videoId.
        iv_play.setOnClickListener(v -> {
            cl_place.setVisibility(View.GONE);
            container_video.setVisibility(View.VISIBLE);
            replaceVideoFragment(container_video,videoId);
        });

        //评论
        tv_comment.setOnClickListener(v -> {
            jump2Comment();
        });

        // When xApp.isV is false, opens MemberCenterActivity with request code 999, and
        // onActivityResult re-checks state on return; when true, it shows the play button and
        // hides the prompt directly.
        tv_open_vip.setOnClickListener(v -> {
            if (!xApp.isV) {
                startActivityForResult(new Intent(getActivity(), MemberCenterActivity.class), 999);
            } else {
                iv_play.setVisibility(View.VISIBLE);
                tv_vip_tips.setVisibility(View.GONE);
                tv_open_vip.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the question id, its title and type "1" to the evaluation screen; onActivityResult
     * does not act on request code 1001.
     */
    private void jump2Comment() {
        Intent commit = new Intent(getActivity(), TopicAnalysisEvaluationActivity.class);
        commit.putExtra("ques_id", ques_data.getQues_id());
        commit.putExtra("ques_name", ques_data.getQues_title());
        commit.putExtra("type", "1");
        startActivityForResult(commit, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 999 re-evaluates video state, and the videoView
        // check keeps setVideoState from touching views that were never looked up.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            if(videoView!=null)
                setVideoState();
        }
    }

    private void replaceVideoFragment(FrameLayout container, String videoId) {
        // The player is created once and reused on later play clicks. Only a new videoId is
        // loaded. The container is cleared before the first add.
        if (playerView == null) {
            container.removeAllViews();
            playerView = new CCPlayerView(getContext());
            playerView.attachedToActivity(getActivity());
            playerView.setInterceptScreenChange(false);
            container.addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.hideTopAllViews(true);
            // An error exit tears the player down through resetUI and restores the placeholder;
            // onBackClick returns false, and completion does nothing.
            playerView.setOnPlayClickListener(new CCPlayerView.OnPlayClickListener() {
                @Override
                public void onErrorExitClick() {
                    resetUI();
                }

                @Override
                public boolean onBackClick() {
                    return false;
                }

                @Override
                public void onPlayCompleted() {

                }
            });
        }
        // Runs on every play click, so a reused player loads the given id again.
        playerView.playNet(videoId);
        playerView.setVideoTitle("视频讲解");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible, for example on a pager swipe, destroys the player so it stops
        // playing off screen.
        if (!isVisibleToUser) {
            resetUI();
        }
    }

    /**
     * Releasing the player and nulling the field makes the next play click build a new one, and
     * the placeholder is made visible again.
     */
    private void resetUI() {
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        if (videoView != null) {
            View cl_place = this.videoView.findViewById(R.id.cl_place);
            cl_place.setVisibility(View.VISIBLE);
        }
    }

    private void setVideoState() {
        // With xApp.ev false, only the play button is shown and the prompts are left unchanged;
        // with ev true, xApp.isV chooses between the play button and the prompt with its open
        // button.
        if (xApp.ev) {
            if (xApp.isV) {
                iv_play.setVisibility(View.VISIBLE);
                tv_vip_tips.setVisibility(View.GONE);
                tv_open_vip.setVisibility(View.GONE);
            } else {
                iv_play.setVisibility(View.GONE);
                tv_vip_tips.setVisibility(View.VISIBLE);
                tv_open_vip.setVisibility(View.VISIBLE);
            }
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the base class drops the view hierarchy.
        resetUI();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Forwarded only while a player exists; before the first play click there is nothing to
        // pause.
        super.onPause();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause so a created player resumes with the fragment.
        if (playerView != null) {
            playerView.onResume();
        }
    }

    /**
     * An empty score string means no score line is shown.
     */
    private void setViewStubData(View include, String title, String content, boolean isShow) {
        setViewStubData(include, title, content, isShow, "");
    }

    /**
     * In types 10, 1, 4 and 5, a "我的答案" card shows plain text with a character count; every other
     * card renders rich text plus an optional score. isShow decides whether the card opens
     * expanded with the arrow turned 90 degrees.
     */
    private void setViewStubData(View include, String title, String content, final boolean isShow, String str) {
        final TextView tv_card_title = include.findViewById(R.id.tv_card_title);
        final RelativeLayout relativeLayout = include.findViewById(R.id.rl_card_showContent);
        final ImageView iv_card_arrow = include.findViewById(R.id.iv_card_arrow);
        final TextView tv_contentSize = include.findViewById(R.id.tv_contentSize);
        final LinearLayout showContent = include.findViewById(R.id.ll_showContent);
        TextView xTv_card_content = include.findViewById(R.id.xTv_card_content);
        TextView tv_score = include.findViewById(R.id.tv_score);

        //设置第一个布局文案、显示形式、点击事件
        tv_card_title.setText(title);

        content = TextUtils.isEmpty(content) ? "" : content;
        if ((type == 10 || type == 1 || type == 4 || type == 5) && TextUtils.equals(title, "我的答案")) {
            xTv_card_content.setText(content);
            xTv_card_content.setTextSize(getTextSize());
            // The count is String.length(), so a 120-character answer shows "120字".
            tv_contentSize.setText(content.length() + "字");
            tv_contentSize.setVisibility(View.VISIBLE);
        } else {
            initXRichText(xTv_card_content, content);
            if (!TextUtils.isEmpty(str)) {
                tv_score.setVisibility(View.VISIBLE);
                // With score "85" the text is "总得分 85分", which setScoreText then styles.
                setScoreText("总得分 " + str+"分", tv_score);
            }
        }
        if (isShow) {
            showContent.setVisibility(View.VISIBLE);
            iv_card_arrow.animate().rotation(90);
        } else {
            showContent.setVisibility(View.GONE);
            iv_card_arrow.animate().rotation(0);
        }
        relativeLayout.setOnClickListener(v -> {
            toggleShowContent(iv_card_arrow, showContent);
        });
    }

    /**
     * Spans run from index 3 to the last character, exclusive: for "总得分 85分" (length 7) that
     * covers " 85", which is drawn 8 dip larger and in red while the fixed three-character prefix
     * and the trailing "分" keep the base size. onEvent calls this again with the existing text, so
     * the same layout is re-spanned at the new size.
     */
    private void setScoreText(String content, TextView tv_score) {
        int textSize = getTextSize();
        tv_score.setTextSize(textSize);
        SpannableStringBuilder spanNum = new SpannableStringBuilder(content);
        spanNum.setSpan(new AbsoluteSizeSpan(textSize + 8, true), 3, spanNum.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanNum.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_knows_red_ff5a5a)), 3, spanNum.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_score.setText(spanNum);
    }

    /**
     * The current visibility decides the direction, so repeated taps alternate between collapse
     * and expand with a 100 ms arrow turn.
     */
    private void toggleShowContent(ImageView iv_card_arrow, View showContent) {
        if (showContent.getVisibility() == View.VISIBLE) {
            iv_card_arrow.animate().rotation(0).setDuration(100);
            showContent.setVisibility(View.GONE);
        } else {
            iv_card_arrow.animate().rotation(90).setDuration(100);
            showContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * -1 marks the size as not yet computed; getTextSize fills it and onEvent clears it.
     */
    private int contentTextSize = -1;

    /**
     * 我的答案布局：已创建则更新内容，否则创建并展开
     */
    public void setUserAnswer() {
        // If the card already exists, only its text, count and size are refreshed; otherwise the
        // stub is inflated once, expanded, so repeated calls never inflate twice.
        String userAnswer = TextUtils.isEmpty(ques_data.getUser_answer())?"":ques_data.getUser_answer();
        if(myAnswerView!=null){
            TextView xTv_card_content = myAnswerView.findViewById(R.id.xTv_card_content);
            final TextView tv_contentSize = myAnswerView.findViewById(R.id.tv_contentSize);
            tv_contentSize.setText(userAnswer.length()+"字");
            xTv_card_content.setText(userAnswer);
            xTv_card_content.setTextSize(getTextSize());
        }else{
            myAnswerView=vMyAnswer.inflate();
            setViewStubData(myAnswerView, "我的答案", userAnswer, true);
        }
    }

    private int getTextSize() {
        if (contentTextSize == -1) {
            // A stored value of 1 gives 1*2+15 = 17, which TextView.setTextSize treats as sp.
            contentTextSize = MMkvExt.INSTANCE.getKnowsTextSize() * 2 + 15;
        }
        return contentTextSize;
    }

    @Subscribe
    public void onEvent(ExerciseTextSizeChangeEvent event) {
        // Clearing the cache forces getTextSize to read the new stored setting.
        contentTextSize = -1;
        int textSize = getTextSize();
        if(tvQuesContent!=null)
            tvQuesContent.setTextSize(textSize);
        if(tvQuesRequirement!=null)
            tvQuesRequirement.setTextSize(textSize);

        // Cards are found by their inflated ids; stubs that were never inflated return null and
        // are skipped.
        View myAnswerView = findViewById(R.id.myAnswerId);
        if (myAnswerView != null) {
            TextView xTv_card_content = myAnswerView.findViewById(R.id.xTv_card_content);
            TextView tv_score = myAnswerView.findViewById(R.id.tv_score);
            if(xTv_card_content!=null)
                xTv_card_content.setTextSize(textSize);
            if (tv_score != null) {
                // Only a visible score is re-spanned, reusing its current text so the enlarged
                // part follows the new base size.
                if (tv_score.getVisibility() == View.VISIBLE) {
                    setScoreText(tv_score.getText().toString(), tv_score);
                }
            }
        }
        View answerView = findViewById(R.id.answerId);
        if (answerView != null) {
            TextView xTv_card_content = answerView.findViewById(R.id.xTv_card_content);
            if(xTv_card_content!=null)
                xTv_card_content.setTextSize(textSize);
        }
        View thinkView = findViewById(R.id.thinkId);
        if (thinkView != null) {
            TextView xTv_card_content = thinkView.findViewById(R.id.xTv_card_content);
            if(xTv_card_content!=null)
                xTv_card_content.setTextSize(textSize);
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    /**
     * @return scrollView内容的高度
     */
    @Override
    public int getContentHeight() {
        // Returns the height of the scroll view's single child, or 0 before the view is created.
        if(nsv!=null)
            return  nsv.getChildAt(0).getHeight();
        return 0;
    }

    /**
     * @return scrollView自身的高度
     */
    @Override
    public int getScrollViewHeight() {
        if(nsv!=null)
            return  nsv.getHeight();
        return 0;
    }

    @Override
    public String getIndexTag() {
        // Concatenates the question id, so id 12 gives "问题12"; ques_data must already have been
        // read in onCreateViewLazy.
        return "问题"+ques_data.getQues_id();
    }
    /**
     * Gives the player the first chance to consume a back press; with no player, returns false.
     */
    public boolean getPlayerViewBackClick(){
        if(playerView!=null){
            return playerView.onOutBackClick();
        }
        return false;
    }
}
