package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch, consent, auto-login, from the launcher as a user starts the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        // Runs before any screen is built, so the app's base URL points at freshly reset data and
        // the screens the test opens are watched for closing when it ends.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunAsksConsentThenGoesToLogin() {
        WelecomActivity welcome = Robolectric.buildActivity(WelecomActivity.class).setup().get();
        // The consent dialog must be the latest dialog once setup returns; otherwise
        // getLatestDialog gives null and this line throws.
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree);
        agree.performClick();

        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // A condition that is true at once still idles the main looper one time, running whatever
        // the login screen posted during setup.
        Backend.await(() -> true);
        String screen = Screen.of(login);
        System.out.println(screen);
        assertTrue(screen, login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void returningUserWithCategoryGoesToMain() {
        Backend.signIn("13800000001", "123456");
        com.baijiayun.sihaigongkao.view.SPUtils.put(app, "is_argee_privacy", "argee");

        Robolectric.buildActivity(WelecomActivity.class).setup();

        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());

        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, next).setup().get();
        androidx.viewpager.widget.ViewPager home = main.findViewById(R.id.vp_home);
        Backend.await(() -> home.getAdapter() != null && home.getAdapter().getCount() > 0);
        String screen = Screen.of(main);
        // The dump quotes each TextView's whole text, so the quoted search string matches only a
        // view whose text is exactly that category name.
        assertTrue(screen, screen.contains("\"行测\"") && screen.contains("\"申论\""));
    }
}
