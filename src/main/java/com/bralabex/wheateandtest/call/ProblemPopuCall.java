/*
 * Callback with one no-argument method and one that takes String content to share.
 */
package com.bralabex.wheateandtest.call;

public interface ProblemPopuCall {

    void ToJcView();

    void proBlemShare(String content);
 }
