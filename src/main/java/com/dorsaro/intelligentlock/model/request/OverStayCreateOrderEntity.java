/*
 * Extended-stay order request body, filled field by field through setters and offering no getters.
 * Any field never set stays null, or 0 in the case of day.
 */
package com.dorsaro.intelligentlock.model.request;

/**
 * 续住下单请求体
 */
public class OverStayCreateOrderEntity {

    /**
     * oldOrderNo : 原订单号
     * oldRoomNo : 原房间号
     * newRoomNo : 续住的房间号
     * contactPerson : 联系人
     * contactPhone : 联系电话
     * day : 续住天数
     * remarks : 备注
     */
    private String oldOrderNo;
    private String oldRoomNo;
    private String newRoomNo;
    private String contactPerson;
    private String contactPhone;
    private int day;
    private String remarks;

    public void setOldOrderNo(String oldOrderNo) {
        this.oldOrderNo = oldOrderNo;
    }

    public void setOldRoomNo(String oldRoomNo) {
        this.oldRoomNo = oldRoomNo;
    }

    public void setNewRoomNo(String newRoomNo) {
        this.newRoomNo = newRoomNo;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Stored as given; nothing here rejects 0 or negative day counts, so callers have to check the
     * value before setting it.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
