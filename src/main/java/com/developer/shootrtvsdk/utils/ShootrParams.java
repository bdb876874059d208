/*
 * Carries the page's start-up values as one immutable object. The constructor sets each final
 * field once, and the getters hand the values back unchanged, so a null passed in comes back as
 * null. A different value needs a new instance.
 */
package com.developer.shootrtvsdk.utils;

import com.developer.shootrtvsdk.model.DeviceInfo;
import com.developer.shootrtvsdk.model.UiInfo;

/**
 * What the page is started with; initType "INIT_CHANNEL" starts a channel, anything else a chat.
 */
public class ShootrParams {

    private final String apiKey;
    private final DeviceInfo deviceInfo;
    private final String id;
    private final UiInfo uiInfo;
    private final String userId;
    private final String token;
    /**
     * Unlike the other fields this is a primitive, so it can never be null and every caller has to
     * pass an explicit true or false.
     */
    private final boolean hideInputBar;
    private final String initType;

    /**
     * Arguments follow the field order. Several are Strings that sit close together (apiKey, id,
     * userId, token, initType), so passing two of them in the wrong order still compiles and only
     * shows up at run time.
     */
    public ShootrParams(String apiKey, DeviceInfo deviceInfo, String id, UiInfo uiInfo, String userId,
                        String token, boolean hideInputBar, String initType) {
        this.apiKey = apiKey;
        this.deviceInfo = deviceInfo;
        this.id = id;
        this.uiInfo = uiInfo;
        this.userId = userId;
        this.token = token;
        this.hideInputBar = hideInputBar;
        this.initType = initType;
    }

    public String getApiKey() {
        return apiKey;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getId() {
        return id;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public boolean isHideInputBar() {
        return hideInputBar;
    }

    public String getInitType() {
        return initType;
    }
}
