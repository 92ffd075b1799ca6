// Stand-in for Glide's StandardGifDecoder: keeps the GIF's original bytes in rawData.
package gifdecoder;

import java.nio.ByteBuffer;

public class StandardGifDecoder {
    public ByteBuffer rawData;

    public StandardGifDecoder(ByteBuffer rawData) {
        // Glide's constructors also take a BitmapProvider.
        this.rawData = rawData;
    }
}
