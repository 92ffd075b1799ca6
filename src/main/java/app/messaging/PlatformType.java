/*
 * Protobuf enum of client platforms, and getNumber returns each constant's wire number, with 0 for
 * an unknown OS.
 */
package app.messaging;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum PlatformType implements ProtoEnum
{
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3),
    ;

    @Override
    public final int getNumber()
    {
        return number;
    }
    public final int number;
    PlatformType(int val)
    {
        number = val;
    }
}
