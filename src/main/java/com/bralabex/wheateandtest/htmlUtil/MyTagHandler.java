/*
 * Tag callback that, for an img tag, reads the ImageSpan on the output's last character and adds a
 * CenterImageSpan over the same range with the same drawable. When clicks are enabled and the
 * source lacks the ic_drawable prefix, it also adds a ClickableImage there. Any exception is
 * logged and the output is left as it stands.
 */
package com.bralabex.wheateandtest.htmlUtil;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.style.ImageSpan;

import com.wangxiao.baselib.util.LogUtils;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler {
    private Context mContext;
    private boolean imgClickable;

    public MyTagHandler(Context context, boolean imgClickable) {
        this.mContext = context;
        this.imgClickable = imgClickable;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        try {
            if ("img".equals(tag.toLowerCase(Locale.getDefault()))) {
                int len = output.length();
                // Looks only at the final character; if the output is empty or has no ImageSpan
                // there, indexing throws and the catch below handles it.
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                ImageSpan imageSpan = images[0];
                String bmpUrl = imageSpan.getSource();
                // The original ImageSpan is not removed; the centred span is added over the same
                // range.
                output.setSpan(new CenterImageSpan(imageSpan.getDrawable()), len - 1, len, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (null != bmpUrl && imgClickable) {
                    if (!bmpUrl.contains("ic_drawable")) {
                        output.setSpan(new ClickableImage(mContext, bmpUrl), len - 1, len, Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("MyTagHandler html error ="+e.getLocalizedMessage());
        }
    }
}
