package com.tencent.klevin.base.router;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the Klevin SDK's service router: services registered by type, null when none is.
 */
public final class Router {

    private static final Router INSTANCE = new Router();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
