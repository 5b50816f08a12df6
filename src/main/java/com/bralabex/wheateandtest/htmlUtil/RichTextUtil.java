/*
 * Renders an HTML string into a TextView, with images handled by MyImageGetter and MyTagHandler.
 * Before parsing, a line break goes between a closing 】</strong> and an img that directly follows
 * it. The three-argument overload makes images clickable by default.
 */
package com.bralabex.wheateandtest.htmlUtil;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.wangxiao.baselib.util.LogUtils;

public class RichTextUtil {


    public void setText(Context context,String html,TextView textView){
        setText(context, html, textView, true);
    }

    public void setText(Context context,String html,TextView textView,boolean imgClickable){
        LogUtils.i("htmlText","html ="+html);
        if(html.contains("】</strong><img")){
            html=html.replace("】</strong><img","】</strong><br/><img");
        }
        Spanned sp=Html.fromHtml(html, new MyImageGetter(context, textView),new MyTagHandler(context,imgClickable));
        // ClickableImage spans only get taps with LinkMovementMethod, so it is set only when
        // images are clickable.
        if(imgClickable){
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(sp, TextView.BufferType.SPANNABLE);
        LogUtils.d("htmlText","html end");
    }

}
