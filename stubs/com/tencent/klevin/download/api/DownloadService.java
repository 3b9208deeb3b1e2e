package com.tencent.klevin.download.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the Klevin SDK's download service: downloads nothing; post() hands an event to
 * the listeners and keeps it as the file's current state.
 */
public class DownloadService {

    private final List<DownloadStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, DownloadEvent> current = new ConcurrentHashMap<>();

    public void addListener(DownloadStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadStateListener listener) {
        listeners.remove(listener);
    }

    public void post(DownloadEvent event) {
        current.put(event.fileName, event);
        for (DownloadStateListener listener : listeners) {
            listener.onStateChanged(event);
        }
    }

    /**
     * The last event of the file, or null.
     */
    public DownloadEvent getEvent(String fileName) {
        return current.get(fileName);
    }
}
