// Stand-in for Lottie's DefaultLottieFetchResult: wraps the connected connection a network fetch got.
package http;

import java.net.HttpURLConnection;

public class HttpResponse {
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }
}
