// Stand-in for gRPC Channel: no network transport exists here; it only names the channel a stub is built on.
package dc;

public class e_2 {
}
