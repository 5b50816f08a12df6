/*
 * Click callback that passes the clicked View together with its int position.
 */
package com.bralabex.wheateandtest.callback;

import android.view.View;

public interface TabOnClickListener {
    void onClick(View view, int position);
}
