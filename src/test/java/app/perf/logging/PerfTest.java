/*
 * Robolectric tests for the scoped provider, the performance component provider, the shared perf
 * logger and ResourceFactory. Each test builds its inputs in place, using a loopback HTTP server
 * and files and a database in the app's cache directory. Any shared state a test changes is
 * restored before it ends.
 */
package app.perf.logging;

import static com.rendalin.zone.AppRun.app;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.ParcelFileDescriptor;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.sun.net.httpserver.HttpServer;
import gif.GifDrawable;
import gifdecoder.StandardGifDecoder;
import helper.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import perf.provider.PerfProvider;
import provider.scoped.*;

/** Scoped provider, perf component provider, perf logger, resource factory. */
@RunWith(RobolectricTestRunner.class)
public class PerfTest {

    @Test
    public void scopedProviderCallsItsDelegateOnce() {
        // A one-slot array lets the lambda count its calls, because captured locals must be
        // effectively final.
        int[] calls = new int[1];
        // Each delegate call returns a new array, so assertSame passes only if the second get
        // returns the first result.
        javax.inject.Provider scoped = DoubleCheckProvider.of((DelegateProvider) () -> new int[] {++calls[0]});
        assertSame(scoped.get(), scoped.get());
        assertEquals(1, calls[0]);
    }

    @Test
    public void perfProviderBuildsTheComponentFromSevenValuesInOrderAnewEachTime() {
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Two providers with different values, so swapping them in the component would fail the
        // list comparison.
        com.google.firebase.inject.Provider traces = () -> "traces", network = () -> "network";
        FirebaseInstallationsApi installations = new FirebaseInstallationsApi() {};
        RemoteConfigManager config = new RemoteConfigManager();
        ConfigResolver resolver = new ConfigResolver();
        SessionManager sessions = new SessionManager();
        // Seven suppliers, one per constructor slot; the assertion below reads the component's
        // fields in this same order.
        PerfProvider provider = new PerfProvider(() -> firebaseApp, () -> traces, () -> installations,
                () -> network, () -> config, () -> resolver, () -> sessions);
        FirebasePerformance perf = (FirebasePerformance) provider.get();
        assertEquals(Arrays.asList(firebaseApp, traces, installations, network, config, resolver, sessions),
                Arrays.asList(perf.app, perf.remoteConfigProvider, perf.installations, perf.transportProvider,
                        perf.remoteConfigManager, perf.configResolver, perf.sessionManager));
        // A second get builds a new component, showing this provider is not scoped.
        assertNotSame(perf, provider.get());
    }

    @Test
    public void perfLoggerIsSharedAndLogsOnlyWhileEnabled() {
        FirebasePerfLogger logger = FirebasePerfLogger.getInstance();
        assertSame(logger, FirebasePerfLogger.getInstance());
        // Clears earlier log lines so that only this test's output counts.
        ShadowLog.clear();
        // The logger starts disabled, so this call must write nothing.
        logger.logWarningFormat("trace %s took %d ms", "a", 1500);
        assertTrue(ShadowLog.getLogsForTag("FirebasePerformance").isEmpty());
        logger.enabled = true;
        // The logger is one shared instance, so enabled is reset in finally to keep it from
        // reaching other tests.
        try {
            logger.logWarningFormat("trace %s took %d ms", "a", 1500);
        } finally {
            logger.enabled = false;
        }
        // The format arguments are applied, giving the expected message.
        assertEquals("trace a took 1500 ms", ShadowLog.getLogsForTag("FirebasePerformance").get(0).msg);
    }

    @Test
    public void openHttpConnectionGetsFromALoopbackServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> methods = new ArrayList<>();
        server.createContext("/config", exchange -> {
            methods.add(exchange.getRequestMethod());
            // Length 2 matches the two bytes of "ok"; close ends the exchange so the client's read
            // completes.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(UTF_8));
            exchange.close();
        });
        server.start();
        try {
            http.HttpResponse response = ResourceFactory.openHttpConnection(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/config");
            assertEquals(200, response.connection.getResponseCode());
            assertEquals("ok", new String(response.connection.getInputStream().readAllBytes(), UTF_8));
            // Exactly one request reached the server, and its method was GET.
            assertEquals(List.of("GET"), methods);
        } finally {
            // stop(0) shuts the server down without waiting, even after a failed assertion.
            server.stop(0);
        }
    }

    @Test
    public void resourceFactoryPicksFillLinesOpensFilesDatabasesAndWritesGifs() throws Exception {
        LineData all = new LineData();
        all.yMin = 2;
        // The chart runs from 1 to 10. A set from 2 to 8, with all data from 2 up, fills to the
        // chart minimum of 1; a set crossing zero, from -3 to 5, fills to 0.
        assertEquals(1f, ResourceFactory.getFillTarget(set(2, 8), chart(all)), 0f);
        assertEquals(0f, ResourceFactory.getFillTarget(set(-3, 5), chart(all)), 0f);
        // Once the combined data reaches below zero, the same positive set fills to 0 instead.
        all.yMin = -3;
        assertEquals(0f, ResourceFactory.getFillTarget(set(2, 8), chart(all)), 0f);

        ResourceFactory factory = new ResourceFactory(0);
        File file = new File(app().getCacheDir(), "factory.txt");
        Files.write(file.toPath(), "focus".getBytes(UTF_8));
        // The descriptor must read back the file's contents, and closeResource must leave it
        // invalid.
        ParcelFileDescriptor fd = (ParcelFileDescriptor) factory.openFileDescriptor(file);
        assertEquals("focus", new String(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), UTF_8));
        factory.closeResource(fd);
        assertFalse(fd.getFileDescriptor().valid());

        // A version-1 helper on a new file: getWritableDatabase runs onCreate, which creates the
        // table the insert needs.
        SQLiteDatabase db = factory.createTransformer(new HelperConfiguration(app(), "factory.db", new OpenCallback(1) {
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE notes (text TEXT)");
            }

            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }, false)).getWritableDatabase();
        db.execSQL("INSERT INTO notes VALUES (?)", new Object[] {"x"});
        try (Cursor c = db.rawQuery("SELECT text FROM notes", null)) {
            assertEquals(1, c.getCount());
        }
        db.close();

        // The bytes start with the six-byte GIF89a header, and the buffer is then moved past it.
        byte[] gif = "GIF89a-frames".getBytes(UTF_8);
        ByteBuffer raw = ByteBuffer.wrap(gif);
        raw.position(6);
        File out = new File(app().getCacheDir(), "out.gif");
        GifDrawable drawable = new GifDrawable(new StandardGifDecoder(raw));
        // encodeGif must return true and write every byte of the buffer, the header included, not
        // just the bytes from its position on.
        assertTrue(factory.encodeGif((engine.Resource) () -> drawable, out, new load.Options()));
        assertArrayEquals(gif, Files.readAllBytes(out.toPath()));
        // The position is still 6, so encoding read the bytes without moving the buffer.
        assertEquals(6, raw.position());
    }

    /**
     * An empty set with yMin and yMax written directly, so each case fixes only the range.
     */
    private static LineDataSet set(float min, float max) {
        LineDataSet set = new LineDataSet(new java.util.ArrayList<>());
        set.yMin = min;
        set.yMax = max;
        return set;
    }

    /**
     * A chart fixed to the range 1 to 10 around the given data.
     */
    private static LineDataProvider chart(LineData data) {
        return new LineDataProvider() {
            public float getYChartMax() {
                return 10;
            }

            public float getYChartMin() {
                return 1;
            }

            public LineData getLineData() {
                return data;
            }
        };
    }
}
