/*
 * TextView that shrinks its own font so the whole text fits on one line within the padded width.
 * On every draw pass it measures the current text, and if the text is too wide it lowers the size
 * one pixel at a time, then applies the result with setTextSize.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFixTextView extends TextView {
    private Paint mTextPaint;
    private float mTextSize;
    public AutoFixTextView(Context context) {
        super(context);
    }

    public AutoFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String info = getText().toString();//控件里面的文本
        int boxWidth = getWidth();//控件的宽度
        refixText(info,boxWidth);
    }

    //逐步缩小字号，直到文本能放进控件的可用宽度
    private void refixText(String info, int boxWidth) {
        if (info!=null&&boxWidth>0){
            mTextPaint = new Paint();
            mTextPaint.set(getPaint());//获取文本的基本样式

            int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float[] widths = new float[info.length()];
            Rect rect= new Rect();
            // The first check uses the ink bounds of the glyphs, while later checks inside the
            // loop sum per-character advance widths, so the two measures can differ slightly.
            mTextPaint.getTextBounds(info, 0, info.length(), rect);
            int width = rect.width();
            mTextSize = getTextSize();
            while (width>availableWidth){
                mTextSize-=1;
                mTextPaint.setTextSize(mTextSize);
                mTextPaint.getTextWidths(info, widths);
                float totalWidth = 0;
                for (float charWidth : widths) {
                    totalWidth += charWidth;
                }
                width=(int)totalWidth;
            }
            // Runs even when no shrinking happened, so an empty or already fitting text keeps its
            // current size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,mTextSize);
        }

    }
}
