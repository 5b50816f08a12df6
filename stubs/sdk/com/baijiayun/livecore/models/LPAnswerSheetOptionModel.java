/* Stand-in for the maker's live-class SDK: an option of an answer sheet. */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

public class LPAnswerSheetOptionModel {
    public String text;
    @SerializedName("is_right")
    public boolean isRight;
    @SerializedName("is_correct")
    public boolean isCorrect;
    @SerializedName("is_active")
    public boolean isActive;
}
