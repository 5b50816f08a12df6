/*
 * Walks the shipping-address screens from Settings against the stub server's addresses table,
 * starting from one seeded row. It adds an address, checking that the phone format and a missing
 * area are each refused with a toast, and picks the area through the three-level picker. It then
 * makes the new address the default, edits the first address and deletes it. The list controller
 * is kept, because pausing and resuming the list makes it reload; every step is checked both on
 * screen and in the stored rows.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.SettingActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.bralabex.wheateandtest.ui.CEAddActivity;
import com.bralabex.wheateandtest.ui.SelectAdressActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Add, make default, edit and delete shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addMakeDefaultEditAndDelete() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.address).performClick();
        // The controller is kept so later steps can pause and resume this same list instance,
        // instead of building a new one.
        ActivityController<SelectAdressActivity> controller = Robolectric.buildActivity(SelectAdressActivity.class, shadowOf(settings).getNextStartedActivity()).setup();
        SelectAdressActivity list = controller.get();
        ListView rows = list.findViewById(R.id.multi_lv);
        // The seeded address must appear first; the list only gets rows once it is laid out, which
        // the helper does on each poll.
        await(list, rows, "学院路1号");

        click(list, "添加地址");
        CEAddActivity add = Robolectric.buildActivity(CEAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.edit_consignee)).setText("李同学");
        ((EditText) add.findViewById(R.id.edit_phone_num)).setText("1380000");
        ((EditText) add.findViewById(R.id.edit_detail_address)).setText("科技园2栋");
        // "1380000" has seven digits, so the phone check fails first; this shows the phone is
        // validated before the area.
        click(add, "保存");
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_phone_num)).setText("13900000009");
        click(add, "保存");
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());      // no area picked yet
        // The picker is a DialogFragment added under the tag "address"; the test waits for it,
        // since it is not there at once after the tap.
        add.findViewById(R.id.adressRl).performClick();
        Backend.await(() -> add.getSupportFragmentManager().findFragmentByTag("address") != null);
        View picker = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("address")).getView();
        // The province, city and district must be picked in this order, because each pick fills
        // the visible list with the next level.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) pick(picker, place);
        // The three picked levels are joined with commas and no spaces.
        assertEquals("广东省,深圳市,南山区", ((TextView) add.findViewById(R.id.edit_adress)).getText().toString());
        click(add, "保存");
        Backend.await(add::isFinishing);
        // The new address is expected as the last row, because rows are read in stored order.
        assertEquals("13900000009", last(server.store().rows("addresses")).get("consignee_tel").getAsString());

        controller.pause().resume();                                         // back on the list, it reloads
        await(list, rows, "李同学");
        // The second list row holds the new address, under the seeded one.
        rows.getChildAt(1).findViewById(R.id.defult_add).performClick();
        Backend.await(() -> "1".equals(last(server.store().rows("addresses")).get("is_default").getAsString()));
        // Setting the new default clears the old one, so exactly one stored row has is_default
        // "1".
        assertEquals("0", server.store().rows("addresses").get(0).get("is_default").getAsString());

        // The outer wait repeats until the first row's box shows as unchecked, so the test never
        // acts on a row still drawn with the old default.
        Backend.await(() -> { await(list, rows, "学院路1号");                 // the list reloads with the new default
            return !((android.widget.CompoundButton) rows.getChildAt(0).findViewById(R.id.defult_add)).isChecked(); });
        rows.getChildAt(0).findViewById(R.id.lin_edite).performClick();
        CEAddActivity edit = Robolectric.buildActivity(CEAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_detail_address)).setText("学院路8号");
        click(edit, "保存");
        Backend.await(edit::isFinishing);
        // Editing the first row changes its address text but must leave its is_default at "0".
        assertEquals("学院路8号", server.store().rows("addresses").get(0).get("address").getAsString());
        assertEquals("0", server.store().rows("addresses").get(0).get("is_default").getAsString());

        controller.pause().resume();
        await(list, rows, "学院路8号");
        rows.getChildAt(0).findViewById(R.id.lin_delect).performClick();
        // Deleting asks for confirmation in a dialog; the confirm button is looked up in that
        // dialog's own window.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The edited first row is the one removed, so only the address added earlier is left.
        Backend.await(() -> server.store().rows("addresses").size() == 1);
        assertEquals("李同学", server.store().rows("addresses").get(0).get("consignee").getAsString());
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    private static JsonObject last(List<JsonObject> rows) {
        return rows.get(rows.size() - 1);
    }

    /**
     * Measures and lays the ListView out at 1080 by 4000 on every poll, so rows that arrive late
     * are created before the screen dump is searched.
     */
    private static void await(Activity screen, ListView rows, String text) {
        Backend.await(() -> { rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); rows.layout(0, 0, 1080, 4000);
            return Screen.of(screen).contains(text); });
    }

    /**
     * Uses the first shown ListView in the picker, which is the level currently offered.
     * findViewsWithText matches any row whose text contains the place, case-insensitively, and the
     * first such row is clicked with its position as both position and id.
     */
    private static void pick(View picker, String place) {
        ListView options = find(picker, ListView.class);
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1080, 4000);
        for (int i = 0; i < options.getChildCount(); i++) {
            java.util.ArrayList<View> hits = new java.util.ArrayList<>();
            options.getChildAt(i).findViewsWithText(hits, place, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) {
                options.performItemClick(options.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no " + place);
    }

    /**
     * Depth-first search; isShown requires the view and all its ancestors to be visible, so hidden
     * lists of other levels are skipped.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T hit = find(((ViewGroup) v).getChildAt(i), type);
            if (hit != null) return hit;
        }
        return null;
    }

    private static void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text);
    }

    /**
     * findViewsWithText matches any text that contains the given text, so the filter keeps only an
     * exact match. get throws when no view matches, which fails the test.
     */
    private static void click(View root, String text) {
        java.util.ArrayList<View> hits = new java.util.ArrayList<>();
        root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        hits.stream().filter(v -> text.contentEquals(((TextView) v).getText())).findFirst().get().performClick();
    }
}
