// Stand-in for gRPC Status: a code (a), an optional description (b) and an optional cause (c).
package dc;

public final class y1 {
    public final x1_2 a;
    public final String b;
    public final Throwable c;

    public y1(x1_2 code, String description, Throwable cause) {
        a = code;
        b = description;
        c = cause;
    }
}
