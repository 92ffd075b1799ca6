// Stand-in for Google's com.google.rpc.LocalizedMessage protobuf-lite message (no fields are used here).
package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite;

public final class LocalizedMessage extends GeneratedMessageLite<LocalizedMessage, errordetails.LocalizedMessageBuilder> {
    public static final LocalizedMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LocalizedMessage();
        GeneratedMessageLite.registerDefaultInstance(LocalizedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new LocalizedMessage();
            case NEW_BUILDER: return new errordetails.LocalizedMessageBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
