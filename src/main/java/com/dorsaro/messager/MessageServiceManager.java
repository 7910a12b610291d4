package com.dorsaro.messager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Hands out the push service. There is no outside push provider here: the service is local, and
 * its unique tag is a random id made on first use and kept in the app's preferences.
 */
public class MessageServiceManager {
    private static final String PREFS_NAME = "messager";
    private static final String KEY_UNIQUE_TAG = "unique_tag";

    public static PushMessageService getPushMessageService(Context context) {
        return new LocalPushMessageService(context.getApplicationContext());
    }

    /** Keeps nothing itself: every instance reads the same stored tag. */
    private static class LocalPushMessageService implements PushMessageService {
        private final Context mContext;

        LocalPushMessageService(Context context) {
            mContext = context;
        }

        @Override
        public String getUniqueTag() {
            SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String tag = prefs.getString(KEY_UNIQUE_TAG, null);
            if (tag == null) {
                tag = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_UNIQUE_TAG, tag).apply();
            }
            return tag;
        }
    }
}
