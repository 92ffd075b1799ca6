// Stand-in for Glide's Resource: wraps the decoded object returned by get().
package engine;

/**
 * Glide's Resource also has getResourceClass, getSize and recycle.
 */
public interface Resource {
    Object get();
}
