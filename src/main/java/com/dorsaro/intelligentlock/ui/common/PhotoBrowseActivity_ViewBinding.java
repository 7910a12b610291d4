/*
 * Binds PhotoBrowseActivity's album name text, photo position text and BGABanner to their layout
 * views, and nulls all three on unbind. The one-argument constructor searches the whole window, so
 * the content view must be set first.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorsaro.intelligentlock.R;

public class PhotoBrowseActivity_ViewBinding implements Unbinder {
  private PhotoBrowseActivity target;

  @UiThread
  public PhotoBrowseActivity_ViewBinding(PhotoBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBrowseActivity_ViewBinding(PhotoBrowseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the given type.
    target.photoAlbumNameTv = Utils.findRequiredViewAsType(source, R.id.photo_album_name_tv, "field 'photoAlbumNameTv'", TextView.class);
    target.photoPositionForAlbumTv = Utils.findRequiredViewAsType(source, R.id.photo_position_for_album_tv, "field 'photoPositionForAlbumTv'", TextView.class);
    target.photoBanner = Utils.findRequiredViewAsType(source, R.id.photo_banner, "field 'photoBanner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBrowseActivity target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbumNameTv = null;
    target.photoPositionForAlbumTv = null;
    target.photoBanner = null;
  }
}
