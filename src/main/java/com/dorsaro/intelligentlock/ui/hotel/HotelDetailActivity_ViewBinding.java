/*
 * Binds HotelDetailActivity's views by id from a source view. Clicks on the phone-call icon, the
 * comment-count text and the location icon all go to the activity's single onClick, which receives
 * the clicked view so it can tell them apart. unbind nulls the five field references, removes the
 * three listeners, and throws if called twice.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  private HotelDetailActivity target;

  /**
   * Each clickable view is kept so that unbind can remove the listener set on it below.
   */
  private View view2131231404;

  private View view2131231401;

  private View view2131231403;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // With only the activity given, the window's decor view is the search root, so every id must
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    View view;
    target.displayContent = Utils.findRequiredView(source, R.id.hotel_detail_nested_scroll_view, "field 'displayContent'");
    target.content = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'content'", ViewGroup.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'ivFav'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.share_iv, "field 'ivShare'", ImageView.class);
    target.viewLineServer = Utils.findRequiredView(source, R.id.view_line_server, "field 'viewLineServer'");
    view = Utils.findRequiredView(source, R.id.phone_call_iv, "method 'onClick'");
    view2131231404 = view;
    // DebouncingOnClickListener suppresses a click that comes before the previous click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_count_tv, "method 'onClick'");
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_iv, "method 'onClick'");
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayContent = null;
    target.content = null;
    target.ivFav = null;
    target.ivShare = null;
    target.viewLineServer = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131231404.setOnClickListener(null);
    view2131231404 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
  }
}
