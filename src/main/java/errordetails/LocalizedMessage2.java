package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.LocalizedMessage;

/**
 * Protobuf-lite builder for com.google.rpc.LocalizedMessage, starting from its default instance
 * value.
 */
public final class LocalizedMessage2 extends GeneratedMessageLite.Builder<LocalizedMessage, LocalizedMessage2>
        implements MessageLiteOrBuilder {
    public LocalizedMessage2() {
        super(LocalizedMessage.DEFAULT_INSTANCE);
    }
}
