/*
 * Tests a source wrapper that passes reads through from an upstream source and copies each chunk
 * it reads into a cache sink. The fixture shares one Buffer as the cache, a sink over it that
 * records being closed, and a CacheRequest whose body is that sink and whose abort only counts
 * calls. Each test builds a new TimeoutSource over either a text buffer or a source that always
 * throws, then checks what reached the cache, whether the sink closed and how many aborts ran.
 */
package io.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

import org.junit.Test;

public class TimeoutSourceTest {
    /**
     * Tests read this with readUtf8, which consumes what it returns, so each check sees only the
     * bytes written since the previous one.
     */
    private final Buffer cache = new Buffer();
    private boolean sinkClosed;
    private int aborts;
    /**
     * close is overridden only to set sinkClosed before delegating, so tests can tell whether the
     * source under test finished the cache entry.
     */
    private final BufferedSink sink = Okio.buffer(new ForwardingSink(cache) {
        @Override
        public void close() throws IOException {
            sinkClosed = true;
            super.close();
        }
    });
    /**
     * body returns the same sink the source is given, and abort only counts, so tests can assert
     * an exact number of aborts.
     */
    private final CacheRequest request = new CacheRequest() {
        @Override
        public Sink body() {
            return sink;
        }

        @Override
        public void abort() {
            aborts++;
        }
    };

    /**
     * Every read throws IOException, which drives the failure and abort paths; timeout and close
     * do nothing.
     */
    private static Source failing() {
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                throw new IOException("broken");
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() {
            }
        };
    }

    @Test
    public void readReturnsTheSourceAndCopiesEachChunkIntoTheCache() throws IOException {
        // Eleven bytes: a read of 5 gives hello, a read of 100 gives the remaining 6, and the next
        // read reports end of stream with -1.
        TimeoutSource source = new TimeoutSource(new Buffer().writeUtf8("hello world"), request, sink);
        Buffer read = new Buffer();

        // at most the count asked for
        assertEquals(5, source.read(read, 5));
        assertEquals("hello", cache.readUtf8());
        assertEquals(6, source.read(read, 100));
        assertEquals(-1, source.read(read, 100));

        assertEquals("hello world", read.readUtf8());
        // The cache now holds only " world" because the earlier readUtf8 already consumed hello.
        assertEquals(" world", cache.readUtf8());
        assertTrue(sinkClosed);
        assertEquals(0, aborts);
    }

    @Test
    public void aFailedReadAbortsTheCacheRequestOnce() {
        TimeoutSource source = new TimeoutSource(Okio.buffer(failing()), request, sink);
        // Two failing reads but one expected abort, so the source under test must remember that it
        // already gave up on the cache.
        for (int i = 0; i < 2; i++) {
            try {
                source.read(new Buffer(), 10);
                fail();
            } catch (IOException expected) {
            }
        }
        assertEquals(1, aborts);
    }

    @Test
    public void closeBeforeTheEndDiscardsTheRestIntoTheCache() throws IOException {
        TimeoutSource source = new TimeoutSource(new Buffer().writeUtf8("hello world"), request, sink);
        source.read(new Buffer(), 5);
        // Closing after 5 of 11 bytes, yet the whole text is expected in the cache, so close must
        // read out the other 6 bytes rather than drop them.
        source.close();

        assertEquals("hello world", cache.readUtf8());
        assertTrue(sinkClosed);
        assertEquals(0, aborts);
    }

    @Test
    public void closeAbortsTheCacheRequestWhenTheRestCannotBeDiscarded() throws IOException {
        TimeoutSource source = new TimeoutSource(Okio.buffer(failing()), request, sink);
        // Nothing can be read, so close cannot drain the rest; the test expects at least one abort
        // and the cache sink left unclosed.
        source.close();

        assertTrue(aborts > 0);
        assertEquals(false, sinkClosed);
    }
}
