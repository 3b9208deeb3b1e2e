/*
 * Signals proxy cache failures; both constructors append a fixed version suffix to the message.
 */
package com.tencent.klevin.video.cache;

public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message + ". Version: 2.7.1");
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message + ". Version: 2.7.1", cause);
    }

}
