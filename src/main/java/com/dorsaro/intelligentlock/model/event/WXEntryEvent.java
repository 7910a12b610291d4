/*
 * Event object that carries the result returned from the identity-check screen. The constructor
 * keeps only the raw JSON text. The other fields stay null until their setters are called, and
 * their snake_case names match the keys in the sample comment below. Nothing here parses
 * jsonString into those fields, so the raw text and the field values can differ if only one side
 * is updated.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 微信之公安识别界面返回后发出
 */
public class WXEntryEvent {
    /**
     * Raw result payload as received. setJsonString can replace it without touching any of the
     * separate fields below.
     */
    private String jsonString;
    /**
     * result : true
     * sign_type : HMAC-SHA256
     * sign : <SIGN>
     * extension :
     * result_time : 1470469796
     * encrypt_type : none
     * oauth_code : <OAUTH_CODE>
     * version : 1.0
     * operate_info :
     * order_info :
     * security_factor : {"sign_factor":"<SIGN_FACTOR>"}
     * attach : 123456789
     * biz_sequence_id : 88888888
     * house_info : 002 310FM001-2+
     * result_detail :
     */

    private String result;
    private String sign_type;
    private String sign;
    private ExtensionBean extension;
    /**
     * Held as a String even though the sample shows a number, so callers must parse it before
     * doing any time arithmetic.
     */
    private String result_time;
    private String encrypt_type;
    private String oauth_code;
    private String version;
    private String operate_info;
    private String order_info;
    /**
     * Nested object holding the single sign_factor value, matching the object shape shown in the
     * sample.
     */
    private SecurityFactorBean security_factor;
    private String attach;
    private String biz_sequence_id;
    private String house_info;
    private String result_detail;

    public WXEntryEvent(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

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
     * Has no fields, so any content under the extension key has nowhere to be kept in this type.
     */
    public static class ExtensionBean {

    }

    /**
     * Wraps the one string found inside the security_factor object.
     */
    public static class SecurityFactorBean {
        /**
         * sign_factor : <SIGN_FACTOR>
         */


        private String sign_factor;

        public String getSign_factor() {
            return sign_factor;
        }

        public void setSign_factor(String sign_factor) {
            this.sign_factor = sign_factor;
        }
    }
}
