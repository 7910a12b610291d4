/*
 * Binds HotelPhoneAlbumActivity's photo album RecyclerView by id and nulls it in unbind. The
 * one-argument form searches the window's decor view, so the id must be in the activity's content;
 * a repeated unbind throws IllegalStateException.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelPhoneAlbumActivity_ViewBinding implements Unbinder {
  private HotelPhoneAlbumActivity target;

  @UiThread
  public HotelPhoneAlbumActivity_ViewBinding(HotelPhoneAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelPhoneAlbumActivity_ViewBinding(HotelPhoneAlbumActivity target, View source) {
    this.target = target;

    target.photoAlbumRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_album_recycler_view, "field 'photoAlbumRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelPhoneAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAlbumRecyclerView = null;
  }
}
