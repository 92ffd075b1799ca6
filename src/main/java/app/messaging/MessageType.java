/*
 * Protobuf enum of message kinds, each constant carrying its wire number from 0 to 3, which
 * getNumber returns.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum MessageType implements ProtoEnum
{
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int number;

    @Override
    public final int getNumber()
    {
        return number;
    }

    MessageType(int val)
    {
        number = val;
    }

}
