/* Stand-in for the maker's live-class SDK: the experience report task. */
package com.baijiayun.livecore.models.roomresponse;

import com.google.gson.annotations.SerializedName;

public class LPExpReportTaskModel {
    @SerializedName("task_no")
    public String taskNo;
    public int status;
}
