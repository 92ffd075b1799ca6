// Stand-in for gRPC Status.Code: the status codes with their wire values in field a.
package dc;

public enum x1_2 {
    UNAVAILABLE(14);

    public final int a;

    x1_2(int value) {
        a = value;
    }
}
