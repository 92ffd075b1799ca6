// Stand-in for Glide's MultiModelLoaderFactory: gives the loader registered for a model class and a data class.
package model;

public interface MultiModelLoaderFactory {
    ModelLoader build(Class modelClass, Class dataClass);
}
