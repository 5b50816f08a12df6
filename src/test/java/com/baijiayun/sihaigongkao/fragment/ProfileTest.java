package com.baijiayun.sihaigongkao.fragment;

import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void explore() {
        System.setProperty("standin.log", "true");
        Backend.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        try { Screen.await(main, "XXXX"); } catch (AssertionError e) { System.out.println(e.getMessage().replaceAll("(?s)^.*?main_viewpager", "")); }
    }
}
