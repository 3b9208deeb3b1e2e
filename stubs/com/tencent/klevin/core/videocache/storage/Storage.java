package com.tencent.klevin.core.videocache.storage;

/**
 * Stands in for the Klevin SDK's video cache source-info storage (a type only).
 */
public interface Storage {
}
