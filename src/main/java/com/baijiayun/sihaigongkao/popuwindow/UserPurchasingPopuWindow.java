/*
 * Shows a full-size popup for uploading one image for a course, which is sent to the server for
 * review. The upload button starts the system image picker from the host Activity. The Activity
 * must pass the chosen file path back through setUserPurchasingPhotos, which stores it and shows a
 * preview. Submitting posts the file and a JSON data part in one multipart POST. A response with
 * code HTTP_OK shows a toast, dismisses the popup and calls the host's SuccessPurchasing. The
 * context must be an Activity that implements PurchasingCall.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.popuwindow.BasePopWindow;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.NetUtil;

import java.io.File;
import java.util.HashMap;

public class UserPurchasingPopuWindow extends BasePopWindow implements PopupWindow.OnDismissListener {

    private TextView post_img;
    private ImageView top_upload, showImage, close;
    private View mView;
    private Context mContext;
    /**
     * Request code for the picker; the host's onActivityResult must check for 188 to pick up the
     * chosen image.
     */
    public static final int GALLERY_REQUEST = 188;
    private PurchasingCall mCall;
    private String courseId;
    /**
     * Null until setUserPurchasingPhotos is called; submitting stops while it is null or empty.
     */
    private String userImage;

    public interface PurchasingCall {
        void SuccessPurchasing(boolean is);

    }

    public UserPurchasingPopuWindow(Context context, String intext) {
        this.mContext = context;
        // The context itself is the result callback, so a context that does not implement
        // PurchasingCall makes this cast throw ClassCastException.
        this.mCall = (PurchasingCall) mContext;
        this.courseId = intext;
        mView = LayoutInflater.from(context).inflate(R.layout.userpurchasing_view, null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setContentView(mView);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView();
        // The host window is set to alpha 0.8 at construction; onDismiss sets it back to 1.
        setBackgroupDrawable(0.8f);
        this.setOnDismissListener(this);
    }

    private void initView() {
        post_img = mView.findViewById(R.id.post_img);
        top_upload = mView.findViewById(R.id.top_upload);
        showImage = mView.findViewById(R.id.showImage);
        close = mView.findViewById(R.id.close);
        post_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userImage != null && !userImage.equals("")) {
                    HttpOrder(userImage);
                } else {
                    ToastUtil.showToast(mContext, "请选择图片！");
                }
            }
        });

        top_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image is returned to the Activity's onActivityResult, not to this
                // popup.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                ((Activity) mContext).startActivityForResult(photoPickerIntent, GALLERY_REQUEST);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        setBackgroupDrawable(1f);
    }


    public void setBackgroupDrawable(float bg) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams pa = activity.getWindow().getAttributes();
        pa.alpha = bg;
        // FLAG_DIM_BEHIND is added on every call, including the restore to 1f in onDismiss.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(pa);
    }

    public void showPopWin(View btnObj) {
        int[] location = new int[2];
        btnObj.getLocationOnScreen(location);
        int marginLeft = this.getWidth() / 2;
        int viewWitch = btnObj.getWidth() / 2;
        // Placed at the bottom centre of the anchor's window.
        this.showAtLocation(btnObj, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    //图片上传
    private void HttpOrder(String str) {
        LogUtils.e("Str", str);
        // The connection is checked before the loading dialog opens, so an offline tap only shows
        // a toast.
        if (!NetUtil.isConnected(mContext)) {
            ToastUtil.showToast(mContext, "网络异常！");
            return;
        }

        // Both server callbacks below hide this dialog again.
        showLoadingDialog(mContext, "上传中...");

        // The course id and an image count of 1 are turned into the JSON sent as the "data" part,
        // using getRequestJsonMap with the flag set to true.
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("img_number", "1");

        RequestParams params = new RequestParams();
        // The file part is read from the local path chosen through the picker.
        params.addBodyParameter("img", new File(str));
        params.addBodyParameter("data", HttpUtils.getIntance().getRequestJsonMap(map, true));

        // The request times out after 30 000 ms, and cached responses expire after 5 000 ms.
        com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils(30 * 1000);
        httpUtils.configCurrentHttpCacheExpiry(5 * 1000);
        httpUtils.configResponseTextCharset("UTF-8");
        LogUtils.e("宣传购---https://www.exam-app.example/AppApi/Course/course_check_price");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.exam-app.example/AppApi/Course/course_check_price", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LogUtils.e("上传失败", s);
                // The text the library returns for the failure is shown to the user as is.
                ToastUtil.showToast(mContext, s);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.e("图片", responseInfo.result);
                // The dialog is hidden before parsing, so it closes even when parsing throws.
                hideLoadingDialog();
                try {
                    BaseBean bean = GsonTools.getBean(responseInfo.result, BaseBean.class);
                    if (bean == null) {
                        ToastUtil.showToast(mContext, "服务器繁忙，请稍候重试！");
                        return;
                    }
                    // Any code other than HTTP_OK shows the server's own message, and the popup
                    // stays open for another try.
                    if (bean.getCode() == AppConfig.HTTP_OK) {
                        ToastUtil.showToast(mContext, "图片上传成功，我们会在24小时内审核");
                        // Dismissing first runs onDismiss, which restores the window alpha before
                        // the host is notified.
                        dismiss();
                        if (mCall == null) {
                            return;
                        }
                        mCall.SuccessPurchasing(true);
                    } else {
                        ToastUtil.showToast(mContext, bean.getMsg());
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(mContext, "服务器繁忙，请稍候重试！");
                }
            }
        });
    }


    /**
     * Hides the upload button so no second pick can be started, keeps the path for submission and
     * loads it into the preview with Glide.
     */
    public void setUserPurchasingPhotos(String path) {
        top_upload.setVisibility(View.GONE);
        this.userImage = path;
        GlideApp.with(mContext).load(path).into(showImage);
    }
}
