package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.ResourceInfo;

/**
 * Protobuf-lite builder for com.google.rpc.ResourceInfo, starting from its default instance.
 */
public final class ResourceInfo2 extends GeneratedMessageLite.Builder<ResourceInfo, ResourceInfo2>
        implements MessageLiteOrBuilder {
    public ResourceInfo2() {
        super(ResourceInfo.DEFAULT_INSTANCE);
    }
}
