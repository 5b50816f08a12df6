/*
 * Before each test the backend is started, the login result is stored under "user_info" in
 * preferences, and the article with b_id 1 is opened and awaited by its title. Online, tapping the
 * share icon adds ShareDialogFragment; its channel list is laid out by hand, must hold five
 * entries, and tapping the first ends in a toast starting "分享失败" that names Wechat. With no active
 * network the same tap only toasts "当前无网络！" and no dialog fragment is added.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.bralabex.wheateandtest.view.ShareDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Share an article — the backend gives the share text, the dialog offers the channels, JShare (no apps here) reports failure. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private TestInfoActivity article;

    @Before
    public void setUp() {
        Backend.start();
        // Saved with commit() before the activity is built, so it starts with this user info
        // already in place.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestInfoActivity.class).putExtra("b_id", "1");
        article = Robolectric.buildActivity(TestInfoActivity.class, intent).setup().get();
        Screen.await(article, "2024国考报名时间公布");
    }

    @Test
    public void shareToWeChatReportsItCannotBeReached() {
        article.findViewById(R.id.iv_share).performClick();
        // Found by the tag "shareDialogFragment", the same tag the offline test expects to be
        // absent.
        Backend.await(() -> article.getSupportFragmentManager().findFragmentByTag("shareDialogFragment") != null);
        ShareDialogFragment dialog = (ShareDialogFragment) article.getSupportFragmentManager().findFragmentByTag("shareDialogFragment");
        // The fragment's view exists only once its transaction has run.
        Backend.await(() -> dialog.getView() != null);
        RecyclerView channels = dialog.getView().findViewById(R.id.dialog_bottom_rv);
        // The exact 1080×1000 layout gives rows view holders; without it
        // findViewHolderForAdapterPosition(0) returns null.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1080, 1000);
        assertEquals(5, channels.getAdapter().getItemCount());

        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The toast may still be null, so it is checked before startsWith is called on it.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Wechat"));
    }

    @Test
    public void offlineShareSaysThereIsNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) article.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the share tap see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        article.findViewById(R.id.iv_share).performClick();
        // Checked right after the tap, so this refusal happens at once, before any backend call.
        assertEquals("当前无网络！", ShadowToast.getTextOfLatestToast());
        // No dialog is added at all when offline.
        assertNull(article.getSupportFragmentManager().findFragmentByTag("shareDialogFragment"));
    }
}
