/*
 * Binds a certificate type row's name text and checked tag image into
 * CertificateTypeAdapter.ItemViewHolder. Both are looked up under the row view passed as source
 * and cleared on unbind.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorsaro.intelligentlock.R;

public class CertificateTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CertificateTypeAdapter.ItemViewHolder target;

  @UiThread
  public CertificateTypeAdapter$ItemViewHolder_ViewBinding(CertificateTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw IllegalStateException
    // naming the field.
    target.tvCertificateName = Utils.findRequiredViewAsType(source, R.id.tv_certificate_name, "field 'tvCertificateName'", TextView.class);
    target.ivCheckedTag = Utils.findRequiredViewAsType(source, R.id.iv_checked_tag, "field 'ivCheckedTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateTypeAdapter.ItemViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertificateName = null;
    target.ivCheckedTag = null;
  }
}
