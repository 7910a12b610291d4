/*
 * Holds one hotspot; getName turns a missing name into an empty string, and the connected flag can
 * be updated locally through setConnected.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 酒店可连接的 wifi 热点
 */
public class AccessPointEntity {

    /**
     * name : 热点名称
     * connected : 当前手机是否已连上该热点
     */
    private String name;
    private boolean connected;

    public String getName() {
        return name == null ? "" : name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
