/*
 * Stand-in for the Baidu OCR camera screen, which can't be had here: there is no camera. The page held
 * before the lens is the text of the system property "standin.camera.page"; when it is set, the "photo"
 * is a blank PNG page that carries that text in an iTXt chunk (keyword "Comment"), written to the
 * caller's "outputFilePath", and the screen ends with RESULT_OK. Otherwise it ends at once with
 * RESULT_CANCELED and no photo is written.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = System.getProperty("standin.camera.page");
        String out = getIntent().getStringExtra("outputFilePath");
        int result = RESULT_CANCELED;
        if (page != null && out != null) {
            try (FileOutputStream f = new FileOutputStream(out)) {
                f.write(photo(page));
                result = RESULT_OK;
            } catch (IOException ignored) {
                // no photo written: the caller sees a cancelled capture
            }
        }
        setResult(result);
        finish();
    }

    /** A 1×1 white grey-scale PNG with the page text in an iTXt chunk. */
    private static byte[] photo(String text) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 0, 0, 0, 0});
        Deflater z = new Deflater();
        z.setInput(new byte[]{0, (byte) 0xff});
        z.finish();
        byte[] buf = new byte[64];
        chunk(png, "IDAT", java.util.Arrays.copyOf(buf, z.deflate(buf)));
        ByteArrayOutputStream itxt = new ByteArrayOutputStream();
        itxt.write("Comment".getBytes(StandardCharsets.ISO_8859_1));
        itxt.write(new byte[]{0, 0, 0, 0, 0});
        itxt.write(text.getBytes(StandardCharsets.UTF_8));
        chunk(png, "iTXt", itxt.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        png.write(int32(data.length));
        png.write(t);
        png.write(data);
        png.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
