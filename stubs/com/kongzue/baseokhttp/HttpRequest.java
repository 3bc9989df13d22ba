/*
 * Stand-in for BaseOkHttp (com.kongzue.baseokhttp), which no registry serves: only what the
 * project's code calls. DOWNLOAD fetches the URL with the served OkHttp on a background thread,
 * writes it to the file and reports progress and the result to the listener.
 */
package com.kongzue.baseokhttp;

import android.content.Context;

import com.kongzue.baseokhttp.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();

    public static void DOWNLOAD(Context context, String url, File file, OnDownloadListener listener) {
        new Thread(() -> {
            try {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                listener.onDownloading((int) (done * 100 / total));
                            }
                        }
                    }
                }
                listener.onDownloadSuccess(file);
            } catch (Exception e) {
                listener.onDownloadFailed(e);
            }
        }).start();
    }
}
