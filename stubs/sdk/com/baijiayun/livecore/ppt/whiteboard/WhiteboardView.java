/* Stand-in for the maker's live-class SDK: the whiteboard view of a PPT page. So far only its page-info type, which the doc list uses to
 * give whiteboard pages their background. */
package com.baijiayun.livecore.ppt.whiteboard;

import android.content.Context;
import android.widget.ImageView;

public class WhiteboardView extends ImageView {
    public WhiteboardView(Context context) {
        super(context);
    }

    /** The background of whiteboard pages: one image (url) or numbered images (urlPrefix + page). */
    public static class DocPageInfo {
        public String url;
        public String urlPrefix;
    }
}
