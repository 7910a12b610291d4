/*
 * Draws text as a QR code Bitmap with ZXing. Encoding hints are collected, QRCodeWriter builds a
 * BitMatrix, and each cell is copied into an ARGB_8888 pixel array as the foreground or background
 * colour. The three-argument overload fixes UTF-8, error correction H, margin 2, and black on
 * white. displayQRCode posts its work to the view so the measured size is read after layout.
 */
package com.dorsaro.intelligentlock.utils;

import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", default_foreground_color, default_background_color);
    }
    /**
     * Opaque black and opaque white in ARGB form, used by the short overload.
     */
    static @ColorInt  final int default_foreground_color =  0xFF000000;
    static @ColorInt  final int default_background_color = 0xFFFFFFFF;

    public static void displayQRCode(@NonNull String content,@NonNull ImageView imageView){
        // The posted block runs after the pending layout pass, when the measured size is normally
        // set. A size of zero gets past the size check but makes Bitmap.createBitmap throw, and
        // this catch prints that exception; the view is left unchanged.
        imageView.post(()->{
            try {
                imageView.setImageBitmap(QRCodeUtil.createQRCodeBitmap(content,imageView.getMeasuredWidth(),imageView.getMeasuredHeight()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }

    /**
     * 生成二维码图片
     *
     * @param content              存储内容
     * @param widthPix             图片宽度
     * @param heightPix            图片高度
     * @param character_set        编码方式（一般使用UTF-8）
     * @param error_correction     容错率 L：7% M：15% Q：25% H：35%
     * @param margin               空白周围的宽度
     * @param foreground_color     二维码图片的颜色
     * @param background_color   二维码背景颜色
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, @Nullable String character_set, @Nullable String
            error_correction, @Nullable String margin, @ColorInt int foreground_color, @ColorInt int background_color) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // Only negative sizes are rejected here; zero is allowed through.
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }

        try {
            /* 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 容错率设置
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /* 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            QRCodeWriter writer = new QRCodeWriter();
            // If the requested size is smaller than the code needs, the matrix comes out larger,
            // and the loops below read only its top-left widthPix by heightPix area.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row, so (x, y) sits at y*widthPix+x; in a 200-pixel-wide
            // image, (3, 2) is index 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = foreground_color;//黑色色块像素设置
                    } else {
                        pixels[y * widthPix + x] = background_color;
                    }

                }
            }

            /* 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride is widthPix because the rows in pixels are packed with no gap between
            // them.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Encoding failures, such as content too long for the chosen error-correction level,
            // return null instead of a bitmap.
            return null;
        }
    }
}
