/*
 * Stand-in for the Baidu OCR camera screen, which can't be had here: there is no camera. The page held
 * before the lens is the text of the system property "standin.camera.page"; when it is set, the "photo"
 * is a JPEG that carries that text as its comment segment (what the OCR stand-in of stubs/server reads),
 * written to the caller's "outputFilePath", and the screen ends with RESULT_OK. Otherwise it ends at once
 * with RESULT_CANCELED and no photo is written.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = System.getProperty("standin.camera.page");
        String out = getIntent().getStringExtra("outputFilePath");
        int result = RESULT_CANCELED;
        if (page != null && out != null) {
            byte[] text = page.getBytes(StandardCharsets.UTF_8);
            try (FileOutputStream f = new FileOutputStream(out)) {
                f.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
                if (text.length > 0) {
                    f.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((text.length + 2) >> 8), (byte) (text.length + 2)});
                    f.write(text);
                }
                f.write(new byte[]{(byte) 0xFF, (byte) 0xD9});
                result = RESULT_OK;
            } catch (IOException ignored) {
                // no photo written: the caller sees a cancelled capture
            }
        }
        setResult(result);
        finish();
    }
}
