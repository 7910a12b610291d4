/*
 * Opens a share panel for a web link after requesting write access to external storage. The two
 * public overloads differ only in the thumbnail type: a URL or path string, or a drawable resource
 * id. Both pass it to one private builder as an Object. The builder wraps the link, title,
 * description and thumbnail in a UMWeb and opens a ShareAction panel listing four platforms.
 */
package com.dorsaro.intelligentlock.feature.share;

import android.Manifest;
import android.app.Activity;

import com.dorsaro.base.android.ActivityResultObservableHolder;
import com.dorsaro.base.function.Permissions;
import com.dorsaro.base.utils.ToastHelper;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.code.SimpleSubscriber;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    /**
     * The thumbnail is a string here; the last parameter is accepted but not read.
     */
    public static void showDefaultWebShareWindow(Activity activity, String url, String description, String thumb,
                                                 String title, ActivityResultObservableHolder activityResultObservableHolder) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The share panel opens on each value the permission stream emits. A stream error is shown
        // as a toast holding the throwable's message, and no panel opens.
        Permissions.requestPermissions(activity,
                activity.getString(R.string.msg_write_external_storage_deny), permissions)
                .doOnNext(wasGranted -> {

                    showShareWindow(url, title, description, activity, thumb);
                })
                .doOnError(throwable -> ToastHelper.showToast(activity, throwable.getMessage()))
                .subscribe(new SimpleSubscriber<Boolean>());
    }

    /**
     * Same flow as the string overload, but the thumbnail is a drawable resource id.
     */
    public static void showDefaultWebShareWindow(Activity activity, String url, String description, int thumb,
                                                 String title) {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.requestPermissions(activity,
                activity.getString(R.string.msg_write_external_storage_deny), permissions)
                .doOnNext(wasGranted -> {
                    showShareWindow(url, title, description, activity, thumb);
                })
                .doOnError(throwable -> ToastHelper.showToast(activity, throwable.getMessage()))
                .subscribe(new SimpleSubscriber<Boolean>());
    }

    /**
     * The thumbnail is typed Object so both overloads can share this builder. The instanceof
     * checks pick the matching UMImage constructor.
     */
    private static void showShareWindow(String url, String title, String description, Activity activity, Object thumb) {
        {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            UMImage thumimage = null;
            // An Integer is treated as a resource id and a String as an image location. Any other
            // value, including null, leaves the thumbnail null.
            if (thumb instanceof Integer) {
                thumimage = new UMImage(activity, (int) thumb);
            } else if (thumb instanceof String) {
                thumimage = new UMImage(activity, (String) thumb);
            }
            web.setThumb(thumimage);
            web.setDescription(description);
            // The title is also sent as the share text and the description as the subject. The
            // panel offers WeChat, WeChat Moments, QQ and Sina.
            new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                    .withText(title)
                    .withSubject(description)
                    .withMedia(web)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    }).open();
        }
    }
}
