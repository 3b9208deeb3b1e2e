package com.tencent.klevin.core.videocache.storage;

/**
 * Stands in for the Klevin SDK's default source-info storage, which keeps nothing.
 */
public class DefaultStorage implements Storage {
}
