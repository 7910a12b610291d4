/*
 * Shows a hotel's photo albums in a grid and opens a photo browser for the album the user taps.
 * initData injects the HotelServer, reads the hotel id from the intent, starts the album request
 * and builds the adapter over mPhotoAlbumEntityList. initView then attaches that adapter to the
 * RecyclerView. When the response arrives, its items replace the contents of that same list object
 * and the adapter is notified. The adapter and onItemClick therefore index into one shared list.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.code.JumpHelper;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.model.PhotoAlbumEntity;
import com.dorsaro.intelligentlock.ui.common.PhotoBrowseActivity;
import com.dorsaro.intelligentlock.ui.feature.adapter.HotelPhotoAlbumAdapter;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 酒店相册页面
 *
 */
public class HotelPhoneAlbumActivity  extends BaseTopBarActivity implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Filled by the component injection at the start of initData, before loadPhotoAlbumData first
     * uses it.
     */
    @Inject
    HotelServer hotelServer;
    @BindView(R.id.photo_album_recycler_view)
    RecyclerView photoAlbumRecyclerView;

    /**
     * Intent extra key for the hotel whose albums are requested, read as a long in initData.
     */
    public static final String EXTRA_LONG_HOTEL_ID = "_hotel_id";

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<PhotoAlbumEntity> mPhotoAlbumEntityList;
    private HotelPhotoAlbumAdapter mAdapter;
    /**
     * Holds Constants.DefaultValue.LONG when the starting intent carries no EXTRA_LONG_HOTEL_ID.
     */
    private long mHotelId;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.initData and before the request so that hotelServer is set
        // when loadPhotoAlbumData runs.
        DaggerHotelPhoneAlbumActivity_HotelPhoneAlbumComponent.builder().appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        mHotelId = getIntent().getLongExtra(EXTRA_LONG_HOTEL_ID, Constants.DefaultValue.LONG);
        mPhotoAlbumEntityList = new ArrayList<>();
        loadPhotoAlbumData();
        mAdapter = new HotelPhotoAlbumAdapter(this, mPhotoAlbumEntityList);
        mAdapter.setOnItemClickListener(this);
    }

    private void loadPhotoAlbumData() {
        // Requests the album list for mHotelId. bindUntilEvent(DESTROY) ends the subscription when
        // the activity is destroyed, so a late response does not touch a dead screen.
        hotelServer.hotelPhotos("v3", mHotelId, "")
                   .compose(new NetworkRequestTransformer<>())
                   .compose(bindUntilEvent(ActivityEvent.DESTROY))
                   .subscribe(new ResponseProgressSubscriber<BaseListResponse<PhotoAlbumEntity>>(mContext) {
                       @Override
                       public void exception(int code, String message) {
                           super.exception(code, message);
                           // Failures are shown to the user as a toast carrying the server or
                           // network message.
                           showToast(message);
                       }

                       @Override
                       public void onNext(@NonNull BaseListResponse<PhotoAlbumEntity> response) {
                           super.onNext(response);
                           // A null data field leaves the previously shown albums untouched; a
                           // non-null list, even an empty one, replaces them.
                           if (response.getData() != null) {
                               mPhotoAlbumEntityList.clear();
                               mPhotoAlbumEntityList.addAll(response.getData());
                               mAdapter.notifyDataSetChanged();
                           }
                       }
                   });
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightDefault();
        topBarUIDelegate.setTitle("酒店相册")
                        .setColorMode(1)
                        .setBackgroundColor(0)
                        .hideUnderLine();
        photoAlbumRecyclerView.setHasFixedSize(true);
        // Two spans per row; the lookup below lets the first item take both spans as a full-width
        // header while every later item takes one span, for example positions 1 and 2 share the
        // second row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        photoAlbumRecyclerView.setLayoutManager(manager);
        photoAlbumRecyclerView.setItemAnimator(new DefaultItemAnimator());
        photoAlbumRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position comes from the adapter, which reads the same list, so it indexes
        // mPhotoAlbumEntityList directly.
        PhotoAlbumEntity entity = mPhotoAlbumEntityList.get(position);
        if (entity == null) {
            return;
        }
        Bundle args = new Bundle();
        // The album's hotelCode, not mHotelId, is passed under the "_hotel_id" key together with
        // the album name for PhotoBrowseActivity.
        args.putLong("_hotel_id", entity.hotelCode);
        args.putString("_album_name", entity.name);
        JumpHelper.jump(this, PhotoBrowseActivity.class, args);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_hotel_photo_album;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed, so they have no effect here.
        return false;
    }

    /**
     * Activity-scoped injector used in initData; it draws on AppComponent and adds UIHelperModule,
     * which supplies the UI helpers.
     */
    @ActivityScope
    @Component(dependencies = {AppComponent.class}, modules = {UIHelperModule.class})
    interface HotelPhoneAlbumComponent {
        void inject(HotelPhoneAlbumActivity activity);
    }
}
