/*
 * Binds friend entries into contact rows. Each row shows the nickname and phone on two lines and
 * an avatar that is either a loaded image or the nickname's first character. A letter group header
 * appears above a row only when its initial letter differs from the previous row's. Headers
 * therefore mark each letter once only if friendList is already ordered by initial letter.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.FriendEntity;
import com.dorsaro.intelligentlock.utils.PinyinUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 好友列表
 */
public class ContactAdapter extends CommonAdapter<FriendEntity> {

    public ContactAdapter(Context context, int itemLayoutId, List<FriendEntity> friendList) {
        super(context, itemLayoutId, friendList);
    }

    @Override
    protected void setListener(ViewGroup parent, ViewHolder viewHolder, int viewType) {
        super.setListener(parent, viewHolder, viewType);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final FriendEntity data, int position) {
        viewHolder.setText(R.id.friend_name_and_phone_tv, data.nickName + "\n" + data.phone);
        TextView headerView = (TextView) viewHolder.getView(R.id.friend_head_icon_tv);
        ImageView headIconIv = (ImageView) viewHolder.getView(R.id.friend_head_icon_iv);
        // The image avatar is used when there is a header image, or when the nickname is empty,
        // which also keeps substring(0, 1) from running on an empty string. For example, no image
        // and the nickname "Li" gives the text avatar "L".
        if (!TextUtils.isEmpty(data.headerImg) || TextUtils.isEmpty(data.getNickName())) {
            // INVISIBLE rather than GONE keeps both views' space, and each branch sets both
            // visibilities so recycled rows don't keep stale state.
            headerView.setVisibility(View.INVISIBLE);
            headIconIv.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadAvatar(this.mContext, data.headerImg, (ImageView) viewHolder.getView(R.id.friend_head_icon_iv));
        } else {
            headerView.setVisibility(View.VISIBLE);
            headIconIv.setVisibility(View.INVISIBLE);
            viewHolder.setText(R.id.friend_head_icon_tv, data.getNickName().substring(0, 1));
        }
        // Show the letter group header only where the initial letter changes
        String currentLetter = PinyinUtil.getInitialLetter(data.nickName);
        boolean isVisible;
        // The first row has no predecessor and always shows its header. Later rows look up mDatas
        // at position - 1, so a row matching the previous letter hides its header.
        if (position != 0) {
            String lastLetter = PinyinUtil.getInitialLetter(this.mDatas.get(position - 1).nickName);
            isVisible = !lastLetter.equals(currentLetter);
        } else {
            isVisible = true;
        }
        viewHolder.setVisible(R.id.letter_group_tv, isVisible);
        // The text is set even when hidden, so a recycled header never shows an old letter once it
        // becomes visible.
        viewHolder.setText(R.id.letter_group_tv, currentLetter);
    }
}
