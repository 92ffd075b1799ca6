// Stand-in for Glide's FileLoader: loads a File model through its opener.
package model;

import dispatch.BaseChangeListener;

public final class FileLoader implements ModelLoader {
    public final BaseChangeListener opener;

    public FileLoader(BaseChangeListener opener, int id) {
        this.opener = opener;
    }
}
