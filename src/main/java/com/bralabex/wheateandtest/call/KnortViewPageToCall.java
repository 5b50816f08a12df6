package com.bralabex.wheateandtest.call;

/**
 * Implemented by the screen that hosts an answer-sheet popup: jump to page i, or close.
 */
public interface KnortViewPageToCall {

    void ToViewPage(int i);

    void finshActivity();
}
