package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.ErrorInfo;

/**
 * Protobuf-lite builder for com.google.rpc.ErrorInfo, starting from its default instance.
 */
public final class ErrorInfo2 extends GeneratedMessageLite.Builder<ErrorInfo, ErrorInfo2>
        implements MessageLiteOrBuilder {
    public ErrorInfo2() {
        super(ErrorInfo.DEFAULT_INSTANCE);
    }
}
