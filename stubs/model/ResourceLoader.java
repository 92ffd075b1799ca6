// Stand-in for Glide's ResourceLoader: loads an Android resource by handing its Uri to the wrapped loader.
package model;

public final class ResourceLoader implements ModelLoader {
    public final ModelLoader uriLoader;

    public ResourceLoader(ModelLoader uriLoader, int id) {
        this.uriLoader = uriLoader;
    }
}
