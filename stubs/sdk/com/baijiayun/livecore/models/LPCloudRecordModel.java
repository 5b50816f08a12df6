/* Stand-in for the maker's live-class SDK: the cloud recording broadcast. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import java.util.Map;

public class LPCloudRecordModel extends LPResRoomModel {
    public String key;
    public LPRecordOptionModel options;
    public LPRecordValueModel value;
    public static class LPRecordOptionModel {
        public boolean all;
        public boolean cache;
    }
    public static class LPRecordValueModel {
        public int status;
        public boolean is_sdk;
        public java.util.Map<String, Object> class_info;
        public LPConstants.LPUserType operator;
        public String trigger;

        public LPRecordValueModel() {
        }

        public LPRecordValueModel(boolean recording) {
            status = recording ? 1 : 0;
        }
    }
}
