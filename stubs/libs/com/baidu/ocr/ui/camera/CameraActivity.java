/*
 * Stand-in for the Baidu OCR camera screen, which can't be had here: there is no camera, so it ends at
 * once with RESULT_CANCELED and no photo is written.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
