// Stand-in for Firebase In-App Messaging's CampaignProto.ThickContent protobuf-lite message (no fields are used here).
package com.google.internal.firebase.inappmessaging.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class CampaignProto$ThickContent extends GeneratedMessageLite {
    public static final CampaignProto$ThickContent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CampaignProto$ThickContent();
        GeneratedMessageLite.registerDefaultInstance(CampaignProto$ThickContent.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new CampaignProto$ThickContent();
            case NEW_BUILDER: return new inappmessaging.payload.ThickContent();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
