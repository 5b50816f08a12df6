/* Stand-in for the maker's live-class SDK: the dual-teacher room view model; it holds no state of its own. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.viewmodels.DualTeacherVM;

public class LPDualTeacherViewModel extends LPBaseViewModel implements DualTeacherVM {
    public LPDualTeacherViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }
}
