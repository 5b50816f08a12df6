/*
 * Listener with two no-argument callbacks, onFirst and onSecond.
 */
package com.bralabex.wheateandtest.callback;

public interface MyDialogListener {

    void onFirst();

    void onSecond();
}
