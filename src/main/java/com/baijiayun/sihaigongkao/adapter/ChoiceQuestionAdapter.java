/*
 * Renders the options of a choice question and, while the user answers, turns taps into selection
 * changes reported through an OnOddSelectClickListener. Each row takes its text size from a stored
 * preference and then follows one of two modes. In answering mode a tap toggles is_check and a
 * long press toggles a strike-out line. In parse mode, switched on through setParse, options are
 * painted as correct, wrong or neutral, and convert attaches no handlers. Models "0", "2" and "5"
 * use the single-choice drawables; every other model uses the checkbox set.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.OptionBean;
import com.bralabex.wheateandtest.call.OnOddSelectClickListener;
import com.bralabex.wheateandtest.view.OptionView;

import java.util.List;

public class ChoiceQuestionAdapter extends BaseQuickAdapter<OptionBean, ChoiceQuestionAdapter.ChoiceQuestionHolder> {
    private OnOddSelectClickListener onOddSelectClickListener;
    /**
     * isParse and Right_answer are set together by setParse and read only in convert, so a change
     * shows only when rows are next bound.
     */
    private Boolean isParse = false;
    private String Right_answer = "";
    /**
     * One timestamp serves the whole adapter, so the 200 ms debounce spans all option rows, not
     * each row separately.
     */
    private long lastClickTime;
    private final int CLICK_DELAY_TIME = 200;
    private String ques_model;

    public ChoiceQuestionAdapter(Context context, List<OptionBean> data,String ques_model) {
        super(R.layout.item_choice_quest, data);
        this.ques_model = ques_model;
    }


    public void setParse(Boolean isParse, String right_answer) {
        this.isParse = isParse;
        Right_answer = right_answer;
    }

    /**
     * The current time is stored even when the tap is rejected, so rapid taps keep extending the
     * window; taps at 0, 150 and 300 ms give true, false, false, because 300-150 is under 200.
     */
    public boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isNotFastClick = (currentTime - lastClickTime) >= CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return isNotFastClick;
    }

    @Override
    protected void convert( ChoiceQuestionHolder helper, OptionBean item) {
        int knowsTextSize = MMkvExt.INSTANCE.getKnowsTextSize();
        int textSize ;
        // Preference 0, 1 and 2 map to 15, 17 and 19; any other value falls back to 17, the middle
        // size.
        switch (knowsTextSize) {
            case 0:
              textSize=15;
                break;
            case 1:
                textSize=17;
                break;
            case 2:
                textSize=19;
                break;
            default:
                textSize=17;
                break;
        }
        helper.optionView.setChangeTextSize(textSize);
        helper.optionView.setHtmlTxtAndOptionTxt(item.getContent(), item.getAnswer());
        helper.optionView.setQues_model(ques_model);

        if (isParse) {
            // In parse mode, is_check 0 means the user did not pick this option, and it is painted
            // as correct when its letter occurs in Right_answer; contains matches substrings, so
            // with "AC" both option "A" and option "C" count as correct.
            if (item.getIs_check() == 0) {
                //正确答案
                if (!TextUtils.isEmpty(Right_answer) && !TextUtils.isEmpty(item.getAnswer()) && Right_answer.contains(item.getAnswer())) {
                    if ("0".equals(ques_model) || "2".equals(ques_model)|| "5".equals(ques_model)){
                        helper.optionView.setTextBg(R.drawable.problem_select_yes);
                    }else {
                        helper.optionView.setTextBg(R.drawable.checkbox_yes_bg);
                    }

                    helper.optionView.setSelect(true);
                } else {//正常
                    if ("0".equals(ques_model) || "2".equals(ques_model)|| "5".equals(ques_model)){
                        helper.optionView.setTextBg(R.drawable.problem_select__parse_no);
                    }else {
                        helper.optionView.setTextBg(R.drawable.checkbox_no_bg);
                    }

                    helper.optionView.setSelect(false);
                }
                helper.optionView.SetBgAndTxT();
            } else {//已选中的选项，按对错显示
                // A picked option always shows as selected and is coloured by is_right: 0 gives
                // the error drawable and any other value the right one, then the text colour is
                // forced to dark.
                helper.optionView.setSelect(true);
                if (item.getIs_right() == 0) {
                    if ("0".equals(ques_model) || "2".equals(ques_model)|| "5".equals(ques_model)){
                        helper.optionView.setTextBg(R.drawable.problem_select_error);
                    }else {
                        helper.optionView.setTextBg(R.drawable.checkbox_error_bg);
                    }

                } else {
                    if ("0".equals(ques_model) || "2".equals(ques_model)|| "5".equals(ques_model)){
                        helper.optionView.setTextBg(R.drawable.problem_select_right);
                    }else {
                        helper.optionView.setTextBg(R.drawable.checkbox_right_bg);
                    }

                }
                helper.optionView.setRxTextBg(mContext.getResources().getColor(R.color.color_knows_black_1b2126));
                helper.optionView.SetBgAndTxT();

            }

        } else {
            // Answering mode draws every option with the plain drawable set and lets is_check
            // alone decide the selected look.
            if ("0".equals(ques_model) || "2".equals(ques_model)|| "5".equals(ques_model)){
                helper.optionView.setTextBg(R.drawable.problem_select_option);
            }else {
                helper.optionView.setTextBg(R.drawable.checkbox_bg);
            }


            if (item.getIs_check() == 1) {
                helper.optionView.setSelect(true);
            } else {
                helper.optionView.setSelect(false);
            }
            helper.optionView.SetBgAndTx();
            helper.optionView.setOnclick(view -> {
                if (isNotFastClick()) {
                    // Tapping a checked option unchecks it without calling the listener. For
                    // single-choice models, checking clears every option first, so at most one
                    // stays checked, and the listener gets the answer with true. Models "1" and
                    // "4" add to the selection and report false. Other models change nothing but
                    // still refresh.
                    if (item.getIs_check() == 1) {
                        item.setIs_check(0);
                    } else {
                        if ("0".equals(ques_model) || "2".equals(ques_model)|| "5".equals(ques_model)){
                            for (int i = 0; i < getData().size(); i++) {
                                getData().get(i).setIs_check(0);
                            }
                            item.setIs_check(1);
                            if (onOddSelectClickListener != null) {
                                onOddSelectClickListener.onSelect(item.getAnswer(), true);
                            }
                        }else if ("1".equals(ques_model)|| "4".equals(ques_model)){
                            item.setIs_check(1);
                            onOddSelectClickListener.onSelect(item.getAnswer(), false);
                        }
                    }
                    // A full refresh is needed because a single-choice tap can clear options in
                    // other rows, and those rows must repaint from their beans.
                    notifyDataSetChanged();
                }
            });
            //长按划线
            helper.optionView.setOnLongclick(v -> {
                // The strike-out state lives in the OptionView tag as a Boolean, and a null tag
                // counts as not struck. Each long press flips the tag, shows or hides xiexian and
                // resets the unselected background. Returning true consumes the event so no click
                // follows.
                if (item.getIs_check() != 1) {//如果选择了选项就不能划线
                    if (helper.optionView.getTag() != null && ((boolean) helper.optionView.getTag())) {
                        helper.optionView.xiexian.setVisibility(View.INVISIBLE);
                        helper.optionView.setTag(false);
                        helper.optionView.setTextBg(("0".equals(ques_model) || "2".equals(ques_model) || "5".equals(ques_model)) ? R.drawable.problem_select_no : R.drawable.checkbox_no_bg);
                    } else {
                        helper.optionView.setTextBg(("0".equals(ques_model) || "2".equals(ques_model) || "5".equals(ques_model)) ? R.drawable.problem_select_no : R.drawable.checkbox_no_bg);
                        helper.optionView.xiexian.setVisibility(View.VISIBLE);
                        helper.optionView.setTag(true);
                    }
                    helper.optionView.setSelect(false);
                    helper.optionView.SetBgAndTx();
                }
                return true;
            });

        }

    }

    public void setOnSelectClickListener(OnOddSelectClickListener onOddSelectClickListener) {
        this.onOddSelectClickListener = onOddSelectClickListener;
    }

    /**
     * Holds the OptionView found under R.id.op_view so convert can reach it directly from the
     * holder.
     */
    class ChoiceQuestionHolder extends BaseViewHolder {
        private OptionView optionView;

        public ChoiceQuestionHolder(View itemView) {
            super(itemView);
            optionView = itemView.findViewById(R.id.op_view);
        }
    }
}
