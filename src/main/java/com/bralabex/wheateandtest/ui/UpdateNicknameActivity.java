/*
 * Edits the user's nickname. The field rejects typed spaces and opens the keyboard on its own, and
 * the right top-bar button sends the text to the presenter. On success the nickname from the
 * response is written into the app's user info, the whole user object is saved as JSON in shared
 * preferences, and the screen closes 200 ms later. Loading and error callbacks map onto the base
 * activity's dialog and toast.
 */
package com.bralabex.wheateandtest.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.UpdNickBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.UpdateNicknameContrace;
import com.bralabex.wheateandtest.mvp.presenter.UpdateNicknamePresenter;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

public class UpdateNicknameActivity extends MvpActivity<UpdateNicknamePresenter> implements UpdateNicknameContrace.UpdateNicknameView {
    private TopBarView rl_title;
    private EditText et_nick;

    /**
     * Returning "" drops an insert that is exactly one space, and returning null keeps the input.
     * Pasted text such as "a b" is not equal to " ", so its spaces get through.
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

    @Override
    protected UpdateNicknamePresenter onCreatePresenter() {

        return new UpdateNicknamePresenter(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_update_nickname);
        rl_title = this.getViewById(R.id.update_title);
        rl_title.showRMore("修改昵称", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the raw text, which may be empty; any check is up to the presenter.
                mPresenter.updNickname(et_nick.getText().toString());

            }
        });

        et_nick = this.getViewById(R.id.update_nickname);
        // setFilters replaces every filter already on the view, including a length limit set in
        // the layout XML.
        et_nick.setFilters(new InputFilter[]{filter});
        et_nick.setFocusable(true);
        et_nick.setFocusableInTouchMode(true);
        et_nick.requestFocus();

        // The 200 ms delay gives the view time to attach and take focus; showSoftInput does not
        // open the keyboard for a view that lacks focus.
        et_nick.postDelayed((new Runnable() {
            public void run() {
                InputMethodManager im = (InputMethodManager) et_nick.getContext().getSystemService(INPUT_METHOD_SERVICE);
                if (im != null)
                    im.showSoftInput(et_nick, 0);
            }
        }), 200);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadView() {
        showLoadingDialog("昵称更改中...");
    }

    @Override
    public void hindLoad() {
        hideLoadingDialog();
    }

    @Override
    public void updNickname(UpdNickBean bean) {
        showToast("更改昵称成功");
        // The nickname comes from the server response, not the typed text, and the user object is
        // re-saved as JSON with "user_info" as both name arguments.
        LoginData erInfo = mApp.getIntances().getUerInfo();
        erInfo.setUser_nicename(bean.getData().getUser_nicename());
        SharedPrefsUtil.putValue(this, "user_info", "user_info", GsonTools.GsonToString(erInfo));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();

            }
        }, 200);

    }
}
