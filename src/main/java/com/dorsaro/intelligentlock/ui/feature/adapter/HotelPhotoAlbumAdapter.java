/*
 * Shows a photo album list in which the item at position 0 uses a header layout and every later
 * item uses the normal album layout. Both delegates bind the same fields: they load the album
 * image center-cropped and show the name wrapped in '#'. Which layout is used depends only on
 * position, never on the entity's content.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.model.PhotoAlbumEntity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HotelPhotoAlbumAdapter extends MultiItemTypeAdapter<PhotoAlbumEntity> {

    public HotelPhotoAlbumAdapter(Context context, List<PhotoAlbumEntity> data) {
        super(context, data);
        // The delegates are registered without explicit view types, so the library numbers them in
        // the order they are added.
        addItemViewDelegate(new HeaderDelegate());
        addItemViewDelegate(new NormalDelegate());
    }

    class HeaderDelegate implements ItemViewDelegate<PhotoAlbumEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_photo_album_header;
        }

        @Override
        public boolean isForViewType(PhotoAlbumEntity photoAlbumEntity, int position) {
            // Exactly one of the two delegates matches any position: this one for 0 and
            // NormalDelegate for every other position.
            return position == 0;
        }

        @Override
        public void convert(ViewHolder holder, PhotoAlbumEntity photoAlbumEntity, int position) {
            ImageLoaderHelper.loadCenterCrop(mContext, photoAlbumEntity.image, ((ImageView) holder.getView(R.id.photo_album_cover_iv)));
            // A name such as "Lobby" is shown as "#Lobby#".
            holder.setText(R.id.photo_album_name_tv, String.format("#%1$s#", photoAlbumEntity.name));
        }
    }


    class NormalDelegate implements ItemViewDelegate<PhotoAlbumEntity> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_photo_album;
        }

        @Override
        public boolean isForViewType(PhotoAlbumEntity photoAlbumEntity, int position) {
            return position != 0;
        }

        @Override
        public void convert(ViewHolder holder, PhotoAlbumEntity photoAlbumEntity, int position) {
            ImageLoaderHelper.loadCenterCrop(mContext, photoAlbumEntity.image, ((ImageView) holder.getView(R.id.photo_album_cover_iv)));
            holder.setText(R.id.photo_album_name_tv, String.format("#%1$s#", photoAlbumEntity.name));
        }
    }
}
