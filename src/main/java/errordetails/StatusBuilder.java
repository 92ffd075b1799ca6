/*
 * Mutable protobuf-lite builder for Status; build() with no setters called gives a Status with all
 * fields at their defaults.
 */
package errordetails;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.rpc.Status;

/**
 * Protobuf-lite builder for com.google.rpc.Status, starting from its default instance.
 */
public final class StatusBuilder extends GeneratedMessageLite.Builder<Status, StatusBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Status's default instance fixes the type and its starting values.
     */
    public StatusBuilder() {
        super(Status.DEFAULT_INSTANCE);
    }
}
