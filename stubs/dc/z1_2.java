// Stand-in for gRPC StatusException: its message is "CODE" or "CODE: description".
package dc;

public final class z1_2 extends Exception {
    public z1_2(y1 status) {
        super(status.b == null ? status.a.name() : status.a.name() + ": " + status.b, status.c);
    }
}
