package com.bralabex.wheateandtest.bease;

/**
 * Contract view with the four page states a list screen shows.
 */
public interface MvpView {
    void ShowLoadView();

    void NoNetWork();

    void NoData();

    void ErrorData();
}
