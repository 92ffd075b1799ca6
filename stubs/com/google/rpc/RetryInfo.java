// Stand-in for Google's com.google.rpc.RetryInfo protobuf-lite message (no fields are used here).
package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite;

public final class RetryInfo extends GeneratedMessageLite<RetryInfo, errordetails.RetryInfoBuilder> {
    public static final RetryInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RetryInfo();
        GeneratedMessageLite.registerDefaultInstance(RetryInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new RetryInfo();
            case NEW_BUILDER: return new errordetails.RetryInfoBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
