/*
 * Each public method wraps a system page or a network call in an RxJava Observable. selectImages,
 * requestCropImage and requestImageCaptureAndCompress defer their setup until subscription: they
 * create a temporary JPEG in the cache images directory and expose it through FileProvider. They
 * then go through startActivityForResult, which listens on the holder's result stream before
 * launching the page. compressImages and the capture path downsample and compress with ImageUtils
 * into new cache files, and uploadImageFiles sends files as one multipart request. Page results
 * pass on only with RESULT_OK and when the expected file or Uri list is non-empty.
 */
package com.dorsaro.intelligentlock.feature.rx;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.dorsaro.base.android.ActivityResultObservable;
import com.dorsaro.base.android.ActivityResultObservableHolder;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 以 Rx 方式使用系统的选图、拍照、裁剪页面，以及图片的压缩与上传。
 * 页面结果经由 {@link ActivityResultObservableHolder} 的 {@link ActivityResultObservable} 取得，
 * 宿主页面需把 onActivityResult 转发给它；拍照和裁剪的输出文件通过 authority 对应的 FileProvider 交给其他应用写入。
 * 用户取消时只结束 (onComplete)，不发出数据。
 */
public class ReativexHelper {

    /**
     * Target size in kilobytes handed to ImageUtils.compressImage; CaptureImage.Options copies it
     * as its default.
     */
    static final int DEFAULT_MAX_SIZE_IN_KB = 200;
    /**
     * compressImage doubles the sample size until the image's longest side, divided by it, is at
     * most this many pixels.
     */
    static final int DEFAULT_MAX_SIDE = 1280;

    /**
     * observe(requestCode) routes results by these codes, so they must not clash with other codes
     * the host activity sends through the same holder.
     */
    private static final int REQUEST_CODE_SELECT_IMAGES = 0x5201;
    private static final int REQUEST_CODE_CROP_IMAGE = 0x5202;
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 0x5203;

    /**
     * 图片文件放在缓存目录的这个子目录下 (与 FileProvider 的 cache-path 配置一致)
     */
    private static final String IMAGE_DIR = "images";

    private ReativexHelper() {
    }

    /**
     * 选择图片：从相册等内容选择页选取，或拍一张照片
     *
     * @param authority FileProvider 的 authority，拍照的照片经它写入
     * @param maxCount  最多取前 maxCount 张
     * @return 选中图片的 Uri 列表 (至少一张)
     */
    public static Observable<List<Uri>> selectImages(Activity activity,
                                                     ActivityResultObservableHolder holder,
                                                     String authority,
                                                     int maxCount) {
        // defer runs the setup once per subscription, so each subscriber gets its own capture
        // file, and an IOException from createImageFile reaches onError instead of the caller.
        return Observable.defer(() -> {
            File captureFile = createImageFile(activity, "capture_");
            Uri captureUri = FileProvider.getUriForFile(activity, authority, captureFile);
            // The camera intent is offered beside the picker; if it is chosen, the photo is
            // written straight into captureFile.
            Intent captureIntent = createCaptureIntent(activity, captureUri);

            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.setType("image/*");
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            // Multiple selection is requested only when more than one image is allowed; the list
            // is still trimmed to maxCount below either way.
            if (maxCount > 1) {
                pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            Intent chooser = Intent.createChooser(pickIntent, "选择图片");
            // EXTRA_INITIAL_INTENTS adds the camera as an extra entry in the chooser next to the
            // apps that answer the picker.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureIntent});

            // An empty list, such as RESULT_OK with neither a Uri nor a photo, is filtered out, so
            // the stream ends without emitting.
            return startActivityForResult(activity, holder, chooser, REQUEST_CODE_SELECT_IMAGES)
                    .map(result -> {
                        List<Uri> uris = new ArrayList<>();
                        Intent data = result.getData();
                        // Multi-select results arrive as ClipData and a single pick as getData;
                        // the camera returns no Uri, so a non-empty captureFile is the only sign a
                        // photo was taken.
                        ClipData clipData = data == null ? null : data.getClipData();
                        if (clipData != null) {
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                uris.add(clipData.getItemAt(i).getUri());
                            }
                        } else if (data != null && data.getData() != null) {
                            uris.add(data.getData());
                        } else if (captureFile.length() > 0) {
                            // 选的是拍照
                            uris.add(captureUri);
                        }
                        // The temp capture file is kept only when it is part of the result;
                        // otherwise it is removed so unused files do not build up.
                        if (!uris.contains(captureUri)) {
                            captureFile.delete();
                        }
                        // With maxCount 3 and five picks, the first three are copied into a new
                        // list rather than returning a view of the longer one.
                        return uris.size() > maxCount ? new ArrayList<>(uris.subList(0, maxCount)) : uris;
                    })
                    .filter(uris -> !uris.isEmpty());
        });
    }

    /**
     * 压缩图片 (最长边不超过 {@link #DEFAULT_MAX_SIDE}，大小约 {@link #DEFAULT_MAX_SIZE_IN_KB} KB)，
     * 在订阅所在的线程执行，结果与错误在主线程发出
     *
     * @return 压缩后的图片文件，顺序与 images 相同
     */
    public static Observable<List<File>> compressImages(Context context, List<Uri> images) {
        // All images are compressed in one callable on the subscriber's thread; the first failing
        // image ends the stream with its error, and no partial list is emitted.
        return Observable.fromCallable(() -> {
            List<File> files = new ArrayList<>();
            for (Uri image : images) {
                files.add(compressImage(context, image, DEFAULT_MAX_SIZE_IN_KB, DEFAULT_MAX_SIDE));
            }
            return files;
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 一次上传多张图片，结果为各图片的地址；在 io 线程请求，主线程回调
     */
    public static Observable<BaseListResponse<String>> uploadImageFiles(List<File> files, CommonServer commonServer) {
        // LinkedHashMap keeps the parts in the order of files; two files with the same name share
        // a key, and the later one replaces the earlier.
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        // For a file a.jpg the key is file"; filename="a.jpg, which Retrofit wraps as name="file";
        // filename="a.jpg" in the part header.
        for (File file : files) {
            // 键即 Content-Disposition 中的 name，借此带上文件名
            parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        }
        // The parts map is built when this method is called, not on subscription as in the
        // deferred methods.
        return commonServer.uploadImages("v3", parts)
                .compose(new NetworkRequestTransformer<>());
    }

    /**
     * 用系统的裁剪页面裁剪图片，结果写入缓存目录的新文件
     *
     * @param authority FileProvider 的 authority，裁剪结果经它写入
     */
    public static Observable<ImageCrop.Data> requestCropImage(Activity activity,
                                                              String authority,
                                                              ImageCrop.Options options,
                                                              ActivityResultObservableHolder holder) {
        // Deferred so each subscription gets its own output file and Uri.
        return Observable.defer(() -> {
            File outputFile = createImageFile(activity, "crop_");
            Uri outputUri = FileProvider.getUriForFile(activity, authority, outputFile);

            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(options.target, "image/*");
            // return-data false together with EXTRA_OUTPUT asks the crop page to write the result
            // to outputUri instead of returning it inline.
            intent.putExtra("crop", "true");
            if (options.aspectX > 0 && options.aspectY > 0) {
                intent.putExtra("aspectX", options.aspectX);
                intent.putExtra("aspectY", options.aspectY);
            }
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The source only needs read access, while the output also needs write access so the
            // crop page can fill it.
            grantUriPermission(activity, intent, options.target, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            grantUriPermission(activity, intent, outputUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // A RESULT_OK that leaves the output file empty is filtered out, so the stream
            // completes without Data.
            return startActivityForResult(activity, holder, intent, REQUEST_CODE_CROP_IMAGE)
                    .filter(result -> outputFile.length() > 0)
                    .map(result -> new ImageCrop.Data(outputFile.getAbsolutePath()));
        });
    }

    /**
     * 用系统相机拍一张照片并压缩，在主线程发出压缩后的文件
     *
     * @param authority FileProvider 的 authority，照片经它写入
     */
    public static Observable<File> requestImageCaptureAndCompress(Activity activity,
                                                                  String authority,
                                                                  ActivityResultObservableHolder holder,
                                                                  CaptureImage.Options options) {
        // Deferred so each subscription makes a fresh capture file and Uri.
        return Observable.defer(() -> {
            File captureFile = createImageFile(activity, "capture_");
            Uri captureUri = FileProvider.getUriForFile(activity, authority, captureFile);
            Intent intent = createCaptureIntent(activity, captureUri);
            // Compression moves to the io scheduler once the result arrives, and the file is
            // delivered on the main thread; the raw capture is deleted only after compressImage
            // returns.
            return startActivityForResult(activity, holder, intent, REQUEST_CODE_CAPTURE_IMAGE)
                    .filter(result -> captureFile.length() > 0)
                    .observeOn(Schedulers.io())
                    .map(result -> {
                        // Uri.fromFile lets the content resolver read the capture straight from
                        // disk instead of through the FileProvider Uri given to the camera.
                        File file = compressImage(activity, Uri.fromFile(captureFile), options.maxSizeInKB, options.maxSide);
                        captureFile.delete();
                        return file;
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        });
    }

    /**
     * 订阅后再启动页面，收到该请求码的 RESULT_OK 结果时发出，取消时只结束
     */
    private static Observable<ActivityResultObservable.ActivityResult> startActivityForResult(Activity activity,
                                                                                             ActivityResultObservableHolder holder,
                                                                                             Intent intent,
                                                                                             int requestCode) {
        return Observable.<ActivityResultObservable.ActivityResult>create(emitter -> {
            // The holder's stream is subscribed to first and forwards all three signals;
            // setDisposable ties that subscription to the downstream one, so disposing the chain
            // stops listening.
            Disposable disposable = holder.getActivityResultObservable().observe(requestCode)
                    .subscribe(emitter::onNext, emitter::onError, emitter::onComplete);
            emitter.setDisposable(disposable);
            // The page starts only after the listener is in place, so even an immediate result is
            // not missed.
            activity.startActivityForResult(intent, requestCode);
        }).filter(result -> result.getResultCode() == Activity.RESULT_OK);
    }

    /**
     * 拍照页面，照片写入 outputUri
     */
    private static Intent createCaptureIntent(Context context, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Grants to every camera app that resolves the intent, since any of them may be the one
        // started.
        grantUriPermission(context, intent, outputUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 授权能处理 intent 的各应用访问 uri (放在 extra 中的 uri 不会随 intent 的 flag 授权)
     */
    private static void grantUriPermission(Context context, Intent intent, Uri uri, int modeFlags) {
        // MATCH_DEFAULT_ONLY limits the list to activities that an implicit start can reach; if
        // none resolve, nothing is granted.
        List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, modeFlags);
        }
    }

    private static File createImageFile(Context context, String prefix) throws IOException {
        // mkdirs returning false for an existing directory is harmless; if the directory is still
        // missing, createTempFile throws an IOException.
        File dir = new File(context.getCacheDir(), IMAGE_DIR);
        dir.mkdirs();
        // createTempFile adds a unique part between prefix and .jpg, so repeated calls never
        // overwrite each other's files.
        return File.createTempFile(prefix, ".jpg", dir);
    }

    /**
     * 按最长边缩小采样后压缩到 maxSizeInKB 左右，写入缓存目录的新文件
     */
    private static File compressImage(Context context, Uri image, int maxSizeInKB, int maxSide) throws Exception {
        // The first pass reads only the dimensions, so the full image is not decoded just to
        // choose the sample size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = ImageUtils.getDecodeOptions();
        // For a 4000x3000 photo and maxSide 1280, 4000/1 and 4000/2 exceed 1280 but 4000/4 = 1000
        // does not, so inSampleSize becomes 4 and the bitmap decodes at about 1000x750.
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (longSide / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        // The stream is opened a second time because the bounds pass has already consumed the
        // first one.
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A source the decoder cannot read leaves the bitmap null and is reported as an error
        // instead of producing an empty file.
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        Bitmap compressed = ImageUtils.compressImage(bitmap, maxSizeInKB);
        // Each call writes a new compressed_ file in the cache images directory; it is left for
        // the caller to use or delete.
        File file = createImageFile(context, "compressed_");
        ImageUtils.saveBitmapToFile(compressed, file);
        return file;
    }
}
