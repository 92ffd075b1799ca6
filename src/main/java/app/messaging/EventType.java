/*
 * Protobuf enum of message event kinds, and getNumber returns the wire number given to each
 * constant (0, 1, 2).
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum EventType implements ProtoEnum
{
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2),
    ;

    @Override
    public final int getNumber()
    {
        return number;
    }

    public final int number;

    EventType(int val)
    {
        number = val;
    }
}
