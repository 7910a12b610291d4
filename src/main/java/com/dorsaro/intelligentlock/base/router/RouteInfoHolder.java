/*
 * Captures a route's path, extras and flags from a Postcard, carries them as a Parcelable, and
 * rebuilds an equivalent Postcard with toPostcard. Writing and reading must keep the order path,
 * bundle, flags.
 */
package com.dorsaro.intelligentlock.base.router;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 保存一次路由的信息（路径、参数与 Intent flags），以便之后重新发起，
 * 比如登录成功后再打开登录前被拦截的页面。可以作为 Parcelable 参数在页面间传递。
 */
public class RouteInfoHolder implements Parcelable {

    private final String path;
    private final Bundle extras;
    private final int flags;

    public RouteInfoHolder(Postcard postcard) {
        this.path = postcard.getPath();
        // Copied, so later changes to the Postcard's extras do not alter the saved route.
        this.extras = new Bundle(postcard.getExtras());
        this.flags = postcard.getFlags();
    }

    protected RouteInfoHolder(Parcel in) {
        path = in.readString();
        // Reads in the same order writeToParcel writes; the class loader lets Parcelable values
        // inside the bundle be rebuilt.
        extras = in.readBundle(getClass().getClassLoader());
        flags = in.readInt();
    }

    /**
     * @return 与保存时相同的一次新的路由，调用 navigation 发起
     */
    public Postcard toPostcard() {
        return ARouter.getInstance()
                .build(path)
                .with(new Bundle(extras))
                .withFlags(flags);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeBundle(extras);
        // Uses this.flags, the route flags, not the parameter, which holds the parcel write flags.
        dest.writeInt(this.flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteInfoHolder> CREATOR = new Creator<RouteInfoHolder>() {
        @Override
        public RouteInfoHolder createFromParcel(Parcel in) {
            return new RouteInfoHolder(in);
        }

        @Override
        public RouteInfoHolder[] newArray(int size) {
            return new RouteInfoHolder[size];
        }
    };
}
