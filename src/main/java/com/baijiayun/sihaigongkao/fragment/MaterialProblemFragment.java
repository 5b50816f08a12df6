/*
 * Shows one sub-question of a reading-material question: a top NestedScrollView holds the shared
 * material, and a bottom panel (fl_container) holds the stem and options and can be resized by
 * dragging. The factory used decides the mode: a ModuleQuestion gives answering mode, and a
 * ParseBean.ParseData gives review mode, in which `data` stays null and the answer, analysis,
 * video, tag and note sections are filled in. onCreateViewLazy reads the arguments, renders the
 * material, builds the bottom panel, registers for text-size events and applies sizes; each later
 * size event applies them again. A CCPlayerView is created only when play is tapped, and it is
 * destroyed when the fragment is hidden, loses its view or the player reports an error. Activity
 * results update the note or the VIP-dependent video controls.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ALL")
public class MaterialProblemFragment extends LazyFragment {


    private ModuleQuestion data;//题目数据
    private ParseBean.ParseData parseData;//题目解析数据
    private String ItemCount;//大题下共有几道小题(包括自己),eg:共2题
    private String currentPage;//当前小题为第几题，eg,1/2
    private ChoiceQuestionAdapter choiceQuestionAdapter;

    private NestedScrollView scrollView;
    private FrameLayout fl_container;

    private NestedScrollView bottomNsv;
    private FrameLayout containerVideo;
    private TextView topic, ti1;
    private TextView tv_comment,correct, zdsc;
    private MyRatingBar mRatingBar;
    private RecyclerView rv_knows, rcl_option;
    private TextView wdda_tv, easy_wrong_item, ycx;
    private TextView tv_zqda_1, tv_ndda_1, zdsctv, zqda, ndda;
    private LinearLayout lin_spjj;
    private TextView spjj_tv, tv_kdly, tv_source, tv_vip_tips, tv_open_vip, tv_topic_parse;
    private TextView tv_tmjx, tv_note, tv_note_content, tv_topic, tv_add_note;
    private ConstraintLayout cl_place;
    private ImageView iv_video, iv_play;
    /**
     * Set to true when the comment screen is opened and cleared by any activity result.
     */
    private Boolean IsComment = false;
    /**
     * Image URLs of the user's note. They are sent to AddNoteActivity, rendered by setNoteData,
     * and replaced from the note result.
     */
    private List<String> NoteImg = new ArrayList<>();
    private LinearLayout ll_parse;
    private String ques_header_id;
    private String ques_id;
    /**
     * Text of the user's note, starting empty so that setNoteData can run replaceAll when no note
     * exists.
     */
    String TextContent="";
    private CCPlayerView playerView;
    private ImageView iv_drag;
    /**
     * Y of the last ACTION_DOWN on the drag handle, in the handle's own coordinates. Later move
     * events are measured against it.
     */
    private float downY;
    private View view;

    //缩放高度
    private int maxHeight;
    /**
     * Limits for the bottom panel's height in pixels; setDefaultHeight sets them and
     * changeLayoutHeight clamps to them.
     */
    private int minHeight;
    private int defaultHeight;
    /**
     * Height most recently applied by a drag, used to skip layout passes when the clamped height
     * has not changed.
     */
    private int lastHeight;
    /**
     * Receives option selections forwarded from the adapter; nothing is forwarded while it is
     * null.
     */
    private OnOddSelectClickListener onOddSelectClickListener;

    /**
     * Answering-mode factory. size and index are stored as strings under problemSize and
     * currentPage, and onCreateViewLazy reads them back.
     */
    public static MaterialProblemFragment newInstance(ModuleQuestion problem, int size, int index) {
        Bundle args = new Bundle();
        args.putSerializable("problemData", problem);
        args.putString("problemSize", String.valueOf(size));
        args.putString("currentPage", String.valueOf(index));
        MaterialProblemFragment fragment = new MaterialProblemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Review-mode factory. The size goes under parseSize, which onCreateViewLazy does not read, so
     * ItemCount stays null in this mode.
     */
    public static MaterialProblemFragment newInstance(ParseBean.ParseData problem, int size, int index) {
        Bundle args = new Bundle();
        args.putSerializable("parseData", problem);
        args.putString("parseSize", String.valueOf(size));
        args.putString("currentPage", String.valueOf(index));
        MaterialProblemFragment fragment = new MaterialProblemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_material_problem);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only one of the two serialized objects is present, depending on which factory was
            // used, so `data == null` means review mode everywhere below.
            data = (ModuleQuestion) bundle.getSerializable("problemData");
            ItemCount = bundle.getString("problemSize");
            currentPage = bundle.getString("currentPage");
            parseData = (ParseBean.ParseData) bundle.getSerializable("parseData");
        }
        scrollView = getViewById(R.id.scl_view);
        tv_topic = getViewById(R.id.tv_material);
        iv_drag = getViewById(R.id.iv_drag);
        fl_container = getViewById(R.id.fl_container);

        setMaterial();

        setupCustomView();
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            // 注册事件
            EventBus.getDefault().register(this);
        }
        setKnowsTextSize();
    }

    private void setMaterial() {
        // Review mode takes the material from parseData and answering mode from data; a
        // HtmlTextConfig prefix is then added before rendering.
        String material = data == null ? parseData.getAbstractX() : data.getmAbstract();
        new RichTextUtil().setText(getContext(), HtmlTextConfig.fenxicailiao + material, tv_topic);
    }

    /**
     * Maps ques_model to a label placed before the stem: "0" or "2" gives danxuan, "1" or "3"
     * gives duoxuan, "4" gives budingxiang, "5" gives renxuanqiyi, and any other value gives no
     * label. For example, model "3" renders the duoxuan label followed by the stem.
     */
    private void setTopic() {
        String optionType;
        String topicStr;
        if (data == null) {
            //解析试题
            if (parseData.getQues_model().equals("0") || parseData.getQues_model().equals("2")) {
                optionType = HtmlTextConfig.danxuan;
            } else if (parseData.getQues_model().equals("1") || parseData.getQues_model().equals("3")) {
                optionType = HtmlTextConfig.duoxuan;
            } else if (parseData.getQues_model().equals("4")) {
                optionType = HtmlTextConfig.budingxiang;
            } else if (parseData.getQues_model().equals("5")) {
                optionType = HtmlTextConfig.renxuanqiyi;
            } else {
                optionType = "";
            }
            topicStr = parseData.getQues_stem();
        } else {
            if (data.getQues_model().equals("0") || data.getQues_model().equals("2")) {
                optionType = HtmlTextConfig.danxuan;
            } else if (data.getQues_model().equals("1") || data.getQues_model().equals("3")) {
                optionType = HtmlTextConfig.duoxuan;
            } else if (data.getQues_model().equals("4")) {
                optionType = HtmlTextConfig.budingxiang;
            } else if (data.getQues_model().equals("5")) {
                optionType = HtmlTextConfig.renxuanqiyi;
            } else {
                optionType = "";
            }
            topicStr = data.getQues_stem();
        }

        // topic must already be assigned, which setupCustomView does before calling this method.
        new RichTextUtil().setText(getContext(), optionType + topicStr, topic);
    }

    /**
     * Sizes the two areas, reads the question ids, inflates the option panel into fl_container,
     * wires the drag handle, renders stem and options, and then fills the review section or hides
     * it.
     */
    private void setupCustomView() {
        setDefaultHeight();
        ques_header_id = data == null ? parseData.getQues_header_id() : data.getQues_header_id();
        ques_id = data == null ? parseData.getQues_id() : data.getQuestion_id();
        // The panel is inflated without a parent; the addView call below gives it match_parent
        // size.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_choice_question, null, false);
        bottomNsv = view.findViewById(R.id.nsv);
        ll_parse = view.findViewById(R.id.ll_parse);
        // Clearing the container first keeps panels from stacking if this runs again.
        fl_container.removeAllViews();
        fl_container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The handle asks its parent not to intercept touches and returns true, so it keeps
        // getting move events after ACTION_DOWN. Moves within the touch slop are ignored, so a tap
        // does not resize.
        iv_drag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        float moveY = motionEvent.getY();
                        int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                        if (Math.abs(moveY - downY) > scaledTouchSlop) {
                            // A negative delta (dragging up) grows the panel: with a height of
                            // 800, downY at 50 and moveY at 20, the new height is 800 - (-30) =
                            // 830.
                            changeLayoutHeight(moveY - downY);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getY();
                        break;
                }
                return true;
            }
        });
        topic = getViewById(R.id.tv_topic);
        rcl_option = getViewById(R.id.rcl_option);

        setTopic();
        if (data == null) {
            // In review mode the adapter is put into parse state with the right answer; in
            // answering mode it gets only options and model.
            choiceQuestionAdapter = new ChoiceQuestionAdapter(getContext(), parseData.getOption(), parseData.getQues_model());
            choiceQuestionAdapter.setParse(true, parseData.getRight_answer());
        } else {
            choiceQuestionAdapter = new ChoiceQuestionAdapter(getContext(), data.getOption(), data.getQues_model());
        }
        rcl_option.setLayoutManager(new LinearLayoutManager(getContext()));
        rcl_option.setHasFixedSize(true);
        // With nested scrolling off, the option list scrolls along with its NestedScrollView
        // instead of on its own.
        rcl_option.setNestedScrollingEnabled(false);
        rcl_option.setAdapter(choiceQuestionAdapter);
        choiceQuestionAdapter.setOnSelectClickListener(new OnOddSelectClickListener() {
            @Override
            public void onSelect(String isRight, Boolean isMulti) {
                if (onOddSelectClickListener != null) {
                    onOddSelectClickListener.onSelect(isRight, isMulti);
                }
            }
        });
        setParse(view);
    }

    /**
     * First estimates come from the screen height, then the posted block corrects them from the
     * parent's real height. For example, with a 2400 px screen at density 3: default = max(800,
     * 768) = 800, max = 1600 and min = 168; once the parent measures 2000, default = max(1000,
     * 800) = 1000, max = 1600 and the top area gets 1000.
     */
    private void setDefaultHeight() {
        //屏幕高度
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        //选项栏最低高度
        int option = UIUtil.dip2px(getContext(), 256);
        //选项栏初始高度
        defaultHeight = Math.max(heightPixels / 3, option);
        //选项栏拖拽到满屏高度
        maxHeight = heightPixels * 2 / 3;
        //选项栏拖拽最低高度
        minHeight = UIUtil.dip2px(getContext(), 56);

        // post runs after layout, when the parent's getHeight is no longer 0.
        scrollView.post(() -> {

            int height1 = ((View) scrollView.getParent()).getHeight();
            defaultHeight = Math.max(height1 / 2, defaultHeight);
            maxHeight = ((View) scrollView.getParent()).getHeight() * 4 / 5;

            ViewGroup.LayoutParams params = fl_container.getLayoutParams();
            params.height = defaultHeight;
            fl_container.setLayoutParams(params);

            ViewGroup.LayoutParams params1 = scrollView.getLayoutParams();
            // The top area takes whatever height the panel leaves, so the two add up to the
            // parent's height.
            params1.height = ((View) scrollView.getParent()).getHeight() - defaultHeight;
            scrollView.setLayoutParams(params1);
        });
    }

    /**
     * The max check runs before the min check, so if maxHeight were smaller than minHeight, a
     * value at or above maxHeight would be clamped to maxHeight.
     */
    private void changeLayoutHeight(float moveY) {
        int addValue = (int) (fl_container.getHeight() - moveY);
        if (addValue >= maxHeight) {
            addValue = maxHeight;
        } else if (addValue <= minHeight) {
            addValue = minHeight;
        }
        if (lastHeight == addValue) {
            return;
        }
        lastHeight = addValue;

        ViewGroup.LayoutParams params = fl_container.getLayoutParams();
        params.height = lastHeight;
        fl_container.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = scrollView.getLayoutParams();
        params1.height = ((View) scrollView.getParent()).getHeight() - lastHeight;
        scrollView.setLayoutParams(params1);
    }

    /**
     * Fills the answer, analysis, video, tag and note section only in review mode; in answering
     * mode the section is hidden and these fields stay null.
     */
    private void setParse(View view) {

        if (data == null) {
            //初始化控件
            ll_parse.setVisibility(View.VISIBLE);
            tv_zqda_1 = view.findViewById(R.id.tv_zqda_1);
            tv_ndda_1 = view.findViewById(R.id.tv_ndda_1);
            zqda = view.findViewById(R.id.tv_zqda);
            ndda = view.findViewById(R.id.tv_ndda);

            zdsc = getViewById(R.id.zdsc);
            zdsctv = getViewById(R.id.zqsc_tv);
            correct = getViewById(R.id.correct);
            wdda_tv = getViewById(R.id.wdda_tv);
            easy_wrong_item = getViewById(R.id.easy_wrong_item);
            ycx = getViewById(R.id.ycx_tv);
            zdsctv.setText("答题时间");
            wdda_tv.setText("全站正确率");
            ycx.setText("易错项");
            tv_tmjx = getViewById(R.id.tv_tmjx);
            tv_topic_parse = view.findViewById(R.id.tv_topic_parse);
            lin_spjj = getViewById(R.id.lin_spjj);
            spjj_tv = getViewById(R.id.spjj_tv);
            cl_place = getViewById(R.id.cl_place);
            iv_video = getViewById(R.id.iv_video);
            iv_play = getViewById(R.id.iv_play);
            tv_vip_tips = getViewById(R.id.tv_vip_tips);
            tv_open_vip = getViewById(R.id.tv_open_vip);
            containerVideo = getViewById(R.id.container_video);
            mRatingBar = getViewById(R.id.mRatingBar);
            tv_comment = getViewById(R.id.tv_comment);
            ti1 = getViewById(R.id.ti1);
            rv_knows = getViewById(R.id.rv_knows);
            tv_kdly = getViewById(R.id.tv_kdly);
            tv_source = getViewById(R.id.tv_source);
            tv_note = getViewById(R.id.tv_note);
            tv_add_note = getViewById(R.id.tv_add_note);
            tv_note_content = getViewById(R.id.tv_note_content);

            // setOutlineAmbientShadowColor and setOutlineSpotShadowColor exist only from API 28
            // on.
            if (Build.VERSION.SDK_INT >= 28) {
                //投影强度与阴影颜色
                tv_add_note.setElevation(16);
                tv_add_note.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(),R.color.color_main));
                tv_add_note.setOutlineSpotShadowColor(ContextCompat.getColor(getContext(),R.color.color_main));
            }

            // The video block appears only when a video id exists. An empty average score shows 0
            // stars, and any other value is parsed as a float.
            if (TextUtils.isEmpty(parseData.getVideo_id())) {
                lin_spjj.setVisibility(View.GONE);
            } else {
                lin_spjj.setVisibility(View.VISIBLE);
                mRatingBar.setClickable(false);
                mRatingBar.setStar(TextUtils.isEmpty(parseData.getVideo_comment_avg_score()) ? 0 : Float.parseFloat(parseData.getVideo_comment_avg_score()));
                tv_comment.setText(parseData.getVideo_comment_num());
                cl_place.setVisibility(View.VISIBLE);
                setVideoState();

                // Members see the play button right away; others are sent to MemberCenterActivity,
                // and the result comes back under OPEN_VIP_CODE.
                tv_open_vip.setOnClickListener(v -> {
                    if (xApp.isV) {
                        //已开通，播放
                        iv_play.setVisibility(View.VISIBLE);
                        tv_vip_tips.setVisibility(View.GONE);
                        tv_open_vip.setVisibility(View.GONE);
                    } else {
                        //未开通，跳开通vip
                        startActivityForResult(new Intent(getContext(), MemberCenterActivity.class), OPEN_VIP_CODE);
                    }
                });
                // Swaps the placeholder for the player container and plays, reusing an existing
                // player if there is one.
                iv_play.setOnClickListener(v -> {
                    cl_place.setVisibility(View.GONE);
                    containerVideo.setVisibility(View.VISIBLE);
                    replaceVideoFragment(R.id.container_video, parseData.getVideo_id());
                });
                tv_comment.setOnClickListener(v -> {
                    jump2Comment();
                });
            }

            //赋值
            zqda.setText(parseData.getRight_answer());
            ndda.setText(parseData.getUser_selected());
            // A null right answer makes equals throw; the catch then colours the answer green. For
            // example, "AB" against "AB" is green and "AB" against "A" is red.
            try {
                String ndx = parseData.getRight_answer();
                String ndx1 = parseData.getUser_selected();
                if (ndx.equals(ndx1)) {
                    ndda.setTextColor(getContext().getResources().getColor(R.color.color_knows_green_04ba71));
                } else {
                    ndda.setTextColor(getContext().getResources().getColor(R.color.color_knows_red_ff5a5a));
                }
            } catch (Exception e) {
                ndda.setTextColor(getContext().getResources().getColor(R.color.color_knows_green_04ba71));
            }
            easy_wrong_item.setText(parseData.getEasy_wrong_item());
            // The value is a fraction: "0.756" gives 75.6, truncated to 75, shown as "75%".
            if (!TextUtils.isEmpty(parseData.getCorrect()))
                correct.setText((int) (100 * Double.valueOf(parseData.getCorrect())) + "%");
            // A null time shows 0 seconds and "-1" shows "--". Only texts ending in the seconds
            // suffix get that suffix shrunk in setKnowsTextSize.
            if (parseData.getTime_long() == null) zdsc.setText("0秒");
            else if (TextUtils.equals("-1",parseData.getTime_long())) {
                zdsc.setText("--");
            } else {
                zdsc.setText(parseData.getTime_long() + "秒");
            }

            String analysis = parseData.getAnalysis();
            new RichTextUtil().setText(getContext(), analysis, tv_topic_parse);
            List<String> knows_name = parseData.getKnows_name();
            // Tags wrap into left-aligned rows. Without tags no adapter is set, and
            // setKnowsTextSize checks for that.
            if (knows_name != null && !knows_name.isEmpty()) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                //方向 主轴为水平方向，起点在左端
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                //主轴为水平方向，起点在左端。
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                rv_knows.setLayoutManager(flexboxLayoutManager);
                final ExamParseKnowsAdapter adapter = new ExamParseKnowsAdapter(knows_name);
                rv_knows.setAdapter(adapter);
            }
            tv_source.setText(parseData.getQuestion_source());
            // An existing note is copied into TextContent and NoteImg, and the button shows the
            // edit label instead of the add label.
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
            setNoteData();
            tv_add_note.setOnClickListener(v -> {
                jump2AddNote(TextContent);
            });
        } else {
            ll_parse.setVisibility(View.GONE);
        }
    }


    /**
     * Request code for the membership screen, separate from 10001 (notes) and 1001 (comments).
     */
    private static final int OPEN_VIP_CODE = 999;

    /**
     * The cast holds because NoteImg is created as an ArrayList. A result code of 10002 under
     * request 10001 brings the edited note back.
     */
    private void jump2AddNote(String TextContent) {

        Intent intent = new Intent(getActivity(), AddNoteActivity.class);
        intent.putExtra("ques_id", parseData.getQues_id());
        intent.putExtra("TextContent", TextContent);
        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) NoteImg);
        startActivityForResult(intent, 10001);
    }

    /**
     * The question name comes from the host activity when it is AllQuestionsAnalysisActivity or
     * ParseActivity, and is empty otherwise.
     */
    private void jump2Comment() {
        String quesName = "";
        if (getActivity() instanceof AllQuestionsAnalysisActivity) {
            quesName = ((AllQuestionsAnalysisActivity) getActivity()).getQuesName();
        } else if (getActivity() instanceof ParseActivity) {
            quesName = ((ParseActivity) getActivity()).getQuesName();

        }
        Intent intent = new Intent(getActivity(), TopicAnalysisEvaluationActivity.class);
        intent.putExtra("ques_id", parseData.getQues_id());
        intent.putExtra("ques_name", quesName);
        IsComment = true;
        startActivityForResult(intent, 1001);
    }

    // 播放视频 只保存一个播放器实例

    private void replaceVideoFragment(int fragmentId, final String id) {

        if (playerView == null) {
            containerVideo.removeAllViews();
            playerView = new CCPlayerView(getContext());
            //适配全屏时需要使用
            playerView.attachedToActivity(getActivity());
            //设置是否拦截转屏事件
            playerView.setInterceptScreenChange(false);
            containerVideo.addView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            //隐藏顶部UI  true：隐藏顶部UI   false :显示顶部UI
            playerView.hideTopAllViews(true);
            //播放控制栏点击事件回调监听，用以响应各控件点击事件
            playerView.setOnPlayClickListener(new CCPlayerView.OnPlayClickListener() {
                @Override
                public void onPlayCompleted() {
                }

                @Override
                public void onErrorExitClick() {
                    //播放错误回调，重置界面
                    resetUI();
                }

                @Override
                public boolean onBackClick() {
                    //点击了返回键
                    return false;
                }
            });
        }
        playerView.playNet(id);
        playerView.setVideoTitle("视频讲解");
    }

    //根据现在用户的会员状态显示播放
    private void setVideoState() {
        // When xApp.ev is false, the play button is shown whatever xApp.isV says; only when it is
        // true does the membership state choose between play and the VIP prompt.
        if(xApp.ev) {
            if (xApp.isV) {
                //已开通，播放
                iv_play.setVisibility(View.VISIBLE);
                tv_vip_tips.setVisibility(View.GONE);
                tv_open_vip.setVisibility(View.GONE);
            } else {
                //未开通，跳开通vip
                iv_play.setVisibility(View.GONE);
                tv_vip_tips.setVisibility(View.VISIBLE);
                tv_open_vip.setVisibility(View.VISIBLE);
            }
        }else{
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        resetUI();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        //注销EventBus, 防止内存泄漏
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(ExerciseTextSizeChangeEvent event) {
        setKnowsTextSize();
    }

    //题目、解析、易错项、做题时间等的字号设置
    private void setKnowsTextSize() {
        int textSize = MMkvExt.INSTANCE.getKnowsTextSize();
        tv_topic.setTextSize(textSize * 2 + 15);
        topic.setTextSize(textSize * 2 + 15);
        if (data == null) {
            tv_zqda_1.setTextSize(textSize * 2 + 12);
            zqda.setTextSize(textSize * 2 + 14);
            tv_ndda_1.setTextSize(textSize * 2 + 12);
            ndda.setTextSize(textSize * 2 + 14);
            zdsctv.setTextSize(textSize * 2 + 10);
            wdda_tv.setTextSize(textSize * 2 + 10);
            ycx.setTextSize(textSize * 2 + 10);
            zdsc.setTextSize(textSize * 3 + 22);

            // Rebuilds the span from the current text so that the last character (the seconds
            // suffix) is 12 + level dp; "--" has no suffix and keeps one size. At level 2 the
            // number is 28 sp and the suffix 14 dp.
            String time = zdsc.getText().toString();
            if (time.contains("秒")) {
                SpannableString span = new SpannableString(time);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12 + textSize * 1, true);
                span.setSpan(sizeSpan, time.length() - 1, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                zdsc.setText(span);
            }

            correct.setTextSize(textSize * 3 + 22);
            String correct1 = correct.getText().toString();
            if (correct1.contains("%")) {
                SpannableString span = new SpannableString(correct1);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12 + textSize * 1, true);
                span.setSpan(sizeSpan, correct1.length() - 1, correct1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                correct.setText(span);
            }

            easy_wrong_item.setTextSize(textSize * 3 + 22);
            spjj_tv.setTextSize(textSize * 2 + 15);
            tv_tmjx.setTextSize(textSize * 2 + 15);
            tv_topic_parse.setTextSize(textSize * 2 + 15);
            ti1.setTextSize(textSize * 2 + 15);
            tv_kdly.setTextSize(textSize * 2 + 15);
            tv_source.setTextSize(textSize * 2 + 12);
            tv_note.setTextSize(textSize * 2 + 15);
            tv_note_content.setTextSize(textSize * 2 + 15);
        }
        // Notifying the adapters rebinds their rows so they can pick up the new size.
        if (choiceQuestionAdapter != null)
            choiceQuestionAdapter.notifyDataSetChanged();

        if (rv_knows != null && rv_knows.getAdapter() != null)
            rv_knows.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            resetUI();
        }
    }

    /**
     * Can run before the views exist, for example from setUserVisibleHint, hence the null check on
     * cl_place. Nulling playerView makes the next play create a new player.
     */
    private void resetUI() {
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        if (cl_place != null)
            cl_place.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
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
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IsComment = false;
        if (requestCode == 10001 && resultCode == 10002) {
            //知识点笔记
            NoteImg.clear();
            tv_note_content.setVisibility(View.VISIBLE);
            if (data.getStringArrayListExtra("imgUrls") != null) {
                NoteImg.addAll(data.getStringArrayListExtra("imgUrls"));
            }
            tv_add_note.setText("编辑笔记");
            TextContent= data.getStringExtra("content");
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
            // Returns early when the video views were never set up or xApp.ev is false; otherwise
            // the membership state is checked again.
            if (iv_play == null || cl_place == null || !xApp.ev) return;
            setVideoState();
        }
    }

    /**
     * Newlines become <br/> and spaces become &nbsp before the text is rendered as HTML. A <br/>
     * goes between the text and the images only when both exist, and between images. For example,
     * "a b" with two images gives a&nbspb<br/><img/><br/><img/>.
     */
    private void setNoteData() {
        StringBuilder note = new StringBuilder();
        String content = TextContent.replaceAll("\n", "<br/>").replaceAll(" ", "&nbsp");
        note.append(content);
        if(!TextUtils.isEmpty(content)&&NoteImg.size()>0){
            note.append("<br/>");
        }
        for (int i = 0; i < NoteImg.size(); i++) {
            note.append("<img src=\"");
            note.append(NoteImg.get(i));
            note.append("\" width=\"0\" height=\"0\"");
            note.append(" \"/>");
            if(i< NoteImg.size()-1){
                note.append("<br/>");
            }
        }
        // Renders the built HTML into the note view through RichTextUtil.
        new RichTextUtil().setText(getContext(), String.valueOf(note), tv_note_content);
    }


    /**
     * Height of the top material area as laid out; it is 0 before the first layout.
     */
    public int getTopHeight() {

        return scrollView.getHeight();

    }

    /**
     * Height of the scroll view's first child, the full material content, which can be larger than
     * getTopHeight when the material overflows.
     */
    public int getTopContentHeight() {
        return scrollView.getChildAt(0).getHeight();
    }

    //返回键交给播放器处理
    public boolean getPlayerViewBackClick() {
        // Returns false when no player exists; otherwise it returns what the player reports.
        return playerView != null ? playerView.onOutBackClick() : false;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
