/*
 * Mutable protobuf-lite builder for DebugInfo; calling build() before any setter gives a message
 * with every field at its default.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.DebugInfo;

/**
 * Protobuf-lite builder for com.google.rpc.DebugInfo, starting from its default instance.
 */
public final class DebugInfoBuilder extends GeneratedMessageLite.Builder<DebugInfo, DebugInfoBuilder>
        implements MessageLiteOrBuilder {
    /**
     * DEFAULT_INSTANCE fixes the message type this builder makes and the values it starts from.
     */
    public DebugInfoBuilder() {
        super(DebugInfo.DEFAULT_INSTANCE);
    }
}
