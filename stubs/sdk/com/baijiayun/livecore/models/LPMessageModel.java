/* Stand-in for the maker's live-class SDK: a chat message (message_receive / whisper_receive). */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.utils.LPChatMessageParser;
import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;

public class LPMessageModel extends LPDataModel implements IMessageModel {
    @SerializedName("message_type")
    public String messageType;
    public String id;
    public String content;
    public LPMessageUserModel from;
    @SerializedName("to_user")
    public LPMessageUserModel toUser;
    public String to;
    @SerializedName("from_user_id")
    public String fromUserId;
    public String channel;
    public LPMessageDataModel data;
    public LPMessageReferenceModel reference;
    public List<LPMessageAtUserModel> at;
    public String key;
    public String url;
    public long time;
    public transient Date newTime;
    public transient LPConstants.MessageType type = LPConstants.MessageType.Text;
    /** Works out the kind of message from its data and content. */
    public void parse(LPChatMessageParser parser) {
        if (data == null && parser != null) data = parser.getDataFromContent(content, 0, 0);
        if (data != null && "image".equals(data.type)) {
            type = LPConstants.MessageType.Image;
            url = data.url;
        } else if (data != null && "emoji".equals(data.type)) {
            type = LPConstants.MessageType.Emoji;
            url = data.url;
            key = data.key;
        } else {
            type = LPConstants.MessageType.Text;
        }
    }
    @Override
    public String getId() {
        return id;
    }
    @Override
    public LPMessageUserModel getFrom() {
        return from;
    }
    @Override
    public LPMessageUserModel getToUser() {
        return toUser;
    }
    @Override
    public String getContent() {
        return content;
    }
    @Override
    public Date getTimestamp() {
        return newTime != null ? newTime : new Date(time * 1000L);
    }
    @Override
    public String getKey() {
        return key;
    }
    @Override
    public String getTo() {
        return to;
    }
    @Override
    public String getUrl() {
        return url;
    }
    @Override
    public String getChannel() {
        return channel;
    }
    @Override
    public LPMessageDataModel getData() {
        return data;
    }
    @Override
    public LPMessageReferenceModel getReference() {
        return reference;
    }
    @Override
    public List<LPMessageAtUserModel> getAtUserList() {
        return at;
    }
    @Override
    public LPConstants.MessageType getMessageType() {
        return type;
    }
    @Override
    public boolean isPrivateChat() {
        return to != null && !to.isEmpty() && !"-1".equals(to);
    }
}
