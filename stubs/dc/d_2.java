// Stand-in for gRPC CallOptions: carries no options here.
package dc;

public final class d_2 {
}
