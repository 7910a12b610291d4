/*
 * Carries a crop request and its outcome: Options names the source image and, through the
 * chainable aspectRatio, an optional fixed ratio that the helper reads straight from its
 * package-private fields, while Data holds the path of the written crop.
 */
package com.dorsaro.intelligentlock.feature.rx;

import android.net.Uri;

/**
 * 裁剪图片 ({@link ReativexHelper#requestCropImage}) 的参数与结果
 */
public class ImageCrop {

    private ImageCrop() {
    }

    public static class Options {
        /**
         * 要裁剪的图片
         */
        final Uri target;
        /**
         * 裁剪框宽高比，0 表示不限制
         */
        int aspectX;
        int aspectY;

        private Options(Uri target) {
            this.target = target;
        }

        public static Options target(Uri target) {
            return new Options(target);
        }

        /**
         * 固定裁剪框的宽高比，如 (1, 1) 为正方形
         */
        public Options aspectRatio(int x, int y) {
            // The ratio is only sent when both values are positive, so (1, 0) acts like no limit.
            aspectX = x;
            aspectY = y;
            return this;
        }
    }

    public static class Data {
        private final String resultPath;

        Data(String resultPath) {
            this.resultPath = resultPath;
        }

        /**
         * 裁剪结果图片文件的路径
         */
        public String getResultPath() {
            return resultPath;
        }
    }
}
