/*
 * Copies every chunk read from the wrapped source into a cache sink. It finishes the cache entry
 * when input ends and aborts it when reading fails or the stream is closed early. The shared
 * closed flag lets read and close finish or abort the entry at most once.
 */
package io.source;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class TimeoutSource implements Source {
    public boolean closed;
    public final CacheRequest cacheRequest;
    public final BufferedSource source;
    public final BufferedSink sink;

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        long result;
        try {
            result = source.read(buffer, byteCount);
        } catch (IOException exception) {
            if (!closed) {
                closed = true;
                cacheRequest.abort();
            }
            throw exception;
        }

        if (result == -1L) {
            if (!closed) {
                closed = true;
                sink.close();
            }
        } else {
            // Read appends to the end of buffer, so the new bytes start at size minus result: with
            // 10 bytes already buffered and 5 read, bytes 10 through 14 are copied to the sink.
            buffer.copyTo(sink.buffer(), buffer.size() - result, result);
            sink.emit();
        }

        return result;
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            // Discard drains the rest through this read within 100 ms. On success, read reaches
            // end of input and closes the sink itself; otherwise the partial entry is aborted.
            if (!Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
                closed = true;
                cacheRequest.abort();
            }
        }

        source.close();
    }

    public TimeoutSource(BufferedSource source, CacheRequest cacheRequest, BufferedSink sink) {
        this.source = source;
        this.cacheRequest = cacheRequest;
        this.sink = sink;
    }
}
