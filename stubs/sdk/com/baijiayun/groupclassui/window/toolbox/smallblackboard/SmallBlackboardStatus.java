/* Stand-in for the maker's group-class UI SDK: the stages of a small-blackboard window. */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

public enum SmallBlackboardStatus {
    TEACHER_INIT, TEACHER_SELECT, TEACHER_TO_PUBLISH, TEACHER_REVIEW, ALL_COMMITTED, PUBLISH_TO_ALL, STUDENT_WRITING, EMPTY
}
