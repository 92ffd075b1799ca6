package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.Status;

/**
 * Protobuf-lite builder for com.google.rpc.Status, starting from its default instance.
 */
public final class Status2 extends GeneratedMessageLite.Builder<Status, Status2>
        implements MessageLiteOrBuilder {
    public Status2() {
        super(Status.DEFAULT_INSTANCE);
    }
}
