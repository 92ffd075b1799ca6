// Stand-in for Firebase Remote Config ConfigCacheClient: holds the current container of one cache.
package com.google.firebase.remoteconfig.internal;

public final class ConfigCacheClient {
    private ConfigContainer container;

    /** The stored container, or null when nothing is stored. */
    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    /** Replaces the stored container. */
    public synchronized void put(ConfigContainer container) {
        // Held in memory only; the library also persists the cache to a file.
        this.container = container;
    }
}
