// Stand-in for Glide's ResourceEncoder: its encode strategy (1 = source) and encoding a resource to a file.
package load;

import java.io.File;

public interface ResourceEncoder {
    int getFormatVersion(Options options);

    boolean encodeGif(Object resource, File file, Options options);
}
