/*
 * Wraps a response body so that reading it reports how many bytes have been read so far. Content
 * type and length come from the wrapped body. source() wraps the body's source once in a counting
 * ForwardingSource and caches the buffered result, so every caller shares one counter.
 */
package com.lorrirex.dfi.network.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 统计已读取字节数的ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so that repeated source() calls neither wrap the source twice nor reset the
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A return of -1 means end of stream and adds nothing. For example, reads of
                    // 8192, 8192 and 100 followed by -1 report 8192, 16384 and 16484, then 16484
                    // with done true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalBytesRead, bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }

    public interface ProgressListener {
        /**
         * @param contentLength 文件总大小
         */
        void onPreExecute(long contentLength);

        /**
         * @param totalBytesRead 本次请求已读取的字节数
         */
        void update(long totalBytesRead, boolean done);

        void onHttpFailure(String exception);
    }
}
