/*
 * Reads contacts through the ContentResolver. queryContactFromUri reads a picked contact's id,
 * name and has-phone flag, then looks up that id in the phone table and keeps the first number.
 * exportAllContact reads the phone table directly and makes one entry per number row. Every cursor
 * is closed in a finally block, including on the early returns.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dorsaro.intelligentlock.model.bean.SimpleContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取手机通讯录（需要 READ_CONTACTS 权限）
 */
public class ContactHelper {

    /**
     * 读取通讯录选择器返回的联系人：姓名和第一个手机号
     *
     * @param contactUri 选择器返回的联系人 Uri
     * @return 联系人；查不到或没有号码时为 null
     */
    public static SimpleContactBean queryContactFromUri(Context context, Uri contactUri) {
        if (contactUri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(contactUri,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        String contactId;
        String name;
        boolean hasPhoneNumber;
        try {
            // An empty result, such as a contact that no longer exists, ends here as null, and the
            // finally block still closes the cursor.
            if (!cursor.moveToFirst()) {
                return null;
            }
            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // The values are copied into locals before the cursor is closed, because a closed
            // cursor cannot be read.
            hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0;
        } finally {
            cursor.close();
        }
        // Skipping the second query when the flag is 0 avoids a lookup that would find no rows.
        if (!hasPhoneNumber) {
            return null;
        }
        // 联系人的电话在 Phone 表里，按联系人 id 取第一个
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);
        if (phoneCursor == null) {
            return null;
        }
        try {
            if (!phoneCursor.moveToFirst()) {
                return null;
            }
            SimpleContactBean bean = new SimpleContactBean();
            bean.name = name;
            // Column 0 is NUMBER, the only column in the projection. With several numbers, the
            // first row in provider order wins, because no sort order is passed.
            bean.phone = phoneCursor.getString(0);
            return bean;
        } finally {
            phoneCursor.close();
        }
    }

    /**
     * 导出通讯录里的所有号码，一个号码一条（同一联系人有多个号码时有多条）
     *
     * @return 没有权限或没有联系人时为空列表
     */
    public static List<SimpleContactBean> exportAllContact(Context context) {
        List<SimpleContactBean> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return list;
        }
        try {
            // Starting before the first row, moveToNext visits every row, so no moveToFirst is
            // needed. A contact with two numbers yields two beans with the same name.
            while (cursor.moveToNext()) {
                SimpleContactBean bean = new SimpleContactBean();
                bean.name = cursor.getString(0);
                bean.phone = cursor.getString(1);
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
