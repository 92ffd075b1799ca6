/*
 * Mutable protobuf-lite builder for ResourceInfo; a build() before any setter yields the message
 * with all fields left at their defaults.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.ResourceInfo;

/**
 * Protobuf-lite builder for com.google.rpc.ResourceInfo, starting from its default instance.
 */
public final class ResourceInfoBuilder extends GeneratedMessageLite.Builder<ResourceInfo, ResourceInfoBuilder>
        implements MessageLiteOrBuilder {
    /**
     * ResourceInfo's default instance fixes the type and its starting values.
     */
    public ResourceInfoBuilder() {
        super(ResourceInfo.DEFAULT_INSTANCE);
    }
}
