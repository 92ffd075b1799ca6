// Stand-in for Glide's Downsampler.DecodeCallbacks: told when a decoded bitmap is ready.
package decode;

import android.graphics.Bitmap;

import bitmap.BitmapPool;

public interface DecodeCallbacks {
    void onBitmapReady(Bitmap bitmap, BitmapPool pool);
}
