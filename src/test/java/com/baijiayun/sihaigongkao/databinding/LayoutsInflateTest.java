/*
 * Finds every generated ViewBinding class in the databinding package folder and calls each one's
 * static inflate(LayoutInflater) by reflection, using an inflater from a themed AppCompatActivity.
 * Failures are gathered rather than stopping at the first. bindingClassNames locates the folder
 * through ActivityLoginBinding's class file, so that class has to exist. The test then asserts
 * that some classes were found and that none failed, listing each failing class with the deepest
 * cause of its error.
 */
package com.baijiayun.sihaigongkao.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every compiled ViewBinding class inflates its own layout under the app theme: a view the binding
 * looks up that the layout lacks, or a view of another type, fails this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The theme is set on the activity before its inflater is taken, so inflated views see
        // AppTheme's attributes.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();

        List<String> names = bindingClassNames();
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> cls = Class.forName(name);
                // Generated bindings expose a static inflate(LayoutInflater); invoke with a null
                // receiver calls it as a static method.
                Method inflate = cls.getMethod("inflate", LayoutInflater.class);
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                // A null binding or a null root counts as a failure too.
                if (binding == null || binding.getRoot() == null) {
                    failures.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps the layout's exception; the loop walks down to the innermost
                // cause and stops when a cause refers to itself, so the message names the
                // underlying error.
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            } catch (Throwable e) {
                // Covers errors outside the call itself: a class that will not load, no inflate
                // method, or a result that is not a ViewBinding.
                failures.add(name + ": " + e);
            }
        }
        // Guards against passing with nothing checked, as when the class folder could not be
        // found.
        assertTrue("no binding classes found", !names.isEmpty());
        assertTrue(failures.size() + " of " + names.size() + " bindings fail to inflate:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** The binding classes the build compiled, read from the class output folder. */
    private static List<String> bindingClassNames() throws Exception {
        String pkg = LayoutsInflateTest.class.getPackage().getName();
        File dir = null;
        // Only a plain file URL can be turned into a folder; a jar URL or a missing class falls
        // back to target/classes relative to the working directory.
        URL url = LayoutsInflateTest.class.getClassLoader().getResource(pkg.replace('.', '/') + "/ActivityLoginBinding.class");
        if (url != null && "file".equals(url.getProtocol())) {
            dir = new File(url.toURI()).getParentFile();
        }
        if (dir == null) {
            dir = new File("target/classes", pkg.replace('.', '/'));
        }
        // Keeps top-level binding classes only: names ending in Binding.class without a $, which
        // excludes nested and synthetic classes.
        String[] files = dir.list((d, f) -> f.endsWith("Binding.class") && !f.contains("$"));
        List<String> names = new ArrayList<>();
        // list returns null when the folder does not exist; the list then stays empty and the test
        // fails on the emptiness check.
        if (files != null) {
            // Sorting gives the failure report a fixed order.
            Arrays.sort(files);
            for (String f : files) {
                // For example, ActivityLoginBinding.class becomes
                // com.baijiayun.sihaigongkao.databinding.ActivityLoginBinding.
                names.add(pkg + "." + f.substring(0, f.length() - ".class".length()));
            }
        }
        return names;
    }
}
