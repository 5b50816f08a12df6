/* Stand-in for the maker's live-class SDK: the live-selling view model; it holds no state of its own. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.viewmodels.LiveShowVM;

public class LPLiveShowViewModel extends LPBaseViewModel implements LiveShowVM {
    public LPLiveShowViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }
}
