/*
 * Stand-in for Umeng share's ShareAction: no share service is reachable here, so open() shows no
 * panel and reports to the callback that sharing is not available.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private String mText;
    private String mSubject;
    private UMWeb mMedia;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList = platforms;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        mSubject = subject;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    /** Test hook (never read by main code): the address of the page the last open() offered. */
    public static volatile String sLastOpenedUrlForTest;

    /** Reports onError for the first offered platform: sharing is not available. */
    public void open() {
        sLastOpenedUrlForTest = mMedia == null ? null : mMedia.toString();
        if (mCallback != null) {
            SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : null;
            mCallback.onError(platform, new UnsupportedOperationException("分享服务不可用"));
        }
    }
}
