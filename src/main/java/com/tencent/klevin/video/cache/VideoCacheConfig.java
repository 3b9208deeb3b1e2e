/*
 * Holds the settings the video cache uses to build sources: cache directory, file naming, cache,
 * storage, source factory and monitor. The constructor sets the default factory and a
 * DefaultMonitor. Builder starts every field from a default, lets callers replace most of them,
 * and build passes its values to the constructor and then overwrites the strategy and monitor with
 * its own.
 */
package com.tencent.klevin.video.cache;

import android.content.Context;

import com.tencent.klevin.core.videocache.file.Cache;
import com.tencent.klevin.core.videocache.file.FileNameGenerator;
import com.tencent.klevin.core.videocache.file.LruCache;
import com.tencent.klevin.core.videocache.file.Md5FileNameGenerator;
import com.tencent.klevin.core.videocache.storage.DefaultStorage;
import com.tencent.klevin.core.videocache.storage.Storage;
import com.tencent.klevin.core.videocache.monitor.DefaultMonitor;
import com.tencent.klevin.core.videocache.monitor.Monitor;

import java.io.File;

public class VideoCacheConfig {

    public final File cacheDir;
    public final FileNameGenerator fileNameGenerator;
    public final Cache cache;
    public final Storage storage;
    /**
     * strategy and monitor stay mutable; ProxyManager reads them each time it builds a source, so
     * a change affects only sources created afterwards.
     */
    public SourceFactory strategy;
    public Monitor monitor;

    public VideoCacheConfig(File cacheDir, FileNameGenerator fileNameGenerator, Cache cache, Storage storage) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.cache = cache;
        this.storage = storage;
        this.strategy = SourceFactory.DEFAULT;
        this.monitor = new DefaultMonitor();
    }

    /**
     * Two urls share a cache file only if the generator gives them the same name.
     */
    public File getCacheFile(String url) {
        String name = fileNameGenerator.generate(url);
        return new File(cacheDir, name);
    }

    public void setStrategy(SourceFactory strategy) {
        this.strategy = strategy;
    }

    public void setMonitor(Monitor monitor) {
        this.monitor = monitor;
    }

    public static final class Builder {

        public File cacheDir;
        public FileNameGenerator fileNameGenerator;
        public Cache cache;
        public SourceFactory strategy;
        /**
         * storage has no setter, so a built config uses DefaultStorage unless this public field is
         * assigned directly.
         */
        public Storage storage;
        public Monitor monitor;

        /**
         * Every field gets a default here, so build works with no setter called; only the cache
         * directory depends on the context.
         */
        public Builder(Context context) {
            this.cacheDir = CacheDirectories.getCacheDirectory(context);
            this.cache = new LruCache(536870912L);
            this.fileNameGenerator = new Md5FileNameGenerator();
            this.storage = new DefaultStorage();
            this.strategy = SourceFactory.DEFAULT;
            this.monitor = new DefaultMonitor();
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setFileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Builder setStrategy(SourceFactory strategy) {
            this.strategy = strategy;
            return this;
        }

        public Builder setMonitor(Monitor monitor) {
            this.monitor = monitor;
            return this;
        }

        /**
         * The constructor has already set a default strategy and monitor; the setters then replace
         * them with the builder's values, which are null if a caller set them to null.
         */
        public VideoCacheConfig build() {
            final VideoCacheConfig config = new VideoCacheConfig(this.cacheDir, this.fileNameGenerator, this.cache, this.storage);
            config.setStrategy(this.strategy);
            config.setMonitor(this.monitor);
            return config;
        }

    }
}
