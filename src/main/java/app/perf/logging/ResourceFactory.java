/*
 * Bundles several factories and callbacks in one class whose int type, fixed at construction,
 * picks the behaviour. Only createLoader distinguishes types (18, 20 and everything else), while
 * the other switches return the same result for every type. The file-descriptor methods work as a
 * trio: getDataClass names ParcelFileDescriptor, openFileDescriptor opens one read-only and
 * closeResource closes it. Two static helpers stand apart: openHttpConnection issues an
 * instrumented GET request, and getFillTarget picks the y value that a line chart's fill area
 * extends to.
 */
package app.perf.logging;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.SparseIntArray;

import bitmap.BitmapPool;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import decode.DecodeCallbacks;

import dispatch.BaseChangeListener;

import engine.Resource;

import gif.GifDrawable;

import gifdecoder.StandardGifDecoder;

import helper.HelperConfiguration;
import helper.HelperFactory;
import helper.OpenHelper;

import helperimpl.DefaultOpenHelper;

import http.HttpResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import load.Options;
import load.ResourceEncoder;

import model.FileLoader;
import model.FileOpener;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import model.RemoteUrl;
import model.ResourceLoader;
import model.UrlStreamLoader;

import pool.ObjectFactory;

import util.ByteBufferUtil;

public class ResourceFactory implements HelperFactory, ModelLoaderFactory, FileOpener, DecodeCallbacks, ResourceEncoder, ObjectFactory {

    /**
     * Filled lazily by the FirebasePerfLogger constructor while it holds the ResourceFactory class
     * lock.
     */
    public static ResourceFactory sharedInstance;
    public static ResourceFactory instance;

    public int type;

    public ResourceFactory(int type) {
        this.type = type;
    }

    /**
     * Wraps the connection with FirebasePerfUrlConnection.instrument so Firebase Performance
     * measures the request, then connects at once; connection failures surface as IOException, and
     * a non-HTTP URL fails the cast with ClassCastException.
     */
    public static HttpResponse openHttpConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpResponse(connection);
    }

    /**
     * A data set with values both above and below zero fills to 0. An all-non-negative set fills
     * down to 0 when any chart data is negative, else to the chart minimum; an all-non-positive
     * set with a negative minimum fills up to 0 when any chart data is positive, else to the chart
     * maximum. Example: set yMin 2, yMax 8, chart data yMin 1 and chart min 0.5 give 0.5, while
     * chart data yMin -3 gives 0.
     */
    public static float getFillTarget(LineDataSet dataSet, LineDataProvider chart) {
        float chartMaxY = chart.getYChartMax();
        float chartMinY = chart.getYChartMin();
        ChartData lineData = chart.getLineData();
        float fillTarget = 0.0F;
        if (!(dataSet.yMax > (float)0) || !(dataSet.yMin < (float)0)) {
            float aboveTarget = lineData.yMax > (float)0 ? (float)0 : chartMaxY;
            float belowTarget = lineData.yMin < (float)0 ? (float)0 : chartMinY;
            if (dataSet.yMin >= (float)0) {
                fillTarget = belowTarget;
            } else {
                fillTarget = aboveTarget;
            }
        }

        return fillTarget;
    }

    @Override
    public Class getDataClass() {
        switch (type) {
            default: return ParcelFileDescriptor.class;
        }
    }
    @Override
    public Object createList() {
        switch (type) {
            default: return new ArrayList<>();
        }
    }
    /**
     * Expects the object returned by openFileDescriptor; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public void closeResource(Object parcelFileDescriptor) throws IOException {
        switch (type) {
            default: ((ParcelFileDescriptor) parcelFileDescriptor).close();
        }
    }
    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        switch (type) {
            // 268435456 == ParcelFileDescriptor.MODE_READ_ONLY
            default: return ParcelFileDescriptor.open(file, 268435456);
        }
    }
    public void onActivity(Activity activity) {
    }

    @Override
    public int getFormatVersion(Options h) {
        switch (type) {
            default: return 1;
        }
    }
    @Override
    public void reset() {
    }

    /**
     * Type 18 gives a FileLoader, type 20 a ResourceLoader delegating to the loader multiFactory
     * builds for Uri to AssetFileDescriptor, and every other type a UrlStreamLoader delegating to
     * the RemoteUrl to InputStream loader.
     */
    @Override
    public ModelLoader createLoader(MultiModelLoaderFactory multiFactory) {
        switch (type) {
            case 18: return new FileLoader(new BaseChangeListener(this, 15), 0);
            case 20: return new ResourceLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            default: return new UrlStreamLoader(multiFactory.build(RemoteUrl.class, InputStream.class));
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapPool zoom) {
    }
    @Override
    public OpenHelper createTransformer(HelperConfiguration transformationInfo) {
        switch (type) {
            default: return new DefaultOpenHelper(transformationInfo.context, transformationInfo.name, transformationInfo.callback, transformationInfo.useNoBackupDirectory);
        }
    }
    /**
     * Writes the raw GIF bytes held by the drawable's StandardGifDecoder straight to the file
     * without re-encoding frames. The read-only duplicate buffer has its own position, so writing
     * does not move the decoder's buffer. An IOException yields false and a warning, which is
     * logged only when the GifEncoder tag allows level 5 (Log.WARN).
     */
    @Override
    public boolean encodeGif(Object gifDrawable, File file, Options options) {
        switch (type) {
            default: Resource resource = (Resource) gifDrawable;
                GifDrawable drawable = (GifDrawable) resource.get();
                boolean result;
                try {
                    StandardGifDecoder decoder = (StandardGifDecoder) drawable.state.frameLoader.decoder;
                    ByteBufferUtil.toFile(decoder.rawData.asReadOnlyBuffer(), file);
                    result = true;
                    return result;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }

                    result = false;
                    return result;
                }
        }
    }

    public SparseIntArray[] resetMetrics() {
        return null;
    }

    public SparseIntArray[] removeActivity(Activity activity) {
        return null;
    }

    public SparseIntArray[] stopMetrics() {
        return null;
    }

    /**
     * Behaves like the one-argument constructor; the second argument is not read.
     */
    public ResourceFactory(int type, Object ignored) {
        this.type = type;
    }

    public ResourceFactory() {}

}
