/*
 * Registers a new account from a phone number, password and SMS code, acting as the view for
 * SmscodePresenter. The send-code button asks the presenter for a code. On success, SmscodeSuccess
 * keeps the returned code in currentCode and starts a 60-second countdown that holds that button
 * disabled. afterTextChanged is shared by all three inputs and enables or disables the send and
 * register buttons from the field contents. The register click validates again, also requiring
 * currentCode and the agreement checkbox, before calling getNewUser. RegistSuccess stores the
 * phone number encrypted, saves the login data, posts a LoginStateEvent and routes either to
 * MainActivity1 or to KnortSelectAddressActivity.
 */
package com.baijiayun.sihaigongkao.publicui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;
import com.baijiayun.sihaigongkao.view.TextClickSpan;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.mvp.contranct.SmscodeContranct;
import com.bralabex.wheateandtest.mvp.presenter.SmscodePresenter;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

public class SmsCodeActivity extends MvpActivity<SmscodePresenter> implements SmscodeContranct.SmscodeView, TextWatcher {

    private Toolbar toolbar;
    private EditText account;
    private EditText etPassword;
    private EditText smscode;
    private Button regist_sign_in_regist_btn;
    private TextView regist_sign_in_smscode_btn;
    /**
     * Holds the code returned by the last successful send. It is null until then, and the register
     * click refuses to continue while it is null.
     */
    private String currentCode;
    /**
     * Set from the raw fields in SmscodeSuccess and overwritten with trimmed values on the
     * register click. RegistSuccess encrypts this value.
     */
    private String mobile;
    private String password;
    /**
     * Used only to build the initial "60s" label. The ticks compute their own seconds from
     * millisUntilFinished.
     */
    int time;
    private CountDownTimer countDownTimer;
    /**
     * True from the first tick until onFinish. afterTextChanged reads it so that typing during the
     * countdown cannot re-enable the send button.
     */
    private boolean isCountDown;
    private ImageView ivLookPwd;
    private boolean etPwdType; //密码可见
    private CheckBox cb_privacy;//隐私协议
    /**
     * Mirrors the checkbox through its change listener. It starts false, which also sets the box's
     * initial state in initView.
     */
    public boolean isProvacyChecked = false;

    @Override
    protected SmscodePresenter onCreatePresenter() {
        return new SmscodePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_sms_code);
        toolbar = (Toolbar) getViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        account = (EditText) getViewById(R.id.regist_account);
        //隐私设置
        cb_privacy = findViewById(R.id.cb_privacy);
        etPassword = (EditText) getViewById(R.id.regist_password);//密码

        // The filter field is initialised during construction, before initView runs, so it is
        // already non-null here.
        etPassword.setFilters(new InputFilter[]{filter});

        ivLookPwd = (ImageView) getViewById(R.id.iv_lookPwd);
        ivLookPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPwdType) {  //可见的，变为不可见
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwdType = false;
                    ivLookPwd.setImageResource(R.drawable.ic_password_close);
                    //利用输入框的setSelection(str.length());，文本框中的光标就会一直停留在最末尾，即在输入框的最后面一个字符后面。
                    etPassword.setSelection(etPassword.getText().length());
                } else {    // 不可见的，变为可见

                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLookPwd.setImageResource(R.drawable.ic_password_open);
                    etPwdType = true;

                    etPassword.setSelection(etPassword.getText().length());

                }
            }
        });

        regist_sign_in_smscode_btn = (TextView) getViewById(R.id.regist_sign_in_smscode_btn);
        // Both buttons start disabled. afterTextChanged turns them on once the fields qualify.
        regist_sign_in_smscode_btn.setEnabled(false);
        smscode = (EditText) getViewById(R.id.regist_smscode);

        regist_sign_in_regist_btn = (Button) getViewById(R.id.regist_sign_in_regist_btn);
        regist_sign_in_regist_btn.setEnabled(false);

        String s = "我已阅读并同意《隐私协议》和《用户协议》";


        SpannableString ss = new SpannableString(s);

        // The text has 20 characters. Indexes 7 to 12 are "《隐私协议》", so this span makes that part
        // open the privacy page.
        ss.setSpan(new TextClickSpan(mActivity, getResources().getColor(R.color.main_bg)) {
            @Override
            public void onClick(View widget) {
                WebSimpleActivity.Companion.startSimpleWeb(mActivity, "https://www.portal.example/portal/Article/userHelp/id/2550.html", "隐私协议");
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This span covers indexes 15 to 19, ending at the string's last character, and opens the
        // user agreement page.
        ss.setSpan(new TextClickSpan(mActivity, getResources().getColor(R.color.main_bg)) {
            @Override
            public void onClick(View widget) {
                WebSimpleActivity.Companion.startSimpleWeb(mActivity, "https://www.portal.example/portal/Article/userHelp/id/2557.html", "用户协议");
            }
        }, 15, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the spans inside the checkbox text react to taps. The
        // transparent highlight stops a coloured box from showing on the tapped text.
        cb_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        cb_privacy.setHighlightColor(Color.TRANSPARENT);
        cb_privacy.setText(ss);
        //初始化勾选状态
        cb_privacy.setChecked(isProvacyChecked);
    }

    @Override
    protected void setListener() {
        // The activity itself is the click listener for both buttons and the text watcher for all
        // three inputs, so one afterTextChanged recomputes both button states after any edit.
        regist_sign_in_smscode_btn.setOnClickListener(this);
        account.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        regist_sign_in_regist_btn.setOnClickListener(this);
        smscode.addTextChangedListener(this);

        cb_privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isProvacyChecked = isChecked;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.left_back) {
            finish();
        } else if (v.getId() == R.id.regist_sign_in_smscode_btn) {
            // The untrimmed account text is sent here, while the register click trims it.
            mPresenter.getSmsCode(account.getText().toString(), "1");

        } else if (v.getId() == R.id.regist_sign_in_regist_btn) {
            // Checks run in order: phone, password, a code already fetched, entered code, then
            // agreement. Only the first failure is reported, and the method returns.
            mobile = account.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                showToast("手机号不能为空");
                return;
            }
            password = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                showToast("密码不能为空");
                return;
            }
            if (currentCode == null) {
                showToast("必须获取验证码");
                return;
            }
            if (TextUtils.isEmpty(smscode.getText().toString().trim())) {
                showToast("验证码不能为空");
                return;
            }
            if (!isProvacyChecked) {
                ToastUtil.showToast(mActivity, "请您阅读并同意《隐私协议》和《用户协议》");

                return;
            }
            // Sends both the code the user typed and the code stored from the send response.
            mPresenter.getNewUser(mobile, password, smscode.getText().toString(), currentCode);


        }
    }

    // 禁止输入空格
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        if (TextUtils.equals(" ", source)) {
            return "";
        }
        return null;
    };

    @Override
    public void RegistSuccess(LoginUserBean data) {

        // The phone number plus a trailing comma is DES-encrypted and stored under "last_user". If
        // encryption throws, the exception is printed and registration still proceeds to saving
        // and routing.
        try {
            String encrypt = DES.encryptDES(mobile + ",", "YOUR_DES_KEY");
            SharedPrefsUtil.putValue(this, "last_user", "last_user", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showToast("注册成功！");
        LoginData loginData = data.getData().getLogin_data();
        // Login data is saved before the event is posted and before routing, so anything reacting
        // to the event or the next screen can find it.
        mPresenter.SaveUser(loginData);
        EventBus.getDefault().post(new LoginStateEvent(1));
        getTestLibData(loginData);
    }

    private void getTestLibData(LoginData loginData) {
        // A true result from checkUserSelectedCate goes to MainActivity1. False goes to
        // KnortSelectAddressActivity.
        boolean isFirstLib = CateExtKt.checkUserSelectedCate(loginData);
        if (isFirstLib) {
            ToMainActivity();
        } else {
            ToSelectAddress();
        }
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void SmscodeSuccess(String Code) {
        currentCode = Code;
        mobile = account.getText().toString();
        password = etPassword.getText().toString();
        time = 60;
        regist_sign_in_smscode_btn.setText(time + "s后重发");
        // Any earlier timer is cancelled first, so a repeated successful send never leaves two
        // timers writing the same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                isCountDown = true;
                regist_sign_in_smscode_btn.setEnabled(false);
                // For example, 45,300 ms remaining gives 45300 / 1000 = 45, so the label reads
                // "45s后重发".
                regist_sign_in_smscode_btn.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                isCountDown = false;
                regist_sign_in_smscode_btn.setEnabled(true);
                // The button is re-enabled here without rechecking the phone field. The next text
                // change recomputes it from the fields.
                regist_sign_in_smscode_btn.setText("重新获取");
            }
        }.start();
        showToast("验证码已发送至您手机,请注意查收,60秒后可再次获取!");
    }

    @Override
    public void showLoadView(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void showRegistLoadView(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void closeLoadView() {
        hideLoadingDialog();
    }

    @Override
    public void showDialogMsg(String msg) {
        // Shows the message with an empty title and a single "确定" label. Both handlers are empty,
        // so the dialog only informs.
        showMdDiaLog("", msg, new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }, "确定", "");
    }

    @Override
    public void ToMainActivity() {
        startActivity(new Intent(SmsCodeActivity.this, MainActivity1.class));
        finish();
    }

    @Override
    public void ToSelectAddress() {
        Intent intent = new Intent(SmsCodeActivity.this, KnortSelectAddressActivity.class);
        // Passes jump2Main as true to the next screen. The finish call removes registration from
        // the back stack.
        intent.putExtra("jump2Main", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void CloseLoadView() {
        hideLoadingDialog();
    }

    @Override
    public void CloseRegistLoadView() {
        hideLoadingDialog();
    }

    @Override
    public void showHttpMsg(String msg) {
        // Shows a fixed "phone already registered" text, and the msg argument is not used.
        showMdDiaLog("", "手机号已被注册，请直接登录或忘记密码", new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }, "确定", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String accountText = account.getText().toString();
        String passwordText = etPassword.getText().toString();
        String smscodeText = smscode.getText().toString();
        // A phone number counts as valid only when it is 11 characters long and starts with "1".
        // For example, "13912345678" passes, while a 10-digit number or one starting with "2"
        // fails.
        boolean isCellphone = !TextUtils.isEmpty(accountText) && accountText.length() == 11 && accountText.startsWith("1");
        boolean isPassword = !TextUtils.isEmpty(passwordText);
        boolean isSmscode = !TextUtils.isEmpty(smscodeText);
        if (isCellphone && !isCountDown) {
            regist_sign_in_smscode_btn.setEnabled(true);

        } else {
            regist_sign_in_smscode_btn.setEnabled(false);
        }
        // Register is enabled only when all three fields qualify. The fetched code and the
        // checkbox are checked later, in onClick.
        if (isCellphone && isPassword && isSmscode) {
            regist_sign_in_regist_btn.setEnabled(true);
        } else {
            regist_sign_in_regist_btn.setEnabled(false);
        }

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_window_bg;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks from updating the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
