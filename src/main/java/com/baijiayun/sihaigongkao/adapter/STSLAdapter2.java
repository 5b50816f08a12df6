/*
 * Binds a list of DataBean rows to one of three row layouts. Position 0 is always a header. Any
 * other row with no children gets an editable count row, and a row with children gets a plain
 * title row. In a count row, the minus and add buttons only rewrite the EditText. A TextWatcher
 * kept in the EditText's tag then writes the parsed number back into the bean, so the bean's num
 * is what the buttons read on the next tap. The header opens a year-range picker and shows the
 * exam name from the app's user info.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.DatePickerDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.STSLBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.view.LineControllerView;

import java.util.ArrayList;
import java.util.List;

public class STSLAdapter2 extends BaseQuickAdapter<STSLBean.DataBean, BaseViewHolder> {

    public STSLAdapter2(List<STSLBean.DataBean> mData) {
        super(mData);
    }

    /**
     * Position 0 gets type 3 whatever its children are. Any other row gets 1 when its child list
     * is null or empty, and 2 otherwise. The child list is still read for position 0, so that row
     * must exist in mData.
     */
    @Override
    protected int getDefItemViewType(int position) {
        List<STSLBean.DataBean> child = mData.get(position).getChild();
        if (position == 0) {
            return 3;
        } else if (child == null || child.isEmpty()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each type has its own holder subclass, and convert picks its branch by holder class, so
        // a type, its layout and its convert branch must stay paired. Unknown types fall back to
        // the library default holder.
        switch (viewType) {
            case 1: {
                return new ItemViewHolder(getItemView(R.layout.stsl_item, parent));
            }
            case 2: {
                return new TitleViewHolder(getItemView(R.layout.stsl_item_parent, parent));
            }
            case 3: {
                return new TopViewHolder(getItemView(R.layout.layout_set_sts_top, parent));
            }
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, STSLBean.DataBean item) {
        if (holder instanceof ItemViewHolder) {
            TextView name = holder.getView(R.id.name);
            ImageView minus = holder.getView(R.id.minus);
            EditText count = holder.getView(R.id.count);
            TextView plus = holder.getView(R.id.plus);
            ImageView addBtn = holder.getView(R.id.tv_add);

            LinearLayout llEdit = holder.getView(R.id.ll_edit);
            name.setText(item.getName());
            // A recycled holder still carries the watcher from its previous bind. Removing it
            // before setText keeps one watcher per EditText and stops this setText from triggering
            // a write.
            TextWatcher oldWatcher = (TextWatcher) count.getTag(R.id.count);
            if (oldWatcher != null) {
                count.removeTextChangedListener(oldWatcher);
            }
            count.setText(String.valueOf(item.getNum()));
            count.setSelection(count.length());
            // Default limits are 1 to 40. For knows_type 1 they become 5 to 40 with unit 道. For
            // knows_type 2 they become 1 to 6 with unit 篇. Any other type gets 5 to 40 and keeps
            // the layout's own unit text.
            int knows_type = item.getKnows_type(), max = 40, min = 1;
            if (knows_type == 1) {
                min = 5;
                plus.setText("道");
            } else if (knows_type == 2) {
                max = 6;
                plus.setText("篇");
            } else {
                min = 5;
            }
            llEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count.requestFocus();
                    showSoftInput(count);
                }
            });

            // The anonymous listeners can only capture effectively final locals, hence these
            // copies of max and min.
            final int finalMax = max;
            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current value comes from the bean, which the watcher keeps up to date,
                    // not from the EditText. For example, with knows_type 2 and num 5, a tap sets
                    // the text to 6 and the watcher stores 6. The next tap then shows the 不可超过6
                    // toast.
                    int num = item.getNum();
                    if (num >= finalMax) {
                        ToastUtil.showLongToast(mContext, "不可超过" + finalMax);
                        return;
                    }
                    num++;
                    count.setText(String.valueOf(num));
                }
            });
            final int finalMin = min;
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirrors the add button: at num equal to min it only shows a toast. Otherwise
                    // it lowers the text by one and leaves the bean update to the watcher.
                    int num = item.getNum();
                    if (num <= finalMin) {
                        ToastUtil.showLongToast(mContext, "不可少于" + finalMin);
                        return;
                    }
                    num--;
                    count.setText(String.valueOf(num));
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank or whitespace-only text leaves the stored num unchanged, so clearing
                    // the field keeps the last number. The write targets the holder's current
                    // adapter position rather than the captured item, so it follows the row the
                    // EditText now shows.
                    String value = s.toString();
                    if (!TextUtils.isEmpty(value.trim())) {
                        int num = Integer.valueOf(value);
                        mData.get(holder.getAdapterPosition()).setNum(num);
                    }
                }
            };
            count.addTextChangedListener(watcher);
            // Stored under the R.id.count key so the next bind of this holder can find and remove
            // it.
            count.setTag(R.id.count, watcher);

        } else if (holder instanceof TitleViewHolder) {
            TextView name = holder.getView(R.id.name);
            name.setText(item.getName());
        } else if (holder instanceof TopViewHolder) {
            LinearLayout linTop = holder.getView(R.id.lin_top);
            LineControllerView choiceExame = holder.getView(R.id.choice_exame);
            TextView tv_data = holder.getView(R.id.tv_data);
            linTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //日期选择器
                    List<Integer> year_left = new ArrayList<>();
                    List<Integer> year_right = new ArrayList<>();
                    // Both picker columns get the same four years, 2011 through 2014.
                    for (int i = 2011; i < 2015; i++) {
                        year_left.add(i);
                        year_right.add(i);
                    }

                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, year_left, year_right, 2001, 2002);
                    datePickerDialog.setOnSelectDataListener(new DatePickerDialog.onSelectDataListener() {
                        @Override
                        public void onSelectData(int left_data, int right_data) {
                            //选择日期
                            tv_data.setText(String.format("%d~%d", left_data, right_data));
                        }
                    });
                    datePickerDialog.show();
                }
            });

            // The exam name appears when user info exists and the name is non-empty, and a
            // placeholder appears when it is empty. With no user info the view keeps whatever
            // content it already had.
            if (mApp.getIntances().getUerInfo() != null) {
                if (mApp.getIntances().getUerInfo().getUser_exam_name() != null && !mApp.getIntances().getUerInfo().getUser_exam_name().equals("")) {
                    choiceExame.setContent(mApp.getIntances().getUerInfo().getUser_exam_name());
                } else {
                    choiceExame.setContent("未选择地区");
                }
            }
            choiceExame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }

    /**
     * 显示键盘
     */
    private void showSoftInput(EditText editText) {
        // Any failure to show the keyboard is swallowed, so the tap then only moves focus.
        try {
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, 0);
        } catch (Exception e) {
        }
    }

    /**
     * These three holder subclasses add nothing to BaseViewHolder. They exist so convert can tell
     * row kinds apart with instanceof.
     */
    class ItemViewHolder extends BaseViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    class TitleViewHolder extends BaseViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }

    class TopViewHolder extends BaseViewHolder {
        public TopViewHolder(View view) {
            super(view);
        }
    }


}
