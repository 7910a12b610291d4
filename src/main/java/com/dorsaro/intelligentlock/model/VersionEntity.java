/*
 * Latest-release info. versionCode is the number to compare with the installed package's
 * versionCode, and mustUpdate marks a forced update. No code here assigns the fields; they are
 * only read through getters.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 最新版本信息
 */
public class VersionEntity {

    /**
     * versionCode : 版本号，与安装包的 versionCode 比较
     * versionName : 版本名称
     * downloadUrl : 安装包下载地址
     * updateLog : 更新说明
     * mustUpdate : 是否强制更新
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String updateLog;
    private boolean mustUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }
}
