/*
 * Stand-in for the maker's group-class UI SDK: the keys of the events the room's windows exchange
 * through the router.
 */
package com.baijiayun.groupclassui.global;

public enum EventKey {
    Action,
    Action2ShapeSelected,
    BgSingleTapConfirmed,
    ClearEditText,
    DrawTextEnable,
    EditTextShape,
    MinimizeWindows,
    ResetToolbarStatus,
    SbbAddWindow,
    SbbBringToFront,
    SbbCloseWindow,
    SbbRepositionWindow,
    SbbShowName,
    SbbShowToolBarWindow,
    SbbWindowCount,
    StudyRankList
}
