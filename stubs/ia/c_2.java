// Stand-in for Firebase Remote Config ConfigCacheClient (obfuscated ia.c_2): holds the current container of one cache.
package ia;

public final class c_2 {
    private d_2 container;

    /** getBlocking(): the stored container, or null when nothing is stored. */
    public synchronized d_2 c() {
        return container;
    }

    /** put(container): replaces the stored container. */
    public synchronized void d(d_2 container) {
        this.container = container;
    }
}
