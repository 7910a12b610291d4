/*
 * Shows one hotel's detail page and lets the user pick stay dates, open related screens and start
 * a booking. initData injects the services, reads the hotelCode route parameter and creates one
 * delegate per page section. initView binds each delegate to the activity's views, draws the
 * default one-night stay and fetches the hotel. On success displayLoadHotelData stores the
 * response and asks every delegate to redraw from it. On failure a reloadable error view takes the
 * place of the page body. mCheckingInTime and mCheckOutTime form one activity-wide stay that the
 * message delegate, the date-picker result and the pre-order request all share.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.ui.MutilStateViewController;
import com.dorsaro.base.utils.ConstUtils;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.rx.ResponseSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.feature.share.ShareHelper;
import com.dorsaro.intelligentlock.helper.ImageUrlHelper;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.model.ConfirmOrderWrapper;
import com.dorsaro.intelligentlock.model.HotelDetailEntityWrapper;
import com.dorsaro.intelligentlock.model.bean.HotelBean;
import com.dorsaro.intelligentlock.model.request.PreOrderEntity;
import com.dorsaro.intelligentlock.ui.common.ChooseRangeDateActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.FacilityAndServiceAdapter;
import com.dorsaro.intelligentlock.ui.feature.adapter.PolicyAdapter;
import com.dorsaro.intelligentlock.ui.feature.adapter.SelectableRoomAdapter;
import com.dorsaro.intelligentlock.ui.feature.adapter.ShoppingCarAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity;
import com.dorsaro.intelligentlock.uidalegate.MutilStateViewControllerFactory;
import com.dorsaro.intelligentlock.uidalegate.ReloadListener;
import com.dorsaro.intelligentlock.utils.CollectionUtil;
import com.dorsaro.intelligentlock.utils.DateUtil;
import com.dorsaro.intelligentlock.utils.TimeUtils;
import com.dorsaro.intelligentlock.widget.StarsView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import dagger.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 酒店详情
 */
@Route(path = "/hotel/hotel_detail")
public class HotelDetailActivity extends ExplandBaseActivity {


    /**
     * Filled from the intent extra named EXTRA_HOTEL_CODE when route parameters are injected. It
     * is the id sent by requestHotelData.
     */
    @Autowired(name = EXTRA_HOTEL_CODE, required = true)
    long hotelCode;

    private TopBarViewDelegate mTopBarVieDelegate;

    private BannerViewDelegate mBannerViewDelegate;

    private HotelMessageViewDelegate mHotelMessageViewDelegate;

    private SelectableRoomTypeDelegate mRoomTypeDelegate;

    private FacilityAndServiceDelegate mFacilityAndServiceDelegate;

    private PolicyDelegate mPolicyDelegate;

    private ShoppingCarDelegate mShoppingCarDelegate;

    /**
     * Set to an empty wrapper in initData, so it is non-null before any response arrives.
     * displayLoadHotelData replaces it with the server's object, and every delegate's updateUI
     * reads from it.
     */
    private HotelDetailEntityWrapper mHotelDetailEntityWrapper;

    /**
     * Passed to ShoppingCarAdapter in ShoppingCarDelegate.init, so the cart list, calcOrderPrice
     * and calcReservedCount all read the same entries.
     */
    private List<HotelDetailEntityWrapper.RoomTypesEntity> mReservedRoomList;


    /**
     * Stay start and end in milliseconds. HotelMessageViewDelegate.init sets them to now and now
     * plus one day, and an OK result from the date picker replaces both.
     */
    private long mCheckingInTime = Constants.DefaultValue.INTEGER;
    private long mCheckOutTime = Constants.DefaultValue.INTEGER;

    public static final String EXTRA_HOTEL_CODE = "hotelCode";

    @Inject
    HotelServer hotelServer;
    @Inject
    AccountService accountService;
    @Inject
    OrderServer orderServer;
    @Inject
    JsonService jsonService;

    private MutilStateViewController mMutilStateViewController;


    /**
     * Opens this screen through the router path that Navigator builds, carrying hotelCode as a
     * route parameter.
     */
    public static void start(final Context context, final long hotelCode) {
        Navigator.hotelDetailActivity(hotelCode).navigation(context);
    }


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Dagger fills the four @Inject services first. The delegates are only created here and
        // are bound to views later, in initView.
        DaggerHotelDetailActivity_HotelDetailComponent.builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        autoInjectParams();
        mHotelDetailEntityWrapper = new HotelDetailEntityWrapper();
        mReservedRoomList = new ArrayList<>();

        mBannerViewDelegate = new BannerViewDelegate();
        mRoomTypeDelegate = new SelectableRoomTypeDelegate();
        mFacilityAndServiceDelegate = new FacilityAndServiceDelegate();
        mPolicyDelegate = new PolicyDelegate();
        mShoppingCarDelegate = new ShoppingCarDelegate();
        mTopBarVieDelegate = new TopBarViewDelegate();
        mHotelMessageViewDelegate = new HotelMessageViewDelegate();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_hotel_detail;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarInvade();
        mBannerViewDelegate.init();
        mRoomTypeDelegate.init(this);
        mFacilityAndServiceDelegate.init(this);
        mPolicyDelegate.init(this);
        mShoppingCarDelegate.init(this);
        mTopBarVieDelegate.init(this);
        mHotelMessageViewDelegate.init(this);
        // Runs after every init call because HotelMessageViewDelegate.init sets the default stay
        // that this method draws. With the default one-day gap, the labels show today, tomorrow
        // and the interval between them.
        mHotelMessageViewDelegate.updateCheckingInDayUI();
        // The request starts only after every delegate is bound, because its success callback
        // calls each delegate's updateUI, and that touches bound views.
        requestHotelData();
    }



    /**
     * A tap on comment_count_tv is accepted but has no action. location_iv goes through
     * gotoCheckMapForHotel to the map screen.
     */
    @OnClick({R.id.phone_call_iv,   R.id.comment_count_tv, R.id.location_iv })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_call_iv:
                if (mHotelDetailEntityWrapper != null) {
                    confirmCallCustomerService(mHotelDetailEntityWrapper.tel);
                }
                break;

            case R.id.comment_count_tv:
                break;
            case R.id.location_iv:// 跳转到地图界面
                gotoCheckMapForHotel();
                break;
        }
    }




    @Deprecated
    private void syncReservedData() {
        // Copies reservedCount from cart entries onto loaded room types with the same id. With 5
        // room types and 2 cart entries this makes 10 id comparisons. If several cart entries
        // share an id, the last one in the list wins.
        for (HotelDetailEntityWrapper.RoomTypesEntity type : mHotelDetailEntityWrapper.getRoomTypes()) {
            for (HotelDetailEntityWrapper.RoomTypesEntity type2 : mReservedRoomList) {
                if (type.id == type2.id) {
                    type.reservedCount = type2.reservedCount;
                }
            }
        }
    }

    /**
     * Sends the room type id, the current stay and the hotel identity to RoomTypeDetailActivity as
     * int, long, long, long and String values under underscore-prefixed keys. The receiving screen
     * must read them with the same names and types.
     */
    public void gotoRoomTypeDetail(int roomTypeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("_room_type_id", roomTypeId);
        bundle.putLong("_check_out_time", mCheckOutTime);
        bundle.putLong("_checking_time", mCheckingInTime);
        bundle.putLong("_hotel_code", mHotelDetailEntityWrapper.hotelCode);
        bundle.putString("_hotel_name", mHotelDetailEntityWrapper.name);
        JumpHelper.jump(this , RoomTypeDetailActivity.class, bundle);
    }

    /**
     * Returns with no navigation when there is no hotel data. Otherwise it passes the hotel code
     * as a long under _hotel_id.
     */
    public void checkPhotoAlbum() {
        if (mHotelDetailEntityWrapper == null) return;
        Bundle bundle = new Bundle();
        bundle.putLong("_hotel_id", mHotelDetailEntityWrapper.hotelCode);
        JumpHelper.jump(this , HotelPhoneAlbumActivity.class, bundle);
    }

    @Deprecated
    public void gotoSettleAccounts() {
        // Checks the cart count first and the check-in time second. Each failed check shows a
        // toast and stops.
        if (mShoppingCarDelegate.calcReservedCount() <= 0) {
            showToast("还未选择任何房间哦");
            return;
        }
        if (mCheckingInTime == Constants.DefaultValue.LONG) {
            showToast("请先选择入离时间");
            return;
        }
    }

    public void gotoCheckMapForHotel() {
        gotoHotelMap();
    }

    /**
     * The chosen range comes back in onActivityResult under REQUEST_CODE_SELECT_TIME.
     */
    public void gotoSelectCheckingInTime() {
        Intent intent = new Intent(this, ChooseRangeDateActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_TIME);
    }


    /**
     * Fetches the hotel by hotelCode, and the error view's reload action calls it again.
     * bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, and getData unwraps
     * the response body before the subscriber sees it.
     */
    private void requestHotelData(){
        hotelServer.hotelDetail("v3",hotelCode)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<HotelDetailEntityWrapper>(this){
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        // The superclass handler runs first, then the page body is swapped for the
                        // error state with the server message.
                        displayLoadHotelDataError(msg);
                    }

                    @Override
                    public void onNext(@NonNull HotelDetailEntityWrapper HotelDetailEntityWrapper) {
                        super.onNext(HotelDetailEntityWrapper);
                        displayLoadHotelData(HotelDetailEntityWrapper);
                    }
                });
    }

    /**
     * The scrollable page body. It is hidden while the error view is shown and made visible again
     * on a successful load.
     */
    @BindView(R.id.hotel_detail_nested_scroll_view)
    View displayContent;

    /**
     * Parent that receives the error container at index 0. The same view is also bound as
     * TopBarViewDelegate.rootView.
     */
    @BindView(R.id.root_view)
    ViewGroup content;


    /**
     * Creates the reloadable error controller on the first failure and reuses it afterwards. The
     * indexOfChild check stops repeated failures from adding the same container twice, which
     * Android rejects because a view can have only one parent.
     */
    private void displayLoadHotelDataError(String msg) {
        if (mMutilStateViewController == null) {
            mMutilStateViewController = MutilStateViewControllerFactory.createDefaultReloadable(this, new ReloadListener() {
                @Override
                public void reload() {
                    requestHotelData();
                }
            });
        }
        if (content.indexOfChild(mMutilStateViewController.getContainer()) < 0) {
            content.addView(mMutilStateViewController.getContainer(), 0);
        }
        mMutilStateViewController.updateState(MutilStateViewController.State.ERROR, msg);
        displayContent.setVisibility(View.GONE);
    }

    /**
     * Removes the error container if it is attached, then stores the response before any updateUI
     * call, since every delegate reads mHotelDetailEntityWrapper.
     */
    private void displayLoadHotelData(HotelDetailEntityWrapper hotelDetailEntityWrapper) {
        displayContent.setVisibility(View.VISIBLE);
        if (mMutilStateViewController != null && content.indexOfChild(mMutilStateViewController.getContainer()) >= 0) {
            content.removeView(mMutilStateViewController.getContainer());
        }
        this.mHotelDetailEntityWrapper = hotelDetailEntityWrapper;
        mTopBarVieDelegate.updateUI();
        mBannerViewDelegate.updateUI();
        mRoomTypeDelegate.updateUI();
        mFacilityAndServiceDelegate.updateUI();
        mPolicyDelegate.updateUI();
        mShoppingCarDelegate.updateUI();
        mHotelMessageViewDelegate.updateUI();
    }

    /**
     * The order is sent as a JSON string under entity, serialised by jsonService, together with
     * the hotel code.
     */
    public void gotoConfirmOrder(ConfirmOrderWrapper confirmOrderWrapper) {
        Bundle bundle = new Bundle();
        bundle.putString("entity", jsonService.object2Json(confirmOrderWrapper));
        bundle.putLong("_hotel_code", mHotelDetailEntityWrapper.hotelCode);
        JumpHelper.jump(this, ConfirmOrderActivity.class, bundle);
    }

    /**
     * Requires a logged-in account. Without one it opens the login page with
     * REQUEST_CODE_LAUNCH_LOGIN and returns, and nothing retries the booking afterwards. A stay
     * time below 1 shows a toast and stops. The request holds a single room entry, so the count of
     * 1 from onReserveClick books one room of that type. Success passes the server's
     * ConfirmOrderWrapper to gotoConfirmOrder, and failure shows its message in a toast.
     */
    private void preOrder(int roomTypeId, long checkInTime, long checkOutTime, int roomCount) {
        if (!accountService.isLogined()) {
            accountService.launchLoginPage(this, REQUEST_CODE_LAUNCH_LOGIN);
            return;
        }
        if (mCheckingInTime < 1 || checkOutTime < 1) {
            showToast("请选择入住离店时间");
            return;
        }
        PreOrderEntity orderEntity = new PreOrderEntity(mHotelDetailEntityWrapper.hotelCode, checkInTime, checkOutTime,
                Collections.singletonList(new PreOrderEntity.RoomEntity(roomTypeId, roomCount)));
        orderServer.preOrder("v3", orderEntity)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<ConfirmOrderWrapper>(this) {
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(ConfirmOrderWrapper confirmOrderWrapper) {
                        super.onNext(confirmOrderWrapper);
                        gotoConfirmOrder(confirmOrderWrapper);
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
     * permission is involved. A null number becomes the text null in the URI because of the string
     * concatenation.
     */
    public void confirmCallCustomerService(final String consumeHotline) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + consumeHotline));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Builds the share content from the loaded hotel. The title puts the hotel name into a fixed
     * template, and the image is the first hotel image, or a fixed fallback URL when that list is
     * empty.
     */
    public void doShare() {
        String targetUrl = mHotelDetailEntityWrapper.shareUrl;
        String hotelName = mHotelDetailEntityWrapper.name;
        String title = String.format("点点住平台-%s", hotelName);
        String text = "这个酒店超级棒的，快去看看吧~";
        String imgUrl = CollectionUtil.isEmpty(mHotelDetailEntityWrapper.getHotelImages()) ? "http://cdn.example/icon.png" : mHotelDetailEntityWrapper.getHotelImages().get(0).image;
        ShareHelper.showDefaultWebShareWindow(this, targetUrl, text, imgUrl, title, this);
    }


    /**
     * The two request codes are distinct so results can be told apart. Only
     * REQUEST_CODE_SELECT_TIME has a case in onActivityResult.
     */
    private final static int REQUEST_CODE_SELECT_TIME = 1;
    private final static int REQUEST_CODE_LAUNCH_LOGIN = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the share SDK so it can finish a share flow started by
        // doShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT_TIME:
                // A cancelled picker leaves the previous stay as it was. On OK, a missing extra
                // falls back to Constants.DefaultValue.LONG before the labels are redrawn.
                if (resultCode == RESULT_OK) {
                    mCheckingInTime = data.getLongExtra("_start_time", Constants.DefaultValue.LONG);
                    mCheckOutTime = data.getLongExtra("_until_time", Constants.DefaultValue.LONG);
                    mHotelMessageViewDelegate.updateCheckingInDayUI();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the name, coordinates and address into a Serializable HotelBean under _hotel_BEAN. It
     * reads the wrapper with no null check and depends on the non-null default set in initData.
     */
    public void gotoHotelMap() {
        HotelBean hotelBean = new HotelBean();
        hotelBean.hotelName = mHotelDetailEntityWrapper.name;
        hotelBean.longitude = mHotelDetailEntityWrapper.longitude;
        hotelBean.latitude = mHotelDetailEntityWrapper.latitude;
        hotelBean.address = mHotelDetailEntityWrapper.address;
        Bundle bundle = new Bundle();
        bundle.putSerializable("_hotel_BEAN", hotelBean);
        JumpHelper.jump(this, HotelMapActivity.class, bundle);
    }



    /**
     * Owns the image carousel. init binds it and installs an adapter that loads each image's
     * middle-size URL center-cropped into its item. updateUI hands the hotel's image list to the
     * banner.
     */
    class BannerViewDelegate implements BGABanner.Delegate {

        Unbinder unbinder;

        @BindView(R.id.banner_hotel_image)
        BGABanner banner;

        void init() {
            // Binding against the activity looks the ids up in the whole activity layout, the same
            // tree the other delegates bind to.
            unbinder = ButterKnife.bind(this, HotelDetailActivity.this);
            banner.setAdapter(new BGABanner.Adapter<ImageView, HotelDetailEntityWrapper.HotelImagesEntity>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, HotelDetailEntityWrapper.HotelImagesEntity model, int position) {
                    ImageLoaderHelper.loadCenterCrop(HotelDetailActivity.this, ImageUrlHelper.convertMiddleImageUrl(model.image), itemView);
                }
            });
            banner.setDelegate(this);
        }

        void updateUI() {
            banner.setData(mHotelDetailEntityWrapper.getHotelImages(), null);
        }


        void unbinder() {
            unbinder.unbind();
        }

        @Override
        public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

        }


        /**
         * Opens the photo album, which does nothing until hotel data exists.
         */
        @OnClick(R.id.photo_album_btn)
        public void onClick() {
            checkPhotoAlbum();
        }

        int getBananerVieHieght() {
            return banner.getHeight();
        }
    }


    /**
     * Handles the title bar. Back finishes the activity, collect toggles the favourite, and share
     * runs only when hotel data exists. A title tap matches no case and does nothing, and updateUI
     * is empty, so the title text is not set here.
     */
    class TopBarViewDelegate {

        private Unbinder mUnbinder;

        @BindView(R.id.hotel_name_tv)
        TextView title;

        @BindView(R.id.root_view)
        FrameLayout rootView;

        @BindView(R.id.top_bar_rl)
        RelativeLayout topBarLayout;

        void init(Activity activity) {
            mUnbinder = ButterKnife.bind(this, activity);
        }

        public void unbind() {
            mUnbinder.unbind();
        }

        @OnClick({R.id.share_iv, R.id.collect_iv, R.id.iv_toolbar_back, R.id.hotel_name_tv})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_toolbar_back:
                    finish();
                    break;
                case R.id.collect_iv:
                    clickFavHotel();
                    break;
                case R.id.share_iv:
                    if (mHotelDetailEntityWrapper != null) {
                        doShare();
                    }
                    break;
            }
        }

        void updateUI() {

        }
    }

    /**
     * Shows the hotel's name, stars, address, rating and the chosen stay. A tap on the date row
     * opens the date picker, whose result comes back through onActivityResult.
     */
    class HotelMessageViewDelegate {

        private Unbinder mUnbinder;

        @BindView(R.id.hotel_name2_tv)
        TextView hotelNameTv;

        @BindView(R.id.hotel_star_tv)
        TextView hotelStarTv;

        @BindView(R.id.tv_check_out_date)
        TextView checkOutDateTv;

        @BindView(R.id.checking_in_day_count_tv)
        TextView checkingInDayCountTv;

        @BindView(R.id.tv_checking_in_date)
        TextView checkingInDateTv;

        @BindView(R.id.hotel_location_tv)
        TextView hotelLocationTv;

        @BindView(R.id.comment_count_tv)
        TextView commentCountTv;

        @BindView(R.id.stars_view)
        StarsView starsView;

        @BindView(R.id.comment_score_tv)
        TextView commentScoreTv;

        @BindView(R.id.tv_checking_in_week)
        TextView checkingInWeekTv;

        @BindView(R.id.tv_check_out_week)
        TextView checkOutWeekTv;


        void init(Activity activity) {
            mUnbinder = ButterKnife.bind(this, activity);
            // Sets the default stay: a start of 1,000,000,000,000 ms gives an end of
            // 1,000,086,400,000 ms. updateCheckingInDayUI depends on these values, so init must
            // run before it.
            mCheckingInTime = TimeUtils.getCurTimeMills();
            // 默认离店时间为入住后一天（毫秒）
            mCheckOutTime = mCheckingInTime + 86400000L;
        }

        void updateUI() {
            hotelNameTv.setText(mHotelDetailEntityWrapper.name);
            hotelStarTv.setText(mHotelDetailEntityWrapper.getHotelStarsString());
            hotelLocationTv.setText(mHotelDetailEntityWrapper.address);
            commentCountTv.setText(getString(R.string.format_comment_count, mHotelDetailEntityWrapper.commentNum));
            // The score is cast to int for the star widget, so 4.8 shows 4 stars, while the label
            // below shows the full value through String.valueOf.
            starsView.setStar((int) mHotelDetailEntityWrapper.score);
            commentScoreTv.setText(getString(R.string.format_score, String.valueOf(mHotelDetailEntityWrapper.score)));
            // changeFavStatus reads isFavorites from the same wrapper, so it runs only after new
            // data has been stored.
            changeFavStatus();
        }

        void updateCheckingInDayUI() {
            checkingInDateTv.setText(TimeUtils.milliseconds2String(mCheckingInTime, "MM.dd日"));
            checkingInWeekTv.setText(insetAtHalf(DateUtil.getWeekStringSimple(mCheckingInTime), "\n"));
            checkOutDateTv.setText(TimeUtils.milliseconds2String(mCheckOutTime, "MM.dd日"));
            checkOutWeekTv.setText(insetAtHalf(DateUtil.getWeekStringSimple(mCheckOutTime), "\n"));
            // The day count comes from the stored millisecond values, so it changes with both the
            // date-picker result and the default set in init.
            checkingInDayCountTv.setText(String.valueOf(TimeUtils.getIntervalTime(mCheckingInTime, mCheckOutTime, ConstUtils.TimeUnit.DAY)));
        }

        /**
         * Splits a label at its midpoint, rounding down, and inserts mid there. A 4-character
         * value abcd becomes ab, mid, cd, and abc becomes a, mid, bc. A null value or one shorter
         * than 2 is returned unchanged.
         */
        String insetAtHalf(String val, String mid) {
            if (val == null || val.length() < 2) {
                return val;
            }
            return val.substring(0, val.length() / 2) + mid + val.substring(val.length() / 2);
        }


        @OnClick({R.id.checking_in_and_out_time_rl})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.checking_in_and_out_time_rl:
                    gotoSelectCheckingInTime();
                    break;
            }
        }


        void unbind() {
            mUnbinder.unbind();
        }

    }

    /**
     * Shows the bookable room types in a two-column grid. Tapping an item opens room detail, and
     * tapping reserve pre-orders one room for the current stay.
     */
    class SelectableRoomTypeDelegate implements MultiItemTypeAdapter.OnItemClickListener, SelectableRoomAdapter.OnReserveClickListener {

        private SelectableRoomAdapter mRoomAdapter;
        @BindView(R.id.selectable_room_recycler_view)
        RecyclerView selectableRoomRV;
        private Unbinder unbinder;

        void init(Activity activity) {
            unbinder = ButterKnife.bind(this, activity);
            mRoomAdapter = new SelectableRoomAdapter(mContext, R.layout.second_item_hotel_detail_selectable_room, new ArrayList<>());
            mRoomAdapter.setOnItemClickListener(this);
            mRoomAdapter.setOnReserveClickListener(this);
            selectableRoomRV.setHasFixedSize(true);
            selectableRoomRV.setItemAnimator(new DefaultItemAnimator());
            selectableRoomRV.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            selectableRoomRV.setLayoutManager(layoutManager);
            selectableRoomRV.setAdapter(mRoomAdapter);
        }

        void updateUI() {
            // Clears and refills the adapter's own list instead of replacing the adapter, so
            // positions in onItemClick index the same list the grid shows.
            mRoomAdapter.getDatas().clear();
            mRoomAdapter.getDatas().addAll(mHotelDetailEntityWrapper.getRoomTypes());
            mRoomAdapter.notifyDataSetChanged();
        }

        public void unbind() {
            unbinder.unbind();
        }

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            gotoRoomTypeDetail(mRoomAdapter.getDatas().get(position).id);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }

        @Override
        public void onReserveClick(int position, HotelDetailEntityWrapper.RoomTypesEntity bean) {
            preOrder(bean.id, mCheckingInTime, mCheckOutTime, 1);
        }
    }

    /**
     * Lists the hotel's facilities and services. The view_line_server separator is hidden when
     * that list is empty.
     */
    class FacilityAndServiceDelegate {

        @BindView(R.id.hotel_server_recycler_view)
        RecyclerView facilityRV;

        private FacilityAndServiceAdapter mAdapter;

        private Unbinder unbinder;

        void init(Activity activity) {
            unbinder = ButterKnife.bind(this, activity);
            mAdapter = new FacilityAndServiceAdapter(mContext, R.layout.item_hotel_server, new ArrayList<>());
            RecyclerViewHelper.initLinearDefault(facilityRV, mAdapter);
            facilityRV.setNestedScrollingEnabled(false);
        }

        void updateUI() {
            mAdapter.getDatas().clear();
            mAdapter.getDatas().addAll(mHotelDetailEntityWrapper.getHotelFacilityList());
            mAdapter.notifyDataSetChanged();

            // The check reads the adapter's list after the refill, so an empty or missing facility
            // list both hide the separator.
            if (CollectionUtil.isEmpty(mAdapter.getDatas())) {
                viewLineServer.setVisibility(View.GONE);
            } else {
                viewLineServer.setVisibility(View.VISIBLE);
            }
        }

        public void unbind() {
            unbinder.unbind();
        }
    }


    class PolicyDelegate {

        @BindView(R.id.policy_recycler_view)
        RecyclerView policyRV;
        private Unbinder unbinder;
        private PolicyAdapter mPolicyAdapter;

        void init(Activity activity) {
            unbinder = ButterKnife.bind(this, activity);
            policyRV.setHasFixedSize(true);
            policyRV.setItemAnimator(new DefaultItemAnimator());
            policyRV.setLayoutManager(new LinearLayoutManager(mContext));
            policyRV.setNestedScrollingEnabled(false);
        }

        /**
         * Creates a new PolicyAdapter on each load instead of refilling one, passing it the result
         * of getPolicyList.
         */
        void updateUI() {
            mPolicyAdapter = new PolicyAdapter(mContext, R.layout.second_item_hotel_policy, mHotelDetailEntityWrapper.getPolicyList());
            policyRV.setAdapter(mPolicyAdapter);
        }
    }





    /**
     * Cart panel showing the room count and total price for mReservedRoomList. The cart icon
     * toggles the expanded list with a slide, and the settle button runs gotoSettleAccounts.
     */
    @Deprecated
    class ShoppingCarDelegate implements ShoppingCarAdapter.OnReservedChangeListener {


        @BindView(R.id.shopping_car_container_layout)
        LinearLayout layout;

        @BindView(R.id.shopping_car_recycler_view)
        RecyclerView mShoppingCarRV;
        private ShoppingCarAdapter mShoppingCarAdapter;

        @BindView(R.id.shopping_car_expanded_ll)
        LinearLayout shoppingCarExpandedLayout;

        @BindView(R.id.reserve_room_count)
        TextView reserveRoomCountTv;

        @BindView(R.id.order_price_tv)
        TextView orderPriceTv;

        private Unbinder unbinder;

        private boolean reservedRoomExpand = false;

        void init(Activity activity) {
            unbinder = ButterKnife.bind(this, activity);
            mShoppingCarAdapter = new ShoppingCarAdapter(mContext, R.layout.item_shopping_car, mReservedRoomList, this);
            mShoppingCarRV.setHasFixedSize(true);
            mShoppingCarRV.setItemAnimator(new DefaultItemAnimator());
            mShoppingCarRV.setLayoutManager(new LinearLayoutManager(mContext));
            mShoppingCarRV.setAdapter(mShoppingCarAdapter);
        }

        @OnClick({R.id.shopping_car_iv, R.id.settle_accounts_btn})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.location_iv:
                    gotoHotelMap();
                    break;
                case R.id.shopping_car_iv:
                    // reservedRoomExpand flips on each tap. The expanded layout is made visible
                    // before the slide, so it stays on screen while hiding too, and onAnimationEnd
                    // hides it when collapsing.
                    reservedRoomExpand = !reservedRoomExpand;
                    shoppingCarExpandedLayout.setVisibility(View.VISIBLE);
                    changeShoppingCarLayout(reservedRoomExpand);
                    break;
                case R.id.settle_accounts_btn:
                    gotoSettleAccounts();
                    break;
            }

        }

        void changeShoppingCarLayout(final boolean isShow) {
            // The deltas are in pixels. Both x values are 1, so there is no horizontal motion.
            // With a height of 300, showing slides y from 300 to 0 and hiding slides from 0 to
            // 300, over 500 ms.
            Animation animation = new TranslateAnimation(1, 1, isShow ? layout.getHeight() : 0, isShow ? 0 : layout.getHeight());
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Visibility changes only when the slide ends, so while collapsing the panel
                    // stays visible until it has moved out.
                    if (isShow) {
                        layout.setVisibility(View.VISIBLE);
                    } else {
                        layout.setVisibility(View.GONE);
                        shoppingCarExpandedLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // clearAnimation stops any slide still running, so a quick second tap starts from the
            // new direction.
            layout.clearAnimation();
            layout.startAnimation(animation);
        }

        void updateUI() {
            mShoppingCarAdapter.notifyDataSetChanged();
            int reservedCount = calcReservedCount();
            reserveRoomCountTv.setText(String.valueOf(reservedCount));
            // Count and price use INVISIBLE, which keeps their space, whenever nothing is
            // reserved.
            reserveRoomCountTv.setVisibility(reservedCount <= 0 ? View.INVISIBLE : View.VISIBLE);
            orderPriceTv.setText(getResources().getString(R.string.format_money_yuan, String.valueOf(calcOrderPrice())));
            orderPriceTv.setVisibility(reservedCount > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * 计算订单费用
         */
        private float calcOrderPrice() {
            // Sums basePrice times reservedCount as a float. Entries of 199 × 2 and 99 × 1 give
            // 497.0, which updateUI shows through String.valueOf.
            float price = 0f;
            for (HotelDetailEntityWrapper.RoomTypesEntity bean : mReservedRoomList) {
                price += bean.basePrice * bean.reservedCount;
            }
            return price;
        }

        /**
         * 计算已预订房间数
         */
        private int calcReservedCount() {
            // Total rooms across cart entries. Counts of 2 and 1 give 3, and an empty list gives
            // 0.
            int count = 0;
            for (HotelDetailEntityWrapper.RoomTypesEntity bean : mReservedRoomList) {
                count += bean.reservedCount;
            }
            return count;
        }

        public void unbind() {
            unbinder.unbind();
            unbinder = null;
        }

        @Override
        public void onReservedChange(HotelDetailEntityWrapper.RoomTypesEntity bean) {
            syncReservedData();
            updateUI();
        }
    }


    private void changeFavStatus() {
        // Only an isFavorites value of 1 counts as favourited. Any other value shows the empty
        // heart.
        if(1 == mHotelDetailEntityWrapper.isFavorites) {
            ivFav.setImageResource(R.drawable.ic_collected_true);
        } else {
            ivFav.setImageResource(R.drawable.ic_heart_shap);
        }
    }

    //收藏or取消
    @BindView(R.id.collect_iv)
    ImageView ivFav;
    //分享
    @BindView(R.id.share_iv)
    ImageView ivShare;

    /**
     * Separator above the facilities list. FacilityAndServiceDelegate.updateUI sets its
     * visibility.
     */
    @BindView(R.id.view_line_server)
    View viewLineServer;

    /**
     * Requires login first. The request sends 2 when the hotel is favourited and 1 otherwise. On
     * success isFavorites is flipped locally between 1 and 0 and the icon is redrawn, without
     * reloading the hotel.
     */
    private void clickFavHotel() {
        if (!accountService.isLogined()) {
            accountService.launchLoginPage(HotelDetailActivity.this, REQUEST_CODE_LAUNCH_LOGIN);
            return;
        }
        if (mHotelDetailEntityWrapper == null) return;

        hotelServer.hotelFav("v3", mHotelDetailEntityWrapper.hotelCode, mHotelDetailEntityWrapper.isFavorites == 1? 2: 1)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                            mHotelDetailEntityWrapper.isFavorites = mHotelDetailEntityWrapper.isFavorites == 1? 0: 1;
                            changeFavStatus();
                       }

                    @Override
                    public void exception(int code, String msg, Throwable e) {
                        super.exception(code, msg, e);
                        showToast(msg);
                    }
                });
    }


    /**
     * Activity-scoped Dagger component that takes its bindings from AppComponent. initData builds
     * it through DaggerHotelDetailActivity_HotelDetailComponent and injects this activity.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class)
    interface HotelDetailComponent {
        void inject(HotelDetailActivity activity);
    }

}
