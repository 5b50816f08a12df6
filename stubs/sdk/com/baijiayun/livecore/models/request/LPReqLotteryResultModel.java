/* Stand-in for the maker's live-class SDK: the form fields of web/award/saveAwardContact. */
package com.baijiayun.livecore.models.request;

import com.google.gson.annotations.SerializedName;

public class LPReqLotteryResultModel {
    @SerializedName("room_id")
    public long roomId;
    public String token;
    @SerializedName("user_number")
    public String userNumber;
    public String prize;
    @SerializedName("lottery_name")
    public String lotteryName;
    public String extra;
    @SerializedName("lottery_id")
    public long lotteryId;
    public LPReqLotteryResultModel(long roomId, String token, String userNumber, String prize, String lotteryName, String extra, long lotteryId) {
        this.roomId = roomId;
        this.token = token;
        this.userNumber = userNumber;
        this.prize = prize;
        this.lotteryName = lotteryName;
        this.extra = extra;
        this.lotteryId = lotteryId;
    }
}
