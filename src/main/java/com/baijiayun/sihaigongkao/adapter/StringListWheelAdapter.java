/*
 * Supplies a wheel view with the exam_name of each entry in one list. The item count and the text
 * lookup both read that same list.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;

import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;

import java.util.List;

import study.com.wheelviewlibrary.adapter.AbstractWheelTextAdapter;

/**
 * The simple List wheel adapter
 *
 */
public class StringListWheelAdapter extends AbstractWheelTextAdapter {

    // items
    private List<KnortSelectAddressBean.KnortSelectAddressData> strings;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public StringListWheelAdapter(Context context, List<KnortSelectAddressBean.KnortSelectAddressData> strings) {
        super(context);
        this.strings = strings;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index outside the list yields null text instead of throwing.
        if (index >= 0 && index < strings.size()) {
            return strings.get(index).getExam_name();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as zero items.
        return strings == null ? 0 : strings.size();
    }

}
