/*
 * A single answer-option row inflated from a layout, made of a small label for the option marker,
 * a rich-text body, an image overlay and a container. setHtmlTxtAndOptionTxt fills both texts and,
 * once the body has been laid out, anchors all three children either to the top or to the vertical
 * centre. Taps, clicks and long presses reach one listener from anywhere in the row. SetBgAndTx
 * and SetBgAndTxT flip the isSelect flag on each call and repaint colours. setSelect primes that
 * flag, and ques_model decides whether the label background is swapped.
 */
package com.bralabex.wheateandtest.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.htmlUtil.RichTextUtil;

public class OptionView extends RelativeLayout {


    /**
     * Inflating with this as root attaches the layout and returns this view itself, so lookups on
     * mView search the inflated children.
     */
    private View mView;
    private TextView mOptionTv;
    private TextView option_tv;
    private RelativeLayout option_id;
    /**
     * Its visibility is read as state: while VISIBLE, the unselected look is greyed out.
     */
    public ImageView xiexian;
    /**
     * When true, the next SetBgAndTx or SetBgAndTxT paints the selected look and resets the flag
     * to false. When false, they paint the unselected look and set it to true.
     */
    private boolean isSelect;
    private String ques_model = "";

    public void setTextBg(int drawbable) {
        mOptionTv.setBackgroundResource(drawbable);
    }
    /**
     * The value goes to setTextColor on the body, so it must be a colour int, not a drawable
     * resource.
     */
    public void setRxTextBg(int drawbable) {
        option_tv.setTextColor(drawbable);
    }

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.view_option, this);
        option_tv = (TextView) mView.findViewById(R.id.option_tv);
        mOptionTv = (TextView) mView.findViewById(R.id.problem_option_tv);
        option_id = (RelativeLayout)mView.findViewById(R.id.option_id);
        xiexian = (ImageView)mView.findViewById(R.id.problem_option_img);
         // The label starts unselected, so Select() returns false until SetBgAndTx marks it.
         mOptionTv.setSelected(false);
    }

    /**
     * @param size 设置字体大小
     */
    public void setChangeTextSize(float size) {
        // TextView.setTextSize(float) treats the value as sp.
        option_tv.setTextSize(size);
    }

    /**
     * 设置选项的富文本内容和选项标号，超过两行时顶部对齐，否则垂直居中
     */
    public void setHtmlTxtAndOptionTxt(String html, String optionTxt) {
        mOptionTv.setVisibility(VISIBLE);
        mOptionTv.setText(optionTxt);
        RichTextUtil richTextUtil = new RichTextUtil();
        richTextUtil.setText(getContext(), html, option_tv, false);
        // Posting defers the check until after layout; before that, getLineCount has no wrapped
        // lines to report.
        option_tv.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = option_tv.getLineCount();
                LayoutParams mOptionTvParams = (RelativeLayout.LayoutParams) mOptionTv.getLayoutParams();
                LayoutParams answerEdParams = (RelativeLayout.LayoutParams) xiexian.getLayoutParams();
                LayoutParams answertvParams = (RelativeLayout.LayoutParams) option_tv.getLayoutParams();
                // A three-line body anchors all three views to the top, while one or two lines
                // centre them. The opposite rule is cleared with a 0 verb first because the same
                // params objects are reused, and both rules could otherwise remain from an earlier
                // call.
                if (lineCount > 2){
                    mOptionTvParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    answerEdParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    answertvParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    mOptionTvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    answerEdParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    answertvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }else{
                    mOptionTvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    answerEdParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    answertvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    mOptionTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    answerEdParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    answertvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                }
                // Setting the params back requests a new layout so the changed rules take effect.
                mOptionTv.setLayoutParams(mOptionTvParams);
                xiexian.setLayoutParams(answerEdParams);
                option_tv.setLayoutParams(answertvParams);
            }
        });
    }

    /**
     * The same listener is attached to the container and both texts so a touch anywhere in the row
     * reaches it.
     */
    public void setOntouch(OnTouchListener listener) {
        option_id.setOnTouchListener(listener);
        option_tv.setOnTouchListener(listener);
        mOptionTv.setOnTouchListener(listener);
    }

    public void setOnclick(OnClickListener listener) {
        option_id.setOnClickListener(listener);
        option_tv.setOnClickListener(listener);
        mOptionTv.setOnClickListener(listener);
    }

    public void setOnLongclick(OnLongClickListener listener) {
        option_id.setOnLongClickListener(listener);
        option_tv.setOnLongClickListener(listener);
        mOptionTv.setOnLongClickListener(listener);
    }


    /**
     * The body is reset to dark first and then only overridden when greyed. With isSelect true,
     * the label becomes selected and white, the overlay is hidden, and false is returned.
     * Otherwise the label is unselected, greyed if the overlay shows or set to plain grey if not,
     * and true is returned. The result is the flag after the flip.
     */
    public boolean SetBgAndTx() {
        option_tv.setTextColor(getResources().getColor(R.color.color_knows_black_1b2126));
        if (isSelect) {
            mOptionTv.setSelected(true);
            mOptionTv.setTextColor(getResources().getColor(R.color.white));
            xiexian.setVisibility(INVISIBLE);
            isSelect = false;
        } else {
            mOptionTv.setSelected(false);
            if (xiexian.getVisibility()== VISIBLE){
                option_tv.setTextColor(Color.parseColor("#ABABAB"));
                mOptionTv.setTextColor(Color.parseColor("#D2D2D2"));
                // Only ques_model "0", "2" or "5" swaps the label background to problem_select_no.
                // The default "" and other values keep the current background.
                if ("0".equals(ques_model)||"2".equals(ques_model)||"5".equals(ques_model)) {
                    setTextBg(R.drawable.problem_select_no);
                }
            }else{
                mOptionTv.setTextColor(getResources().getColor(R.color.color_knows_gray_88899c));
            }
            isSelect = true;
        }
        return isSelect;
    }

    /**
     * Paints the same colours as SetBgAndTx but never calls setSelected, so Select() is
     * unaffected.
     */
    public boolean SetBgAndTxT() {
        option_tv.setTextColor(getResources().getColor(R.color.color_knows_black_1b2126));

        if (isSelect) {
            //选中
            mOptionTv.setTextColor(getResources().getColor(R.color.white));
            xiexian.setVisibility(INVISIBLE);
            isSelect = false;
        } else {
            if (xiexian.getVisibility() == VISIBLE) {
                option_tv.setTextColor(Color.parseColor("#ABABAB"));
                mOptionTv.setTextColor(Color.parseColor("#D2D2D2"));
                if ("0".equals(ques_model) || "2".equals(ques_model) || "5".equals(ques_model)) {
                    setTextBg(R.drawable.problem_select_no);
                }
            } else {
                mOptionTv.setTextColor(getResources().getColor(R.color.color_knows_gray_88899c));
            }
            isSelect = true;
        }
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Reports the label's selected state, which only SetBgAndTx changes after initView.
     */
    public boolean Select() {
        return mOptionTv.isSelected();
    }


    public String getQues_model() {
        return ques_model;
    }

    public void setQues_model(String ques_model) {
        this.ques_model = ques_model;
    }
}
