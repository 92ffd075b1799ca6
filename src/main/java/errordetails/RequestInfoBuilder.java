/*
 * Mutable protobuf-lite builder for RequestInfo; with no setter called, build() gives a message
 * with every field at its default.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.RequestInfo;

/**
 * Protobuf-lite builder for com.google.rpc.RequestInfo, starting from its default instance.
 */
public final class RequestInfoBuilder extends GeneratedMessageLite.Builder<RequestInfo, RequestInfoBuilder>
        implements MessageLiteOrBuilder {
    /**
     * RequestInfo's default instance is the starting point and fixes the type built.
     */
    public RequestInfoBuilder() {
        super(RequestInfo.DEFAULT_INSTANCE);
    }
}
