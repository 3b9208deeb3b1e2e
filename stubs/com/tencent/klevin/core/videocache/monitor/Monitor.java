package com.tencent.klevin.core.videocache.monitor;

/**
 * Stands in for the Klevin SDK's video cache monitor (a type only).
 */
public interface Monitor {
}
