/*
 * Holds one room booking as the app uses it: order and room identity, hotel details, the stay
 * window, and identity-check flags. Most String getters turn null into an empty string, so screens
 * can show them without checks; getOauthCode does not. The derived checks at the end read
 * System.currentTimeMillis() each time they are called, so isCheckingInEnable and
 * isOutOfCheckingInTime can change between calls on the same object. Because they compare against
 * milliseconds, the stored time fields must also be in milliseconds for those answers to mean
 * anything.
 */
package com.dorsaro.intelligentlock.model;

public class MyRoomEntity {

    /**
     * orderNo  订单号
     * roomNo   房间号
     * payTime  订单支付时间
     * hotelCode  酒店编号
     */

    public String orderNo;
    public String roomNo;
    public long payTime;
    public long memberCheckInTime;
    public long checkInTime;
    public long checkOutTime;
    public String roomTypeName;
    public int orderRoomTypeId;
    public String hotelName;
    public long hotelCode;
    public int roomId;
    public String tel;
    public String imageLogo;
    /**
     * transient keeps this flag out of Java serialization and out of any serializer that honours
     * the modifier, so it only holds local state.
     */
    public transient boolean isAdd;
    /**
     * 是否允许公安系统验证
     * 0：否（不允许）
     * 1：是（允许）
     */
    private int publicSecurity;
    private String checkInQrCode;
    /**
     * Stored as a long, not a boolean; isVerify treats any value above zero as verified.
     */
    private long isValidate;
    //微信开门授权码,订单核验成功后会生成
    private String oauthCode;


    //@公安系统是否已认证了用户身份信息
    private long webCardAuth;

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getImageLogo() {
        return imageLogo == null ? "" : imageLogo;
    }

    public void setImageLogo(String imageLogo) {
        this.imageLogo = imageLogo;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRoomNo() {
        return roomNo == null ? "" : roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getMemberCheckInTime() {
        return memberCheckInTime;
    }

    public void setMemberCheckInTime(long memberCheckInTime) {
        this.memberCheckInTime = memberCheckInTime;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getRoomTypeName() {
        return roomTypeName == null ? "" : roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getOrderRoomTypeId() {
        return orderRoomTypeId;
    }

    public void setOrderRoomTypeId(int orderRoomTypeId) {
        this.orderRoomTypeId = orderRoomTypeId;
    }

    public String getHotelName() {
        return hotelName == null ? "" : hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public long getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(long hotelCode) {
        this.hotelCode = hotelCode;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getTel() {
        return tel == null ? "" : tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getPublicSecurity() {
        return publicSecurity;
    }

    public void setPublicSecurity(int publicSecurity) {
        this.publicSecurity = publicSecurity;
    }

    public String getCheckInQrCode() {
        return checkInQrCode == null ? "" : checkInQrCode;
    }

    public void setCheckInQrCode(String checkInQrCode) {
        this.checkInQrCode = checkInQrCode;
    }

    public long getIsValidate() {
        return isValidate;
    }

    public void setIsValidate(long isValidate) {
        this.isValidate = isValidate;
    }

    /**
     * Unlike the other String getters, this one can return null.
     */
    public String getOauthCode() {
        return oauthCode;
    }

    public void setOauthCode(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    /**
     * Any positive value gives true; zero, the default, and negative values give false.
     */
    public boolean getWebCardAuth() {
        return webCardAuth > 0;
    }

    public void setWebCardAuth(long webCardAuth) {
        this.webCardAuth = webCardAuth;
    }

    /**
     * Only the exact value 1 counts; 0, the default, and any other code read as not required.
     */
    public boolean isAccess() {
        //是否需要公安认证
        return publicSecurity == 1;
    }

    public boolean isVerify() {
        //是否已实名认证
        return isValidate > 0;
    }

    /**
     * A nonzero registration time is the only signal used. For example, 0 gives false and any
     * positive timestamp gives true.
     */
    public boolean isCheckingIn() {
        //是否已经登记住宿人员信息
        return memberCheckInTime > 0;
    }

    public boolean isCheckingInEnable() {
        //@是否可以登记房客信息
        long now = System.currentTimeMillis();
        // Both bounds are inclusive and share one clock reading. With checkInTime 1000 and
        // checkOutTime 2000, now values of 1000 and 2000 give true and 2001 gives false. When both
        // times are still 0, this is false at any real current time.
        return checkInTime <= now && checkOutTime >= now;
    }

    public boolean isOutOfCheckingInTime() {
        //入住结束时间已经过了当前时间说明已经过了入住时间
        long now = System.currentTimeMillis();
        // The comparison is strict, so at exactly checkOutTime this is false while
        // isCheckingInEnable is still true. Before checkInTime, both checks are false.
        return now > checkOutTime;
    }

    /**
     * Returns the same value as getCheckInQrCode.
     */
    public String getQRCode() {
        return checkInQrCode == null ? "" : checkInQrCode;
    }
}
