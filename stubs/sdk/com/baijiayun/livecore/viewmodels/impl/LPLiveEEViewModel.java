/* Stand-in for the maker's live-class SDK: the enterprise-edition room view model; it holds no state of its own. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.viewmodels.LiveEEVM;

public class LPLiveEEViewModel extends LPBaseViewModel implements LiveEEVM {
    public LPLiveEEViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }
}
