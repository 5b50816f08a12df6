/*
 * Sets the five injected view fields of WxBindMobileActivity by id, searching the window's decor
 * view or a given root. unbind nulls them again. Clearing target makes a second unbind throw
 * instead of doing nothing.
 */
package com.baijiayun.sihaigongkao.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;

public class WxBindMobileActivity_ViewBinding implements Unbinder {
    private WxBindMobileActivity target;

    public WxBindMobileActivity_ViewBinding(WxBindMobileActivity target) {
        // Without an explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WxBindMobileActivity_ViewBinding(WxBindMobileActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted field name labels that error.
        target.top_bar = Utils.findRequiredViewAsType(source, R.id.wx_bind_top_bar, "field 'top_bar'", TopBarView.class);
        target.et_mobile = Utils.findRequiredViewAsType(source, R.id.wx_bind_et_mobile, "field 'et_mobile'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.wx_bind_et_code, "field 'et_code'", EditText.class);
        target.tv_get_code = Utils.findRequiredViewAsType(source, R.id.wx_bind_tv_get_code, "field 'tv_get_code'", TextView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.wx_bind_btn_confirm, "field 'btn_confirm'", Button.class);
    }

    @Override
    public void unbind() {
        WxBindMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_bar = null;
        target.et_mobile = null;
        target.et_code = null;
        target.tv_get_code = null;
        target.btn_confirm = null;
    }
}
