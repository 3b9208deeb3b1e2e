/*
 * Holds one HTTP connection to a url for BaseProxyCache. open connects and wraps the body in a
 * buffered stream, read passes chunks through, and close drops both, so a later open connects
 * again. No range is requested, so each open reads the body from its first byte. length reuses the
 * Content-Length taken at open and makes a separate connection only when none is known.
 * IOExceptions come out as ProxyCacheException naming the url.
 */
package com.tencent.klevin.video.cache;

import com.tencent.klevin.core.videocache.monitor.Monitor;
import com.tencent.klevin.core.videocache.storage.Storage;
import com.tencent.klevin.net.http.HttpUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url over HTTP from its start, redirects followed through HttpUtils.
 */
public class FileSource {

    private static final int MAX_REDIRECTS = 5;

    public final String url;
    public final Monitor monitor;
    public final Storage storage;
    private HttpURLConnection connection;
    private InputStream input;
    private long length = -1;

    public FileSource(String url, Monitor monitor, Storage storage) {
        this.url = url;
        this.monitor = monitor;
        this.storage = storage;
    }

    public String getUrl() {
        return url;
    }

    private HttpURLConnection connect() throws IOException {
        return HttpUtils.followRedirects((HttpURLConnection) new URL(url).openConnection(), MAX_REDIRECTS, null);
    }

    public synchronized void open() throws ProxyCacheException {
        try {
            connection = connect();
            input = new BufferedInputStream(connection.getInputStream());
            // getContentLengthLong gives -1 when the server sends no length, which leaves length()
            // to ask again.
            length = connection.getContentLengthLong();
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + url, e);
        }
    }

    /**
     * The length the server gives for the url, -1 if it gives none.
     */
    public synchronized long length() throws ProxyCacheException {
        // Only a negative value triggers a request; a known length, 0 included, is returned as it
        // is. If the server never sends a length, each call connects again and stores -1 again.
        if (length < 0) {
            try {
                HttpURLConnection conn = connect();
                length = conn.getContentLengthLong();
                // The probe connection is dropped right after its headers are read; its body is
                // never read.
                conn.disconnect();
            } catch (IOException e) {
                throw new ProxyCacheException("Error fetching length of " + url, e);
            }
        }
        return length;
    }

    public synchronized int read(byte[] buffer) throws ProxyCacheException {
        try {
            // This needs open to have run first; it returns -1 at the end of the stream.
            return input.read(buffer);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + url, e);
        }
    }

    public synchronized void close() {
        try {
            if (input != null) {
                input.close();
            }
        } catch (IOException e) {
            VideoLog.log("VideoCache_FileSource", "close failed: " + e.getMessage(), e);
        }
        if (connection != null) {
            connection.disconnect();
        }
        // Clearing both fields means a second close finds nothing to close. length keeps its
        // value.
        input = null;
        connection = null;
    }
}
