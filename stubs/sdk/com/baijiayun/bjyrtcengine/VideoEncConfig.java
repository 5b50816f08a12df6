/*
 * Stand-in for the maker's RTC engine SDK: the list of encoder profiles an engine supports and the one
 * selected.
 */
package com.baijiayun.bjyrtcengine;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoEncConfig {
    private static final String TAG = "bjyrtc-VideoEncConfig";

    protected List<VideoBaseProps> lstVideoProps = new ArrayList<>();
    protected int selectedIndex = 0;

    protected VideoEncConfig() {
        initSupportedVideoPropList();
    }

    protected abstract void initSupportedVideoPropList();

    public VideoBaseProps getSelectedVideoProp() {
        if (lstVideoProps.isEmpty()) {
            return null;
        }
        return lstVideoProps.get(Math.min(selectedIndex, lstVideoProps.size() - 1));
    }

    public void selectVideoProp(int index) {
        selectedIndex = index;
    }

    /** Updates every profile of the given size with the given frame rate and bitrates. */
    public void updateVideoPropByName(int width, int height, int maxBitrate, int frameRate, int minBitrate) {
        for (VideoBaseProps props : lstVideoProps) {
            if (props.resolution.width == width && props.resolution.height == height) {
                props.bitRate = maxBitrate;
                props.minBitRate = minBitrate;
                props.frameRate = frameRate;
                props.updateProps();
            }
        }
    }

    public void printSupportedVideoProps() {
        for (int i = 0; i < lstVideoProps.size(); i++) {
            LogUtil.d(TAG, "video prop[" + i + "]: " + lstVideoProps.get(i));
        }
    }
}
