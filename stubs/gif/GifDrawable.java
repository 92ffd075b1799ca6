// Stand-in for Glide's GifDrawable: reaches its decoder through state.frameLoader.decoder.
package gif;

public class GifDrawable {
    public final GifState state;

    public GifDrawable(Object decoder) {
        // Glide's constructor also takes a context, transformation, frame size and first frame.
        state = new GifState(new FrameLoader(decoder));
    }

    public static final class GifState {
        public final FrameLoader frameLoader;

        GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public static final class FrameLoader {
        public final Object decoder;

        FrameLoader(Object decoder) {
            this.decoder = decoder;
        }
    }
}
