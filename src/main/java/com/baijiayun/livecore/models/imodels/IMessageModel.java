/*
 * Read-only view of one chat message: its sender and target users, its text or structured data,
 * its channel, time and key, a quoted reference, the mentioned users, its message type and whether
 * it is private.
 */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;

import java.util.Date;
import java.util.List;

/**
 * 聊天信息
 */

public interface IMessageModel {
    // 聊天信息ID
    String getId();

    IUserModel getFrom();

    IUserModel getToUser();

    // 聊天内容
    String getContent();

    // 聊天时间戳
    Date getTimestamp();

    String getKey();

    String getTo();

    String getUrl();

    // 聊天频道
    String getChannel();

    // 聊天数据
    LPMessageDataModel getData();

    LPMessageReferenceModel getReference();

    /**
     * Users mentioned with @ in this message.
     */
    List<LPMessageAtUserModel> getAtUserList();

    LPConstants.MessageType getMessageType();

    // 是否私聊消息
    boolean isPrivateChat();
}
