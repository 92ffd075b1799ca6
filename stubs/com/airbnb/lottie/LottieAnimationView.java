// Stand-in for Lottie LottieAnimationView: an ImageView that reads a raw Lottie JSON's frame count ("op") and frame rate ("fr") and plays the chosen frame range as a ValueAnimator on the main looper (nothing is drawn). XML attributes lottie_rawRes, lottie_loop, lottie_autoPlay are read from the AttributeSet by name.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Nothing is drawn in this stub and playing only runs a ValueAnimator over frame numbers, unlike
 * Lottie, which renders the composition.
 */
public class LottieAnimationView extends ImageView {
    public final LottieDrawable lottieDrawable = new LottieDrawable();
    /** Frame count of the loaded file ("op"), -1 before one is loaded. */
    public int frameCount = -1;
    public int minFrame, maxFrame = -1;
    public boolean loop, autoPlay;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("lottie_rawRes".equals(name)) setAnimation(attrs.getAttributeResourceValue(i, 0));
            else if ("lottie_loop".equals(name)) loop = attrs.getAttributeBooleanValue(i, false);
            else if ("lottie_autoPlay".equals(name)) autoPlay = attrs.getAttributeBooleanValue(i, false);
        }
    }

    /** Loads a raw Lottie JSON; the frame range resets to the whole file. */
    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            frameCount = json.getInt("op");
            lottieDrawable.animator.frameRate = (float) json.optDouble("fr", 30);
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse Lottie composition " + rawRes, e);
        }
        // The range starts at frame 0 here, whereas Lottie starts it at the file's "ip" frame.
        minFrame = 0;
        maxFrame = frameCount;
    }

    public void setMinFrame(int frame) {
        minFrame = frameCount >= 0 ? Math.min(frame, frameCount) : frame;
    }

    public void setMaxFrame(int frame) {
        maxFrame = frameCount >= 0 ? Math.min(frame, frameCount) : frame;
    }

    public void playAnimation() {
        lottieDrawable.animator.playRange(minFrame, maxFrame < 0 ? minFrame : maxFrame, loop);
    }

    public void cancelAnimation() {
        lottieDrawable.animator.cancel();
    }

    public boolean isAnimating() {
        return lottieDrawable.animator.isRunning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && !isAnimating()) playAnimation();
    }
}
