// Stand-in for Firebase In-App Messaging's ClientSignalsProto.ClientSignals protobuf-lite message (no fields are used here).
package com.google.developers.mobile.targeting.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientSignalsProto$ClientSignals extends GeneratedMessageLite {
    public static final ClientSignalsProto$ClientSignals DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientSignalsProto$ClientSignals();
        GeneratedMessageLite.registerDefaultInstance(ClientSignalsProto$ClientSignals.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new ClientSignalsProto$ClientSignals();
            case NEW_BUILDER: return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE) {};
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
