/*
 * Composes a forum post made of up to 200 characters of text, with selected topic titles
 * highlighted, and up to nine images in a three-column grid. picBeans holds the chosen images
 * followed by a trailing "add" placeholder whenever there are fewer than nine images. talks holds
 * the selected topics and loses any entry whose title no longer appears in the text. Typing a lone
 * '#' or tapping the add-topic button opens PostTopicSelectTalkActivity, and onActivityResult
 * appends the returned topic. Posting either calls addTopic directly or first uploads the images
 * through the presenter; onSuccessuploadImgs then passes the returned URLs into addTopic, which
 * submits the body.
 */
package com.baijiayun.sihaigongkao.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PostTopicPicAdapter;
import com.baijiayun.sihaigongkao.apiBody.PostTopicBody;
import com.baijiayun.sihaigongkao.bean.PostTopicBean;
import com.baijiayun.sihaigongkao.bean.PostTopicPicBean;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.baijiayun.sihaigongkao.bean.uploadImgsBean;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.ext.PhotoExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.PostTopicContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.PostTopicPresenter;
import com.baijiayun.sihaigongkao.until.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.view.SelectPicDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class PostTopicActivity extends MvpActivity<PostTopicPresenter> implements PostTopicContranct.View {


    /**
     * Request code shared by both ways of opening the topic picker, so onActivityResult treats
     * them the same.
     */
    private int SelectTalkCode = 123;
    @BindView(R.id.post_topic_pic_ry)
    RecyclerView picry;
    @BindView(R.id.post_topic_post_tv)
    TextView postTv;
    @BindView(R.id.post_topic_content_num_tv)
    TextView numTv;
    @BindView(R.id.post_topic_content_ed)
    EditText contentEd;
    private PostTopicPicAdapter picAdapter;

    /**
     * Invariant: while there are fewer than nine images, the last element is a placeholder whose
     * isAddPic is true; with nine images there is no placeholder.
     */
    private List<PostTopicPicBean> picBeans = new ArrayList<>();//图片的集合


    /**
     * Entries are removed in afterTextChanged when their title disappears from the text. Their ids
     * become topic_id in addTopic.
     */
    private List<TopicSelectTalkBean.TopicListBean> talks = new ArrayList<>();//已选择的话题

    /**
     * Set on every text change and after a topic insert, then restored once afterTextChanged has
     * recoloured the text.
     */
    private int SelectionPosition = 0;//光标所在位置

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_topic);
        ButterKnife.bind(this);

        // Three columns, so nine images plus no placeholder fill three rows.
        picry.setLayoutManager(new GridLayoutManager(mContext, 3));
        picAdapter = new PostTopicPicAdapter();
        picry.setAdapter(picAdapter);

    }

    @Override
    protected void setListener() {
        /**
         * 删除，新增图片
         */
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_post_topic_add_ig:
                        selectPic();
                        break;

                    // Removing an image may have to bring back the placeholder. Example: with nine
                    // images, removing one leaves eight with an image last, so a placeholder is
                    // appended. With fewer images the last element is already the placeholder and
                    // nothing is added.
                    case R.id.item_post_topic_close_ig:
                        picBeans.remove(position);
                        if (picBeans.size() >= 9 || picBeans.get(picBeans.size() - 1).isAddPic()) {

                        } else {
                            picBeans.add(new PostTopicPicBean("", true));
                        }
                        picAdapter.setNewData(picBeans);
                        break;
                }
            }
        });


        contentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // End of the newly inserted text, used later to put the cursor back.
                SelectionPosition = start + count;
                // Only the inserted chunk is checked. Typing a single '#' matches, but pasting
                // "a#" does not.
                String simpleString = s.toString().substring(start, start + count);
                if (simpleString.equals("#")) {
                    // Opens the picker and strips the typed '#'. The setText call fires this
                    // watcher again with the whole new text as the change.
                    startActivityForResult(new Intent(mActivity, PostTopicSelectTalkActivity.class), SelectTalkCode);
                    //删除#号
                    contentEd.setText(s.toString().substring(0, start) + s.toString().substring(start + count));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text resets the counter and greys the post button. Tapping post still only
                // shows a toast in this state.
                if (TextUtils.isEmpty(contentEd.getText())) {
                    numTv.setText("0/200");
                    postTv.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.radius_14_bg_dbdbdb));
                } else {
                    // Text over 200 characters is cut back to 200. The setText call re-enters this
                    // watcher, which then sees the shortened text.
                    if (contentEd.getText().toString().length() > 200) {
                        contentEd.setText(contentEd.getText().toString().substring(0, 200));
                    }
                    numTv.setText(contentEd.getText().toString().length() + "/200");
                    // Drops topics whose title was edited out, so only titles still in the text
                    // are highlighted and submitted.
                    Iterator<TopicSelectTalkBean.TopicListBean> iterator = talks.iterator();
                    while (iterator.hasNext()) {
                        if (!contentEd.getText().toString().contains(iterator.next().getTopic_title())) {
                            iterator.remove();
                        }
                    }
                    // The watcher is detached while recolouring, so any text change made by
                    // Utils.setColorText does not re-enter this method.
                    contentEd.removeTextChangedListener(this);
                    List<String> lies = new ArrayList<>();
                    for (TopicSelectTalkBean.TopicListBean topicListBean : talks) {
                        lies.add(topicListBean.getTopic_title());
                    }
                    Utils.setColorText(contentEd, Color.parseColor("#3F5B95"), contentEd.getText().toString(), lies, false);
                    contentEd.addTextChangedListener(this);

                    // Puts the cursor back after recolouring, which would otherwise move it.
                    contentEd.setSelection(SelectionPosition);
                    postTv.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.radius_14_bg_19c759));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectTalkCode) {
                //这里是从话题界面返回
                TopicSelectTalkBean.TopicListBean serializableExtra = (TopicSelectTalkBean.TopicListBean) data.getSerializableExtra("TopicListBean");//增加的话题
                // Topics are compared by id, so picking an already added topic only shows a toast
                // and changes nothing.
                for (TopicSelectTalkBean.TopicListBean element : talks) {
                    if (TextUtils.equals(element.getId(), serializableExtra.getId())) {
                        ToastUtil.showToast(mActivity, "您已经添加该话题");
                        return;
                    }
                }

                talks.add(serializableExtra);
                // Empty text receives the bare title. Otherwise the title is appended with a space
                // on each side, which is why the length check adds 2.
                if (TextUtils.isEmpty(contentEd.getText())) {
                    contentEd.setText(serializableExtra.getTopic_title());
                } else {
                    // If the title and its two spaces would pass 200 characters it is not
                    // inserted, but the topic stays in talks.
                    if ((contentEd.getText().toString().length() + serializableExtra.getTopic_title().length() + 2) > 200) {
                        ToastUtil.showToast(mActivity, "只能输入200个字符");
                    } else {
                        contentEd.setText(contentEd.getText().toString() + " " + serializableExtra.getTopic_title() + " ");
                    }
                }


                // Moves the cursor to the end, after the inserted title.
                SelectionPosition = contentEd.getText().toString().length();


            }
        }


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Seeds the single placeholder, so the grid first shows only the add tile.
        picBeans.add(new PostTopicPicBean("", true));
        picAdapter.setNewData(picBeans);
    }


    /**
     * 选择图片
     */
    private void selectPic() {
        // Both camera and storage permissions must be granted. Only then does the camera/album
        // choice dialog open; otherwise a toast explains the denial.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionExtKt.requestPermission(this, permissions, "修改头像需要相机和存储权限,请打开", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showCameraAndPhotoDialog();
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showToast("缺少必要的权限，无法使用修改头像");
                return null;
            }
        });

    }

    /**
     * 显示相册/相机 对话框
     */
    private void showCameraAndPhotoDialog() {
        SelectPicDialogFragment instance = SelectPicDialogFragment.getInstance();
        instance.show(getSupportFragmentManager(), "selectPicDialogFragment");
        instance.setOnItemClickListener(new SelectPicDialogFragment.OnItemClickListener() {
            @Override
            public void onCameraItemClick() {
                goCamera();
            }

            @Override
            public void onPhotoItemClick() {
                openAlbum();
            }
        });
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        PhotoExtKt.openAlbum(getSupportFragmentManager(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                LogUtils.d("回调  = " + s);
                addPic(s);
                return null;
            }
        });

    }

    /**
     * 拍照
     */
    private void goCamera() {
        PhotoExtKt.goCamera(getSupportFragmentManager(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                addPic(s);
                return null;
            }
        });


    }

    /**
     * 添加图片
     */
    private void addPic(String s) {
        // Each new image goes just before the last element, which is the placeholder. Example: [a,
        // +] becomes [a, b, +]. When the ninth image is added the size reaches 10, and the
        // placeholder is removed to enforce the limit.
        picBeans.add(picBeans.size() - 1, new PostTopicPicBean(s, false));
        if (picBeans.size() >= 10) {
            picBeans.remove(picBeans.size() - 1);
        }
        picAdapter.setNewData(picBeans);
    }

    @OnClick({R.id.post_topic_cancle_tv, R.id.post_topic_add_top_tv, R.id.post_topic_post_tv})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.post_topic_cancle_tv:
                finish();
                break;
            case R.id.post_topic_add_top_tv:
                intent = new Intent(mActivity, PostTopicSelectTalkActivity.class);
                startActivityForResult(intent, SelectTalkCode);
                break;

            case R.id.post_topic_post_tv:
                if (TextUtils.isEmpty(contentEd.getText())) {
                    ToastUtil.showToast(mActivity, "请您输入帖子内容");
                    return;
                }
                // A size of 1 or less means no images: one image plus the placeholder already
                // makes 2, and nine images alone make 9.
                if (picBeans.size() <= 1) {
                    showLoadingDialog("发布...");
                    addTopic(null);
                } else {
                    showLoadingDialog("上传中...");
                    List<File> files = new ArrayList<>();
                    // Collects a file for each real image path and skips the placeholder. The
                    // loading dialog stays up until a post or upload callback hides it.
                    for (int i = 0; i < picBeans.size(); i++) {
                        if (!TextUtils.isEmpty(picBeans.get(i).getPicUrl()) && !picBeans.get(i).isAddPic()) {
                            File file = FileUtils.getFileByPath(picBeans.get(i).getPicUrl());
                            files.add(file);
                        }
                    }
                    mPresenter.uploadImgs(files);
                }

                break;


        }
    }

    @Override
    protected PostTopicPresenter onCreatePresenter() {
        return new PostTopicPresenter(this);
    }

    @Override
    public void onSuccessPostTopic(BaseCommonBean<PostTopicBean> result) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, "发布成功！");
        finish();
    }

    @Override
    public void onErrorPostTopic(BaseCommonBean result) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, result.getMsg());
    }

    @Override
    public void onSuccessuploadImgs(BaseCommonBean<uploadImgsBean> result) {

        // A successful upload leads straight into the post request, and the dialog stays up until
        // that request reports back.
        addTopic(result);
    }

    /**
     * Reused across calls and cleared at the start of each addTopic.
     */
    private List<Integer> topic_ids = new ArrayList<>();

    private void addTopic(BaseCommonBean<uploadImgsBean> result) {
        PostTopicBody postTopicBody = new PostTopicBody();
        postTopicBody.setPost_content(contentEd.getText().toString());
        topic_ids.clear();
        for (TopicSelectTalkBean.TopicListBean element : talks) {
            // Topic ids arrive as strings and are sent as integers.
            topic_ids.add(Integer.parseInt(element.getId()));
        }
        postTopicBody.setTopic_id(topic_ids);
        // Joins the uploaded URLs with commas and drops the trailing one, e.g. ["u1","u2"] gives
        // "u1,u2". Without URLs, no post_images is set.
        if (result != null && result.getData() != null && result.getData().getUrl() != null && result.getData().getUrl().size() > 0) {
            String imgs = "";
            for (String element : result.getData().getUrl()) {
                imgs = imgs + element + ",";
            }
            postTopicBody.setPost_images(imgs.substring(0, imgs.length() - 1));
        }
        mPresenter.getPostTopicResult(postTopicBody);
    }

    @Override
    public void onErroruploadImgs(BaseCommonBean result) {
        hideLoadingDialog();
        ToastUtil.showToast(mActivity, result.getMsg());
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }
}
