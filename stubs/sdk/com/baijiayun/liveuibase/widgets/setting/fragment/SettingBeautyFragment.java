/*
 * Stand-in for the maker's live UI base SDK: the beauty settings, two sliders (smoothing and
 * whitening, 0 to 1) that set the room recorder's levels.
 */
package com.baijiayun.liveuibase.widgets.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment;

public class SettingBeautyFragment extends BaseSettingFragment {
    private static final String KEY_PREVIEW = "preview";

    public static SettingBeautyFragment newInstance(boolean isPreview) {
        SettingBeautyFragment f = new SettingBeautyFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_PREVIEW, isPreview);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addSlider(root, "beauty", true);
        addSlider(root, "whiteness", false);
        return root;
    }

    private void addSlider(LinearLayout root, String label, boolean beauty) {
        TextView title = new TextView(root.getContext());
        title.setText(label);
        root.addView(title);
        SeekBar bar = new SeekBar(root.getContext());
        bar.setMax(100);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser || routerViewModel == null) {
                    return;
                }
                LPRecorder recorder = routerViewModel.liveRoom.getRecorder();
                if (beauty) {
                    recorder.setBeautyLevel(progress / 100f);
                } else {
                    recorder.setWhitenessLevel(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar);
    }
}
