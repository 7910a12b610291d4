/*
 * Rewrites URIs for ARouter by substring match before routing. A URI with vertify_success goes to
 * the main container, and one with auth_zhima goes to the confirm-order page with its query kept.
 * Any other URI, and every string path, is returned as is.
 */
package com.dorsaro.intelligentlock.base.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * 用于统一处理URL中的内容，只替换Uri，字符串路径原样返回
 *
 */
@Route(path = "/service/path_replace")
public class PathReplaceServiceImpl implements PathReplaceService {

    private static final String TAG = "PathReplaceServiceImpl";

    @Override
    public Uri forUri(Uri uri) {
        String rawUri = uri.toString();
        if (rawUri.contains("vertify_success")) { // 认证成功
            return Uri.parse("lock:///main/container");
        } else if (rawUri.contains("auth_zhima")) { // 芝麻信用认证
            int queryStart = rawUri.indexOf("?");
            String query = queryStart >= 0 ? rawUri.substring(queryStart) : "";
            return Uri.parse(String.format("lock:///order/confirm_order%s", query));
        }
        return uri;
    }

    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public void init(Context context) {

    }
}
