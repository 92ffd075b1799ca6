/*
 * Wraps a provider so the first successful get computes its value once and every later call, on
 * any thread, returns that cached value.
 */
package provider.scoped;

import javax.inject.Provider;

public final class DoubleCheckProvider implements Provider {

    /**
     * Sentinel distinct from any delegate result, so a null result is cached like any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object value;

    /**
     * An existing DoubleCheckProvider is returned unchanged, so wrapping twice adds no second
     * cache.
     */
    public static Provider of(DelegateProvider delegate) {
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        doubleCheckProvider.value = UNINITIALIZED;
        doubleCheckProvider.delegate = delegate;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        // Double-checked locking; the delegate is released once the value is cached.
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    // If this throws, value stays UNINITIALIZED and the next get retries the
                    // delegate.
                    result = delegate.get();

                    // Read again because delegate.get may have reentered this method on the same
                    // thread (the lock is reentrant) and stored a value; a recursive result is
                    // accepted only when it is the same object.
                    Object currentValue = value;
                    if (currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: "
                                        + currentValue
                                        + " & "
                                        + result
                                        + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    delegate = null;
                }
            }
        }

        return result;
    }
}
