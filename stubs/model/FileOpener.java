// Stand-in for Glide's FileLoader.FileOpener: opens a file as some data type and closes it again.
package model;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileOpener {
    Class getDataClass();

    Object openFileDescriptor(File file) throws FileNotFoundException;

    void closeResource(Object data) throws IOException;
}
