package com.tencent.klevin.core.videocache.monitor;

/**
 * Stands in for the Klevin SDK's default video cache monitor, which watches nothing.
 */
public class DefaultMonitor implements Monitor {
}
