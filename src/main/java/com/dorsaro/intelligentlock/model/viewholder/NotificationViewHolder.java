/*
 * Inflates the notification layout and binds the annotated views to it.
 */
package com.dorsaro.intelligentlock.model.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsaro.intelligentlock.R;

public class NotificationViewHolder {

    private View contentView;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_app_name)
    public
    TextView tvAppName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.view_divider)
    public View viewDivider;
    @BindView(R.id.tv_action_1)
    public TextView tvAction1;
    @BindView(R.id.tv_action_2)
    public TextView tvAction2;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;

    /**
     * Fields stay null until this runs, and getContentView returns null before then. Returning
     * this lets a caller inflate and read views in one chain.
     */
    public NotificationViewHolder inflate(ViewGroup parent)
    {
        // With attachToRoot set to false, the parent only supplies layout parameters, and the
        // caller must add the returned view itself.
        contentView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        ButterKnife.bind(this, contentView);
        return this;
    }

    private int getLayoutId()
    {
        return R.layout.layout_notification;
    }

    public View getContentView()
    {
        return contentView;
    }

}
