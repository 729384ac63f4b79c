/*
 * Downloads url into destination starting from a byte offset, and reports size, progress and
 * failures to one listener. The constructor builds a client whose network interceptor wraps every
 * response body in ProgressResponseBody, so reading the stream drives update calls. download sends
 * a Range request asynchronously and writes the returned bytes at the same offset in the file.
 * pause cancels the running call, and a later download with a new offset continues from there.
 */
package com.lorrirex.dfi.network.download;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 断点续传下载：从startPoint开始请求，写入文件的相同位置
 */
public class ProgressDownloader {
    private final String url;
    private final File destination;
    private final ProgressResponseBody.ProgressListener progressListener;
    private final OkHttpClient client;
    /**
     * Holds the call from the most recent download, which is the one pause cancels.
     */
    private Call call;

    public ProgressDownloader(String url, File destination, ProgressResponseBody.ProgressListener progressListener) {
        this.url = url;
        this.destination = destination;
        this.progressListener = progressListener;
        client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                })
                .build();
    }

    public void download(final long startPoint) {
        Request request = new Request.Builder()
                .url(url)
                .header("Range", "bytes=" + startPoint + "-")
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancel from pause also arrives here, and it is not reported as a failure.
                if (!call.isCanceled()) {
                    progressListener.onHttpFailure(e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful()) {
                    body.close();
                    progressListener.onHttpFailure("HTTP " + response.code());
                    return;
                }
                // Total size is this response's length plus the offset; for example, 4000 bytes
                // already saved plus 6000 remaining gives 10000.
                progressListener.onPreExecute(startPoint + body.contentLength());
                try (InputStream in = body.byteStream(); RandomAccessFile file = new RandomAccessFile(destination, "rw")) {
                    // Writing starts at startPoint and keeps the bytes before it; mode "rw"
                    // creates the file if it does not exist.
                    file.seek(startPoint);
                    byte[] buffer = new byte[8192];
                    int len;
                    // Each read pulls through ProgressResponseBody, which calls update with the
                    // bytes read in this request only, not counting startPoint.
                    while ((len = in.read(buffer)) != -1) {
                        file.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    // Stream errors after a pause are ignored, the same way as in onFailure.
                    if (!call.isCanceled()) {
                        progressListener.onHttpFailure(e.toString());
                    }
                }
            }
        });
    }

    /**
     * 暂停：取消当前请求
     */
    public void pause() {
        if (call != null) {
            call.cancel();
        }
    }
}
