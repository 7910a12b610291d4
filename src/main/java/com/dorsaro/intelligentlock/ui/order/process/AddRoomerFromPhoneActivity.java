/*
 * Lets the user add one roomer, given as a name and a mobile number, to a room of an order, either
 * typed in or picked from the phone's contacts. initData injects the dependencies and then reads
 * the order number, room number, room type, capacity and the already-settled roomers from the
 * intent. A click on add_member_iv validates the input and checks it against the settled list for
 * a duplicate number and for free space. requestSettleRoomer then sends the roomer through
 * orderServer and, on success, returns RESULT_OK and finishes. The contacts path asks for
 * READ_CONTACTS, launches a contact picker, and fills both fields in onActivityResult.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.dorsaro.intelligentlock.model.bean.SimpleContactBean;
import com.dorsaro.intelligentlock.model.event.SelfRoomStateChangeEvent;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.ContactHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddRoomerFromPhoneActivity extends ExplandBaseActivity{
    public static final String EXTRA_INT_MAX_ROOMER = "_max_roomer";
    public static final String EXTRA_STRING_ORDER_NUMB = "_order_numb";
    public static final String EXTRA_STRING_ROOM_NUMB = "_room_numb";
    public static final String EXTRA_INT_ROOM_TYPE_ID = "_room_type_id";
    public static final String EXTRA_JSON_HAS_CHECKING_IN_ROOMER = "_json_has_checking_in_roomer";

    /**
     * Request code for the contact picker; onActivityResult handles only results carrying this
     * code.
     */
    private static final int PICK_CONTACT = 0x101;
    private int mMaxRoomer = 0;
    private String mOrderNumb;
    private String mRoomNumb;
    private int mRoomTypeId;
    /**
     * Roomers already in the room, parsed from the JSON extra. It stays null when the extra is
     * absent.
     */
    private List<CheckingInEntity.DistributeListEntity> mHasSettleRoomerList =null;

    @BindView(R.id.member_name_et)
    EditText memberNameEt;
    @BindView(R.id.room_member_phone_et)
    EditText roomMemberPhoneEt;

    // Injected Object
    @Inject
    TopBarUIDelegate topBarUIDelegate;
    @Inject
    AccountService accountService;
    @Inject
    OrderServer orderServer;
    @Inject
    JsonService jsonService;
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before getIntentData, which needs jsonService to parse the settled-roomer
        // list.
        DaggerAddRoomerFromPhoneActivity_AddMemberFromPhoneComponent.builder().appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule()).build().inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        getIntentData();
    }

    private void getIntentData(){
        // Capacity defaults to 6 and the room type id to -1 when the caller leaves those extras
        // out.
        mMaxRoomer = getIntent().getIntExtra(EXTRA_INT_MAX_ROOMER,6);
        mOrderNumb = getIntent().getStringExtra(EXTRA_STRING_ORDER_NUMB);
        mRoomNumb = getIntent().getStringExtra(EXTRA_STRING_ROOM_NUMB);
        mRoomTypeId = getIntent().getIntExtra(EXTRA_INT_ROOM_TYPE_ID,-1);
        // Without this extra the list stays null, and onClick then runs neither the duplicate
        // check nor the capacity check.
        if(getIntent().hasExtra(EXTRA_JSON_HAS_CHECKING_IN_ROOMER)){
            mHasSettleRoomerList = jsonService.parseObject(getIntent().getStringExtra
                    (EXTRA_JSON_HAS_CHECKING_IN_ROOMER), new TypeToken<List<CheckingInEntity
                    .DistributeListEntity>>() {}.getType());
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_member_from_phone;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setColorMode(1).setTitle("添加房客");
    }

    @OnClick({R.id.add_member_iv, R.id.contacts_tv})
    void onClick(View view){
        switch (view.getId()){
            case R.id.add_member_iv:
                // Both values are trimmed only at the ends, so inner spaces in a typed number
                // remain and are judged by isMobileSimple.
                String memberName = memberNameEt.getText().toString().trim(), roomerPhone =
                        roomMemberPhoneEt.getText().toString().trim();
                if(TextUtils.isEmpty(memberName)){
                    showToast("请输入房客名称");
                } else if (!RegularUtils.isMobileSimple(roomerPhone)) {
                    showToast(getString(R.string.hint_phone_input_error));
                } else{
                    if(mHasSettleRoomerList!=null && !mHasSettleRoomerList.isEmpty()){
                        // 判断是不是已经添加过这个手机号的房客了
                        for (CheckingInEntity.DistributeListEntity checkInItem : mHasSettleRoomerList) {
                            // Exact string match against the trimmed input, so a number already in
                            // the list is rejected before any request is sent.
                            if(checkInItem.phone.equals(roomerPhone)){
                                showToast("该联系人已经添加");
                                return;
                            }
                        }
                    }
                    // 判断房间是否还有位置
                    if(mHasSettleRoomerList!=null && mHasSettleRoomerList.size() >=mMaxRoomer){
                        showToast("房间已经满人了");
                        return;
                    } else{
                        requestSettleRoomer(memberName, roomerPhone);
                    }
                }
                break;

            case R.id.contacts_tv:
                openContact();
                break;
        }
    }

    public void openContact(){
        RxPermissions permissions = new RxPermissions(this);
        // The picker is started only after the permission result arrives; a denial shows a toast
        // and opens nothing.
        permissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        startActivityForResult(intent, PICK_CONTACT);
                    } else {
                        showToast("请在权限设置中打开 读取联系人权限");
                    }
                });
    }

    /**
     * 请求添加房客
     */
    public void requestSettleRoomer(String memberName,String phoneStr){
        // Builds a one-element list holding the map {"phone": number, "nick_name": name}, so the
        // server receives the phone as a JSON number, not a string.
        List<Map<String,Object>> checkInPerpleList = new ArrayList<>(2);
        Map<String,Object> checkPerple = new HashMap<>(2);
        long roomPhone = 0;
        try{
            // A number that fails to parse leaves roomPhone at 0.
            roomPhone = Long.parseLong(phoneStr);
        }catch(Exception e){}
        checkPerple.put("phone",roomPhone);
        checkPerple.put("nick_name", memberName);
        checkInPerpleList.add(checkPerple);

        String urlJson = jsonService.object2Json(checkInPerpleList);
        String distributeJsonUnicode;
        try {
            String encodeStr = "UTF-8";
            // The JSON text is URL-encoded as UTF-8 before being passed as the distribute
            // argument; if encoding throws, an empty string is sent instead.
            distributeJsonUnicode = URLEncoder.encode(urlJson, encodeStr);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            distributeJsonUnicode = "";
        }
        // The transformer is applied before bindUntilEvent, and the subscription is disposed when
        // the activity is destroyed, so no callback runs on a finished screen.
        orderServer.settleRoomer("v3", mOrderNumb, mRoomNumb, mRoomTypeId,
                distributeJsonUnicode).compose(new NetworkRequestTransformer<>())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this){
                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // 判断是不是添加自己进入房间
                        if(phoneStr.equals(accountService.getUserMobile())){
                            notifyMyRoomListChange(mRoomNumb);
                        }
                        // RESULT_OK is set before finish so the caller receives it.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
    private void notifyMyRoomListChange(String roomNo){
        // Posted on the default EventBus carrying the room number, for subscribers that track the
        // user's own rooms.
        SelfRoomStateChangeEvent event = new SelfRoomStateChangeEvent(roomNo);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // A cancelled picker, or any other request code, is ignored.
        if (reqCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactUri = data.getData();
            SimpleContactBean contact = ContactHelper.queryContactFromUri(mContext,contactUri);
            if(contact!=null){
                memberNameEt.setText(contact.name);
                roomMemberPhoneEt.setText(trimPhoneInput(contact.phone));
            } else{
                showToast("获取联系人信息为空");
                gotoSetting();
            }
        }
    }


    /**
     * Returns "" for null and removes only space characters; for example "138 1234 5678" becomes
     * "13812345678", while hyphens are left in place.
     */
    private String trimPhoneInput(String phone){
        if(phone==null){
            return "";
        }
        return phone.replace(" ","");
    }

    private void gotoSetting() {
        new AlertDialog.Builder(this).setTitle("查看权限是否开启").setMessage("应用需要开启读取联系人权限，前往设置查看开启")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system details screen for this package through a "package:"
                        // URI. The negative button has no listener, so it only dismisses the
                        // dialog.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface AddMemberFromPhoneComponent {
        void inject(AddRoomerFromPhoneActivity activity);
    }
}
