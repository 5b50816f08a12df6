/* Stand-in for the maker's live-class SDK: live selling (goods shown in the room) (a view model interface). */
package com.baijiayun.livecore.viewmodels;

public interface LiveShowVM {
    void destroy();
}
