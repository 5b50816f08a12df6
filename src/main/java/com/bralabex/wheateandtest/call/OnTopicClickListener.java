/*
 * Callback that receives the int position of a clicked topic.
 */
package com.bralabex.wheateandtest.call;

public interface OnTopicClickListener {

    void onTopicClick(int position);

}
