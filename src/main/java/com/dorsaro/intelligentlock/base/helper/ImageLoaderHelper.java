/*
 * Static Glide loaders that differ only in the RequestOptions they apply: center crop, fit center
 * or circle crop. The optional placeholder is shown both while loading and on error. Each call
 * starts from Glide.with(context), so the request follows that context's lifecycle.
 */
package com.dorsaro.intelligentlock.base.helper;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorsaro.intelligentlock.R;

/**
 * 图片加载，基于 Glide。model 可以是网址、本地路径、File、Uri 或 drawable 资源 id
 */
public class ImageLoaderHelper {

    /**
     * Private constructor, because only the static methods are meant to be used.
     */
    private ImageLoaderHelper() {
    }

    /**
     * 按 centerCrop 填满 ImageView
     */
    public static void loadCenterCrop(Context context, Object model, ImageView imageView) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }

    /**
     * @param placeholder 加载中和加载失败时显示的图片
     */
    public static void loadCenterCrop(Context context, Object model, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(placeholder)
                        .error(placeholder))
                .into(imageView);
    }

    /**
     * 按 fitCenter 完整显示在 ImageView 中
     */
    public static void loadFixCenter(Context context, Object model, ImageView imageView) {
        // fitCenter scales the whole image to fit inside the view, which can leave empty bands.
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.fitCenterTransform())
                .into(imageView);
    }

    /**
     * 圆形头像，没有头像或加载失败时显示默认头像
     */
    public static void loadAvatar(Context context, Object model, ImageView imageView) {
        // Uses the app's default avatar drawable as the placeholder.
        loadAvatar(context, model, imageView, R.drawable.img_default_avatar);
    }

    /**
     * @param placeholder 加载中、没有头像和加载失败时显示的图片
     */
    public static void loadAvatar(Context context, Object model, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context)
                .load(model)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholder)
                        .error(placeholder))
                .into(imageView);
    }
}
