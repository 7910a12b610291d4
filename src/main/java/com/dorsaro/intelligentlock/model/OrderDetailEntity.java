/*
 * Full detail of one booking order, nested three levels deep: the order, each booked room type,
 * each room given to that type, and each guest assigned to a room. Top-level fields are read-only.
 * The writable points are a room type's roomNum setter and public canSelectedRoom flag, and a
 * guest's transient isAddBtn marker. hasRoom and hasCheckingIn turn raw fields into yes-or-no
 * answers. Money is in cents and times are in milliseconds throughout.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailEntity {

    /**
     * orderNo : 订单号
     * orderStatus : 订单状态 1-待付款 2-已支付 3-已取消 4-退款中 5-已退款 6-已完成
     * orderTime : 下单时间（毫秒）
     * expirationTime : 待付款订单的付款截止时间（毫秒）
     * hotelNo : 酒店编号
     * hotelName : 酒店名称
     * imageLogo : 酒店图片
     * address : 酒店地址
     * longitude : 酒店经度
     * latitude : 酒店纬度
     * consumerOrderNo : 关联的客房消费订单号
     * isComment : 是否已评价 1-已评价
     * totalPrice : 订单总价，单位分
     * payPrice : 实付金额，单位分
     * discountPrice : 优惠金额，单位分
     * nickName : 联系人
     * mobile : 联系电话
     * ordersRooms : 订单的房型
     */
    private String orderNo;
    /**
     * A plain int; values outside the listed 1 to 6, such as the default 0, match no state.
     */
    private int orderStatus;
    private long orderTime;
    private long expirationTime;
    private long hotelNo;
    private String hotelName;
    private String imageLogo;
    private String address;
    private double longitude;
    private double latitude;
    private String consumerOrderNo;
    /**
     * Only 1 is documented as reviewed, and there is no boolean helper, so callers compare
     * getIsComment() with 1 themselves.
     */
    private int isComment;
    /**
     * For example, totalPrice 30000, discountPrice 2000 and payPrice 28000 mean 300.00, 20.00 and
     * 280.00. The class does not check that payPrice equals totalPrice minus discountPrice.
     */
    private int totalPrice;
    private int payPrice;
    private int discountPrice;
    private String nickName;
    private String mobile;
    /**
     * Null when absent. getOrdersRooms returns this same reference, so changes made through it
     * alter this object.
     */
    private List<OrdersRoomsEntity> ordersRooms;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public long getHotelNo() {
        return hotelNo;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getImageLogo() {
        return imageLogo;
    }

    public String getAddress() {
        return address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getConsumerOrderNo() {
        return consumerOrderNo;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public List<OrdersRoomsEntity> getOrdersRooms() {
        return ordersRooms;
    }

    /**
     * 订单里的一种房型及分到的房间
     */
    public static class OrdersRoomsEntity {
        /**
         * roomTypeId : 房型id
         * roomTypeName : 房型名称
         * roomNum : 预订间数
         * checkInTime : 入住时间（毫秒）
         * checkOutTime : 离店时间（毫秒）
         * roomPrice : 单价，单位分
         * checkPrice : 该房型合计金额，单位分
         * canSelectedRoom : 是否可以选房
         * room : 已分到的房间
         */
        private int roomTypeId;
        private String roomTypeName;
        private int roomNum;
        private long checkInTime;
        private long checkOutTime;
        private int roomPrice;
        private int checkPrice;
        /**
         * Public and mutable, unlike the neighbouring fields, so the flag can be changed directly
         * on the object.
         */
        public boolean canSelectedRoom;
        private List<RoomEntity> room;

        public int getRoomTypeId() {
            return roomTypeId;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public int getRoomNum() {
            return roomNum;
        }

        /**
         * Writes roomNum only. checkPrice and the room list are not recalculated, so after setting
         * 2 while one room is given, the count and the list disagree.
         */
        public void setRoomNum(int roomNum) {
            this.roomNum = roomNum;
        }

        public long getCheckInTime() {
            return checkInTime;
        }

        public long getCheckOutTime() {
            return checkOutTime;
        }

        public int getRoomPrice() {
            return roomPrice;
        }

        public int getCheckPrice() {
            return checkPrice;
        }

        public List<RoomEntity> getRoom() {
            return room;
        }

        /**
         * 是否已分到房间
         */
        public boolean hasRoom() {
            // Checks for null before isEmpty, so a missing list and an empty list both give false;
            // one or more rooms give true.
            return room != null && !room.isEmpty();
        }

        /**
         * 一个房间
         */
        public static class RoomEntity {
            /**
             * roomNo : 房间号
             * roomStatus : 房间状态 -1-未退房，其它值为已退房
             * limitPeople : 可住人数
             * distributeList : 分配到该房间的入住人
             */
            private String roomNo;
            /**
             * Only -1 is documented as not checked out, so any other value, including the default
             * 0, counts as checked out under that rule.
             */
            private int roomStatus;
            private int limitPeople;
            private List<DistributeListEntity> distributeList;

            public String getRoomNo() {
                return roomNo;
            }

            public int getRoomStatus() {
                return roomStatus;
            }

            public int getLimitPeople() {
                return limitPeople;
            }

            public List<DistributeListEntity> getDistributeList() {
                return distributeList;
            }

            /**
             * 入住人
             */
            public static class DistributeListEntity {
                /**
                 * nickName : 昵称
                 * phone : 手机号
                 * headerImg : 头像
                 * checkInTime : 登记入住时间（毫秒），0 表示还未入住
                 */
                private String nickName;
                /**
                 * Held as a long, so the phone number is purely numeric, with no leading zeros or
                 * formatting, and is 0 when absent.
                 */
                private long phone;
                private String headerImg;
                private long checkInTime;
                /**
                 * 列表里“添加房客”按钮占位项的本地标记，不参与解析
                 */
                public transient boolean isAddBtn;

                /**
                 * 创建“添加房客”按钮占位项
                 */
                public static DistributeListEntity createAddBtnData() {
                    // Every other field keeps its default: null name and image, and 0 phone and
                    // checkInTime. The placeholder therefore also reports hasCheckingIn as false.
                    DistributeListEntity entity = new DistributeListEntity();
                    entity.isAddBtn = true;
                    return entity;
                }

                public String getNickName() {
                    return nickName;
                }

                public long getPhone() {
                    return phone;
                }

                public String getHeaderImg() {
                    return headerImg;
                }

                public long getCheckInTime() {
                    return checkInTime;
                }

                public boolean hasCheckingIn() {
                    // Strictly greater than 0, so both 0 and a negative time count as not checked
                    // in.
                    return checkInTime > 0;
                }
            }
        }
    }
}
