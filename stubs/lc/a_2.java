// Stand-in for gRPC AbstractStub: holds the channel and call options a generated stub is built with.
package lc;

import dc.d_2;
import dc.e_2;

public abstract class a_2 {
    public final e_2 channel;
    public final d_2 callOptions;

    protected a_2(e_2 channel, d_2 callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
