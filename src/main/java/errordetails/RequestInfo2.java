package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.RequestInfo;

/**
 * Protobuf-lite builder for com.google.rpc.RequestInfo, starting from its default instance.
 */
public final class RequestInfo2 extends GeneratedMessageLite.Builder<RequestInfo, RequestInfo2>
        implements MessageLiteOrBuilder {
    public RequestInfo2() {
        super(RequestInfo.DEFAULT_INSTANCE);
    }
}
