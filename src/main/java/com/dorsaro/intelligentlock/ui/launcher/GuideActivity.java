/*
 * Shows a swipeable introduction of four full-screen pages and then opens MainActivity. initView
 * builds a list of views, three plain images and a final inflated page holding a start button, and
 * hands that list to ImagePagerAdapter. The adapter adds and removes those same view objects as
 * the ViewPager asks for them. The start button is the way forward shown here: it starts
 * MainActivity and finishes this activity, so pressing back does not return to the guide.
 */
package com.dorsaro.intelligentlock.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends ExplandBaseActivity {
    /**
     * Starts the guide from any context; no extras are passed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GuideActivity.class);
        context.startActivity(starter);
    }

    /**
     * Calling finish() after starting MainActivity removes the guide from the back stack.
     */
    private void gotoMain() {
        MainActivity.start(this);
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarDrakModeDefault();
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);

        int[] guidPics = new int[]{R.drawable.img_page_1, R.drawable.img_page_2, R.drawable
                .img_page_3, R.drawable.img_page_4};
        List<View> imageViews = new ArrayList<>();
        // The loop variable is an index into guidPics, not a resource id; the last index does not
        // use its array entry and takes the inflated page instead.
        for (int resId = 0; resId < guidPics.length; resId++) {
            //添加最后一个图片时需要添加进入按钮
            if (resId == guidPics.length - 1) {
                ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(R.layout
                        .layout_guide_page, null);
                View startBtn = viewGroup.findViewById(R.id.start_btn);
                startBtn.setOnClickListener(v -> gotoMain());
                // The page was inflated with a null parent, so its root gets match-parent params
                // here to fill the pager.
                viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageViews.add(viewGroup);
            } else {
                final int imgResId = guidPics[resId];
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(imgResId);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageViews.add(imageView);

            }
        }
        ImagePagerAdapter imageAdapter = new ImagePagerAdapter(imageViews);
        viewPager.setAdapter(imageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        imageAdapter.notifyDataSetChanged();

    }


    /**
     * Pager adapter over a fixed list of prebuilt views. Each position maps to the same View
     * instance for the adapter's whole life, so pages are reattached and never recreated.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        private List<View> imageViews;

        public ImagePagerAdapter(List<View> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews == null ? 0 : imageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The check skips a view that is already a child of the container, since adding a view
            // that already has a parent throws.
            if (container.indexOfChild(imageViews.get(position)) < 0) {
                container.addView(imageViews.get(position));
            }
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Any exception from the removal is swallowed, so a failed removal leaves the pager
            // running.
            try {
                container.removeView((View) object);
            } catch (Exception ignored) {
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every item as changed on notifyDataSetChanged, so the pager
            // destroys and re-instantiates its current pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each item object is its view itself, so an identity comparison matches a page to its
            // object.
            return view == object;
        }
    }
}
