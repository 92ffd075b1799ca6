/*
 * Mutable protobuf-lite builder for RetryInfo; with no setter called, build() gives a message with
 * every field at its default.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.RetryInfo;

/**
 * Protobuf-lite builder for com.google.rpc.RetryInfo, starting from its default instance.
 */
public final class RetryInfoBuilder extends GeneratedMessageLite.Builder<RetryInfo, RetryInfoBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Starting from RetryInfo's default instance ties the builder to that type.
     */
    public RetryInfoBuilder() {
        super(RetryInfo.DEFAULT_INSTANCE);
    }
}
