/*
 * Keeps one Source and one ProxyEntry per url so that clients of the same url share them.
 * newProxyClient gets or builds both under the manager's lock and gives each new ProxyClient a
 * ClientSourceListener that turns its source events into acquire and release calls on the entry.
 * When the entry's count reaches zero it calls back onEntryEmpty, which drops the url from both
 * maps so a later request starts fresh.
 */
package com.tencent.klevin.video.cache;

import com.tencent.klevin.core.videocache.file.CacheTarget;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Source和ProxyEntry管理对象池
 */
public class ProxyManager implements ProxyEntry.EntryListener {

    /**
     * Every access to these plain HashMaps in this class happens while holding the manager's lock,
     * either in a synchronized method or in a private helper called from one.
     */
    public final Map<String, ProxyEntry> proxyEntries = new HashMap<>();
    public final Map<String, Source> sources = new HashMap<>();
    public VideoCacheConfig config;

    public ProxyManager(VideoCacheConfig config) {
        this.config = config;
    }

    /**
     * The cache file name comes from the config's generator, the FileSource uses the config's
     * monitor and storage, and the strategy's create decides which Source wraps them; config is
     * read on each call.
     */
    private Source createSource(String url) {
        File cacheFile = config.getCacheFile(url);
        FileSource fileSource = new FileSource(url, config.monitor, config.storage);
        CacheTarget target = new CacheTarget(cacheFile, config.cache);
        return config.strategy.create(fileSource, target, config);
    }

    private Source getCachedSource(String url) {
        if (sources.containsKey(url)) {
            return sources.get(url);
        }
        return null;
    }

    private Source getOrCreateSource(String url) {
        Source source = getCachedSource(url);
        if (source == null) {
            source = createSource(url);
            // A null source is not cached, so the next request for the url tries to build it
            // again.
            if (source != null) {
                sources.put(url, source);
            }
        }
        return source;
    }

    private synchronized void removeSource(String url) {
        if (sources.containsKey(url)) {
            sources.remove(url);
        }
    }

    private synchronized void removeEntry(String url) {
        if (proxyEntries.containsKey(url)) {
            proxyEntries.remove(url);
        }
    }

    /**
     * Does not count the client: addClient only lists it, and the count rises when the client's
     * source reports onSourceAcquired through the listener. Example: two calls for one url return
     * two clients sharing one Source and one entry.
     */
    public synchronized ProxyClient newProxyClient(String url) {
        Source source = getOrCreateSource(url);
        ProxyEntry entry = getOrCreateEntry(url, source);
        ProxyClient client = new ProxyClient(url, config, source);
        client.setSourceListener(new ClientSourceListener(client, entry));
        entry.addClient(client);
        return client;
    }

    /**
     * An existing entry is returned as it is, keeping the source it was first built with.
     */
    private ProxyEntry getOrCreateEntry(String url, Source source) {
        if (proxyEntries.containsKey(url)) {
            return proxyEntries.get(url);
        }
        ProxyEntry entry = new ProxyEntry(url, source, this);
        proxyEntries.put(url, entry);
        return entry;
    }

    /**
     * Nothing to do on acquire; the listener interface requires the method.
     */
    @Override
    public void onEntryAcquired(ProxyEntry entry) {
    }

    /**
     * Called once the last acquired client is released. Dropping both map entries makes the next
     * newProxyClient for this url build a new Source. A newer entry already held for the url
     * stays.
     */
    @Override
    public synchronized void onEntryEmpty(ProxyEntry entry) {
        String videoUrl = entry.getUrl();
        VideoLog.log("VideoCache__ProxyManager", "onDataSourceEmpty, close proxy for url: " + videoUrl);
        if (proxyEntries.get(videoUrl) == entry) {
            removeSource(videoUrl);
            removeEntry(videoUrl);
        }
    }

    /**
     * Turns a client's source events into acquire and release calls on its entry. A release runs
     * under the manager's lock, so newProxyClient never hands out an entry being dropped. A null
     * entry ignores them.
     */
    public class ClientSourceListener implements Source.SourceListener {

        public ProxyClient client;
        public ProxyEntry entry;

        public ClientSourceListener(ProxyClient client, ProxyEntry entry) {
            this.client = client;
            this.entry = entry;
        }

        @Override
        public void onSourceAcquired() {
            // Unlike release, this does not take the manager's lock; acquireClient synchronizes on
            // the entry itself.
            if (entry != null) {
                entry.acquireClient(client);
            }
        }

        @Override
        public void onSourceReleased() {
            // Lock order is manager, then entry. releaseClient may call onEntryEmpty, which takes
            // the manager's lock again; that works because Java monitors are reentrant.
            synchronized (ProxyManager.this) {
                if (entry != null) {
                    entry.releaseClient(client);
                }
            }
        }

    }
}
