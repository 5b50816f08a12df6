/*
 * Stand-in for the maker's live UI base SDK: a TextWatcher whose callbacks default to nothing.
 */
package com.baijiayun.liveuibase.widgets;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
