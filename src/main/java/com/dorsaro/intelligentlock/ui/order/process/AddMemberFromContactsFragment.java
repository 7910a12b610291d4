/*
 * Collects one room member's name and phone, either typed in or filled from a contact picked on
 * the device, and passes it to a listener. Tapping the contacts control asks for READ_CONTACTS,
 * opens the contact picker, and onActivityResult copies the chosen contact into the two fields.
 * Tapping add checks the trimmed fields and hands a new DistributeListEntity to whatever listener
 * was set with setOnAddMemberListener. The fragment itself keeps no list of members.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.base.di.FragmentScope;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.model.CheckingInEntity;
import com.dorsaro.intelligentlock.model.bean.SimpleContactBean;
import com.dorsaro.intelligentlock.utils.ContactHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Component;

import javax.inject.Inject;

public class AddMemberFromContactsFragment extends ExplandBaseFragment {
    /**
     * Request code for the picker; onActivityResult only handles results that carry this code.
     */
    private static final int PICK_CONTACT = 0X101;
    @BindView(R.id.member_name_et)
    EditText memberNameEt;
    @BindView(R.id.room_member_phone_et)
    EditText roomMemberPhoneEt;
    @Inject
    OrderServer orderServer;
    @Inject
    JsonService jsonService;
    /**
     * Optional, and when it is null the add button still validates but passes the entity to no
     * one.
     */
    private OnAddMemberListener mListener;

    public static AddMemberFromContactsFragment newInstance() {
        Bundle args = new Bundle();
        AddMemberFromContactsFragment fragment = new AddMemberFromContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // This component has no modules, so every injected field must come from AppComponent.
        DaggerAddMemberFromContactsFragment_AddMemberFromContacts.builder()
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
    }

    @OnClick({R.id.contacts_tv, R.id.add_member_iv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.contacts_tv:
                openContact();
                break;
            case R.id.add_member_iv:
                // Both inputs are trimmed first, so "  " counts as empty. The header image is
                // always an empty string for members added here.
                addRoomer(memberNameEt.getText().toString().trim(), roomMemberPhoneEt.getText().toString().trim(), "");
                break;
            default:
                break;
        }
    }


    /**
     * Name is checked before phone, and only the first empty field gets a toast before the method
     * stops. For example, a blank name with a blank phone shows only the name message.
     */
    private void addRoomer(String name, String phone, String headerImage) {
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空哦");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空哦");
            return;
        }
        CheckingInEntity.DistributeListEntity entity = new CheckingInEntity.DistributeListEntity();
        entity.headerImg = headerImage;
        entity.nickName = name;
        entity.phone = phone;
        if (mListener != null) {
            mListener.onAddMemberClick(entity);
        }

    }

    public void setOnAddMemberListener(OnAddMemberListener listener) {
        mListener = listener;
    }

    public void openContact() {
        // The picker opens only if the permission is granted; a refusal shows a toast pointing to
        // the permission settings.
        new RxPermissions(mContext)
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        Intent pickIntent = new Intent(Intent.ACTION_PICK);
                        // Asks for a directory of contacts, so the result carries a single contact
                        // Uri in data.
                        pickIntent.setType("vnd.android.cursor.dir/contact");
                        startActivityForResult(pickIntent, PICK_CONTACT);

                    } else {
                        showToast("请在权限设置中打开 读取联系人权限");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other request code, skips this block and only reaches super.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            Uri contactData = data.getData();
            SimpleContactBean contactBean = ContactHelper.queryContactFromUri(mContext, contactData);
            // A null result from ContactHelper leaves both fields unchanged and shows a toast
            // instead.
            if (contactBean != null) {
                memberNameEt.setText(contactBean.name);
                roomMemberPhoneEt.setText(contactBean.phone);
            }else{
                showToast("获取联系人为空");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_member_from_contacts;
    }

    @FragmentScope
    @Component(dependencies = AppComponent.class)
    interface AddMemberFromContacts {
        void inject(AddMemberFromContactsFragment addMemberFromContactsFragment);
    }

    /**
     * The host implements this to receive each validated member, which holds the name, the phone
     * and an empty header image.
     */
    public interface OnAddMemberListener {
        void onAddMemberClick(CheckingInEntity.DistributeListEntity entity);
    }
}
