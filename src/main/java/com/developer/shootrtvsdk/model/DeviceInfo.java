/*
 * Write-only bean: setters fill it and there are no getters, so its values leave the object only
 * through reflection-based serialization such as Gson's. Strings that are never set stay null.
 */
package com.developer.shootrtvsdk.model;

/**
 * Device description sent to the page with the init command.
 */
public class DeviceInfo {

    private String platform;
    private String deviceType;
    private String deviceModel;
    private String osVersion;
    private String sdkVersion;
    private String appVersion;
    private String packageId;
    private String idDevice;
    /**
     * A plain int, so a caller that never sets it sends 0.
     */
    private int messageVersion;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setIdDevice(String idDevice) {
        this.idDevice = idDevice;
    }

    public void setMessageVersion(int messageVersion) {
        this.messageVersion = messageVersion;
    }
}
