/*
 * Provides the answer editor for one essay question, shown inside ExpoundingActivity. It reads the
 * material list, the question list and the current index from the activity, loads the saved answer
 * into an EditText, and keeps a "typed/limit" counter up to date. Buttons on the bottom bar go
 * through EmotionInputDetector to swap a material, question or speech panel into one shared
 * container. Speech results and OCR results from a camera capture are appended to the answer.
 * saveUserEditAnswer writes the edited text back into the question entry at the current index.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingMaterialData;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.baijiayun.sihaigongkao.bean.OCRBean;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.speechrecog.RecognizeService;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.baijiayun.sihaigongkao.until.EmotionInputDetector;
import com.baijiayun.sihaigongkao.until.FileUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ExpoundingEditFragment extends BaseFragment implements EmotionInputDetector.OnEmotionLayoutChange, EmotionInputDetector.OnEditTextTouchListener {
    /**
     * Links the launch in startCamera to its branch in onActivityResult; results with any other
     * request code are ignored there.
     */
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;//识别文字

    private TopBarView mTopBarView;
    /**
     * Set by the cast in onAttach, so this fragment can only be attached to an ExpoundingActivity;
     * initView depends on it being set.
     */
    private ExpoundingActivity mActivity;

    private TextView tvInput, tvContentSize, tvMaterial, tvQuestion;
    private EditText etContent;
    private ImageView ivOcr, ivSpeech;
    private LinearLayout llBottom;
    private FrameLayout flContainer;

    private EmotionInputDetector mDetector;
    private Fragment materialFragment, questionFragment;
    private ExpoundingSpeechFragment speechFragment;
    /**
     * Holds the panel now shown in flContainer. It starts as a blank Fragment that was never
     * added, so the first switch has something to hide.
     */
    private Fragment mTempFragment = new Fragment();

    private ArrayList<ExpoundingMaterialData> materialData;
    private ArrayList<ExpoundingQuesData> quesData;
    /**
     * Read once from the activity's current ViewPager position and used by both initView and
     * saveUserEditAnswer to index quesData.
     */
    private int position;
    /**
     * Used as the denominator of the counter and as the length limit; it stays "0" when the
     * question sets no limit.
     */
    private String words_max = "0";
    /**
     * The top bar is built with this default, because showRMore runs before the real title is
     * read; the title view is overwritten later.
     */
    private String ques_title = "问题";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.activity_expounding_edit);
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (ExpoundingActivity) context;
    }

    @Override
    public void initView() {
        super.initView();
        mTopBarView = (TopBarView) getViewById(R.id.top_bar);
        tvInput = (TextView) getViewById(R.id.tv_input);
        etContent = (EditText) getViewById(R.id.et_content);
        tvContentSize = (TextView) getViewById(R.id.tv_contentSize);
        tvMaterial = (TextView) getViewById(R.id.tv_material);
        tvQuestion = (TextView) getViewById(R.id.tv_question);
        ivOcr = (ImageView) getViewById(R.id.iv_ocr);
        ivSpeech = (ImageView) getViewById(R.id.iv_speech);
        llBottom = (LinearLayout) getViewById(R.id.ll_bottom);
        flContainer = (FrameLayout) getViewById(R.id.fl_container);

        materialData = mActivity.getMaterialData();
        quesData = mActivity.getQuesData();
        position = mActivity.getCurrentVpPos();

        // Gives the editor focus at once, so typing and the detector start out aimed at etContent.
        etContent.requestFocus();

        // flContainer is the panel area and etContent serves as both content and input view; this
        // fragment receives the panel-change and touch callbacks.
        mDetector = EmotionInputDetector
                .with(mActivity)
                .setEmotionView(flContainer)
                .bindToContent(etContent)
                .bindToEditText(etContent)
                .bindEmotionLayoutChange(this)
                .setOnEditTextTouchListener(this)
                .build();

        Bundle materialB = new Bundle();
        materialB.putParcelableArrayList("material_data", materialData);
        // Each panel gets its list in a Bundle under the key that panel reads, "material_data" or
        // "ques_data".
        materialFragment = ExpoundingFragment.getInstance(materialB, 0, 3);

        Bundle questionB = new Bundle();
        questionB.putParcelableArrayList("ques_data", quesData);
        questionFragment = ExpoundingFragment.getInstance(questionB, 1, 3);

        speechFragment = ExpoundingSpeechFragment.newInstance();


        // Must run after speechFragment is created, because setListener registers the recognition
        // callback on it.
        setListener();

        // Both the left action and the "保存答案" action only hide the keyboard and pass control to
        // the activity's back handling.
        mTopBarView.showRMore(ques_title, "保存答案", (HintDialog.onLiftTextClickListener) v -> {
                    mDetector.hideSoftInput();
                    mActivity.onBackPressed();
                },
                (HintDialog.onLiftTextClickListener) v -> {
                    mDetector.hideSoftInput();
                    mActivity.onBackPressed();
                });


        // With no questions, the editor keeps no filters, no saved text and the default title.
        // Otherwise position must be a valid index or get throws.
        if (quesData.isEmpty()) return;

        ExpoundingQuesData qData = quesData.get(position);

        // A null saved answer becomes "", so the length and selection calls below are safe.
        String user_answer = TextUtils.isEmpty(qData.getUser_answer()) ? "" : qData.getUser_answer();
        // An empty limit becomes "0" and no length filter is installed for it. A
        // non-numeric value makes Integer.valueOf below throw NumberFormatException.
        words_max = TextUtils.isEmpty(qData.getWords_max()) ? "0" : qData.getWords_max();

        // Rejects the whole inserted chunk if any character in it falls in the two supplementary
        // emoji blocks (written as surrogate pairs) or in U+2600–U+27FF. Returning "" drops the
        // insertion and returning null keeps it. For example, pasting "ok☀" inserts nothing and
        // shows the toast.
        InputFilter inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                Matcher emojiMatcher = emoji.matcher(charSequence);
                if (emojiMatcher.find()) {
                    showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        //表情过滤和输入长度过滤
        etContent.setFilters(TextUtils.isEmpty(qData.getWords_max())
                ? new InputFilter[]{inputFilter}
                : new InputFilter[]{inputFilter, new InputFilter.LengthFilter(Integer.valueOf(words_max))});

        // The saved answer goes in after the filters are set, and the cursor is placed at its end.
        etContent.setText(user_answer);
        etContent.setSelection(user_answer.length());
        // Fills the counter before any edits, for example "120/500". After that, the text watcher
        // keeps it current.
        tvContentSize.setText(user_answer.length() + "/" + words_max);
        // The top bar was built earlier, so the question title is written straight into its title
        // view.
        ques_title = qData.getQues_title();
        mTopBarView.title.setText(ques_title);
    }

    @Override
    protected void setListener() {
        tvInput.setOnClickListener(v -> {
            // Brings the keyboard up without a touch on the field.
            mDetector.showSoftInputWithoutTouch();
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including text appended by speech or OCR. For example,
                // 37 characters with a limit of 500 shows "37/500".
                tvContentSize.setText(s.length() + "/" + words_max);
            }
        });

        tvMaterial.setOnClickListener(v -> {
            // The click is handed to the detector, which was bound to this fragment as its
            // layout-change listener.
            mDetector.setOnEmotionButtonClickListener(v);
        });
        tvQuestion.setOnClickListener(v -> {
            mDetector.setOnEmotionButtonClickListener(v);
        });
        ivOcr.setOnClickListener(v -> {
            // The OCR button calls jumpToCamera directly rather than going through the detector.
            jumpToCamera();
        });
        ivSpeech.setOnClickListener(v -> {
            mDetector.setOnEmotionButtonClickListener(v);
        });


        speechFragment.setOnRecogResultListener(msg -> {
            LogUtils.e("语音回调 =" + msg);

            // Recognized speech is appended at the end and passes through the input filters. The
            // cursor then follows the new end.
            etContent.append(msg);
            etContent.setSelection(etContent.getText().length());
        });
    }

    @Override
    public void onEmotionLayoutChange(View v) {
        // Chooses the panel by the id of the clicked view. Every panel goes through switchFragment
        // so that only one is visible at a time.
        switch (v.getId()) {
            case R.id.tv_material:
                if (materialFragment != null) {
                    switchFragment(materialFragment);
                }
                break;
            case R.id.tv_question:
                if (questionFragment != null) {
                    switchFragment(questionFragment);
                }
                break;
            case R.id.iv_ocr:
                jumpToCamera();
                break;
            case R.id.iv_speech:
                if (speechFragment != null) {
                    switchFragment(speechFragment);
                }
                break;
        }
    }

    private void jumpToCamera() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Asks for camera and storage read permission. The lambdas return null because the
        // callbacks expect a value-returning function. Granting opens the camera, and denial shows
        // a toast.
        PermissionExtKt.requestPermission(this, list, "扫描二维码需要打开相机和存储的权限，请打开",
                () -> {
                    startCamera();
                    return null;
                }, () -> {
                    showToast("缺少必要的权限，无法使用该功能");
                    return null;
                });
    }

    /**
     * 开始识图
     */
    private void startCamera() {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        // The capture is written to the FileUtil.getSaveFile path. onActivityResult reads the
        // image back from the same call, so both calls must resolve to the same file.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getContext().getApplicationContext()).getAbsolutePath());
        intent.putExtra("contentType",
                "general");
        startActivityForResult(intent, REQUEST_CODE_ACCURATE_BASIC);
    }

    //fragment 切换
    private void switchFragment(Fragment fragment) {
        // Hides the current panel, then adds the new one the first time or shows it after that.
        // Passing the current panel again does nothing.
        if (fragment != mTempFragment) {
            if (!fragment.isAdded()) {
                mActivity.getSupportFragmentManager().beginTransaction().hide(mTempFragment).add(R.id.fl_container, fragment).commit();
            } else {
                mActivity.getSupportFragmentManager().beginTransaction().hide(mTempFragment).show(fragment).commit();
            }
            mTempFragment = fragment;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request does nothing.
        if (requestCode == REQUEST_CODE_ACCURATE_BASIC && resultCode == Activity.RESULT_OK) {
            showLoadingDialog("正在识别...");
            try {
                // The loading dialog is closed either in onResult or in the catch below, if the
                // call throws before returning.
                RecognizeService.recAccurateBasic(mActivity,
                        FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(OCRBean result) {
                                hideLoadingDialog();
                                LogUtils.i("阿里云识图结果 --" + GsonUtils.toJson(result));
                                // Any exception while handling the OCR result is logged, and a
                                // retry toast is shown.
                                try {
                                    infoPopText(result);
                                } catch (Exception e) {
                                    LogUtils.e("识图失败 " + e.getLocalizedMessage());
                                    showToast("识别失败,请重试");
                                }
                            }
                        });
            } catch (Exception m) {
                hideLoadingDialog();
                showToast("识别失败,请重试!");
                m.printStackTrace();
            }

        }
    }

    private void infoPopText(OCRBean result) {
        List<OCRBean.RetBean> ret = result.getRet();
        // Needs a success flag and a non-empty word list. Words are joined with no separator, so
        // ["第一行","第二行"] appends "第一行第二行" to the existing text.
        if (result.isSuccess() && ret != null && !ret.isEmpty()) {
            StringBuilder s = new StringBuilder();
            for (OCRBean.RetBean retBean : ret) {
                if (!TextUtils.isEmpty(retBean.getWord())) {
                    s.append(retBean.getWord());
                }
            }
            etContent.append(s.toString());
            etContent.setSelection(etContent.getText().length());

        } else {
            showToast("没有识别到文字,请重试");
        }
    }


    @Override
    public void onEditTextTouchListener() {
        // Touching the editor stops speech recognition, but only once the speech panel has been
        // added.
        if (speechFragment != null && speechFragment.isAdded()) {
            speechFragment.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The detector is released when the view is destroyed. onDestroy only clears the
        // reference.
        if (mDetector != null) {
            mDetector.onDestroy();
            mDetector = null;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mDetector != null) {
            mDetector = null;
        }
        super.onDestroy();
    }

    public void hideSoftInput() {
        // The fresh blank Fragment is added as the current panel, which hides whichever panel was
        // visible before.
        switchFragment(new Fragment());
        if (mDetector != null) {
            mDetector.hideSoftInput();
        }
    }

    public void saveUserEditAnswer() {
        // Needs a non-empty quesData, because it writes into the entry at position.
        String user_content = etContent.getText().toString();
        quesData.get(position).setUser_answer(user_content);
    }

    public void setTimeText(String time) {
        // Guards calls made before initView has set up the top bar.
        if (mTopBarView != null) {
            mTopBarView.setLeftBackText(time);
        }
    }
}
