/*
 * Checks the customer-service screen reached from the profile grid: the grid entry with slide id
 * 124 opens KeFuActivity, whose service dialog shows the WeChat ID from the backend, and whose
 * phone entry, once confirmed in a HintDialog, starts a dial intent with a tel URI. The WeChat ID
 * arrives through its own request, so the test reopens the dialog until that line is visible.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.fragment.ProfileTest;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.wangxiao.baselib.views.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Customer service from the profile grid: the service WeChat the backend gives, or a phone call. */
@RunWith(RobolectricTestRunner.class)
public class KeFuTest {

    @Test
    public void theServiceWeChatAndThePhoneAreOffered() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.start();
        // ProfileTest.profileOf is handed the result of Backend.logIn with the test account and
        // returns the MainActivity1 showing the profile.
        MainActivity1 main = ProfileTest.profileOf(Backend.logIn("13800000001", "123456"));
        RecyclerView grid = main.findViewById(R.id.rv_study_records);
        // Measuring at width 1080 and at most 4000 high, then laying out, gives every grid entry a
        // view holder, so the loop below can click any position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        java.util.List<?> icons = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < icons.size(); i++) {
            // Each grid item is cast to MultiBean.Personal_iconEntity; only the entry whose slide
            // id is 124 is clicked.
            if (((MultiBean.Personal_iconEntity) icons.get(i)).getSlide_id() == 124) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(KeFuActivity.class.getName(), intent.getComponent().getClassName());
        KeFuActivity kefu = Robolectric.buildActivity(KeFuActivity.class, intent).setup().get();

        // the service WeChat comes by a request of its own, beside the profile's: wait until the dialog shows it
        Backend.await(() -> {
            // Each poll opens the dialog afresh; when the WeChat line is still hidden the dialog
            // is dismissed, so the next poll does not stack a second dialog over it.
            kefu.findViewById(R.id.line_kefu).performClick();
            if (ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).getVisibility() == View.VISIBLE) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        // The dialog left open by the last poll is the one that showed the WeChat line.
        Dialog service = ShadowDialog.getLatestDialog();
        assertEquals("微信号：study-helper", ((TextView) service.findViewById(R.id.tv_wechat)).getText().toString());
        service.dismiss();

        // The phone entry opens a HintDialog; its right button confirms, and only then is the dial
        // intent started.
        kefu.findViewById(R.id.tel_kefu).performClick();
        ((HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }
}
