/*
 * Follows HTTP 301, 302 and 303 redirects by hand on an HttpURLConnection, opening a new
 * connection for each hop. Each new connection gets the first connection's connect and read
 * timeouts, and gets the caller's request headers through setRequestHeaders, because a fresh
 * openConnection starts with default timeouts and no custom headers.
 */
package com.tencent.klevin.net.http;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

    /**
     * Returns a connected connection whose response is not 301, 302 or 303; other codes such as
     * 307 are returned as they are, and a null conn gives null. Example with maxRedirects 2: two
     * redirects are followed and the third connection's response is returned, but a third redirect
     * raises the count to 3 and throws.
     */
    public static HttpURLConnection followRedirects(HttpURLConnection conn, int maxRedirects,
                                                    Map<String, String> requestHeaders) throws IOException {
        if (conn == null) {
            return null;
        }
        int responseCode;
        int redirectCount = 0;

        // Read once before the loop so every hop keeps the caller's timeouts.
        int connectTimeout = conn.getConnectTimeout();
        int readTimeout = conn.getReadTimeout();

        // The last allowed hop is connected too; only a redirect beyond maxRedirects fails.
        while (redirectCount <= maxRedirects) {
            conn.connect();
            responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                // A relative location resolves against the current url. A missing location header
                // makes new URL fail with MalformedURLException, which leaves as an IOException.
                final String newUrl = conn.getHeaderField("location");
                // getURL still works after disconnect and gives the base that a relative location
                // resolves against.
                conn.disconnect();
                conn = (HttpURLConnection) new URL(conn.getURL(), newUrl).openConnection();
                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);
                setRequestHeaders(conn, requestHeaders);
            } else {
                break;
            }
            redirectCount++;
        }

        // A non-redirect breaks out with the count at most maxRedirects, so this only fires when
        // the last response was still a redirect; the URL in the message is the next hop, opened
        // but not connected.
        if (redirectCount > maxRedirects) {
            throw new IOException("HttpURLConnection exceed max redirect " + maxRedirects + " " + conn.getURL());
        }

        return conn;
    }

    /**
     * Headers with a null or empty name are skipped. setRequestProperty throws
     * IllegalStateException once the connection is connected; the catch prints it and the
     * remaining headers are not copied.
     */
    public static void setRequestHeaders(HttpURLConnection conn, Map<String, String> requestHeaders) {
        if (conn == null) {
            return;
        }
        if (requestHeaders == null || requestHeaders.isEmpty()) {
            return;
        }
        try {
            for (String key : requestHeaders.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    String value = requestHeaders.get(key);
                    conn.setRequestProperty(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
