// Stand-in for an R8-merged Glide lambda (id 15): the file opener a FileLoader uses, passing each call to the wrapped opener.
package dispatch;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import model.FileOpener;

public final class BaseChangeListener implements FileOpener {
    public final Object target;
    public final int id;

    public BaseChangeListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public Class getDataClass() {
        return ((FileOpener) target).getDataClass();
    }

    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        return ((FileOpener) target).openFileDescriptor(file);
    }

    @Override
    public void closeResource(Object data) throws IOException {
        ((FileOpener) target).closeResource(data);
    }
}
