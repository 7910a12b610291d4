/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Sizes are summed recursively over all files, then formatted in
 * steps of 1024 into K, M, G or T with two decimals. Clearing deletes everything inside each
 * directory but keeps the directories themselves.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：内部缓存目录和外部存储上的缓存目录
 */
public class CacheManagerUtils {

    /**
     * 缓存总大小的显示文本，如 "0M"、"512.00K"、"3.25M"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir may return null, and getFolderSize counts null as size 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清空内部和外部缓存目录里的内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDirContent(context.getExternalCacheDir());
        }
    }

    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteFile(child);
        }
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The results
     * of the child deletions are ignored.
     */
    private static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数转成 K/M/G/T 文本，两位小数；不足 1K 显示 "0M"
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes shows "0M", not "0K". For example, 524288 bytes gives 512 KB,
        // which is below 1 MB, so the result is "512.00K".
        if (kiloByte < 1) {
            return "0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "G";
        }
        return scale(teraBytes) + "T";
    }

    private static String scale(double value) {
        // Double.toString before BigDecimal makes the rounding work on the printed decimal digits
        // rather than on the exact binary value. For example, 3.254 becomes "3.25", and
        // toPlainString avoids exponent notation.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
