// Stand-in for Glide's ModelLoaderFactory: builds a loader (createLoader) and is torn down (reset).
package model;

public interface ModelLoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory multiFactory);

    void reset();
}
