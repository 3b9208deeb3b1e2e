/*
 * Tests HttpUtils redirect following against a local server whose /hop/N paths form a chain of
 * 302s. It also checks that ThreadPool's shared executor and its fixed pools run tasks on their
 * own threads.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.tencent.klevin.net.http.HttpUtils;
import com.tencent.klevin.net.http.ThreadPool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class KlevinNetTest {

    private HttpServer server;
    private String base;
    private final List<String> seenHeaders = new CopyOnWriteArrayList<>();

    /** Serves /hop/N: a 302 to /hop/N-1 down to /hop/0, which answers 200; /hop/1 says "0". */
    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free loopback port, and base is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/hop/", exchange -> {
            // Each request's X-Ad header is noted, or "null" when absent, so the test can check
            // the header went along on every hop.
            seenHeaders.add(String.valueOf(exchange.getRequestHeaders().getFirst("X-Ad")));
            // substring(5) drops the five characters of "/hop/", so /hop/3 gives 3.
            int n = Integer.parseInt(exchange.getRequestURI().getPath().substring(5));
            if (n > 0) {
                // The "0" sent from /hop/1 is relative and resolves against /hop/1 to /hop/0, so
                // the chain only ends there if relative locations are resolved.
                exchange.getResponseHeaders().set("Location", n == 1 ? "0" : base + "/hop/" + (n - 1));
            }
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(n > 0 ? 302 : 200, -1);
            exchange.close();
        });
        server.start();
        // With automatic following off, each connection stops at its 302 and HttpUtils must do the
        // following; stopServer turns it back on.
        HttpURLConnection.setFollowRedirects(false);
    }

    @After
    public void stopServer() {
        HttpURLConnection.setFollowRedirects(true);
        server.stop(0);
    }

    private HttpURLConnection follow(int hops, int max, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(base + "/hop/" + hops).openConnection();
        conn.setReadTimeout(4000);
        HttpUtils.setRequestHeaders(conn, headers);
        return HttpUtils.followRedirects(conn, max, headers);
    }

    @Test
    public void redirectsAreFollowedWithHeadersUpToTheLimit() throws IOException {
        // Three hops with a limit of 3 make four requests, /hop/3 down to /hop/0, each carrying
        // X-Ad, and the last connection keeps the 4000 ms read timeout.
        HttpURLConnection last = follow(3, 3, Collections.singletonMap("X-Ad", "v"));
        assertEquals(200, last.getResponseCode());
        assertEquals(base + "/hop/0", last.getURL().toString());
        assertEquals(4000, last.getReadTimeout());
        assertEquals(Collections.nCopies(4, "v"), seenHeaders);

        // No hops with a limit of 0 passes, while three hops with a limit of 2 must throw.
        assertEquals(200, follow(0, 0, null).getResponseCode());
        try {
            follow(3, 2, null);
            fail("a third redirect passed a limit of two");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("exceed max redirect 2"));
        }
    }

    @Test
    public void threadPoolsRunTasksOnTheirThreads() throws Exception {
        Thread[] ran = new Thread[1];
        // The task is submitted from a daemon thread, yet the pool thread that runs it must carry
        // the KlevinAd- prefix and not be a daemon, although a plain new thread takes its
        // creator's daemon flag.
        Thread daemon = new Thread(() -> {
            try {
                ran[0] = ThreadPool.getExecutor().submit(Thread::currentThread).get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        daemon.setDaemon(true);
        daemon.start();
        daemon.join();
        assertTrue(ran[0].getName().startsWith("KlevinAd-"));
        assertFalse(ran[0].isDaemon());

        ExecutorService fixed = ThreadPool.createFixedPool(2);
        List<String> names = new CopyOnWriteArrayList<>();
        // Each get waits for its task, so the six tasks run one after another, on at most two
        // distinct threads.
        for (int i = 0; i < 6; i++) {
            fixed.submit(() -> names.add(Thread.currentThread().getName())).get();
        }
        fixed.shutdown();
        assertEquals(6, names.size());
        assertTrue(names.stream().distinct().count() <= 2);
    }
}
