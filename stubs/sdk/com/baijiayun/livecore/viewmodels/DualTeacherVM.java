/* Stand-in for the maker's live-class SDK: the dual-teacher room's interaction (a view model interface). */
package com.baijiayun.livecore.viewmodels;

public interface DualTeacherVM {
    void destroy();
}
