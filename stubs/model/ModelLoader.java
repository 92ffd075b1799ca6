// Stand-in for Glide's ModelLoader: the type of the loaders a ModelLoaderFactory builds.
package model;

public interface ModelLoader {
}
