package com.baijiayun.sihaigongkao.bean;

/**
 * Room details for entering a live class (code, nick_name, avatar, type) or its playback
 * (room_id, session_id, token, version).
 */
public class BJCloudBean {
    private String code;
    private String nick_name;
    private String avatar;
    private int type;
    private String room_id;
    private String session_id;
    private String token;
    private int version;

    public String getCode() {
        return code;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getToken() {
        return token;
    }

    public int getVersion() {
        return version;
    }
}
