/*
 * Binds the certificate type list to the activity's field, searching the window's decor view when
 * no root is given, and clears the field on unbind.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class SelectCertificateTypeActivity_ViewBinding implements Unbinder {
  private SelectCertificateTypeActivity target;

  @UiThread
  public SelectCertificateTypeActivity_ViewBinding(SelectCertificateTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCertificateTypeActivity_ViewBinding(SelectCertificateTypeActivity target,
      View source) {
    this.target = target;

    // Throws if rv_certificate_type is missing or is not a RecyclerView, so the layout must
    // contain it.
    target.rvCertificateType = Utils.findRequiredViewAsType(source, R.id.rv_certificate_type, "field 'rvCertificateType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCertificateTypeActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCertificateType = null;
  }
}
