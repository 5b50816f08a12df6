/*
 * Decodes the picture once in onCreate, shows it in the crop view of the bound layout, and adds a
 * single button in code whose click runs save. decode reads only the image bounds first and then
 * decodes at a power-of-two sample size. save takes the crop back out of the same view, writes it
 * under a new name and ends the screen only when the write succeeded.
 */
package com.baijiayun.sihaigongkao.imagefactory;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.sihaigongkao.databinding.ActivityImagefactoryBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at the "path" extra to a square. "确定" saves the crop as a JPEG in the cache
 * and returns RESULT_OK with its "path" (and the "requestCode" extra passed in); back returns
 * nothing.
 */
public class ImageFactoryActivity extends AppCompatActivity {
    private ActivityImagefactoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagefactoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("path");
        // A missing "path" extra and a file that cannot be decoded both end here as null, so
        // either one shows the toast and closes the screen without setting a result.
        Bitmap bitmap = path == null ? null : decode(path);
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The progress bar stays hidden while the user crops; save makes it visible again.
        binding.cropImagefactoryCrop.imagefactoryCropPbProgressbar.setVisibility(View.GONE);
        binding.cropImagefactoryCrop.imagefactoryCropCivDisplay.setImageBitmap(bitmap);

        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> save());
        // The button is added after the layout is inflated, so it becomes the last child of the
        // root view.
        binding.getRoot().addView(confirm);
    }

    /**
     * Decodes the picture, scaled down by powers of two to at most 2048 pixels a side.
     */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass returns no bitmap but fills outWidth and outHeight; for an
        // unreadable file both stay -1, the loop below never runs, and the second decode returns
        // null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For example, 5000x3000 gives 2500x1500 at sample 2, which is still too wide, and
        // 1250x750 at sample 4, where the loop stops.
        while (options.outWidth / sample > 2048 || options.outHeight / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void save() {
        binding.cropImagefactoryCrop.imagefactoryCropPbProgressbar.setVisibility(View.VISIBLE);
        Bitmap crop = binding.cropImagefactoryCrop.imagefactoryCropCivDisplay.getCropBitmap();
        // The millisecond timestamp gives each save its own file in the cache directory.
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException | NullPointerException e) {
            binding.cropImagefactoryCrop.imagefactoryCropPbProgressbar.setVisibility(View.GONE);
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("path", out.getAbsolutePath());
        // The result carries 0 when the caller passed no requestCode.
        data.putExtra("requestCode", getIntent().getIntExtra("requestCode", 0));
        setResult(RESULT_OK, data);
        finish();
    }
}
