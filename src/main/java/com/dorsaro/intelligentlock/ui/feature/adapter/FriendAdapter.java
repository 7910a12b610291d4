/*
 * Lists friends with an avatar, nickname and phone, a check box that mirrors each entity's checked
 * flag, and an initial-letter header over each group. A tap anywhere on a row is passed to the
 * registered listener with the item and its adapter position.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.FriendEntity;
import com.dorsaro.intelligentlock.utils.PinyinUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FriendAdapter extends CommonAdapter<FriendEntity> {

    public FriendAdapter(Context context, int layoutId, List<FriendEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
        // Row taps go to the listener; the boolean it returns is not read here, so any change to
        // checked and any redraw must come from the caller.
        viewHolder.getConvertView().setOnClickListener((v) -> {
            FriendEntity item = mDatas.get(viewHolder.getAdapterPosition());
            if (mListener != null) {
                mListener.onFriendItemCheck(item, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    protected void convert(ViewHolder holder, FriendEntity friendEntity, int position) {
        holder.setText(R.id.friend_name_and_phone_tv, friendEntity.nickName + "\n" + friendEntity.phone);
        // The check box is driven by setSelected, so its look follows the view's selected state.
        holder.getView(R.id.member_check_box).setSelected(friendEntity.checked);
        ImageLoaderHelper.loadAvatar(mContext, friendEntity.headerImg,(ImageView) holder.getView(R.id.friend_head_icon_iv));
        String caseStr = PinyinUtil.getInitialLetter(friendEntity.nickName);
        // The header shows on the first row and wherever the initial differs from the previous
        // row's, so the data must be sorted by initial for each letter to appear once; initials A,
        // A, B show headers on rows 0 and 2.
        holder.setVisible(R.id.letter_group_tv, position != 0 ? !PinyinUtil.getInitialLetter(mDatas.get(position-1).nickName).equals(caseStr) : true);
        holder.setText(R.id.letter_group_tv, caseStr);
    }

    private OnMemberCheckedChangeListener mListener;

    public void setOnMemberCheckedClickListener(OnMemberCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnMemberCheckedChangeListener {

        /**
         * 成员选中
         *
         * @return 是否需要做checked修改
         */
        boolean onFriendItemCheck(FriendEntity clickedEntity, int position);
    }
}
