/* Stand-in for the maker's live-class SDK: a user of the room as the servers describe them. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.google.gson.annotations.SerializedName;

public class LPUserModel extends LPDataModel implements IUserModel {
    @SerializedName("id")
    public String userId;
    public String number;
    public String name;
    public String avatar;
    public LPConstants.LPUserType type = LPConstants.LPUserType.Student;
    @SerializedName("end_type")
    public LPConstants.LPEndType endType = LPConstants.LPEndType.Android;
    @SerializedName("group")
    public int groupId;
    @SerializedName("group_item")
    public transient LPGroupItem groupItem;
    public LPConstants.LPUserState status = LPConstants.LPUserState.Online;
    @SerializedName("audio_state")
    public LPConstants.MediaState audioState = LPConstants.MediaState.Normal;
    @SerializedName("video_state")
    public LPConstants.MediaState videoState = LPConstants.MediaState.Normal;
    @SerializedName("camera_cover")
    public int cameraCover;
    @SerializedName("video_fit")
    public int videoFit;
    /** Number of the user this one (a camera device) stands in for. */
    @SerializedName("replace_user_number")
    public String replaceUserNumber;
    /** Number of the device user that stands in for this one. */
    @SerializedName("user_number_replace_me")
    public String userNumberReplaceMe;
    @SerializedName("custom_str")
    public String customStr;
    @SerializedName("extra_info")
    public String extraInfo;
    public String ip;

    public LPUserModel() {
    }

    public LPUserModel(String userId) {
        this.userId = userId;
    }

    public LPUserModel(String name, String avatar, LPConstants.LPUserType type) {
        this.name = name;
        this.avatar = avatar;
        this.type = type;
    }

    public static LPUserModel newLPUserModel(IUserModel user) {
        LPUserModel m = new LPUserModel(user.getName(), user.getAvatar(), user.getType());
        m.userId = user.getUserId();
        m.number = user.getNumber();
        m.groupId = user.getGroup();
        m.endType = user.getEndType();
        m.replaceUserNumber = user.getReplaceNumber();
        m.userNumberReplaceMe = user.getUserNumberReplaceMe();
        if (user instanceof LPUserModel) {
            LPUserModel u = (LPUserModel) user;
            m.status = u.status;
            m.audioState = u.audioState;
            m.videoState = u.videoState;
            m.cameraCover = u.cameraCover;
            m.videoFit = u.videoFit;
            m.customStr = u.customStr;
        }
        return m;
    }

    public IUserModel getUser() {
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserNumberReplaceMe() {
        return userNumberReplaceMe;
    }

    @Override
    public String getNumber() {
        return number;
    }

    @Override
    public String getReplaceNumber() {
        return replaceUserNumber;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LPConstants.LPUserType getType() {
        return type;
    }

    @Override
    public int getGroup() {
        return groupId;
    }

    @Override
    public LPConstants.LPEndType getEndType() {
        return endType;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    /** True when this user is the camera device that stands in for the given user. */
    @Override
    public boolean canReplaceOtherUser(IUserModel userModel) {
        return userModel != null && replaceUserNumber != null && !replaceUserNumber.isEmpty()
                && replaceUserNumber.equals(userModel.getNumber());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LPUserModel)) return false;
        LPUserModel other = (LPUserModel) o;
        return userId != null ? userId.equals(other.userId) : number != null && number.equals(other.number);
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : number != null ? number.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LPUserModel{id=" + userId + ", number=" + number + ", name=" + name + ", type=" + type + "}";
    }
}
