/*
 * Lets the user tick several friends and add them as roomers to one room of an order in a single
 * settle request. The intent supplies the room capacity, the order and room numbers, the room type
 * and a JSON list of roomers already in the room. Friends come from the common server, sorted by
 * initial letter. onFriendItemCheck guards each tick against present roomers and capacity, and
 * every change redraws the count line. A successful submit, or a successful add on the phone
 * screen opened from the top-bar menu, ends this screen with RESULT_OK.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.dorsaro.intelligentlock.model.FriendEntity;
import com.dorsaro.intelligentlock.model.event.SelfRoomStateChangeEvent;
import com.dorsaro.intelligentlock.ui.feature.adapter.FriendAdapter;
import com.dorsaro.intelligentlock.ui.helper.RecyclerViewHelper;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.PinyinUtil;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 从好友里勾选房客加入订单的房间，可以一次勾选多位；不在好友里的可以转到手机号添加。
 * 参数与 {@link AddRoomerFromPhoneActivity} 相同，添加成功后返回 RESULT_OK。
 */
public class AddRoomerFromFriendActivity extends BaseTopBarActivity {

    /**
     * Request code used to recognise the phone screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_FROM_PHONE = 0x101;

    @Inject
    CommonServer commonServer;
    @Inject
    OrderServer orderServer;
    @Inject
    AccountService accountService;
    @Inject
    JsonService jsonService;

    /**
     * Room capacity, compared with settled roomers plus ticked friends in onFriendItemCheck.
     */
    private int mMaxRoomer;
    private String mOrderNumb;
    private String mRoomNumb;
    private int mRoomTypeId;
    /**
     * Raw JSON kept as received so it can be passed unchanged to the phone screen.
     */
    private String mJsonHasSettleRoomer;
    /**
     * 房间里已有的房客
     */
    private List<CheckingInEntity.DistributeListEntity> mHasSettleRoomerList;
    /**
     * 按拼音首字母排好序的好友，适配器持有的就是这个列表
     */
    private List<FriendEntity> mFriendList;
    private FriendAdapter mFriendAdapter;
    private TextView mEmptyTv;
    private TextView mCheckedCountTv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_roomer_from_friend;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // getIntentData 要用 jsonService 解析已有房客，注入放在最前
        DaggerAddRoomerFromFriendActivity_AddRoomerFromFriendComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        // mFriendList is created at the end of initData because initView hands it to the adapter.
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        getIntentData();
        mFriendList = new ArrayList<>();
    }

    private void getIntentData() {
        // 缺省值与手机号添加页相同
        mMaxRoomer = getIntent().getIntExtra(AddRoomerFromPhoneActivity.EXTRA_INT_MAX_ROOMER, 6);
        mOrderNumb = getIntent().getStringExtra(AddRoomerFromPhoneActivity.EXTRA_STRING_ORDER_NUMB);
        mRoomNumb = getIntent().getStringExtra(AddRoomerFromPhoneActivity.EXTRA_STRING_ROOM_NUMB);
        // -1 is used when the room type is absent, and it is sent as is in the settle request.
        mRoomTypeId = getIntent().getIntExtra(AddRoomerFromPhoneActivity.EXTRA_INT_ROOM_TYPE_ID, -1);
        mJsonHasSettleRoomer = getIntent().getStringExtra(AddRoomerFromPhoneActivity.EXTRA_JSON_HAS_CHECKING_IN_ROOMER);
        mHasSettleRoomerList = new ArrayList<>();
        // Without the extra, or when parsing yields null, the room counts as empty, so only
        // mMaxRoomer limits the ticks.
        if (mJsonHasSettleRoomer != null) {
            List<CheckingInEntity.DistributeListEntity> roomers = jsonService.parseObject(mJsonHasSettleRoomer,
                    new TypeToken<List<CheckingInEntity.DistributeListEntity>>() {}.getType());
            if (roomers != null) {
                mHasSettleRoomerList.addAll(roomers);
            }
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.setColorMode(1)
                .setTitle("添加房客")
                .addMenu(TopBarMenuHelper.createDefaultTextViewMenuItem(this, "手机号添加", view -> gotoAddFromPhone()));
        mEmptyTv = (TextView) findViewById(R.id.empty_friend_tv);
        mCheckedCountTv = (TextView) findViewById(R.id.checked_count_tv);
        RecyclerView friendRecyclerView = (RecyclerView) findViewById(R.id.friend_recycler_view);
        mFriendAdapter = new FriendAdapter(mContext, R.layout.item_add_roomer_friend, mFriendList);
        // The adapter calls back with the friend and its position; the callback returns false when
        // the tick is refused.
        mFriendAdapter.setOnMemberCheckedClickListener(this::onFriendItemCheck);
        RecyclerViewHelper.initLinearDefault(friendRecyclerView, mFriendAdapter);
        findViewById(R.id.confirm_btn).setOnClickListener(view -> confirmAddRoomers());
        // Shown before the friends arrive: 0 selected and the room's remaining capacity.
        displayCheckedCount();
        // On error only a toast with the message appears, and the friend list is not touched.
        requestFriends();
    }

    private void requestFriends() {
        commonServer.getMyFriendList("v3")
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseListResponse<FriendEntity>>(this) {
                    @Override
                    public void onNext(@NonNull BaseListResponse<FriendEntity> response) {
                        super.onNext(response);
                        displayFriends(response.getData());
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 好友适配器在首字母变化处显示字母分组，所以先按首字母排序（同一字母内保持原顺序）
     */
    private void displayFriends(List<FriendEntity> friends) {
        mFriendList.clear();
        if (friends != null) {
            mFriendList.addAll(friends);
        }
        // Example: initial letters B, A, B end up as A, B, B, with the two B friends kept in their
        // received order.
        Collections.sort(mFriendList, (o1, o2) -> getLetter(o1).compareTo(getLetter(o2)));
        mFriendAdapter.notifyDataSetChanged();
        // The empty hint shows only when no friends came back.
        mEmptyTv.setVisibility(mFriendList.isEmpty() ? View.VISIBLE : View.GONE);
        // Recounted because the ticked set can change when the list is replaced.
        displayCheckedCount();
    }

    private String getLetter(FriendEntity friend) {
        return PinyinUtil.getInitialLetter(friend.nickName);
    }

    /**
     * 已在房间里的不能再勾选，勾选的人数加上已有房客不能超过房间可住人数
     */
    private boolean onFriendItemCheck(FriendEntity friend, int position) {
        // Unticking is never blocked; both checks apply only when a friend is being ticked.
        if (!friend.checked) {
            if (hasSettled(friend.phone)) {
                showToast("该联系人已经添加");
                return false;
            }
            // Example: capacity 6 with 4 already in the room and 2 ticked gives 6 >= 6, so a third
            // tick is refused with the room-full toast.
            if (mHasSettleRoomerList.size() + getCheckedFriends().size() >= mMaxRoomer) {
                showToast("房间已经满人了");
                return false;
            }
        }
        friend.checked = !friend.checked;
        mFriendAdapter.notifyItemChanged(position);
        displayCheckedCount();
        // true tells the adapter the tick state changed.
        return true;
    }

    private boolean hasSettled(String phone) {
        for (CheckingInEntity.DistributeListEntity roomer : mHasSettleRoomerList) {
            // Settled roomers without a phone never match, and a friend's null phone matches none.
            if (roomer.phone != null && roomer.phone.equals(phone)) {
                return true;
            }
        }
        return false;
    }

    private List<FriendEntity> getCheckedFriends() {
        List<FriendEntity> checkedFriends = new ArrayList<>();
        for (FriendEntity friend : mFriendList) {
            if (friend.checked) {
                checkedFriends.add(friend);
            }
        }
        return checkedFriends;
    }

    private void displayCheckedCount() {
        // The remaining capacity ignores the ticks and is floored at 0: capacity 6 with 7 already
        // settled shows 0, not -1.
        mCheckedCountTv.setText(String.format("已选%d人，房间还可入住%d人", getCheckedFriends().size(),
                Math.max(0, mMaxRoomer - mHasSettleRoomerList.size())));
    }

    private void confirmAddRoomers() {
        List<FriendEntity> checkedFriends = getCheckedFriends();
        // Nothing is sent when no friend is ticked.
        if (checkedFriends.isEmpty()) {
            showToast("请选择房客");
            return;
        }
        requestSettleRoomer(checkedFriends);
    }

    /**
     * 与手机号添加相同的提交格式：[{phone, nick_name}] 的 JSON，再做 URL 编码
     */
    private void requestSettleRoomer(List<FriendEntity> friends) {
        List<Map<String, Object>> checkInPersonList = new ArrayList<>(friends.size());
        boolean hasSelf = false;
        for (FriendEntity friend : friends) {
            Map<String, Object> checkInPerson = new HashMap<>(2);
            // A null or non-numeric phone fails to parse and is sent as 0 rather than stopping the
            // submit.
            long phone = 0;
            try {
                phone = Long.parseLong(friend.phone);
            } catch (Exception e) {
            }
            checkInPerson.put("phone", phone);
            checkInPerson.put("nick_name", friend.nickName);
            checkInPersonList.add(checkInPerson);
            // Ticking the user's own mobile number marks the request as adding oneself.
            if (friend.phone != null && friend.phone.equals(accountService.getUserMobile())) {
                hasSelf = true;
            }
        }
        String checkInPersons;
        try {
            // The list is turned into JSON and then URL-encoded in UTF-8; if the encoding throws,
            // an empty string is sent instead.
            checkInPersons = URLEncoder.encode(jsonService.object2Json(checkInPersonList), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            checkInPersons = "";
        }
        // Final copy so the anonymous subscriber can read the loop's result.
        final boolean isAddSelf = hasSelf;
        orderServer.settleRoomer("v3", mOrderNumb, mRoomNumb, mRoomTypeId, checkInPersons)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // 把自己加进房间时，自己的房间列表也要变
                        if (isAddSelf) {
                            EventBus.getDefault().post(new SelfRoomStateChangeEvent(mRoomNumb));
                        }
                        // Only RESULT_OK is returned, with no result data.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 手机号添加页用同样的参数，它添加成功时这里也一起返回
     */
    private void gotoAddFromPhone() {
        Bundle extras = new Bundle();
        extras.putInt(AddRoomerFromPhoneActivity.EXTRA_INT_MAX_ROOMER, mMaxRoomer);
        extras.putString(AddRoomerFromPhoneActivity.EXTRA_STRING_ORDER_NUMB, mOrderNumb);
        extras.putString(AddRoomerFromPhoneActivity.EXTRA_STRING_ROOM_NUMB, mRoomNumb);
        extras.putInt(AddRoomerFromPhoneActivity.EXTRA_INT_ROOM_TYPE_ID, mRoomTypeId);
        if (mJsonHasSettleRoomer != null) {
            extras.putString(AddRoomerFromPhoneActivity.EXTRA_JSON_HAS_CHECKING_IN_ROOMER, mJsonHasSettleRoomer);
        }
        // Started for a result under REQUEST_CODE_ADD_FROM_PHONE; the settled-roomer JSON is
        // passed only when this screen received one.
        JumpHelper.jump(this, AddRoomerFromPhoneActivity.class, REQUEST_CODE_ADD_FROM_PHONE, extras);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancel from the phone screen, leaves this screen open.
        if (requestCode == REQUEST_CODE_ADD_FROM_PHONE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Dagger component for this activity; AppComponent and the UIHelperModule from getUIModule
     * must together provide every injected field.
     */
    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface AddRoomerFromFriendComponent {
        void inject(AddRoomerFromFriendActivity activity);
    }
}
