package io.source;

import cache.ResponseCache;

import internal.StreamUtils;

import stream.BufferedByteSink;
import stream.BufferedByteSource;
import stream.ByteSource;
import stream.DataBuffer;
import stream.StreamTimeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Copies every chunk read from source into sink; a read failure aborts the cache writer.
 */
public final class TimeoutSource implements ByteSource {
    public boolean closed;
    public final TimeoutCallback callback;
    public final BufferedByteSource source;
    public final BufferedByteSink sink;

    @Override
    public long read(DataBuffer buffer, long byteCount) throws IOException {
        long result;
        try {
            // always reads in chunks of 8192 bytes, whatever count was asked for
            result = source.read(buffer, 8192L);
        } catch (IOException exception) {
            if (!closed) {
                // closed makes sure abort or sink close happens at most once.
                closed = true;
                ((ResponseCache.CacheWriter) callback).abort();
            }
            throw exception;
        }

        if (result == -1L) {
            if (!closed) {
                closed = true;
                sink.close();
            }
        } else {
            // Copies only the bytes just added at the end of buffer, e.g. size 10000 with result
            // 1808 copies from offset 8192.
            buffer.copyTo(sink.buffer(), buffer.size - result, result);
            sink.emit();
        }

        return result;
    }

    @Override
    public StreamTimeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // When the remaining data cannot be discarded, the cache entry is aborted instead of
            // left partly written.
            if (!StreamUtils.discard((ByteSource) this)) {
                closed = true;
                ((ResponseCache.CacheWriter) callback).abort();
            }
        }

        // The source is closed on every call, even when already closed.
        source.close();
    }

    public TimeoutSource(BufferedByteSource source, TimeoutCallback callback, BufferedByteSink sink) {
        this.source = source;
        this.callback = callback;
        this.sink = sink;
    }
}
