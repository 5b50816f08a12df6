/*
 * Callback interface, not tied to BasePreaenter, through which a component reports loading,
 * closing and messages, and receives a KnortAssesBean or ComPetentBean result.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bean.KnortAssesBean;

public interface KnortSheetPopuWindowsCantranct {
    void showLoading();

    void showClose();

    void showErrorMsg(String msg);

    void postString(String msg);

    void showSucessMsg(String msg);

    void ToLnztActivity(KnortAssesBean mData);

    void ToZnstActivity(ComPetentBean mData);

    void finish();
}
