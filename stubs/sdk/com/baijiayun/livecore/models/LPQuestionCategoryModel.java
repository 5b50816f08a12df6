/* Stand-in for the maker's live-class SDK: counts of questions by state. */
package com.baijiayun.livecore.models;

public class LPQuestionCategoryModel {
    public int total;
    public int unpublished;
    public int published;
    public int unreplied;
}
