/*
 * Shows one hotel album as a full-screen set of swipeable photos, with the album name and a
 * "position/total" counter above it. initData first has Dagger inject hotelServer, then reads the
 * hotel id and album name from the launching Intent. initView calls loadData, which requests the
 * album's photos. On success it copies each entry's image URL into mPhotoList, sets both labels
 * and builds the banner. Each swipe fires onPageSelected, which rebuilds the counter from
 * mPhotoList, and onDestroy detaches the activity from the banner.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.Constants;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.helper.ImageLoaderHelper;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.model.PhotoAlbumEntity;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoBrowseActivity extends BaseTopBarActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys read in initData: the hotel id is read as a long and the album name as a
     * string.
     */
    public static final String EXTRA_LONG_HOTEL_ID = "_hotel_id";
    public static final String EXTRA_ALBUM_NAME = "_album_name";

    @BindView(R.id.photo_album_name_tv)
    TextView photoAlbumNameTv;
    @BindView(R.id.photo_position_for_album_tv)
    TextView photoPositionForAlbumTv;
    @BindView(R.id.photo_banner)
    BGABanner photoBanner;
    @Inject
    HotelServer hotelServer;
    /**
     * Read from the Intent in initData; the id falls back to Constants.DefaultValue.LONG when the
     * extra is absent.
     */
    private long mHotelId;
    private String albumName;
    /**
     * Image URLs shown by the banner, one per page, in the order the server returned them; the
     * counter takes its total from this list's size.
     */
    private List<String> mPhotoList;


    public static void launch(Context context, String albumName) {
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_photo_browse;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before anything else, because loadData, reached from initView, calls
        // hotelServer.
        DaggerPhotoBrowseActivity_PhotoBrowseComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build().inject(this);
        super.initData(savedInstanceState);
        setStatusBarInvade();
        mHotelId = getIntent().getLongExtra(EXTRA_LONG_HOTEL_ID, Constants.DefaultValue.LONG);
        // If the extra is absent, albumName is null; it is then sent as null to hotelPhotos and
        // the title reads "#null".
        albumName = getIntent().getStringExtra(EXTRA_ALBUM_NAME);
        mPhotoList = new ArrayList<>();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        topBarUIDelegate.hideUnderLine().setColorMode(2).setTitle("");
        loadData();

    }


    private void loadData() {
        // bindUntilEvent ends the subscription when the activity is destroyed, so neither callback
        // touches views afterwards; on an error the server message is shown as a toast.
        hotelServer.hotelPhotos("v3", mHotelId, albumName)
                .compose(new NetworkRequestTransformer<>())
                .compose(this.<BaseListResponse<PhotoAlbumEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseProgressSubscriber<BaseListResponse<PhotoAlbumEntity>>(mContext) {
                    @Override
                    public void exception(int code, String message) {
                        super.exception(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onNext(BaseListResponse<PhotoAlbumEntity> photoAlbumEntityBaseListResponse) {
                        super.onNext(photoAlbumEntityBaseListResponse);
                        // Clearing first keeps a repeated load from adding to the previous list.
                        mPhotoList.clear();
                        for (PhotoAlbumEntity photoAlbumEntity : photoAlbumEntityBaseListResponse.getData()) {
                            mPhotoList.add(photoAlbumEntity.image);
                        }
                        photoAlbumNameTv.setText(String.format("#%s", albumName));
                        // The counter starts on page 1: for 5 photos it reads "1/5", and an empty
                        // album gives "1/0".
                        photoPositionForAlbumTv.setText(String.format("%1$s/%2$s", 1, mPhotoList.size()));
                        initBanner();
                    }
                });
    }


    /**
     * Runs from onNext only after mPhotoList is filled, since setData hands the banner the list as
     * it stands.
     */
    private void initBanner() {
        // 设置数据
        photoBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each page's model is one URL from mPhotoList, loaded center-cropped into that
                // page's ImageView.
                ImageLoaderHelper.loadCenterCrop(mContext, model, itemView);
            }
        });
        photoBanner.setData(mPhotoList, null);
        photoBanner.setAllowUserScrollable(true);
        photoBanner.setAutoPlayAble(false);
        // Registers this activity so onPageSelected keeps the counter current; auto-play is off,
        // so pages change only by swiping.
        photoBanner.setOnPageChangeListener(this);
        photoBanner.setCurrentItem(0);
        // Hides the banner's own indicator while keeping its space; the text counter shows the
        // position instead.
        photoBanner.findViewById(R.id.banner_indicatorId).setVisibility(View.INVISIBLE);
    }


    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

        // i is zero-based: selecting the third of 5 photos gives i = 2 and the text "3/5".
        photoPositionForAlbumTv.setText(String.format("%1$s/%2$s", i + 1, mPhotoList.size()));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the field nulled before the base class runs its own destroy.
        if (photoBanner != null) {
            photoBanner.setOnPageChangeListener(null);
            photoBanner = null;
        }
        super.onDestroy();
    }

    @ActivityScope
    @Component(dependencies = AppComponent.class, modules = {UIHelperModule.class})
    interface PhotoBrowseComponent {
        void inject(PhotoBrowseActivity photoBrowseActivity);
    }
}
