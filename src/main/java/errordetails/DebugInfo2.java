package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.DebugInfo;

/**
 * Protobuf-lite builder for com.google.rpc.DebugInfo, starting from its default instance.
 */
public final class DebugInfo2 extends GeneratedMessageLite.Builder<DebugInfo, DebugInfo2>
        implements MessageLiteOrBuilder {
    public DebugInfo2() {
        super(DebugInfo.DEFAULT_INSTANCE);
    }
}
