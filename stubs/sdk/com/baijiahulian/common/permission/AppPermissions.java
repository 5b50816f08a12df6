/*
 * Stand-in for the maker's common SDK: asks for runtime permissions and emits whether all are granted.
 * When some are missing it asks the system (the answer arrives in the activity's own callback) and
 * emits false; the caller asks again on the next action.
 */
package com.baijiahulian.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class AppPermissions {
    private static final int REQUEST_CODE = 0x4150;
    private final Activity activity;

    private AppPermissions(Activity activity) {
        this.activity = activity;
    }

    public static AppPermissions newPermissions(Activity activity) {
        return new AppPermissions(activity);
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String p : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
            return granted;
        });
    }

    /** As request(permissions); the tips view tells the user why they are asked. */
    public Observable<Boolean> request(View tipsView, String... permissions) {
        return request(permissions);
    }
}
