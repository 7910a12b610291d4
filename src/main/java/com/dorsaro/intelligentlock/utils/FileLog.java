/*
 * Appends one timestamped line per call to a per-day UTF-8 file, opening and closing the file each
 * time. The method is synchronized so lines from different threads do not interleave. Failures are
 * printed rather than thrown.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;

import com.dorsaro.intelligentlock.DdzApplicationLike;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把关键流程（如支付）的日志追加写到应用私有目录下的文件里，便于事后排查：
 * files/log/log_yyyy-MM-dd.txt，每行 "HH:mm:ss.SSS 内容"
 */
public class FileLog {

    private static final String DIR_NAME = "log";

    public static synchronized void saveLog(String msg) {
        Context context = DdzApplicationLike.getApplicationContext();
        File dir = new File(context.getFilesDir(), DIR_NAME);
        // If the directory cannot be created, the message is dropped without any output.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // One Date feeds both formats, so the file name and the line time agree even around
        // midnight.
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now);
        File file = new File(dir, "log_" + day + ".txt");
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
