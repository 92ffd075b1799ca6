/*
 * Mutable protobuf-lite builder for LocalizedMessage; setters return this builder for chaining,
 * and build() with none called gives the default message.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.LocalizedMessage;

/**
 * Protobuf-lite builder for com.google.rpc.LocalizedMessage, starting from its default instance
 * value.
 */
public final class LocalizedMessageBuilder extends GeneratedMessageLite.Builder<LocalizedMessage, LocalizedMessageBuilder>
        implements MessageLiteOrBuilder {
    /**
     * The default instance sets both the message type and its starting values.
     */
    public LocalizedMessageBuilder() {
        super(LocalizedMessage.DEFAULT_INSTANCE);
    }
}
