package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.RetryInfo;

/**
 * Protobuf-lite builder for com.google.rpc.RetryInfo, starting from its default instance.
 */
public final class RetryInfo2 extends GeneratedMessageLite.Builder<RetryInfo, RetryInfo2>
        implements MessageLiteOrBuilder {
    public RetryInfo2() {
        super(RetryInfo.DEFAULT_INSTANCE);
    }
}
