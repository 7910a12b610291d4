/*
 * A mutable holder built around one raw JSON string, which also carries a set of separately
 * settable string fields and two nested holder types. The constructor fills only the raw string,
 * and every other field stays null until its setter is called. Nothing in the class parses the
 * string into those fields, so the raw string and the individual fields agree only if whoever
 * fills them keeps them in step.
 */
package com.dorsaro.ushare.event;

public class WXEntryEvent {
    /**
     * The argument is stored exactly as given, including null; no parsing or validation happens
     * here.
     */
    public WXEntryEvent(String jsonString) {
        this.jsonString = jsonString;
    }

    private String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    /**
     * Replacing the raw string does not clear or update any of the individual fields declared
     * below.
     */
    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    /**
     * These fields start null and are independent of jsonString; each is read and written only
     * through its own getter and setter pair.
     */
    private String attach;
    private String biz_sequence_id;
    private String encrypt_type;
    /**
     * extension and security_factor hold nested objects rather than strings; their getters return
     * the very instance that was set, so changes made through it show up here.
     */
    private ExtensionBean extension;
    private String house_info;
    private String oauth_code;
    private String operate_info;
    private String order_info;
    private String result;
    private String result_detail;
    private String result_time;
    private SecurityFactorBean security_factor;
    private String sign;
    private String sign_type;
    private String version;

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getBiz_sequence_id() {
        return biz_sequence_id;
    }

    public void setBiz_sequence_id(String biz_sequence_id) {
        this.biz_sequence_id = biz_sequence_id;
    }

    public String getEncrypt_type() {
        return encrypt_type;
    }

    public void setEncrypt_type(String encrypt_type) {
        this.encrypt_type = encrypt_type;
    }

    public ExtensionBean getExtension() {
        return extension;
    }

    public void setExtension(ExtensionBean extension) {
        this.extension = extension;
    }

    public String getHouse_info() {
        return house_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getOauth_code() {
        return oauth_code;
    }

    public void setOauth_code(String oauth_code) {
        this.oauth_code = oauth_code;
    }

    public String getOperate_info() {
        return operate_info;
    }

    public void setOperate_info(String operate_info) {
        this.operate_info = operate_info;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult_detail() {
        return result_detail;
    }

    public void setResult_detail(String result_detail) {
        this.result_detail = result_detail;
    }

    public String getResult_time() {
        return result_time;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public SecurityFactorBean getSecurity_factor() {
        return security_factor;
    }

    public void setSecurity_factor(SecurityFactorBean security_factor) {
        this.security_factor = security_factor;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Declares no fields or methods, so an instance carries no data beyond whether the extension
     * field holds one or is null.
     */
    public static class ExtensionBean {
    }

    /**
     * Holds a single string field, which stays null until setSign_factor is called.
     */
    public static class SecurityFactorBean {
        private String sign_factor;

        public String getSign_factor() {
            return sign_factor;
        }

        public void setSign_factor(String sign_factor) {
            this.sign_factor = sign_factor;
        }
    }
}
