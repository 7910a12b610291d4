/*
 * Builds thumbnail addresses: convert resolves the given address against the base URL, so relative
 * and absolute inputs both end up absolute, then appends the resize query for a width; the two
 * public methods differ only in that width.
 */
package com.dorsaro.intelligentlock.helper;

import com.dorsaro.intelligentlock.Constants;

import okhttp3.HttpUrl;

/**
 * 列表里用的缩略图地址。
 * <p>
 * 服务端返回的图片地址可能是相对路径（如 /images/xxx.jpg），相对路径按 {@link Constants#BASE_URL} 解析成完整地址；
 * 再加上图片服务的缩放参数 x-oss-process=image/resize,w_宽度，取指定宽度的缩略图。
 */
public class ImageUrlHelper {

    /** 中图宽度，像素 */
    private static final int WIDTH_MIDDLE = 400;
    /** 小图宽度，像素 */
    private static final int WIDTH_SMALL = 200;

    /**
     * 中等尺寸的图片地址（列表封面等）；空地址原样返回
     */
    public static String convertMiddleImageUrl(String url) {
        return convert(url, WIDTH_MIDDLE);
    }

    /**
     * 小尺寸的图片地址（商品小图等）；空地址原样返回
     */
    public static String convertSmallImageUrl(String url) {
        return convert(url, WIDTH_SMALL);
    }

    private static String convert(String url, int width) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        // For /images/a.jpg and width 200 the result keeps the base URL's scheme and host, takes
        // path /images/a.jpg, and adds x-oss-process=image/resize,w_200; resolve gives null when
        // the result would not be an http or https address.
        HttpUrl fullUrl = HttpUrl.get(Constants.BASE_URL).resolve(url);
        if (fullUrl == null) {
            // 解析不了的地址不做处理
            return url;
        }
        return fullUrl.newBuilder()
                .addQueryParameter("x-oss-process", "image/resize,w_" + width)
                .build()
                .toString();
    }
}
