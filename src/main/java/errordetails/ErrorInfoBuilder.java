/*
 * Mutable protobuf-lite builder for ErrorInfo; with no setter called, build() gives a message
 * whose fields all hold their defaults.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.ErrorInfo;

/**
 * Protobuf-lite builder for com.google.rpc.ErrorInfo, starting from its default instance.
 */
public final class ErrorInfoBuilder extends GeneratedMessageLite.Builder<ErrorInfo, ErrorInfoBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Passing ErrorInfo's default instance ties the builder to that message type.
     */
    public ErrorInfoBuilder() {
        super(ErrorInfo.DEFAULT_INSTANCE);
    }
}
