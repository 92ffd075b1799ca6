// Stand-in for Glide's BitmapPool: only the type DecodeCallbacks receives.
package bitmap;

public interface BitmapPool {
}
