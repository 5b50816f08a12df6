/*
 * Callback that receives a String value together with a Boolean selection flag.
 */
package com.bralabex.wheateandtest.call;

public interface OnOddSelectClickListener {

    void onSelect(String Odd, Boolean isSelect);

}
