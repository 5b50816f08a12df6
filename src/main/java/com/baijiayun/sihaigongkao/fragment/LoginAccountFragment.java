/*
 * Provides the account-and-password sign-in screen hosted by LoginActivity, which it reaches
 * through mActivity set in onAttach. After inflation, onViewCreated looks up the widgets, initView
 * resets the fields and builds the clickable agreement text, and then initListener wires every
 * control. Login, the switch to the code screen and the agreement flag all live on the activity,
 * so the fragment mostly forwards input there. Text watchers on both fields keep the login button
 * enabled only while setLoginButtonEnable's check holds, and the WeChat button sends an
 * authorization request through the app-wide SDK instance.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.baijiayun.sihaigongkao.ui.ForgetPwdActivity;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;
import com.baijiayun.sihaigongkao.view.TextClickSpan;
import com.baijiayun.sihaigongkao.xApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wangxiao.baselib.util.ToastUtil;

public class LoginAccountFragment extends Fragment {

    /**
     * Set only when the host context is a LoginActivity; in any other host it stays null.
     */
    public LoginActivity mActivity;
    private View rootView;
    private AppCompatEditText et_account;
    private AppCompatEditText et_password;
    private ImageView iv_password;
    private Button btn_login;
    private TextView tv_code;
    private TextView tv_forget_password;
    /**
     * Whether the password is currently shown as plain text; it starts false and is flipped by the
     * eye icon.
     */
    private boolean isOpen;
    private CheckBox cb_privacy;
    private ImageView ivWxLogin;


    public LoginAccountFragment() {
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static LoginAccountFragment newInstance() {
        Bundle args = new Bundle();
        LoginAccountFragment fragment = new LoginAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is guarded so a different host leaves mActivity null instead of throwing
        // ClassCastException.
        if (context instanceof LoginActivity) {
            mActivity = (LoginActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_account, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups go through rootView saved in onCreateView, which is the same view passed in as
        // the view parameter.
        et_account = rootView.findViewById(R.id.et_account);
        et_password = rootView.findViewById(R.id.et_password);
        iv_password = rootView.findViewById(R.id.iv_password);
        btn_login = rootView.findViewById(R.id.btn_login);
        tv_code = rootView.findViewById(R.id.tv_code);
        tv_forget_password = rootView.findViewById(R.id.tv_forget_password);
        cb_privacy = rootView.findViewById(R.id.cb_privacy);
        ivWxLogin = rootView.findViewById(R.id.iv_wx_login);
        // initView runs before initListener, so its setText and setChecked calls fire no text
        // watcher or check listener.
        initView();
        initListener();
    }

    private void initView() {
        et_account.setText("");
        // Installs the space filter before the field is cleared, so it applies to everything typed
        // afterwards.
        et_password.setFilters(new InputFilter[]{filter});
        et_password.setText("");
        // Both fields are empty at this point, so this leaves the login button disabled.
        setLoginButtonEnable();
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
        // Index 7 is the first 《, so with an exclusive end this span covers 《隐私协议》 at indices 7 to
        // 12.
        sp.setSpan(span, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers indices 15 to 19, 用户协议》, running to the end of the 20-character string.
        sp.setSpan(span1, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a LinkMovementMethod the spans would draw but not receive taps; the transparent
        // highlight stops the tapped range from being tinted.
        cb_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        cb_privacy.setHighlightColor(Color.TRANSPARENT);
        cb_privacy.setText(sp);
        // The agreement flag is kept on the activity, so both login screens share one value.
        if (mActivity != null) {
            cb_privacy.setChecked(mActivity.isProvacyChecked);
        }
    }


    /**
     * When this fragment is shown again after being hidden, the flag may have been changed on the
     * other login screen, so the checkbox is refreshed from it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if(mActivity!=null){
                cb_privacy.setChecked(mActivity.isProvacyChecked);
            }
        }
    }

    private void initListener() {
        // Every tick or untick is written back to the activity, which is how the other screen and
        // the WeChat check see it.
        cb_privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mActivity != null) {
                    mActivity.isProvacyChecked = isChecked;
                }
            }
        });
        iv_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between masked and plain display and swaps the eye icon to match;
                // isOpen records which one is active.
                if (isOpen) {
                    isOpen = false;
                    //显示密文
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_password.setImageResource(R.drawable.ic_password_close);
                } else {
                    isOpen = true;
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_password.setImageResource(R.drawable.ic_password_open);
                }
                // Puts the caret after the last character so typing continues at the end after the
                // display switch.
                et_password.setSelection(et_password.getText().length());
            }
        });
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    mActivity.changeToPhoneFragment();
                }
            }
        });
        tv_forget_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the field text to the activity as it stands; the button can only be tapped
                // while setLoginButtonEnable has enabled it.
                mActivity.loginAccount(et_account.getText().toString(),
                        et_password.getText().toString());
            }
        });
        ivWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The installed check runs first, so without the client the user gets that message
                // even if the agreement is unticked.
                if (!xApp.getXInstance().mWxApi.isWXAppInstalled()) {
                    ToastUtil.showToast(getContext(), "您还未安装微信客户端");
                    return;
                }
                if (!mActivity.isProvacyChecked) {
                    ToastUtil.showToast(mActivity, "请您阅读并同意《隐私协议》和《用户协议》");
                    return;
                }
                // Only sends the authorization request with a fixed scope and state string; this
                // handler does not process the reply.
                SendAuth.Req request = new SendAuth.Req();
                request.scope = "snsapi_userinfo";
                request.state = "diandi_wx_login";
                xApp.getXInstance().mWxApi.sendReq(request);
            }


        });
        // Both watchers re-run the same check after every edit, so the button follows the current
        // contents of both fields.
        et_password.addTextChangedListener(new TextWatcher() {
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
        et_account.addTextChangedListener(new TextWatcher() {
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
     * Needs a non-empty password and an account of exactly 11 characters starting with "1":
     * "13800000000" with any password enables it, while "1380000000" (10 characters) or an empty
     * password disables it.
     */
    private void setLoginButtonEnable() {
        String phone = et_account.getText().toString();
        String password = et_password.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && phone.length() == 11 && phone.startsWith("1")) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }

    /**
     * Replaces input that is exactly one space with empty text so it is dropped; returning null
     * keeps any other input as typed.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.equals(" ", source)) {
                return "";
            }
            return null;
        }
    };

}
