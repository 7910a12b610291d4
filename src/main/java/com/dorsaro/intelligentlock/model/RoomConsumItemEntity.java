/*
 * Consumption detail for one room: its type and number, a total in cents, the goods bought with
 * unit price and quantity, and one optional other charge. selected is the only writable field and
 * starts as false on every new object.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 一个房间的消费明细
 */
public class RoomConsumItemEntity {

    /**
     * roomTypeName : 房型名称
     * roomNo : 房间号
     * price : 该房间消费合计，单位分
     * consumerList : 消费的商品
     * otherConsumer : 其它消费
     */
    private String roomTypeName;
    private String roomNo;
    /**
     * Not computed here from the goods and the other charge. For example, goods of 500 x 2 plus an
     * other charge of 3000 add up to 4000, but price holds whatever value was received.
     */
    private int price;
    private List<ConsumerListEntity> consumerList;
    /**
     * A single object, not a list; it reads as null when absent.
     */
    private OtherConsumerEntity otherConsumer;
    /**
     * 本地展开状态，不参与解析
     */
    private transient boolean selected;

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getPrice() {
        return price;
    }

    public List<ConsumerListEntity> getConsumerList() {
        return consumerList;
    }

    public OtherConsumerEntity getOtherConsumer() {
        return otherConsumer;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 一种消费商品
     */
    public static class ConsumerListEntity {
        /**
         * name : 商品名称
         * price : 单价，单位分
         * num : 数量
         * image : 商品图片
         */
        private String name;
        private int price;
        /**
         * A line's cost is price times num, for example 1200 x 3 = 3600 cents. No method here
         * computes it.
         */
        private int num;
        private String image;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * 其它消费（例如物品损坏）
     */
    public static class OtherConsumerEntity {
        /**
         * name : 消费说明
         * price : 金额，单位分
         * images : 图片
         */
        private String name;
        private int price;
        private List<String> images;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
