/*
 * Shows a full-screen answer sheet listing each question with the user's written answer, and lets
 * the user go back to answering or hand in the paper. Handing in scans the questions for an empty
 * answer and, if one is found, asks for confirmation in a dialog before submitting. Both hand-in
 * and the back-to-answering button act on the host only when it is an ExpoundingActivity, calling
 * its shenAutoPaper or changeMagicIndicator, and then close the popup. Answer text size follows
 * the level stored through MMkvExt.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingQuesData;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.popuwindow.BasePopWindow;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.ArrayList;

public class ExpoundingSheetPopupwindow extends BasePopWindow {

    private Context mContext;

    private TopBarView mTopBatView;
    private TextView tvSheetPost;
    private TextView tv_sheet_do;
    private RecyclerView rvSheet;

    /**
     * Questions shown in the sheet and scanned for empty answers; the adapter is built from this
     * same list.
     */
    private ArrayList<ExpoundingQuesData> quesData;

    /**
     * Reset on every hand-in tap, and set to true once a question with an empty answer is found.
     */
    private boolean notAll;

    private View mView;

    public ExpoundingSheetPopupwindow(Context context, ArrayList<ExpoundingQuesData> quesData) {
        mContext = context;
        this.quesData = quesData;

        mView = LayoutInflater.from(mContext).inflate(R.layout.popup_expounding_sheet, null);

        setContentView(mView);
        // Full screen width from PhoneUtils, with match-parent height.
        setWidth(PhoneUtils.getPhoneWidth(mContext));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        initView();
        initListener();
    }

    private void initView() {
        mTopBatView = mView.findViewById(R.id.sheet_tb);
        tvSheetPost = mView.findViewById(R.id.tv_sheet_post);
        tv_sheet_do = mView.findViewById(R.id.tv_sheet_do);
        rvSheet = mView.findViewById(R.id.sheet_rv);

        mTopBatView.showLBackATitle(view -> dismiss(), "答题卡");
        rvSheet.setLayoutManager(new LinearLayoutManager(mContext));
        rvSheet.setAdapter(new MyAdapter(quesData));
    }

    private void initListener() {
        tvSheetPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first empty answer, so at most one dialog opens per tap; an empty
                // list submits straight away.
                notAll = false;
                for (ExpoundingQuesData quesData : quesData) {
                    if (TextUtils.isEmpty(quesData.getUser_answer())) {
                        notAll = true;
                        showNotAllDialog();
                        break;
                    }
                }
                if (!notAll) {
                    submit();
                }
            }
        });
        // Tells the activity to switch its indicator before closing; in any other host it only
        // closes.
        tv_sheet_do.setOnClickListener(v -> {
            if (mContext instanceof ExpoundingActivity) {
                ((ExpoundingActivity) mContext).changeMagicIndicator();
            }
            dismiss();
        });
    }

    /**
     * Does nothing when the host is not an ExpoundingActivity, so the popup then stays open.
     */
    private void submit() {
        if (mContext instanceof ExpoundingActivity) {
            shenAutoPaper();
            dismiss();
        }
    }

    private void showNotAllDialog() {
        AppCompatDialog dialog = new AppCompatDialog(mContext);
        dialog.setContentView(R.layout.dialog_vip_expounding_hint);
        dialog.show();

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_left = dialog.findViewById(R.id.tv_left);
        TextView tv_right = dialog.findViewById(R.id.tv_right);

        tv_msg.setText("您还有题目未做完，确定交卷吗？");
        tv_left.setText("取消");
        tv_right.setText("确定");

        tv_left.setOnClickListener(v -> dialog.dismiss());
        // Confirming submits even with unanswered questions, then closes the dialog.
        tv_right.setOnClickListener(v -> {
            submit();
            dialog.dismiss();
        });
    }

    private void shenAutoPaper() {
        if (mContext instanceof ExpoundingActivity) {
            ((ExpoundingActivity) mContext).shenAutoPaper();
        }
    }

    /**
     * Guarded so repeated calls while the sheet is open don't show it a second time.
     */
    public void showPopupWindow(View parentView) {
        if (!isShowing()) {
            showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Binds each question to a collapsible card showing its title, the answer's character count
     * and the answer text.
     */
    class MyAdapter extends BaseQuickAdapter<ExpoundingQuesData, BaseViewHolder> {

        public MyAdapter(@Nullable ArrayList<ExpoundingQuesData> data) {
            super(R.layout.expounding_question_my_answer, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ExpoundingQuesData o) {
            TextView tvCardTitle = holder.getView(R.id.tv_card_title);
            RelativeLayout rlShowContent = holder.getView(R.id.rl_card_showContent);
            ImageView ivCardArrow = holder.getView(R.id.iv_card_arrow);
            TextView tvContentSize = holder.getView(R.id.tv_contentSize);
            LinearLayout llShowContent = holder.getView(R.id.ll_showContent);
            TextView xTvCardContent = holder.getView(R.id.xTv_card_content);

            tvCardTitle.setText(o.getQues_title());
            // A missing answer shows as an empty body with 0 characters counted.
            String content = TextUtils.isEmpty(o.getUser_answer()) ? "" : o.getUser_answer();
            tvContentSize.setText(content.length() + "字");
            xTvCardContent.setText(content);
            // Size is 15 dip plus 2 per stored level: 0 gives 15, 1 gives 17 and 2 gives 19.
            xTvCardContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 + MMkvExt.INSTANCE.getKnowsTextSize() * 2);
            // Every card is bound expanded with the arrow turned 90 degrees, so a collapsed state
            // is lost when a row is rebound.
            llShowContent.setVisibility(View.VISIBLE);
            ivCardArrow.animate().rotation(90);
            rlShowContent.setOnClickListener(v -> toggleShowContent(ivCardArrow, llShowContent));
        }
    }

    /**
     * Collapses a visible container and turns the arrow back to 0, or expands it and turns the
     * arrow to 90, both over 100 ms.
     */
    private void toggleShowContent(ImageView arrowIV, View containerView) {
        if (containerView.getVisibility() == View.VISIBLE) {
            arrowIV.animate().rotation(0).setDuration(100);
            containerView.setVisibility(View.GONE);
        } else {
            arrowIV.animate().rotation(90).setDuration(100);
            containerView.setVisibility(View.VISIBLE);
        }
    }
}
