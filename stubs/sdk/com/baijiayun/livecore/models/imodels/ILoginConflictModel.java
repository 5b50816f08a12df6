/* Stand-in for the maker's live-class SDK: this user logged in elsewhere. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;

public interface ILoginConflictModel {
    LPConstants.LPEndType getConflictEndType();
}
