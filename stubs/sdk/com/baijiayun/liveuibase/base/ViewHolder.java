/*
 * Stand-in for the maker's live UI base SDK: holds one list row's view.
 */
package com.baijiayun.liveuibase.base;

import android.view.View;

public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
