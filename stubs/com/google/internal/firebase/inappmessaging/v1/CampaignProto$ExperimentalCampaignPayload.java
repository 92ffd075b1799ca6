// Stand-in for Firebase In-App Messaging's CampaignProto.ExperimentalCampaignPayload protobuf-lite message (no fields are used here).
package com.google.internal.firebase.inappmessaging.v1;

import com.google.protobuf.GeneratedMessageLite;

public final class CampaignProto$ExperimentalCampaignPayload extends GeneratedMessageLite {
    public static final CampaignProto$ExperimentalCampaignPayload DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CampaignProto$ExperimentalCampaignPayload();
        GeneratedMessageLite.registerDefaultInstance(CampaignProto$ExperimentalCampaignPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new CampaignProto$ExperimentalCampaignPayload();
            case NEW_BUILDER: return new inappmessaging.payload.ExperimentalPayload();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
