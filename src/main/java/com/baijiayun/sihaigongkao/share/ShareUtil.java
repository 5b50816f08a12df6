/*
 * Shares a local image or a web page through the JShare SDK to one of five platforms, chosen by
 * position in a ShareDialogFragment. Image and direct URL sharing open the dialog at once. The
 * three network entry points first fetch the title, text, link and image from the API, then open
 * the dialog with the stored shareChannel. For web pages, Glide loads the thumbnail before
 * anything is sent, and the launcher icon is used if loading fails. All platform results go to one
 * listener, which posts a message to the handler so that a toast reports the outcome.
 */
package com.baijiayun.sihaigongkao.share;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.ShapeBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.NetUtil;
import com.bralabex.wheateandtest.view.ShareDialogFragment;

import java.util.HashMap;

import rx.Subscriber;

public class ShareUtil {

    /**
     * Supplies the fragment manager, resources, Glide context and loading dialog for every step,
     * and is held for the life of this object.
     */
    private AppCompatActivity mActivity;
    /**
     * Each public entry point sets this before a share starts, but shareUrlNet(String...) reads it
     * only when the server responds, so another entry call before that response changes the value
     * the pending dialog receives.
     */
    private int shareChannel;

    private ShareUtil(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns a new instance on every call, so channel state is never shared between callers.
     */
    public static ShareUtil getInstance(AppCompatActivity activity) {
        return new ShareUtil(activity);
    }

    /**
     * The argument is used as a file path for setImagePath; a null path returns before any dialog
     * is shown.
     */
    public void shareImgPath(final String imageBitmap) {
        if (imageBitmap == null) {
            return;
        }
        shareChannel = 0;
        ShareDialogFragment instance = ShareDialogFragment.getInstance();
        instance.show(mActivity.getSupportFragmentManager(), "shareDialogFragment");
        instance.setOnItemClickListener(new ShareDialogFragment.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(Platform.SHARE_IMAGE);
                shareParams.setImagePath(imageBitmap);
                share(shareParams, position);
            }
        });
    }

    public void shareUrl(String title, String desc, String url) {
        shareChannel = 0;
        ShareDialogFragment instance = ShareDialogFragment.getInstance();
        instance.show(mActivity.getSupportFragmentManager(), "shareDialogFragment");
        // The image URL passed here is empty, so the thumbnail depends on which Glide callback
        // fires in createShareUrlParams.
        instance.setOnItemClickListener((position) -> createShareUrlParams(title, desc, url, "", position));

    }

    public void shareUrlNet(int shareType, String shareId, String question_type) {
        shareChannel = 0;
        getShareData(shareType, shareId, question_type);
    }

    /**
     * These entry points differ only in the channel value 0, 1 or 2 and in whether question_type
     * is forwarded; shareWeChatAndQQ always sends an empty one.
     */
    public void shareOnlyWeChat(int shareType, String shareId, String question_type) {
        shareChannel = 1;
        getShareData(shareType, shareId, question_type);
    }

    public void shareWeChatAndQQ(int shareType, String shareId) {
        shareChannel = 2;
        getShareData(shareType, shareId, "");
    }

    /**
     * Runs from onNext once server data arrives; unlike shareUrl, it hands the remembered
     * shareChannel to the dialog factory and forwards the server's image URL.
     */
    private void shareUrlNet(String title, String desc, String url, String imgUrl) {
        ShareDialogFragment instance = ShareDialogFragment.getInstance(shareChannel);
        instance.show(mActivity.getSupportFragmentManager(), "shareDialogFragment");
        instance.setOnItemClickListener((position) -> createShareUrlParams(title, desc, url, imgUrl, position));
    }

    /**
     * Title and text are truncated first, and the share is sent only from a Glide callback, so
     * nothing goes out until the bitmap load succeeds or fails.
     */
    private void createShareUrlParams(String title, String desc, String url, String imgUrl, int position) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(getShareTitle(title));
        shareParams.setText(getShareMsg(desc));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(url);
        shareParams.setImageUrl(imgUrl);
        GlideApp.with(mActivity)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareParams.setImageData(resource);
                        share(shareParams, position);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        LogUtils.i("share url img onLoadFailed");
                        // On failure the launcher icon stands in as the thumbnail, so the share
                        // still proceeds.
                        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                        shareParams.setImageData(bitmap);
                        share(shareParams, position);
                    }
                });
    }

    /**
     * Position is the dialog's item index: 0 WeChat, 1 Moments, 2 QQ, 3 QZone, 4 Weibo; any other
     * value matches no case and nothing is shared.
     */
    private void share(ShareParams shareParams, int position) {
        switch (position) {
            case 0:
                JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
                break;
            case 1:
                JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
                break;
            case 2:
                JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
                break;

            case 3:
                JShareInterface.share(QZone.Name, shareParams, mPlatActionListener);
                break;

            case 4:
                JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
                break;
        }
    }

    private void getShareData(int type, String shareId, String question_type) {
        // When offline, only a no-network toast is shown; neither the loader nor the request
        // starts.
        if (!NetUtil.isConnected(mActivity.getApplicationContext())) {
            Toast.makeText(mActivity.getApplicationContext(), "当前无网络！", Toast.LENGTH_LONG).show();
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only share type 2 sends question_type; other types send just share_id and share_type.
        if (type == 2) {
            hashMap.put("question_type", question_type);
        }
        hashMap.put("share_id", shareId);
        hashMap.put("share_type", type);

        // Shown before the request and hidden in both onNext and onError; onCompleted does
        // nothing, so those two paths must each close it.
        showLoadingDialog();
        ApiEngine.getInstance().getApiService()
                .getShapeInfo(HttpUtils.getIntance().getRequestJsonMap(hashMap, true))
                .compose(RxSchedulers.<ShapeBean>switchThread())
                .subscribe(new Subscriber<ShapeBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getLocalizedMessage());
                        hideLoadingDialog();
                        Toast.makeText(mApp.getmContext(), "服务器繁忙，请稍候重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ShapeBean shapeBean) {
                        hideLoadingDialog();
                        // Only a code equal to AppConfig.HTTP_OK opens the share dialog; any other
                        // code shows the server's msg as a toast.
                        if (shapeBean.getCode() == AppConfig.HTTP_OK) {
                            ShapeBean.ShapeData shareData = shapeBean.getData();
                            LogUtils.d("shareData = " + shareData.toString());
                            shareUrlNet(shareData.getShare_title(), shareData.getShare_content(),
                                    shareData.getShare_url(), shareData.getShare_image());
                        } else {
                            Toast.makeText(mApp.getmContext(), shapeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Null or empty gives "", and anything over 30 characters keeps the first 30, e.g. a
     * 45-character title keeps characters 0 to 29.
     */
    private String getShareTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        if (title.length() > 30) {
            return title.substring(0, 30);
        }
        return title;
    }

    /**
     * Same rule with a limit of 40, e.g. a 100-character description keeps its first 40
     * characters.
     */
    private String getShareMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        if (msg.length() > 40) {
            return msg.substring(0, 40);
        }
        return msg;
    }

    /**
     * Only BaseActivity subclasses get a loader; for other activities, this and hideLoadingDialog
     * do nothing.
     */
    private void showLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoadingDialog("加载中...");
        }
    }

    private void hideLoadingDialog() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoadingDialog();
        }
    }

    /**
     * One listener serves every share; each callback logs, then posts the text to handler instead
     * of showing the toast itself.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            LogUtils.i("分享成功");
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享成功";
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            LogUtils.i("分享失败");
            if (handler != null) {
                Message message = handler.obtainMessage();
                // The text joins the throwable message and both codes with no separator before the
                // first code, e.g. message "x" with codes 1 and 2 gives "分享失败:x1---2".
                message.obj = "分享失败:" + throwable.getMessage() + i + "---" + i1;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            LogUtils.i("分享取消");

            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = "分享取消";
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this ShareUtil; handleMessage casts obj to String, which holds for all three
     * messages posted above.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String msgStr = (String) msg.obj;
            LogUtils.i("分享结果 -- " + msgStr);
            Toast.makeText(mActivity.getApplicationContext(), msgStr, Toast.LENGTH_SHORT).show();
        }
    };
}
