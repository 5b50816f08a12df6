/*
 * A BasePreaenter subclass that keeps the KnortSheetPopuWindowsCantranct it is constructed with in
 * a private field, next to a private int TestType field.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.mvp.contranct.KnortSheetPopuWindowsCantranct;

public class KnortSheetPopuWindowPresenter extends BasePreaenter {
    private KnortSheetPopuWindowsCantranct mKnortSheetPopuWindowsCantranct;
    private int TestType;

    public KnortSheetPopuWindowPresenter(KnortSheetPopuWindowsCantranct mKnortSheetPopuWindowsCantranct) {
        this.mKnortSheetPopuWindowsCantranct = mKnortSheetPopuWindowsCantranct;
    }
}
