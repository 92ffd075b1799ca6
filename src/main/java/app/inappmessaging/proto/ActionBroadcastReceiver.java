package app.inappmessaging.proto;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * Adds nothing to AbstractStub; it only passes the channel and call options to its constructor,
 * and build makes a copy with others.
 */
public final class ActionBroadcastReceiver extends AbstractStub<ActionBroadcastReceiver> {
    public ActionBroadcastReceiver(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected ActionBroadcastReceiver build(Channel channel, CallOptions callOptions) {
        return new ActionBroadcastReceiver(channel, callOptions);
    }
}
