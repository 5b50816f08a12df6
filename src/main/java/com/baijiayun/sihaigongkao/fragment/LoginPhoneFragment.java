/*
 * Provides the phone-number and SMS-code sign-in screen hosted by LoginActivity, reached through
 * mActivity from onAttach. onViewCreated binds the widgets, wires the listeners and then builds
 * the clickable agreement text, syncing the checkbox with the activity's shared agreement flag.
 * Requesting a code and logging in are delegated to the activity, and the public
 * startCountDownTimer lets a caller drive the resend countdown on the code button. isCountDown
 * links that countdown to the phone watcher so edits cannot re-enable the button while it runs,
 * and the WeChat button applies the same installed-and-agreed checks as the account screen.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.LoginActivity;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;
import com.baijiayun.sihaigongkao.view.TextClickSpan;
import com.baijiayun.sihaigongkao.xApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;

public class LoginPhoneFragment extends Fragment {

    /**
     * Set only when the host context is a LoginActivity; in any other host it stays null.
     */
    public LoginActivity mActivity;
    private View rootView;
    private AppCompatEditText et_phone;
    private AppCompatEditText et_code;
    private TextView tv_getCode;
    private Button btn_login;
    private TextView tv_password;
    private CheckBox cb_privacy;
    private ImageView ivWxLogin;
    /**
     * True while a resend countdown is running; setGetCodeBtnEnable reads it so phone edits cannot
     * re-enable the code button mid-countdown.
     */
    private boolean isCountDown = false;

    public LoginPhoneFragment() {
    }

    public static LoginPhoneFragment newInstance() {
        Bundle args = new Bundle();
        LoginPhoneFragment fragment = new LoginPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LoginActivity) {
            mActivity = (LoginActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_phone, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        et_phone = rootView.findViewById(R.id.et_phone);
        et_code = rootView.findViewById(R.id.et_code);
        tv_getCode = rootView.findViewById(R.id.tv_getCode);
        btn_login = rootView.findViewById(R.id.btn_login);
        tv_password = rootView.findViewById(R.id.tv_password);
        cb_privacy = rootView.findViewById(R.id.cb_privacy);
        ivWxLogin = rootView.findViewById(R.id.iv_wx_login);
        initView();
        // Listeners are attached before the setChecked call below, so that call also fires the
        // check listener, which writes the same value back to the activity.
        initListener();
        SpannableString sp = new SpannableString("我已阅读并同意《隐私协议》和《用户协议》");
        TextClickSpan span = new TextClickSpan(mActivity, getResources().getColor(R.color.main_bg)) {
            @Override
            public void onClick(View widget) {
                WebSimpleActivity.Companion.startSimpleWeb(mActivity, "https://www.exam-portal.example/portal/Article/userHelp/id/2550.html", "隐私协议");
            }
        };
        TextClickSpan span1 = new TextClickSpan(mActivity, getResources().getColor(R.color.main_bg)) {
            @Override
            public void onClick(View widget) {
                WebSimpleActivity.Companion.startSimpleWeb(mActivity, "https://www.exam-portal.example/portal/Article/userHelp/id/2557.html", "用户协议");
            }
        };
        // With an exclusive end this span covers 《隐私协议》 at indices 7 to 12.
        sp.setSpan(span, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers indices 15 to 19, 用户协议》, running to the end of the 20-character string.
        sp.setSpan(span1, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The movement method makes the spans receive taps, and the transparent highlight keeps
        // the tapped range untinted.
        cb_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        cb_privacy.setHighlightColor(Color.TRANSPARENT);
        cb_privacy.setText(sp);
        if (mActivity != null) {
            cb_privacy.setChecked(mActivity.isProvacyChecked);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.i("hidden = "+hidden);
        // On being shown again, the flag may have been changed on the account screen, so the
        // checkbox is refreshed from it.
        if (!hidden) {
            if(mActivity!=null){
                cb_privacy.setChecked(mActivity.isProvacyChecked);
            }
        }
    }

    private void initListener() {
        cb_privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mActivity != null) {
                    mActivity.isProvacyChecked = isChecked;
                }
            }
        });
        tv_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.changeToAccountFragment();
                }
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.loginCode(et_phone.getText().toString(), et_code.getText().toString());
            }
        });
        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_phone.getText().toString();
                // Repeats the phone rule on tap, so an invalid number gets a toast instead of a
                // request even when the button is enabled.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1")) {
                    mActivity.getSmsCode(phone);
                } else {
                    mActivity.showToast("请输入正确的手机号码");
                }
            }
        });
        ivWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!xApp.getXInstance().mWxApi.isWXAppInstalled()) {
                    ToastUtil.showToast(getContext(), "您还未安装微信客户端");
                    return;
                }
                // The agreement check reads the activity's flag, which the checkbox listener keeps
                // current.
                if (!mActivity.isProvacyChecked) {
                    ToastUtil.showToast(mActivity, "请您阅读并同意《隐私协议》和《用户协议》");
                    return;
                }
                SendAuth.Req request = new SendAuth.Req();
                request.scope = "snsapi_userinfo";
                request.state = "diandi_wx_login";
                xApp.getXInstance().mWxApi.sendReq(request);
            }


        });

        // A phone edit affects both the login button and the code button; a code edit, handled
        // below, affects only the login button.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonEnable();
                setGetCodeBtnEnable();
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginButtonEnable();
            }
        });
    }

    /**
     * Enables the code button only for an 11-character number starting with "1" and no running
     * countdown; "13800000000" enables it unless isCountDown is true.
     */
    private void setGetCodeBtnEnable() {
        String phone = et_phone.getText().toString();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1") && !isCountDown) {
            tv_getCode.setEnabled(true);
        } else {
            tv_getCode.setEnabled(false);
        }
    }

    /**
     * Needs a non-empty code and the same 11-character, leading-"1" phone rule; the code's length
     * and content are not checked.
     */
    private void setLoginButtonEnable() {
        String phone = et_phone.getText().toString();
        String smsCode = et_code.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode) && phone.length() == 11 && phone.startsWith("1")) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }

    private void initView() {

    }

    /**
     * A positive value such as 60 shows "60s后重发" and disables the button; zero or less ends the
     * countdown and enables the button without re-checking the phone.
     */
    public void startCountDownTimer(Long countDown) {
        if (countDown > 0) {
            isCountDown = true;
            tv_getCode.setText(countDown + "s" + "后重发");
            tv_getCode.setEnabled(false);
        } else {
            isCountDown = false;
            tv_getCode.setText("重新获取");
            tv_getCode.setEnabled(true);
        }
    }

}
