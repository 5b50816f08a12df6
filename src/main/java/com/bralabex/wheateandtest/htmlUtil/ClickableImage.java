/*
 * Clickable span over an inline image in rich text; a tap logs the image source and starts
 * LookImgActivity with that source in the "url" extra. MyTagHandler attaches it only to images
 * whose source lacks the ic_drawable prefix.
 */
package com.bralabex.wheateandtest.htmlUtil;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.ui.LookImgActivity;

public class ClickableImage extends ClickableSpan {

        private Context mContext;
        private String imgUrl;
        public ClickableImage(Context context,String imgUrl) {
            mContext = context;
            this.imgUrl=imgUrl;
        }
        @Override
        public void onClick(View widget) {
            LogUtils.e("click img = "+imgUrl);
            Intent intent = new Intent(mContext, LookImgActivity.class);
            intent.putExtra("url",imgUrl);
            mContext.startActivity(intent);
        }

}
