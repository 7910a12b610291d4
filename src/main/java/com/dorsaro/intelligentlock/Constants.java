package com.dorsaro.intelligentlock;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 常量
 */
public class Constants {
    /**
     * All four hosts end with a slash, so a relative path appended to one forms a full address.
     */
    public static final String STABILIZE_HOST = "http://test.api.hotel-lock.example/";
    public static final String COUPON_HOST = "http://pointticket.api.hotel-lock.example/";
    public static final String PUBLISH_HOST_NEW = "http://client.api.hotel-lock.example/";
    public static final String TEST_HOST = "http://stabilize.client.hotel-lock.example/";

    /**
     * 版本号
     */
    public static final String VERSION = "v3";
    /**
     * Starts as PUBLISH_HOST_NEW. It is non-final, so it can be switched to another host, but code
     * that copied the value before the switch keeps the old one.
     */
    public static String BASE_URL = PUBLISH_HOST_NEW;
    /**
     * Non-final flag; it stays false unless some code sets it.
     */
    public static boolean DEBUG = false;
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * Sentinel -1 values for int and long. They are mutable statics rather than constants, so the
     * compiler does not inline them, and a reassignment changes them for every reader.
     */
    public static class DefaultValue {
        public static int INTEGER = -1;
        public static long LONG = -1;
    }


    /**
     * router中的priority配置
     */
    public static class RouteIntecepterPriority {
        /**
         * The distinct values give the login and withdraw interceptors a fixed order relative to
         * each other. Two interceptors with equal values would lose that order.
         */
        public static final int LOGIN = 100;
        public static final int WITHDRAW = 99;
    }


    public static class ErrorCode {
        /**
         * This is the only negative code in the class; every other code here is positive, so it
         * cannot clash with them.
         */
        public static final int NETWORK_ERROR = -1;
        /**
         * 授权过期,需要登录
         */
        public static final int AUTH_TOKEN_TIMEOUT = 401;
        /**
         * 此类型不支持入住
         */
        public static final int CAN_NOT_CHECKING_IN_ONLINE = 220017;
        /**
         * 已经付款，不能重复支付
         */
        public static final int ORDER_ALREADY_PAY = 91010;
        /**
         * 该订单有入住的房间不能退款
         */
        public static final int ORDER_CAN_NOT_REFUND_WHEN_HAS_SELECTED_ROOM = 91018;
        /**
         * 当日订单入住申请次数已经用完
         */
        public static final int OUTLINE_ORDER_CHECKING_IN_TIME_OUT = 300014;
        /*上一入住者还未退房，请通知前台退房后再入住 */
        public static final int LAST_ROOMER_HAS_NOT_CHECK_OUT = 320001;
        /* 该房间已停用 */
        public static final int ROOM_DISENABLE = 320002;
        /**
         * 入住需要支付押金
         */
        public static final int CHECKING_IN_NEED_DEPOSIT = 300002;

        /**
         * 可用订单不超过一个
         */
        public static final int USERVALID_ORDER = 100017;

        /**
         * 入住时间超时
         */
        public static final int CHECKING_IN_TIMEOUT = 300008;

        /**
         * 该微信用户未绑定手机号码
         */
        public static final int OTHER_WAY_LOGIN_HAS_NOT_BIND_MOBILE = 120009;



    }

    /**
     * router使用的path,full path筛选器
     */
    public static class RoutePaths {
        /**
         * Each path begins with a slash and has two or three segments. Callers must use these
         * exact strings, since a changed value changes the route that is looked up.
         */
        public static final String HOME = "/main/container";

        public static final String LOGIN = "/account/login";

        public static final String ORDER_CONFIRM_ORDER = "/order/confirm_order";

        public static final String USER_MY_CONTACTS = "/user/my_contacts";

        public static final String USER_COUPON_USE = "/user/coupon/use";
    }

    /**
     * activity间传值使用的key
     */
    public static class ExtraKey {
        /**
         * All keys start with an underscore and are case-sensitive. Sender and receiver must use
         * the same constant; a key such as "_hotel_bean" would not match "_hotel_BEAN".
         */
        public static final String HOTEL_CODE_LONG = "_hotel_code";
        public static final String HOTEL_BEAN_ENTRY = "_hotel_BEAN";
        public static final String ORDER_NO_STR = "_order_no";
        public static final String START_TIME_LONG = "_start_time";
        public static final String UNTIL_TIME_LONG = "_until_time";
        public static final String LATITUDE_DOUBLE = "_latitude";
        public static final String LONGITUDE_DOUBLE = "_longitude";
    }

    public static class Scheme {
        //联系客服
        public static final String ROOM_CONSULT = "lock://call_front";
        //请求清洁
        public static final String ROOM_APPLY_CLEANING = "lock://apply_cleaning";
        //续房
        public static final String ROOM_EXTENSION = "lock://continue_live_days";
        //换房
        public static final String ROOM_EXCHANGE = "lock://exchange_room";
        //快速退房
        public static final String ROOM_CHECK_OUT = "lock://check_out";
        //推广邀请
        public static final String SCHEME_INVITE_USER = "lock://invite_friends";
        //我的收藏
        public static final String SCHEME_MY_FAVOTITE = "lock://collect";
        //我的订单
        public static final String SCHEME_MY_ORDER = "lock://my_order";
        //我的联系人
        public static final String SCHEME_MY_CONTACTS = "lock://myContacts";
        //EP公益数据
        public static final String SCHEME_UTILITY = "lock://EP_publicwelfare";
        //新手入门
        public static final String SCHEME_USER_GUIDE = "lock://newbie_guide";

    }


    /**
     * 房间状态
     */
    @Deprecated
    public static class RoomStatus {
        //可售
        public static final int SELLABLE = 1;
        //未入住
        public static final int WRAI_CHECKING_IN = 2;
        //已入住，未查房
        public static final int CHECKING = 3;
        //已入住，已查房
        public static final int HAS_CLEAR = 4;
        //已退房，未清理
        public static final int HAS_CHECK = 5;
        //已退房，已清理
        public static final int HAS_LOCK = 6;
        //预约入住
        public static final int CHECKING_IN = 7;
    }

    /**
     * 锁的状态
     */
    public static class Lock {
        //开门
        public static final int OPEN_DOOR = 1;
        //开灯
        public static final int POWER_ON = 2;
        //关灯
        public static final int POWER_OFF = 3;
    }

    /**
     * 订单状态
     */
    public static class Order {
        /**
         * -100 lies outside the 1 to 6 range of the other statuses, so it cannot be confused with
         * any of them.
         */
        public static final int ORDER_STATUS_ERROR = -100;
        public static final int ORDER_STATUS_ORDERED = 1;
        public static final int ORDER_STATUS_HAS_PAY = 2;
        public static final int ORDER_STATUS_CANCELED = 3;
        public static final int ORDER_STATUS_REFUNDING = 4;
        public static final int ORDER_STATUS_REFUNDED = 5;
        public static final int ORDER_STATUS_FINISHED = 6;

        /**
         * Lint uses this annotation to check that values passed where Status is expected come from
         * this list. SOURCE retention drops it from the compiled class, so nothing is checked at
         * run time. A new status constant must also be added here.
         */
        @IntDef({
                ORDER_STATUS_ERROR,
                ORDER_STATUS_ORDERED,
                ORDER_STATUS_HAS_PAY,
                ORDER_STATUS_CANCELED,
                ORDER_STATUS_REFUNDING,
                ORDER_STATUS_REFUNDED,
                ORDER_STATUS_FINISHED,
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface Status {

        }
    }

    /**
     * 消息传递
     */
    public static class PushMessage {
        /**
         * 打开酒店关灯
         */
        public static final String OFF_LIGHT_WHEN_GO_OUT = "lock://go_out";
        /**
         * 跳转到订单详情
         * lock://orders_room_goods_detail
         */
        public static final String ROOM_CONSUME_ORDER = "lock://orders_room_goods_detail";
    }

    /**
     * 需要从服务器获取的配置内容用到的key
     */
    public static class AppConfigKey {
        /**
         * 设备处于未连接状态的文本提示
         */
        public static final String APP_CONFIG_KEY_LOCK_OUTLINE_TEXT = "device_text";

        /**
         * 义务警务告示文本
         */
        public static final String APP_CONFIG_KEY_CHECKING_IN_DIALOG = "police_text";
    }

    public final static class Feature {
        public final static String USER_AGREEMENT = "http://static.hotel-lock.example/user-agreement/user-agreement.html";
        public final static String Q_AND_A_WEB_URL = "http://public.hotel-lock.example/q-and-a.html";
        public final static String COUPON_BUY_WEB_URL = "http://public.hotel-lock.example/coupon/coupon.html";
        public final static String ICON_URL = "http://static.hotel-lock.example/icon.png";
        /**
         * A plain string, unlike the web addresses beside it; it is not built from the package
         * name, so changing one does not change the other.
         */
        public final static String AUTHORITY = "com.dorsaro.intelligentlock.app.fileProvider";

    }
}
