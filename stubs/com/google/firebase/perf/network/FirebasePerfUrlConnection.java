// Stand-in for Firebase Performance's FirebasePerfUrlConnection: no traces are recorded here, so instrument hands back the same connection.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) throws IOException {
        // Returned unwrapped, unlike the library, which wraps it for tracing.
        return (URLConnection) connection;
    }
}
