// Stand-in for javax.inject.Provider: gives an instance on get().
package inject;

public interface Provider {
    Object get();
}
