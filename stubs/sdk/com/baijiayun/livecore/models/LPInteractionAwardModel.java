/* Stand-in for the maker's live-class SDK: an award broadcast. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.google.gson.annotations.SerializedName;
import java.util.HashMap;
import java.util.List;

public class LPInteractionAwardModel extends LPResRoomModel {
    public String key;
    @SerializedName("is_from_cache")
    public boolean isFromCache;
    public AwardValue value = new AwardValue();
    public LPCloudRecordModel.LPRecordOptionModel options = new LPCloudRecordModel.LPRecordOptionModel();
    public static class AwardValue {
        public String to;
        @SerializedName("to_students")
        public List<String> toStudents;
        public String type;
        @SerializedName("award_type")
        public String awardType;
        @SerializedName("record_award_all")
        public LPAwardAllRecord recordAwardAll;
        public java.util.HashMap<String, LPAwardUserInfo> record;

        public java.util.HashMap<String, LPAwardUserInfo> getRecord() {
            return recordAwardAll == null ? record : recordAwardAll.recordAward;
        }
    }
}
