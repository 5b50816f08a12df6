/*
 * Callback interface with two methods: one takes an int text id, the other a String question id.
 */
package com.bralabex.wheateandtest.call;

public interface LnztParseCall {
    void toParse(int textId);
    void getQuesId(String ques_id);
}
