/*
 * Robolectric test that builds a bare AppCompatActivity under the manifest's theme and checks that
 * the app's label resolves to the app_name string. It then puts a BackEditText in as the content
 * view and counts calls to its callback across two back-key presses sent before the input method.
 */
package com.baijiayun.sihaigongkao.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.sihaigongkao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The manifest's AppCompat theme, the app's resources and the AAR classes work together. */
@RunWith(RobolectricTestRunner.class)
public class BackEditTextTest {

    @Test
    public void backInTheFieldGoesToItsCallbackUnderTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), activity.getApplicationInfo().loadLabel(activity.getPackageManager()));

        BackEditText field = new BackEditText(activity);
        activity.setContentView(field);
        AtomicInteger calls = new AtomicInteger();
        field.setCallBack(calls::incrementAndGet);

        // Each ACTION_DOWN back press must be consumed and reach the callback; the second press
        // shows the callback fires on every press, not just once.
        assertTrue(field.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, calls.get());
        assertTrue(field.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(2, calls.get());
    }
}
