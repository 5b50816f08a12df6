/*
 * Shows one choice question: its stem and options, and, when built from parse data, an analysis
 * panel with answers, timing, accuracy, a video explanation, knowledge points, source and the
 * user's note. Each newInstance overload stores one serializable argument, and onCreateViewLazy
 * reads both keys; a null data field selects parse mode, otherwise answering mode. Option taps go
 * from the adapter to onOddSelectClickListener, and text sizes come from MMkvExt and are reapplied
 * on each ExerciseTextSizeChangeEvent from EventBus. The video player is built on the first play
 * tap and released by resetUI when the fragment is hidden or its view is destroyed. Note edits
 * come back through onActivityResult, which updates parseData and redraws the note.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.ChoiceQuestionAdapter;
import com.baijiayun.sihaigongkao.adapter.ExamParseKnowsAdapter;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ui.AddNoteActivity;
import com.baijiayun.sihaigongkao.ui.TopicAnalysisEvaluationActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AllQuestionsAnalysisActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.ParseActivity;
import com.baijiayun.sihaigongkao.ui.member.MemberCenterActivity;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.baijiayun.sihaigongkao.xApp;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bralabex.wheateandtest.bean.ModuleQuestion;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bean.QuestionNotes;
import com.bralabex.wheateandtest.call.OnOddSelectClickListener;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;
import com.bralabex.wheateandtest.frament.LazyFragment;
import com.bralabex.wheateandtest.htmlUtil.HtmlTextConfig;
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChoiceQuestionFragment extends LazyFragment {
    /**
     * Request code for the member-center screen; onActivityResult reacts to it only together with
     * RESULT_OK, and then re-evaluates the video controls.
     */
    private static final int OPEN_VIP_CODE = 999;
    private FrameLayout containerVideo;
    private ImageView iv_play;
    private ConstraintLayout cl_place;
    private CCPlayerView playerView;
    private ImageView iv_video;
    private LinearLayout lin_spjj;
    private TextView spjj_tv;
    private TextView tv_tmjx;
    private TextView tv_vip_tips;
    private TextView tv_open_vip;
    private MyRatingBar mRatingBar;
    private TextView tv_comment;
    private TextView tv_topic_parse;
    private TextView ti1;
    private RecyclerView rv_knows;
    private TextView tv_kdly;
    private TextView tv_source;
    private TextView tv_add_note;
    private TextView tv_note;
    private TextView tv_note_content;

    private NestedScrollView nsv;

    private OnOddSelectClickListener onOddSelectClickListener;
    private TextView tv_topic;
    private RecyclerView rcl_option;
    private LinearLayout ll_parse;
    /**
     * Set only by the ModuleQuestion overload of newInstance; when it is null the fragment is in
     * parse mode and every parse view below is looked up and bound.
     */
    private ModuleQuestion data;
    private ChoiceQuestionAdapter choiceQuestionAdapter;
    private ParseBean.ParseData parseData;
    private TextView tv_zqda_1;
    private TextView zqda;
    private TextView tv_ndda_1;
    private TextView ndda;
    private TextView easy_wrong_item;
    private TextView zdsc;
    private TextView zdsctv;
    private TextView correct;
    private TextView wdda_tv;
    private TextView ycx;
    /**
     * Set to true just before the comment screen opens, and reset to false on every activity
     * result, whatever the request code.
     */
    private Boolean IsComment = false;
    /**
     * Image URLs of the user's note. The list is filled from parseData during setup and refilled
     * from the note editor's result, always in place, so this one ArrayList instance stays the one
     * passed on and rendered.
     */
    private List<String> NoteImg = new ArrayList<>();
    /**
     * Note text; it starts empty and is replaced from the existing note or the editor result, then
     * read by setNoteData and by the add-note click handler.
     */
    String TextContent = "";

    /**
     * Answering-mode factory: only "problemData" is stored, so parseData stays null after
     * onCreateViewLazy.
     */
    public static ChoiceQuestionFragment newInstance(ModuleQuestion problemData) {
        Bundle args = new Bundle();
        args.putSerializable("problemData", problemData);
        ChoiceQuestionFragment choiceQuestionFragment = new ChoiceQuestionFragment();
        choiceQuestionFragment.setArguments(args);
        return choiceQuestionFragment;
    }

    /**
     * Parse-mode factory: only "parseData" is stored, so data stays null and setParse binds the
     * analysis panel.
     */
    public static ChoiceQuestionFragment newInstance(ParseBean.ParseData parseData) {
        Bundle args = new Bundle();
        args.putSerializable("parseData", parseData);
        ChoiceQuestionFragment choiceQuestionFragment = new ChoiceQuestionFragment();
        choiceQuestionFragment.setArguments(args);
        return choiceQuestionFragment;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The getViewById calls below need the layout set first.
        setContentView(R.layout.fragment_choice_question);
        nsv = (NestedScrollView) getViewById(R.id.nsv);
        tv_topic = (TextView) getViewById(R.id.tv_topic);
        rcl_option = (RecyclerView) getViewById(R.id.rcl_option);
        ll_parse = (LinearLayout) getViewById(R.id.ll_parse);
        // Both keys are read; the one the factory did not store comes back null, and that null is
        // what selects the mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            data = (ModuleQuestion) bundle.getSerializable("problemData");
            parseData = (ParseBean.ParseData) bundle.getSerializable("parseData");
        }
        // setTopic reads data or parseData, so it has to follow the argument read above.
        setTopic();
        // In parse mode the adapter also gets the right answer through setParse(true, …), while
        // answering mode passes only options and question model.
        if (data == null) {
            choiceQuestionAdapter = new ChoiceQuestionAdapter(getContext(), parseData.getOption(), parseData.getQues_model());
            choiceQuestionAdapter.setParse(true, parseData.getRight_answer());
        } else {
            choiceQuestionAdapter = new ChoiceQuestionAdapter(getContext(), data.getOption(), data.getQues_model());
        }
        rcl_option.setLayoutManager(new LinearLayoutManager(getContext()));
        rcl_option.setHasFixedSize(true);
        rcl_option.setNestedScrollingEnabled(false);
        rcl_option.setAdapter(choiceQuestionAdapter);
        // setListener registers on choiceQuestionAdapter, so it must run after the adapter exists.
        setListener();
        // setParse looks up the parse-panel views that setKnowsTextSize resizes in parse mode, so
        // this order must stay.
        setParse();
        // EventBus refuses to register the same subscriber twice, so the check guards repeated
        // view creation; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Applies the stored text size once at creation; later changes arrive through onEvent.
        setKnowsTextSize();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Forwards each (option, selected) pair from the adapter; when no outer listener is set
        // the tap is dropped.
        choiceQuestionAdapter.setOnSelectClickListener((option, selected) -> {
            if (onOddSelectClickListener != null) {
                onOddSelectClickListener.onSelect(option, selected);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Turns the question-model code into a prefix and renders prefix plus stem as rich text.
     * Empty, "0" or "2" give danxuan; "1" or "3" give duoxuan; "4" gives budingxiang; "5" gives
     * renxuanqiyi; any other code leaves the prefix empty. For example, model "3" with stem S
     * renders duoxuan followed by S.
     */
    private void setTopic() {
        String ques_model = "";
        String ques_stem = "";
        if (data != null) {
            if (TextUtils.isEmpty(data.getQues_model())) {
                ques_model = HtmlTextConfig.danxuan;
            } else if (data.getQues_model().equals("0") || data.getQues_model().equals("2")) {
                ques_model = HtmlTextConfig.danxuan;
            } else if (data.getQues_model().equals("1") || data.getQues_model().equals("3")) {
                ques_model = HtmlTextConfig.duoxuan;
            } else if (data.getQues_model().equals("4")) {
                ques_model = HtmlTextConfig.budingxiang;
            } else if (data.getQues_model().equals("5")) {
                ques_model = HtmlTextConfig.renxuanqiyi;
            }
            ques_stem = data.getQues_stem();
        } else {
            // Same mapping as above, read from parseData in parse mode.
            if (TextUtils.isEmpty(parseData.getQues_model())) {
                ques_model = HtmlTextConfig.danxuan;
            } else if (parseData.getQues_model().equals("0") || parseData.getQues_model().equals("2")) {
                ques_model = HtmlTextConfig.danxuan;
            } else if (parseData.getQues_model().equals("1") || parseData.getQues_model().equals("3")) {
                ques_model = HtmlTextConfig.duoxuan;
            } else if (parseData.getQues_model().equals("4")) {
                ques_model = HtmlTextConfig.budingxiang;
            } else if (parseData.getQues_model().equals("5")) {
                ques_model = HtmlTextConfig.renxuanqiyi;
            }
            ques_stem = parseData.getQues_stem();
        }
        RichTextUtil richTextUtil = new RichTextUtil();
        richTextUtil.setText(getContext(), ques_model + ques_stem, tv_topic);

    }

    /**
     * Binds the analysis panel in parse mode and hides it in answering mode; every parse view
     * field is assigned only here.
     */
    private void setParse() {
        if (data == null) {
            ll_parse.setVisibility(View.VISIBLE);
            tv_zqda_1 = (TextView) getViewById(R.id.tv_zqda_1);
            tv_ndda_1 = (TextView) getViewById(R.id.tv_ndda_1);
            zqda = (TextView) getViewById(R.id.tv_zqda);
            ndda = (TextView) getViewById(R.id.tv_ndda);
            zdsc = (TextView) getViewById(R.id.zdsc);
            zdsctv = (TextView) getViewById(R.id.zqsc_tv);
            correct = (TextView) getViewById(R.id.correct);
            wdda_tv = (TextView) getViewById(R.id.wdda_tv);
            easy_wrong_item = (TextView) getViewById(R.id.easy_wrong_item);
            ycx = (TextView) getViewById(R.id.ycx_tv);
            // These three labels are set in code, overriding whatever the layout holds.
            zdsctv.setText("答题时间");
            wdda_tv.setText("全站正确率");
            ycx.setText("易错项");
            tv_tmjx = (TextView) getViewById(R.id.tv_tmjx);
            tv_topic_parse = (TextView) getViewById(R.id.tv_topic_parse);
            lin_spjj = (LinearLayout) getViewById(R.id.lin_spjj);
            spjj_tv = (TextView) getViewById(R.id.spjj_tv);
            cl_place = (ConstraintLayout) getViewById(R.id.cl_place);
            iv_video = (ImageView) getViewById(R.id.iv_video);
            iv_play = (ImageView) getViewById(R.id.iv_play);
            tv_vip_tips = (TextView) getViewById(R.id.tv_vip_tips);
            tv_open_vip = (TextView) getViewById(R.id.tv_open_vip);
            containerVideo = (FrameLayout) getViewById(R.id.container_video);
            mRatingBar = (MyRatingBar) getViewById(R.id.mRatingBar);
            tv_comment = (TextView) getViewById(R.id.tv_comment);
            ti1 = (TextView) getViewById(R.id.ti1);
            rv_knows = (RecyclerView) getViewById(R.id.rv_knows);
            tv_kdly = (TextView) getViewById(R.id.tv_kdly);
            tv_source = (TextView) getViewById(R.id.tv_source);
            tv_note = (TextView) getViewById(R.id.tv_note);
            tv_add_note = (TextView) getViewById(R.id.tv_add_note);
            tv_note_content = (TextView) getViewById(R.id.tv_note_content);
            // Outline shadow colors exist only from API 28, so older devices keep the default
            // shadow.
            if (Build.VERSION.SDK_INT >= 28) {
                tv_add_note.setElevation(16);
                tv_add_note.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.color_main));
                tv_add_note.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(), R.color.color_main));
            }
            // No video id hides the whole video-explanation block, and none of its listeners are
            // set.
            if (TextUtils.isEmpty(parseData.getVideo_id())) {
                //没有讲解
                lin_spjj.setVisibility(View.GONE);
            } else {
                lin_spjj.setVisibility(View.VISIBLE);
                mRatingBar.setClickable(false);
                // An empty average score shows zero stars; otherwise the string is parsed, so
                // "4.5" shows 4.5 stars.
                mRatingBar.setStar(TextUtils.isEmpty(parseData.getVideo_comment_avg_score()) ? 0 : Float.parseFloat(parseData.getVideo_comment_avg_score()));
                tv_comment.setText(parseData.getVideo_comment_num());
                cl_place.setVisibility(View.VISIBLE);
                // Chooses between the play button and the VIP prompt according to xApp.ev and
                // xApp.isV.
                setVideoState();
                // If xApp.isV is already true the play button is revealed in place; otherwise the
                // member center opens and its result returns under OPEN_VIP_CODE.
                tv_open_vip.setOnClickListener(v -> {
                    if (xApp.isV) {
                        iv_play.setVisibility(View.VISIBLE);
                        tv_vip_tips.setVisibility(View.GONE);
                        tv_open_vip.setVisibility(View.GONE);
                    } else {
                        Intent intent2VIP = new Intent(getContext(), MemberCenterActivity.class);
                        startActivityForResult(intent2VIP, OPEN_VIP_CODE);
                    }
                });
                // Replaces the placeholder with the player container and starts playback of this
                // question's video id.
                iv_play.setOnClickListener(v -> {
                    cl_place.setVisibility(View.GONE);
                    containerVideo.setVisibility(View.VISIBLE);
                    replaceVideoFragment(R.id.container_video, parseData.getVideo_id());
                });
                tv_comment.setOnClickListener(v -> jump2Comment());
            }
            zqda.setText(parseData.getRight_answer());
            ndda.setText(parseData.getUser_selected());
            // A null right answer makes equals throw; the catch then colors the user's answer
            // green, as for a match.
            try {
                if (parseData.getRight_answer().equals(parseData.getUser_selected())) {
                    ndda.setTextColor(getContext().getResources().getColor(R.color.color_knows_green_04ba71));
                } else {
                    ndda.setTextColor(getContext().getResources().getColor(R.color.color_knows_red_ff5a5a));
                }
            } catch (Exception e) {
                ndda.setTextColor(getContext().getResources().getColor(R.color.color_knows_green_04ba71));
            }
            easy_wrong_item.setText(parseData.getEasy_wrong_item());
            // The accuracy arrives as a fraction and is truncated to a whole percent, e.g. "0.756"
            // gives 75.6, cast to 75, shown as "75%"; an empty value shows "--".
            if (!TextUtils.isEmpty(parseData.getCorrect())) {
                double aDouble = Double.valueOf(parseData.getCorrect());
                correct.setText((int) (aDouble * 100) + "%");
            } else {
                correct.setText("--");
            }
            // Null time shows "0秒", "-1" shows "--", anything else gets the "秒" suffix, e.g. "42"
            // gives "42秒"; setKnowsTextSize later shrinks that suffix character.
            if (parseData.getTime_long() == null) {
                zdsc.setText("0秒");
            } else {
                if (TextUtils.equals("-1", parseData.getTime_long())) {
                    zdsc.setText("--");
                } else {
                    zdsc.setText(parseData.getTime_long() + "秒");
                }
            }
            RichTextUtil richTextUtil = new RichTextUtil();
            richTextUtil.setText(getContext(), parseData.getAnalysis(), tv_topic_parse);
            List<String> knows_name = parseData.getKnows_name();
            // The knowledge-point list is bound only when non-empty; otherwise rv_knows keeps no
            // adapter, which setKnowsTextSize checks before notifying.
            if (knows_name != null && !knows_name.isEmpty()) {
                //知识点
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                layoutManager.setFlexDirection(FlexDirection.ROW);
                //主轴对齐方式
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                rv_knows.setLayoutManager(layoutManager);
                ExamParseKnowsAdapter examParseKnowsAdapter = new ExamParseKnowsAdapter(knows_name);
                rv_knows.setAdapter(examParseKnowsAdapter);
            }

            tv_source.setText(parseData.getQuestion_source());
            // An existing note loads its text and images and labels the button for editing;
            // without one the content view is hidden and the button offers to add.
            if (parseData.getQuestion_notes() != null) {
                TextContent = parseData.getQuestion_notes().getContent();
                if (parseData.getQuestion_notes().getImages() != null && parseData.getQuestion_notes().getImages().size() > 0) {
                    NoteImg.addAll(parseData.getQuestion_notes().getImages());
                }
                tv_add_note.setText("编辑笔记");
                tv_note_content.setVisibility(View.VISIBLE);
            } else {
                tv_add_note.setText("添加笔记");
                tv_note_content.setVisibility(View.GONE);
            }
            // Renders the note loaded above, or an empty body when there is none.
            setNoteData();
            // The lambda reads the TextContent field when clicked, not now, so text saved later
            // through onActivityResult is what gets passed on.
            tv_add_note.setOnClickListener(v -> jump2AddNote(TextContent));
        } else {
            ll_parse.setVisibility(View.GONE);
        }
    }

    /**
     * The question name comes from the host activity only when it is one of the two analysis
     * activities; any other host sends an empty name.
     */
    private void jump2Comment() {
        String ques_name = "";
        if (getActivity() instanceof AllQuestionsAnalysisActivity) {
            ques_name = ((AllQuestionsAnalysisActivity) getActivity()).getQuesName();
        } else if (getActivity() instanceof ParseActivity) {
            ques_name = ((ParseActivity) getActivity()).getQuesName();
        }

        Intent intent = new Intent(getActivity(), TopicAnalysisEvaluationActivity.class);
        intent.putExtra("ques_id", parseData.getQues_id());
        intent.putExtra("ques_name", ques_name);
        IsComment = true;
        startActivityForResult(intent, 1001);
    }

    /**
     * The cast holds because NoteImg is created as an ArrayList and is only cleared and refilled,
     * never reassigned. The editor's result returns under request code 10001.
     */
    private void jump2AddNote(String note) {
        Intent intent = new Intent(getActivity(), AddNoteActivity.class);
        intent.putExtra("ques_id", parseData.getQues_id());
        intent.putExtra("TextContent", note);
        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) NoteImg);
        startActivityForResult(intent, 10001);
    }

    /**
     * Builds the player once and reuses it, so later calls only start the new video; resetUI nulls
     * the field so the next call builds a fresh one.
     */
    private void replaceVideoFragment(int containerId, String zhuanMuVidId) {
        if (playerView == null) {
            // Clears anything left in the container before the new player is added, so only one
            // view fills it.
            containerVideo.removeAllViews();
            playerView = new CCPlayerView(getContext());
            playerView.attachedToActivity(getActivity());
            playerView.setInterceptScreenChange(false);
            containerVideo.addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.hideTopAllViews(true);
            playerView.setOnPlayClickListener(new CCPlayerView.OnPlayClickListener() {
                @Override
                public void onPlayCompleted() {

                }

                @Override
                public boolean onBackClick() {
                    return false;
                }

                // A playback error releases the player and brings back the placeholder through
                // resetUI.
                @Override
                public void onErrorExitClick() {
                    //出错退出播放
                    resetUI();
                }

            });
        }
        playerView.playNet(zhuanMuVidId);
        playerView.setVideoTitle("视频讲解");
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the view hierarchy is torn down.
        resetUI();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ExerciseTextSizeChangeEvent event) {
        setKnowsTextSize();
    }

    /**
     * Every size is a linear function of the stored level. At level 1 the stem and section text
     * are 17, answers 16, answer labels 14, stat labels 12, big stat numbers 25 and their unit
     * suffix 13 dip. Parse views are touched only when data is null, since only then does setParse
     * look them up.
     */
    private void setKnowsTextSize() {
        int knowsTextSize = MMkvExt.INSTANCE.getKnowsTextSize();

        tv_topic.setTextSize(knowsTextSize * 2 + 15);
        if (data == null) {
            tv_zqda_1.setTextSize(knowsTextSize * 2 + 12);
            zqda.setTextSize(knowsTextSize * 2 + 14);
            tv_ndda_1.setTextSize(knowsTextSize * 2 + 12);
            ndda.setTextSize(knowsTextSize * 2 + 14);

            zdsctv.setTextSize(knowsTextSize * 2 + 10);
            wdda_tv.setTextSize(knowsTextSize * 2 + 10);
            ycx.setTextSize(knowsTextSize * 2 + 10);

            zdsc.setTextSize(knowsTextSize * 3 + 22);
            // The unit suffix is the last character; it is restyled smaller with a dip-based span,
            // rebuilt from the current plain text on each call so spans do not stack.
            String s = zdsc.getText().toString();
            if (s.contains("秒")) {
                SpannableString span = new SpannableString(s);
                span.setSpan(new AbsoluteSizeSpan(knowsTextSize * 1 + 12, true), s.length() - 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                zdsc.setText(span);
            }
            // Same suffix handling for the "%" of the accuracy value; "--" has no suffix and stays
            // plain.
            correct.setTextSize(knowsTextSize * 3 + 22);
            String s2 = correct.getText().toString();
            if (s2.contains("%")) {
                SpannableString span = new SpannableString(s2);
                span.setSpan(new AbsoluteSizeSpan(knowsTextSize * 1 + 12, true), s2.length() - 1, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                correct.setText(span);
            }
            easy_wrong_item.setTextSize(knowsTextSize * 3 + 22);

            spjj_tv.setTextSize(knowsTextSize * 2 + 15);
            tv_tmjx.setTextSize(knowsTextSize * 2 + 15);
            tv_topic_parse.setTextSize(knowsTextSize * 2 + 15);
            ti1.setTextSize(knowsTextSize * 2 + 15);
            tv_kdly.setTextSize(knowsTextSize * 2 + 15);
            tv_source.setTextSize(knowsTextSize * 2 + 12);
            tv_note.setTextSize(knowsTextSize * 2 + 15);
            tv_note_content.setTextSize(knowsTextSize * 2 + 15);
        }
        // Rebinds option rows so they can pick up the new size.
        if (choiceQuestionAdapter != null) {
            choiceQuestionAdapter.notifyDataSetChanged();
        }

        // rv_knows has an adapter only in parse mode with knowledge points, hence the double
        // check.
        if (rv_knows != null && rv_knows.getAdapter() != null) {
            rv_knows.getAdapter().notifyDataSetChanged();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            resetUI();
        }
    }

    /**
     * Destroys the player and clears the field so replaceVideoFragment builds a new one next time,
     * then shows the placeholder again; both checks cover answering mode, where these fields stay
     * null.
     */
    private void resetUI() {
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        if (cl_place != null) {
            cl_place.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed to the player only while one exists.
        if (playerView != null) playerView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerView != null) playerView.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IsComment = false;
        //笔记
        if ((requestCode == 10001) && (resultCode == 10002)) {
            tv_note_content.setVisibility(View.VISIBLE);
            // Refilling in place keeps the same list that QuestionNotes receives below and that
            // jump2AddNote casts.
            NoteImg.clear();
            if ((data.getStringArrayListExtra("imgUrls") != null)) {
                NoteImg.addAll(data.getStringArrayListExtra("imgUrls"));
            }
            tv_add_note.setText("编辑笔记");
            TextContent = data.getStringExtra("content");
            // Writing the note back into parseData keeps it attached to the question data held by
            // this fragment.
            if (parseData.getQuestion_notes() == null) {
                QuestionNotes questionNotes = new QuestionNotes();
                questionNotes.setContent(TextContent);
                questionNotes.setImages(NoteImg);
                parseData.setQuestion_notes(questionNotes);
            } else {
                parseData.getQuestion_notes().setImages(NoteImg);
                parseData.getQuestion_notes().setContent(TextContent);
            }
            setNoteData();
        } else if (requestCode == OPEN_VIP_CODE && resultCode == Activity.RESULT_OK) {
            // These views exist only in parse mode with a video, so other layouts return early.
            if (iv_play == null || cl_place == null) return;
            if(!xApp.ev){
                return;
            }
            setVideoState();
        }
    }

    /**
     * With xApp.ev true, xApp.isV decides between the play button and the VIP tip with its open
     * button; with xApp.ev false the VIP views are hidden and play is always offered.
     */
    private void setVideoState() {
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
            tv_vip_tips.setVisibility(View.GONE);
            tv_open_vip.setVisibility(View.GONE);
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds HTML for RichTextUtil. Newlines become <br/> and spaces become &nbsp; so they survive
     * HTML rendering. A <br/> separates text from images only when both exist, and images from
     * each other but not after the last. For example, "a b\nc" with two images gives
     * "a&nbsp;b<br/>c<br/><img…/><br/><img…/>".
     */
    private void setNoteData() {
        StringBuilder noteContent = new StringBuilder();
        // Newlines and spaces are turned into HTML so RichTextUtil keeps the note's line breaks
        // and spacing.
        String content = TextContent.replaceAll("\n", "<br/>")
                .replaceAll(" ", "&nbsp;");
        noteContent.append(content);
        if (!TextUtils.isEmpty(content)) {
            if (NoteImg.size() > 0) {
                noteContent.append("<br/>");
            }
        }
        for (int i = 0; i < NoteImg.size(); i++) {
            noteContent.append("<img src=\"")
                    .append(NoteImg.get(i))
                    .append("\" width=\"0\" height=\"0\"")
                    .append(" \"/>");
            if (i < NoteImg.size() - 1) {
                noteContent.append("<br/>");
            }
        }

        RichTextUtil richTextUtil = new RichTextUtil();
        richTextUtil.setText(getContext(), String.valueOf(noteContent), tv_note_content);
    }

    /**
     * Viewport height of the scroll view; compared with getContentHeight it tells a caller whether
     * the question overflows the screen.
     */
    public int getScrollViewHeight() {

        return this.nsv.getHeight();
    }

    public int getContentHeight() {
        // A NestedScrollView holds a single child, so child 0 is the full content whose height is
        // reported.
        return this.nsv.getChildAt(0).getHeight();

    }

    /**
     * Lets the host offer back presses to the player first; with no player it returns false,
     * leaving the press to the caller.
     */
    public boolean getPlayerViewBackClick() {
        if (this.playerView != null) {
            return playerView.onOutBackClick();
        }
        return false;
    }
}
