/*
 * Binds a list of hotel room orders to a RecyclerView, choosing one of four row layouts by the
 * order's numeric status and sending row and button taps to an OrderActionListener. The
 * constructor registers four item delegates, and the base adapter asks each delegate's
 * isForViewType which one owns an entity. onCreateViewHolder inflates that delegate's layout into
 * an OrderBaseInfoViewHolder and wires its taps once through setListener. On each bind every
 * delegate calls convertData to fill the shared text fields, and the paid delegate also sets its
 * two buttons' visibility.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.AbstractClassicItemViewDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.model.OrderEntity;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.List;

public class MultiStateOrderAdapter extends MultiItemTypeAdapter<OrderEntity> {
    /**
     * View-type keys passed to addItemViewDelegate and matched in setListener; they are not order
     * status codes, so the refunding type is 3 while its delegate matches status 4.
     */
    private static final int VIEW_TYPE_NO_PAY = 1;
    private static final int VIEW_TYPE_HAS_PAID = 2;
    private static final int VIEW_TYPE_REFUNDING = 3;
    private static final int VIEW_TYPE_HAS_COMPLETE = 4;

    /**
     * The listener is stored here but only checked later, when holders are created in setListener,
     * so passing null leaves every row without tap handlers.
     */
    public MultiStateOrderAdapter(Context context, List<OrderEntity> datas, OrderActionListener listener) {
        super(context, datas);
        this.mListener = listener;

        addItemViewDelegate(VIEW_TYPE_NO_PAY, new OrderStatusNoPayItemDelegate());
        addItemViewDelegate(VIEW_TYPE_HAS_PAID, new OrderStatusHasPaidItemDelegate());
        addItemViewDelegate(VIEW_TYPE_REFUNDING, new OrderStatusRefundingItemDelegate());
        addItemViewDelegate(VIEW_TYPE_HAS_COMPLETE, new OrderStatusHasCompleteItemDelegate());
    }

    /**
     * The lambdas read this field when a tap happens, but the null check runs only when a holder
     * is created: holders built while it was null get no handlers even if it is set later.
     */
    public OrderActionListener mListener;

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        if(mListener == null) return;
        // Every view type gets this whole-row tap; the switch then adds the per-layout buttons,
        // and refunding rows fall to default with only the row tap.
        viewHolder.getConvertView().setOnClickListener(v -> mListener.onItemClick(getOrderEntity(viewHolder)));

        switch (viewType) {
            case VIEW_TYPE_NO_PAY:
                viewHolder.setOnClickListener(R.id.btn_pay_order, v -> mListener.clickPayOrder(getOrderEntity
                        (viewHolder)));
                viewHolder.setOnClickListener(R.id.btn_cancel_order, v -> mListener.clickCancelOrder(getOrderEntity
                        (viewHolder)));
                break;
            case VIEW_TYPE_HAS_PAID:
                viewHolder.setOnClickListener(R.id.btn_choose_room, v -> mListener.clickChooseRoom(getOrderEntity
                        (viewHolder)));
                viewHolder.setOnClickListener(R.id.btn_refund_order, v -> mListener.clickRefundOrder(getOrderEntity
                        (viewHolder)));
                break;
            case VIEW_TYPE_HAS_COMPLETE:
                viewHolder.setOnClickListener(R.id.btn_delete_order, v -> mListener.clickDeleteOrder(getOrderEntity
                        (viewHolder)));
                viewHolder.setOnClickListener(R.id.btn_order_again, v -> mListener.clickBuyAgain(getOrderEntity
                        (viewHolder)));
                break;
            default:
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<OrderEntity> delegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        int layoutId = delegate.getItemViewLayoutId();
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        OrderBaseInfoViewHolder ogVh = new OrderBaseInfoViewHolder(mContext, itemView);
        setListener(parent, ogVh, viewType);
        return ogVh;
    }

    /**
     * Resolves the entity when tapped rather than capturing it at bind time, so a reused holder
     * never reports a stale order.
     */
    private OrderEntity getOrderEntity(ViewHolder viewHolder) {
        return mDatas.get(viewHolder.getAdapterPosition());
    }

    /**
     * Holds the seven text views shared by all four order layouts, bound by ButterKnife in the
     * constructor, so every one of those layouts needs these ids.
     */
    static class OrderBaseInfoViewHolder extends ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_hotel_name)
        TextView tvHotelName;
        @BindView(R.id.tv_in_out_time)
        TextView tvInOutTime;
        @BindView(R.id.tv_rooms)
        TextView tvRooms;
        @BindView(R.id.tv_order_sum)
        TextView tvOrderSum;

        public OrderBaseInfoViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void convertData(OrderEntity entity) {
            tvOrderNo.setText(String.format("订单号：%s", entity.getOrderNo()));
            tvOrderTime.setText(TimeUtils.milliseconds2String(entity.getOrderTime(), "yyyy-MM-dd HH:mm"));
            tvOrderStatus.setText(getOrderStatusText(entity.getOrderStatus()));
            tvHotelName.setText(entity.getHotelName());
            tvOrderSum.setText(AppInnerUtil.praseDisplayYuanString(entity.getPayPrice()));
            String dayText = String.format("入：%s 离：%s     %s晚",
                    TimeUtils.milliseconds2String(entity.getCheckInTime(), "MM-dd(E)"),
                    TimeUtils.milliseconds2String(entity.getCheckOutTime(), "MM-dd(E)"),
                    TimeUtils.differentDays(new Date(entity.getCheckInTime()), new Date(entity.getCheckOutTime())));
            tvInOutTime.setText(dayText);
            //每行显示一个房间，最多显示row_count个，超出部分用省略号代替
            int row_count = 2;
            StringBuilder roomsText = new StringBuilder();
            int counter = 0;
            // Trace with three room types: the first two each append "name ×number" and a newline,
            // the third raises counter to 3, which exceeds row_count, so "..." is appended and the
            // loop stops; two or fewer types give no ellipsis, and an empty list leaves the text
            // empty.
            for (OrderEntity.OrdersRoomTypeListEntity roomTypeListEntity : entity.getOrdersRoomTypeList()) {
                counter++;
                if(counter > row_count) {
                    roomsText.append("...");
                    break;
                }
                roomsText.append(roomTypeListEntity.getName());
                roomsText.append(" ×");
                roomsText.append(String.valueOf(roomTypeListEntity.getNumber()));
                roomsText.append("\n");
            }
            tvRooms.setText(roomsText.toString());

            // 待支付
            if (entity.getOrderStatus() == 1) {
                //未能在21:53前付款，订单将取消哦～
                String expirationTimeText = "未能在" + TimeUtils.milliseconds2String(entity.getExpirationTime(),
                        "HH:mm") +"前付款，订单将取消哦～";
                // Only status 1 writes tv_hint, the same status the no-pay delegate accepts, so
                // other layouts are never asked for this view.
                setText(R.id.tv_hint, expirationTimeText);
            }
        }

        /**
         * Maps codes 1 to 6 to awaiting payment, paid, cancelled, refunding, refunded and
         * completed labels; any other code, including -100 which the complete delegate accepts,
         * gets the abnormal-order label.
         */
        private String getOrderStatusText(int orderStatus) {
            String orderStatusText;
            switch (orderStatus) {
                case 1:
                    orderStatusText = "待支付";
                    break;
                case 2:
                    orderStatusText = "已支付";
                    break;
                case 3:
                    orderStatusText = "已取消";
                    break;
                case 4:
                    orderStatusText = "退款中";
                    break;
                case 5:
                    orderStatusText = "已退款";
                    break;
                case 6:
                    orderStatusText = "已完成";
                    break;
                default:
                    orderStatusText = "异常订单";
                    break;
            }
            return orderStatusText;
        }
    }

    /**
     * Status 1 rows, whose pay and cancel buttons are wired in setListener.
     */
    static class OrderStatusNoPayItemDelegate extends AbstractClassicItemViewDelegate<OrderBaseInfoViewHolder, OrderEntity> {

        @Override
        public boolean isForViewType(OrderEntity item, int position) {
            return item.getOrderStatus() == 1;
        }

        @Override
        protected void convertItem(OrderBaseInfoViewHolder holder, OrderEntity entity, int position) {
            holder.convertData(entity);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.order_item_room_order_no_pay;
        }
    }

    /**
     * Status 2 rows, whose choose-room and refund buttons are wired in setListener.
     */
    static class OrderStatusHasPaidItemDelegate extends AbstractClassicItemViewDelegate<OrderBaseInfoViewHolder, OrderEntity> {

        @Override
        public boolean isForViewType(OrderEntity item, int position) {
            return item.getOrderStatus() == 2;
        }

        @Override
        protected void convertItem(OrderBaseInfoViewHolder holder, OrderEntity entity, int position) {
            holder.convertData(entity);
            //已选房时隐藏“选房”按钮，免费订单隐藏退款按钮
            holder.setVisible(R.id.btn_choose_room, !entity.hasChooseRoom());
            // Both visibilities are written on every bind in either direction, so a recycled
            // holder never keeps a button hidden by an earlier order.
            holder.setVisible(R.id.btn_refund_order, entity.getPayPrice() != 0);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.order_item_room_order_has_paid;
        }
    }

    /**
     * Status 4 rows; setListener wires no buttons for this type, only the row tap.
     */
    static class OrderStatusRefundingItemDelegate extends AbstractClassicItemViewDelegate<OrderBaseInfoViewHolder,
            OrderEntity> {

        @Override
        public boolean isForViewType(OrderEntity item, int position) {
            return item.getOrderStatus() == 4;
        }

        @Override
        protected void convertItem(OrderBaseInfoViewHolder holder, OrderEntity entity, int position) {
            holder.convertData(entity);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.order_item_room_order_refunding;
        }
    }

    static class OrderStatusHasCompleteItemDelegate extends AbstractClassicItemViewDelegate<OrderBaseInfoViewHolder,
            OrderEntity> {

        @Override
        public boolean isForViewType(OrderEntity item, int position) {
            // Codes 3, 5, 6 and -100 share one layout with delete and order-again buttons;
            // getOrderStatusText gives -100 the abnormal label.
            int status = item.getOrderStatus();
            return status == 3
                    || status == 6
                    || status == 5
                    || status == -100;
        }

        @Override
        protected void convertItem(OrderBaseInfoViewHolder holder, OrderEntity entity, int position) {
            holder.convertData(entity);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.order_item_room_order_has_complete;
        }
    }

    /**
     * Each callback receives the order resolved from the tapped holder's position at click time.
     */
    public interface OrderActionListener {
        void onItemClick(OrderEntity orderEntity);

        void clickPayOrder(OrderEntity orderEntity);

        void clickCancelOrder(OrderEntity orderEntity);

        void clickChooseRoom(OrderEntity orderEntity);

        void clickRefundOrder(OrderEntity orderEntity);

        void clickDeleteOrder(OrderEntity orderEntity);

        void clickBuyAgain(OrderEntity orderEntity);

        void clickEvaluationOrder(OrderEntity orderEntity);
    }
}
