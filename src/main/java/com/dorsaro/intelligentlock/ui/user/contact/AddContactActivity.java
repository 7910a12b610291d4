/*
 * Lets the user add contacts to their account in two ways: entering or picking one name and mobile
 * number, or importing the whole address book in one request. A single add runs from onClick
 * through the field checks to requestAddFriend. Picking a contact goes from openAddress to the
 * system picker and then to onActivityResult, which only fills the two fields so the user still
 * submits through onClick. The top-bar import item runs checkHasImportConstact, requestPermission,
 * runImportContact and requestAddContacts in that order. Both server calls are bound to DESTROY,
 * set RESULT_OK on success and then close the screen.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.code.SimpleSubscriber;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialog;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialogImp;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.model.bean.SimpleContactBean;
import com.dorsaro.intelligentlock.ui.helper.TopBarMenuHelper;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.utils.ContactHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 添加联系人
 */
public class AddContactActivity extends ExplandBaseActivity {

    /**
     * Server used for the single add in requestAddFriend.
     */
    @Inject
    CommonServer commonServer;
    /**
     * Server used for the bulk import in requestAddContacts.
     */
    @Inject
    UserServer userServer;

    @BindView(R.id.contacts_tv)
    TextView contactsTv;
    @BindView(R.id.member_name_et)
    EditText memberNameEt;
    @BindView(R.id.add_member_iv)
    ImageView addMemberIv;

    @BindView(R.id.room_member_phone_et)
    EditText roomMemberPhoneEt;

    @Inject
    TopBarUIDelegate topBarUIDelegate;

    @Inject
    UserCache userCache;

    /**
     * Request code that onActivityResult checks to tell the contact-picker result apart from
     * others.
     */
    private static final int PICK_CONTACT = 0x101;
    /**
     * Created and shown in runImportContact only while it is still null; after the first import
     * the same instance is kept and only dismissed.
     */
    private ILoadingProgressDialog iLoadingProgressDialog;

    @Inject
    JsonService jsonService;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Fills the @Inject fields; topBarUIDelegate, the servers, userCache and jsonService stay
        // null until this runs.
        DaggerAddContactActivity_AddContactComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string.add_contact));

        // Adds the top-bar text item that starts the bulk import through checkHasImportConstact.
        topBarUIDelegate.addMenu(createInputContactsMenuItem());
    }

    @OnClick({R.id.contacts_tv, R.id.add_member_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contacts_tv:
                openAddress();
                break;
            case R.id.add_member_iv:
                // The checks run in order: empty name, empty phone, then phone format. The first
                // one that fails shows a toast and returns, so no request is sent.
                String name = memberNameEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入联系人名字");
                    return;
                }
                String s = roomMemberPhoneEt.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入手机号码");
                    return;
                }
                // The format rule lives in RegularUtils.isMobileSimple; a non-empty number that
                // fails it stops here.
                if (!RegularUtils.isMobileSimple(s)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                requestAddFriend(name, s);
                break;
        }
    }

    /**
     * Adds one friend through API version "v3". On success it toasts, returns RESULT_OK and closes
     * after delayFinish(300). On failure it toasts the server message and the screen stays open
     * for another try.
     */
    public void requestAddFriend(String name, String phone) {
        // The arguments go as phone then name, the reverse of this method's parameter order.
        commonServer.addFrient("v3", phone, name)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        showToast("已添加");
                        setResult(Activity.RESULT_OK);
                        delayFinish(300);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    public void openAddress() {
        // Permission is requested on every tap. If granted, the system picker opens for the
        // contact directory type, and its answer comes back to onActivityResult under
        // PICK_CONTACT.
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean hasPermission) throws Exception {
                                   if (hasPermission) {
                                       Intent intent = new Intent(Intent.ACTION_PICK);
                                       intent.setType("vnd.android.cursor.dir/contact");
                                       startActivityForResult(intent, PICK_CONTACT);
                                   } else {
                                       showToast("请在权限设置中打开 读取联系人权限");
                                   }
                               }

                           }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a cancelled pick, returns here before data is read.
        if (resultCode != RESULT_OK) return;
        // Check which request it is that we're responding to
        if (requestCode == PICK_CONTACT) {
            // Get the URI that points to the selected contact
            Uri contactUri = data.getData();
            // We don't need a selection or sort order (there's only one result for the given URI)
            Cursor cursor = mContext.getContentResolver()
                    .query(contactUri, null, null, null, null);
            // If the query gives no cursor, a toast and the settings dialog are shown and nothing
            // is filled in.
            if (cursor == null) {
                showToast("获取联系人信息失败");
                gotoSetting();
                return;
            }
            String name;

            // Only the first row of the picked contact is read. An empty cursor falls to the else
            // branch, which also offers the settings dialog.
            if (cursor.moveToFirst()) {
                int nameColulm = cursor.getColumnIndex
                        (ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                name = cursor.getString(nameColulm);
                int hasPhoneNumberColumn = cursor.getColumnIndex
                        (ContactsContract.Contacts.HAS_PHONE_NUMBER);
                String hasPhoneNumber = cursor.getString(hasPhoneNumberColumn);
                int idColumn = cursor.getColumnIndex
                        (ContactsContract.Contacts._ID);
                String contactId = cursor.getString(idColumn);
                String numbers = "";
                // HAS_PHONE_NUMBER is compared to "1" ignoring case: "1" gives true, while "0" or
                // null give false and lead to the "no number" toast.
                boolean boolHasPhoneNumber = Boolean.parseBoolean("1".equalsIgnoreCase(hasPhoneNumber) ? "true" : "false");
                if (boolHasPhoneNumber) {
                    // The numbers sit in the Phone data table, so a second query filters it by the
                    // contact_id read above.
                    Cursor cursor2 = mContext.getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            new String[]{contactId},
                            null);
                    if (cursor2 == null) {
                        showToast("获取联系人手机号为空");
                        cursor.close();
                        return;
                    }
                    // The last phone number of the contact wins
                    while (cursor2.moveToNext()) {
                        int number = cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        // If the query returns no rows, numbers stays "" and the phone field ends
                        // up empty.
                        numbers = cursor2.getString(number);
                    }
                    cursor2.close();
                    // Only the fields are filled. Sending still goes through add_member_iv, so a
                    // picked number gets the same format check as a typed one.
                    memberNameEt.setText(name);
                    roomMemberPhoneEt.setText(numbers);
                    cursor.close();
                } else {
                    showToast("没查找到改联系人的手机号哦，手动输入试试吧~");
                    cursor.close();
                }
            } else {
                showToast("获取联系人手机号为空");
                gotoSetting();
                cursor.close();
            }
        }
    }

    /**
     * Asks for confirmation before the bulk import. Cancel does nothing, and confirm goes on to
     * the permission request.
     */
    private void checkHasImportConstact() {
        new AlertDialog.Builder(mContext)
                .setTitle("导入联系人")
                .setMessage("是否要导入联系人")
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    requestPermission();
                }).create().show();
    }

    private void requestPermission() {
        // A refused permission only shows a toast; a granted one starts runImportContact.
        new RxPermissions(this).request(Manifest.permission.READ_CONTACTS)
                .subscribe(hasPermission -> {
                    if (hasPermission) {
                        runImportContact();
                    } else {
                        showToast("权限拒绝，请在设置中打开次应用获取手机联系人权限");
                    }
                });
    }

    private void runImportContact() {
        // Reads every contact through ContactHelper.exportAllContact on an io thread, delivers the
        // list on the main thread, and drops the subscription when the activity is destroyed.
        Observable.just(mContext)
                .subscribeOn(Schedulers.io())
                .map(ContactHelper::exportAllContact)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilDestroy())
                .subscribe(new SimpleSubscriber<List<SimpleContactBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (iLoadingProgressDialog == null) {
                            iLoadingProgressDialog = new ILoadingProgressDialogImp(mContext);
                            iLoadingProgressDialog.show();
                        }
                    }

                    @Override
                    public void onNext(List<SimpleContactBean> simpleContactBeen) {
                        // An empty address book sends no request. It dismisses the dialog, toasts
                        // and offers the settings page.
                        if (simpleContactBeen.isEmpty()) {
                            iLoadingProgressDialog.dismiss();
                            showToast("获取联系人为空呢！");
                            gotoSetting();
                            return;
                        }
                        // Each contact becomes a map with "phone" and "nick_name", skipping any
                        // entry whose phone equals the user's own mobile. For example, 3 contacts
                        // where one is the user's own number give 2 maps, and the toast later
                        // reports 2.
                        List<Map<String, Object>> list = new ArrayList<>();
                        for (SimpleContactBean simpleContactBean : simpleContactBeen) {
                            // Skip the user's own number
                            if (simpleContactBean.phone.equals(userCache.get().getUserInfo().getMobile()))
                                continue;
                            Map<String, Object> map = new HashMap<>();
                            map.put("phone", simpleContactBean.phone);
                            map.put("nick_name", simpleContactBean.name);
                            list.add(map);
                        }
                        iLoadingProgressDialog.dismiss();
                        HashMap<String, Object> objectMap = new HashMap<>();
                        // Request body shape: {"friends": [ {phone, nick_name}, ... ]}.
                        objectMap.put("friends", list);
                        // The size passed is the count after filtering, not the raw contact count.
                        requestAddContacts("v3", objectMap, list.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from reading contacts, such as an exception in exportAllContact,
                        // end here; the message is toasted and the loading dialog is closed.
                        super.onError(e);
                        showToast(e.getMessage());
                        iLoadingProgressDialog.dismiss();
                    }
                });
    }

    /**
     * Offers to open this app's system details page, where the contacts permission can be turned
     * on. Cancel just closes the dialog.
     */
    private void gotoSetting() {
        new AlertDialog.Builder(AddContactActivity.this)
                .setTitle("查看权限是否开启")
                .setMessage("应用需要开启读取联系人权限，前往设置查看开启")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI points the details page at this app by its package
                        // name.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    private TextView createInputContactsMenuItem() {
        // Uses the string resource _click_import as the label, and a tap opens the import
        // confirmation.
        return TopBarMenuHelper.createDefaultTextViewMenuItem(this, getString(R.string._click_import), view -> checkHasImportConstact());
    }

    /**
     * Sends the whole filtered list in one call. On success it stores the import-reminder flag in
     * SPCache so it reads as done, returns RESULT_OK and finishes at once. The size is used only
     * for the success toast.
     */
    private void requestAddContacts(String version,
                                    HashMap<String, Object> param,
                                    int size) {
        userServer.addFriends(version, param)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(this) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        showToast("导入了" + size + "条联系人数据哦！");
                        SPCache.updateHasReminderImportContacts(mContext, true);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_contact;
    }

    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = UIHelperModule.class)
    interface AddContactComponent {
        void inject(AddContactActivity addContactActivity);
    }


}
