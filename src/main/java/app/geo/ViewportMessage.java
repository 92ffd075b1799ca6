/*
 * Protobuf lite builder for the geo Viewport message that starts from Viewport's default instance
 * as its prototype.
 */
package app.geo;

import com.google.geo.type.Viewport;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ViewportMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public ViewportMessage()
    {
        super(Viewport.DEFAULT_INSTANCE);
    }

}
