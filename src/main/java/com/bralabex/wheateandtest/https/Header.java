/*
 * Holds the header fields a request carries; a serializer writes each field under its own name, so
 * renaming one changes the key the server receives. There are only setters, each storing its
 * argument as given; a field left unset stays null.
 */
package com.bralabex.wheateandtest.https;

/**
 * The "header" object of every request; the field names are the JSON keys.
 */
public class Header {
    private String deviceId;
    private String deviceType;
    private String appVersion;
    private String requestDate;
    private String deviceModelName;
    private String apiToken;
    private String uid;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
