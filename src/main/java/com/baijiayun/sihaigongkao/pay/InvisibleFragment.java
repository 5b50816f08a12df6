/*
 * Runs a payment inside a fragment with no UI that is attached to the host activity, so it can
 * receive activity results and keep its state between calls. payOrder first fetches WeChat or
 * Alipay parameters from the server for an order, while payMember takes parameters already held in
 * a MemberPayInfoBean; both hand them to the WeChat or Alipay SDK. WeChat outcomes arrive later as
 * a WeChatEvent on EventBus, and Alipay outcomes as a Handler message posted from a worker thread.
 * For order payments, success opens PayResultActivity (for Alipay only after the server checks the
 * returned result), and its RESULT_OK is reported to the RequestCallback; member payments report
 * success directly. Each call overwrites listener, order_id and isMemberPay, so only the latest
 * call's callback receives results.
 */
package com.baijiayun.sihaigongkao.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.baijiayun.sihaigongkao.alipay.PayResult;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.WXPayDataBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.baijiayun.sihaigongkao.event.WeChatEvent;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.AlipayBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.Subscription;

public class InvisibleFragment extends Fragment {
    /**
     * Server requests kept so onDestroy can unsubscribe them; each field is replaced by the next
     * request of its kind.
     */
    private Subscription weInfo;
    private Subscription aliInfo;
    private Subscription aliSub;
    /**
     * Callback of the most recent payOrder or payMember call; every use is null-checked, so
     * results are silently dropped when no callback was given.
     */
    private RequestCallback listener;
    private String order_id;
    private boolean fromCourse;
    /**
     * Decides what a success does: true calls callSuccess directly, false opens PayResultActivity
     * first; payOrder sets it false and payMember sets it true.
     */
    private boolean isMemberPay;
    /**
     * Created on the first WeChat payment and reused by later ones.
     */
    private IWXAPI msgApi;

    public void payOrder(int payType, String order_id, boolean fromCourse, RequestCallback listener) {
        this.listener = listener;
        this.order_id = order_id;
        this.fromCourse = fromCourse;
        // Reset so that a fragment reused after payMember treats this success as an order payment.
        isMemberPay = false;
        // Any payType other than TYPE_WECHAT, including unknown values, takes the Alipay route.
        if (payType == PayBuilder.TYPE_WECHAT) {
            getWeChatInfo();
        } else {
            getAlipayInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is reused across payments, and EventBus throws if the same subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtils.i("InvisibleFragment onCreate");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (aliInfo != null) {
            aliInfo.unsubscribe();
        }
        if (aliSub != null) {
            aliSub.unsubscribe();
        }
        if (weInfo != null) {
            weInfo.unsubscribe();
        }
        // Drops any pending Alipay result message so handleMessage does not run after the fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        LogUtils.i("InvisibleFragment onDestroy");
    }

    //判断是否购课成功
    private void jump2PayResult() {
        Intent intent = new Intent(getContext(), PayResultActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("fromCourse", fromCourse);
        // onActivityResult matches request code 99 to recognise the result page closing.
        startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 99 counts; PayResultActivity sets it whenever it is left
        // through its onback path.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            if (fromCourse) {
                if (listener != null) {
                    listener.callSuccess();
                }
            } else {
                if (listener != null) {
                    listener.callSuccess();
                }
                // data carries course_id, course_name and course_type only when the user left
                // through the top-right button after a successful check.
                if (data != null) {
                    jump2CourseDetails(data);
                }
            }
        }
    }

    //根据课程类型跳转详情页
    private void jump2CourseDetails(Intent intent) {
        String course_id = intent.getStringExtra("course_id");
        String course_name = intent.getStringExtra("course_name");
        String course_type = intent.getStringExtra("course_type");
        Intent newIntent = new Intent();
        // Types 1, 2 and 6 open CourseInfoActivity with courseId and course_type, and type 3 opens
        // FaceCourseInfoNActivity keyed by FaceId; any other type leaves newIntent without a
        // component.
        switch (course_type) {
            case "1":
                newIntent = new Intent(getContext(), CourseInfoActivity.class);
                newIntent.putExtra("courseId", course_id);
                newIntent.putExtra("course_type", course_type);
                break;
            case "2":
                newIntent = new Intent(getContext(), CourseInfoActivity.class);
                newIntent.putExtra("courseId", course_id);
                newIntent.putExtra("course_type", course_type);
                break;
            case "3":
                newIntent = new Intent(getContext(), FaceCourseInfoNActivity.class);
                newIntent.putExtra("FaceId", course_id);
                break;
            case "6":
                newIntent = new Intent(getContext(), CourseInfoActivity.class);
                newIntent.putExtra("courseId", course_id);
                newIntent.putExtra("course_type", course_type);
                break;
            default:
                break;
        }
        // only course types with a detail page set a target
        if (newIntent.getComponent() != null) {
            startActivity(newIntent);
        }
    }


    private void getWeChatInfo() {
        // registerApp runs once, together with creation, so later payments reuse the registered
        // instance.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Checked before any network call, so a missing WeChat app fails at once without
        // contacting the server.
        boolean isWXAppInstalled = msgApi.isWXAppInstalled();
        if (isWXAppInstalled) {
            HashMap<String, Object> requestJsonMap = new HashMap<>();
            requestJsonMap.put("order_id", order_id);
            weInfo = XmApiEngine.getInstance()
                    .getApiService()
                    .getPayInfo(HttpUtils.getIntance().getRequestJsonMap(requestJsonMap, true))
                    .compose(RxSchedulers.switchThread())
                    .subscribe(new Subscriber<WXPayDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.callFail("服务器繁忙，请稍候重试！");
                            }
                        }

                        @Override
                        public void onNext(WXPayDataBean bean) {
                            // Both a success code and a non-null data body are required; otherwise
                            // the server's message goes to callFail.
                            if (bean.getCode() == AppConfig.HTTP_OK && bean.getData() != null) {
                                payWeChat(bean.getData());
                            } else {
                                if (listener != null) {
                                    listener.callFail(bean.getMsg());
                                }
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.callFail("您的手机没有安装微信或微信版本不支持支付功能");
            }
        }
    }

    //微信支付
    private void payWeChat(WXPayDataBean.DataBean bean) {
        // Copies the server-signed fields one to one into PayReq, turning the numeric timestamp
        // into the string PayReq holds. The outcome is not returned here but arrives later through
        // onEvent.
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = String.valueOf(bean.getTimestamp());
        request.packageValue = bean.getPackageX();
        request.sign = bean.getSign();
        msgApi.sendReq(request);//向微信发送请求
    }

    @Subscribe
    public void onEvent(WeChatEvent event) {
        // With no listener the event is ignored completely, so the result page is not opened
        // either.
        if (listener == null) {
            return;
        }
        // Result 1 means success, -1 means cancellation, and any other value is a failure whose
        // text comes from the event.
        switch (event.getResult()) {
            case 1://支付完成
                if (isMemberPay) {
                    listener.callSuccess();
                } else {
                    jump2PayResult();
                }
                break;
            case -1://支付取消
                listener.callCancel();
                break;
            default://支付失败
                listener.callFail(event.getMsg());
                break;
        }
    }


    private void getAlipayInfo() {
        HashMap<String, Object> requestJsonMap = new HashMap<>();
        requestJsonMap.put("order_id", order_id);
        aliInfo = XmApiEngine.getInstance()
                .getApiService()
                .getAlipyInfo(HttpUtils.getIntance().getRequestJsonMap(requestJsonMap, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<AlipayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.callFail("服务器繁忙，请稍候重试！");
                        }
                    }

                    @Override
                    public void onNext(AlipayBean bean) {
                        // Only the code is checked; getData() is the order string handed to the
                        // Alipay SDK.
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            payAliPay(bean.getData());
                        } else {
                            if (listener != null) {
                                listener.callFail(bean.getMsg());
                            }
                        }

                    }
                });

    }

    private void payAliPay(String orderInfo) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // returns through mHandler with what = 9999.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 9999;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built without a Looper argument, so it is bound to the looper of the thread that constructs
     * the fragment; listener calls and checkSign start from there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9999:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        //验证是否支付成功
                        if (isMemberPay) {
                            if (listener != null) {
                                listener.callSuccess();
                            }
                        } else {
                            // For order payments the raw result string goes to the server through
                            // checkSign, and the result page opens only if the server answers
                            // HTTP_OK.
                            checkSign(resultInfo);
                        }

                    } else {
                        // Every status other than 9000, including the user backing out, is
                        // reported as a failure; this path never calls callCancel.
                        if (listener != null) {
                            listener.callFail("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    private void checkSign(String resultInfo) {
        HashMap<String, Object> requestJsonMap = new HashMap<>();
        requestJsonMap.put("result", resultInfo);
        // Kept in aliSub so onDestroy can cancel a check that is still pending.
        aliSub = XmApiEngine.getInstance()
                .getApiService()
                .checkSign(HttpUtils.getIntance().getRequestJsonMap(requestJsonMap, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<AlipayBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.callFail("服务器繁忙，请稍候重试！");
                        }
                    }

                    @Override
                    public void onNext(AlipayBean bean) {
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            jump2PayResult();
                        } else {
                            if (listener != null) {
                                listener.callFail(bean.getMsg());
                            }
                        }
                    }
                });
    }


    public void payMember(int payType, MemberPayInfoBean bean, RequestCallback listener) {
        this.listener = listener;
        // Member payments skip the server fetch and, on success, call callSuccess without opening
        // PayResultActivity.
        isMemberPay = true;
        if (payType == PayBuilder.TYPE_WECHAT) {
            WXPayDataBean.DataBean wxpay = bean.getWxpay();
            // A missing WeChat body or an empty Alipay string fails at once with a retry message.
            if (wxpay == null) {
                if (this.listener != null) {
                    this.listener.callFail("支付失败,请重试");
                }
                return;
            }
            if (msgApi == null) {
                msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
            }
            boolean isWXAppInstalled = msgApi.isWXAppInstalled();
            if (isWXAppInstalled) {
                payWeChat(wxpay);
            } else {
                if (this.listener != null) {
                    this.listener.callFail("您的手机没有安装微信或微信版本不支持支付功能");
                }
            }
        } else if (payType == PayBuilder.TYPE_ALIPAY) {
            String orderstring = bean.getAlipay();
            if (TextUtils.isEmpty(orderstring)) {
                if (this.listener != null) {
                    this.listener.callFail("支付失败,请重试");
                }
                return;
            }
            payAliPay(orderstring);
        }
    }
}
