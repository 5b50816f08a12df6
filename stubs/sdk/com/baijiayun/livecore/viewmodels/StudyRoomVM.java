/* Stand-in for the maker's live-class SDK: the study room's mode and tutoring (a view model interface). */
package com.baijiayun.livecore.viewmodels;

public interface StudyRoomVM {
    void destroy();
}
