/*
 * Stand-in for the maker's live UI base SDK: the camera settings, a button per capture definition up
 * to the recorder's maximum, and a camera switch.
 */
package com.baijiayun.liveuibase.widgets.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.widgets.setting.BaseSettingFragment;

public class SettingCameraFragment extends BaseSettingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (routerViewModel == null) {
            return root;
        }
        LPRecorder recorder = routerViewModel.liveRoom.getRecorder();
        LPConstants.LPResolutionType max = recorder.getMaxVideoDefinition();
        for (LPConstants.LPResolutionType type : LPConstants.LPResolutionType.values()) {
            if (max != null && type.ordinal() > max.ordinal()) {
                break;
            }
            Button b = new Button(root.getContext());
            b.setText(type.name());
            b.setSelected(type == recorder.getVideoDefinition());
            b.setOnClickListener(v -> recorder.setCaptureVideoDefinition(type));
            root.addView(b);
        }
        Button switchCamera = new Button(root.getContext());
        switchCamera.setText("switch camera");
        switchCamera.setOnClickListener(v -> recorder.switchCamera());
        root.addView(switchCamera);
        return root;
    }
}
