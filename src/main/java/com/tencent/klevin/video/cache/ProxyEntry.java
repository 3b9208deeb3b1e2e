/*
 * Tracks the clients that share one Source for a url. addClient only lists a client, while
 * acquireClient counts it and notifies the listener, so a client can be listed without being
 * counted. When releases bring the count to zero or below, the source is closed, the count is
 * reset to zero and the listener's onEntryEmpty runs.
 */
package com.tencent.klevin.video.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 同一个url的ProxyClient共享一个Source，所有client释放后关闭Source。
 */
public class ProxyEntry {

    public final String url;
    public Source source;

    public EntryListener listener;

    public final AtomicInteger clientCount = new AtomicInteger(0);

    /**
     * Copy-on-write, so other threads iterating the list are not disturbed by add or remove;
     * addClient skips a client already present.
     */
    public List<ProxyClient> clients = new CopyOnWriteArrayList<>();

    public ProxyEntry(String url, Source source, EntryListener listener) {
        this.url = url;
        this.source = source;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public synchronized void acquireClient(ProxyClient client) {
        clientCount.incrementAndGet();
        if (listener != null) {
            // 获取到client时通知监听者
            listener.onEntryAcquired(this);
        }
    }

    public void removeClient(ProxyClient client) {
        if (clients.contains(client)) {
            clients.remove(client);
        }
    }

    public void addClient(ProxyClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    /**
     * Example: two acquires then two releases take the count 2, 1, 0, and the second release
     * closes the source. A release with no matching acquire drives the count below zero, and
     * set(0) puts it back.
     */
    public synchronized void releaseClient(ProxyClient client) {
        removeClient(client);
        int count = clientCount.decrementAndGet();
        if (count <= 0) {
            closeSource();
            clientCount.set(0);
            if (listener != null) {
                // 所有client都释放后通知监听者，以销毁当前视频相关的资源
                listener.onEntryEmpty(this);
            }
        }
    }

    /**
     * A close failure is printed, not thrown, so releaseClient still resets the count and notifies
     * the listener.
     */
    private void closeSource() {
        if (source != null) {
            try {
                source.close();
            } catch (ProxyCacheException e) {
                e.printStackTrace();
            }
        }
    }

    public interface EntryListener {

        void onEntryAcquired(ProxyEntry entry);

        void onEntryEmpty(ProxyEntry entry);

    }
}
