package com.dorsaro.intelligentlock.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
	private static final String TAG = "ImageHelper";
	private static final int RATE_1024 = 1024;
	private static final int MIN_COMPRESS_OPTION = 15;

	/**
	 * 图像压缩到指定的大小范围
	 * @param bitmap 源图片数据
	 * @param sizeInKB 指定的大小K
	 * @return 压缩后的图片数据
	 * @throws Exception
	 */
	public static Bitmap compressImage(Bitmap bitmap,int sizeInKB) throws Exception {
		// A null source returns null without compressing.
		if(bitmap==null){
			return null;
		}
		int subSize= 10;
		int options = 90;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// Sizes use whole KB by integer division, so 2047 bytes counts as 1. Above 2 KB the
		// quality steps 100 → 60 → 30 → 15. The loop stops once options is not above 15, even if
		// the target is still missed.
		while (baos.toByteArray().length / RATE_1024 > sizeInKB && options>MIN_COMPRESS_OPTION) {
			if(options<30)
				subSize=5;
			// At 2 KB or less the step is 10, then 5 once below 30: 90, 80 … 30, 20, 15.
			if(baos.toByteArray().length / RATE_1024 >2)
				options=Math.max(options-30, MIN_COMPRESS_OPTION);
			else
				options-=subSize;
			baos.reset();// 清空baos
			// 这里压缩options%，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
		Logger.d(TAG,String.format("options:%1$s",options));
		// Decodes as RGB_565, two bytes per pixel and no alpha.
		return BitmapFactory.decodeStream(isBm, null, getDecodeOptions());
	}

	/**
	 * 保存bitmap到文件中
	 * @param bottomBitmap
	 * @param imgFile
	 * @throws IOException
	 */
	public static void saveBitmapToFile(Bitmap bottomBitmap, File imgFile) throws IOException {
		// FileOutputStream truncates an existing file before writing.
		BufferedOutputStream outputStream=new BufferedOutputStream(new FileOutputStream(imgFile));

		boolean saved = false;
		try {
			bottomBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			outputStream.flush();
			saved = true;
		} finally {
			outputStream.close();
			if (!saved) {
				imgFile.delete();
			}
		}
	}

	public static android.graphics.BitmapFactory.Options getDecodeOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return options;
	}
}
