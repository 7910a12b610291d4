/*
 * Lists certificate types by name, with a check mark beside each bean whose checked flag is set on
 * bind. Taps go to the single-click listener handed to the base adapter.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.ui.user.distribution.SelectCertificateTypeActivity;

import java.util.List;

public class CertificateTypeAdapter extends ClassicAdapter<SelectCertificateTypeActivity.CertificateBean, CertificateTypeAdapter.ItemViewHolder> {

    public CertificateTypeAdapter(Context context, List<SelectCertificateTypeActivity.CertificateBean> list, OnItemSingleClickListener listener) {
        super(context, list);
        // The listener is registered in the constructor, so it is in place before any row is
        // created.
        setOnItemSingleClickListener(listener);
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, View itemView) {
        return new ItemViewHolder(context, itemView);
    }

    @Override
    protected void convert(ItemViewHolder holder, SelectCertificateTypeActivity.CertificateBean entity, int position) {
        holder.tvCertificateName.setText(entity.getName());
        // GONE rather than INVISIBLE, so unchecked rows keep no space for the mark. Setting it on
        // every bind stops recycled rows from showing an old mark.
        holder.ivCheckedTag.setVisibility(entity.isChecked()?View.VISIBLE:View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_certificate_type;
    }

    static class ItemViewHolder extends com.zhy.adapter.recyclerview.base.ViewHolder {

        @BindView(R.id.tv_certificate_name)
        TextView tvCertificateName;
        @BindView(R.id.iv_checked_tag)
        ImageView ivCheckedTag;

        public ItemViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
