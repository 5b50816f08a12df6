/* Stand-in for the maker's live-class SDK: the study room view model; it holds no state of its own. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.viewmodels.StudyRoomVM;

public class LPStudyRoomViewModel extends LPBaseViewModel implements StudyRoomVM {
    public LPStudyRoomViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }
}
