/*
 * Holds the settings for the camera capture-and-compress request; Options has no setters and its
 * final fields take the helper's defaults, so create() always yields the same target size and
 * longest side.
 */
package com.dorsaro.intelligentlock.feature.rx;

/**
 * 拍照并压缩 ({@link ReativexHelper#requestImageCaptureAndCompress}) 的参数
 */
public class CaptureImage {

    private CaptureImage() {
    }

    public static class Options {
        /**
         * 压缩后的目标大小 (KB)
         */
        final int maxSizeInKB = ReativexHelper.DEFAULT_MAX_SIZE_IN_KB;
        /**
         * 压缩后图片的最长边 (像素) 不超过该值
         */
        final int maxSide = ReativexHelper.DEFAULT_MAX_SIDE;

        private Options() {
        }

        /**
         * 默认参数
         */
        public static Options create() {
            return new Options();
        }
    }
}
