package com.dorsaro.component.wifi.model;

/**
 * 一个 wifi 热点及连接它所需的信息
 */
public class AccessPoint {

    /**
     * ssid : 热点名称
     * encryptionType : 加密方式，含 "wep" 或 "wpa"，其它视为不加密
     * password : 连接密码
     */
    private String ssid;
    private String encryptionType;
    private String password;

    public String getSsid() {
        return ssid;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public String getPassword() {
        return password;
    }
}
