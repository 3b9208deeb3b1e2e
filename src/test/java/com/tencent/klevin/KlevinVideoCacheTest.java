/*
 * Checks that ProxyManager downloads a URL only once when two ProxyClients read it, drops its
 * bookkeeping once both clients are released, and serves a later client from the finished cache
 * file. A loopback HttpServer counts requests, so the fetch count shows whether the download was
 * shared. The readAll helper drains a client by offset until the client returns -1.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tencent.klevin.video.cache.FileProxyCache;
import com.tencent.klevin.video.cache.ProxyCacheException;
import com.tencent.klevin.video.cache.ProxyClient;
import com.tencent.klevin.video.cache.ProxyManager;
import com.tencent.klevin.video.cache.VideoCacheConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class KlevinVideoCacheTest {

    /**
     * Each read asks for the offset equal to the bytes collected so far, so every call continues
     * where the last one stopped, and -1 ends the loop. A 50000-byte video takes 17 reads: 16 full
     * reads of 3000 bytes make 48000, and a last read brings 2000.
     */
    private static byte[] readAll(ProxyClient client) throws ProxyCacheException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[3000];
        for (int n; (n = client.read(out.size(), buffer, 0, buffer.length)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void urlIsCachedOnceForTwoClientsThenReleased() throws Exception {
        // The i % 251 pattern repeats every 251 bytes, which does not divide 3000, so a chunk
        // returned from the wrong offset would fail the array comparison.
        byte[] video = new byte[50000];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i % 251);
        }
        AtomicInteger fetches = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back to build the URL. The
        // handler counts every request, so the test can tell whether the cache went back to the
        // network.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v.mp4", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(video);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
        try {
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "vc");
            VideoCacheConfig config = new VideoCacheConfig.Builder(RuntimeEnvironment.getApplication()).setCacheDir(dir).build();
            ProxyManager manager = new ProxyManager(config);
            ProxyClient first = manager.newProxyClient(url);
            ProxyClient second = manager.newProxyClient(url);
            // Both clients of one URL must share a single source object, which is what makes the
            // single download checked below possible.
            assertSame(first.source, second.source);
            // The list is thread-safe because the progress listener may run on a download thread
            // while the test thread reads it.
            List<Integer> percents = new CopyOnWriteArrayList<>();
            ((FileProxyCache) first.source).progressListener = (file, u, percent) -> percents.add(percent);

            assertArrayEquals(video, readAll(first));
            assertArrayEquals(video, readAll(second));
            // There are two full reads but only one request, so the second client was served from
            // the shared source. The last progress report must be 100.
            assertEquals(1, fetches.get());
            assertEquals(100, (int) percents.get(percents.size() - 1));
            // The file on disk for the URL must hold exactly the video's length.
            assertEquals(video.length, config.getCacheFile(url).length());

            // Releasing one of the two clients keeps the URL's entry. Only the last release
            // removes it, and that also empties the source map.
            first.release();
            assertTrue(manager.proxyEntries.containsKey(url));
            second.release();
            assertFalse(manager.proxyEntries.containsKey(url));
            assertTrue(manager.sources.isEmpty());

            // A new client made after everything was released finds the complete file, reports it
            // as finished, and reads it back without a new request, so the count stays at 1.
            ProxyClient later = manager.newProxyClient(url);
            assertTrue(later.source.isFinished());
            assertArrayEquals(video, readAll(later));
            assertEquals(1, fetches.get());
        } finally {
            // The server is stopped with no delay inside finally, so it goes away even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
