// Stand-in for Glide's UrlLoader: loads a URL as a stream by handing it to the wrapped RemoteUrl loader.
package model;

public final class UrlStreamLoader implements ModelLoader {
    public final ModelLoader urlLoader;

    public UrlStreamLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }
}
