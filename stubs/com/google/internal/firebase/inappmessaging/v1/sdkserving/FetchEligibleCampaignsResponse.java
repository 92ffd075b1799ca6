// Stand-in for Firebase In-App Messaging's sdkserving.FetchEligibleCampaignsResponse protobuf-lite message (expiration time only).
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.GeneratedMessageLite;

public final class FetchEligibleCampaignsResponse extends GeneratedMessageLite {
    public static final FetchEligibleCampaignsResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FetchEligibleCampaignsResponse();
        GeneratedMessageLite.registerDefaultInstance(FetchEligibleCampaignsResponse.class, DEFAULT_INSTANCE);
    }

    private long expirationEpochTimestampMillis_;

    public void setExpirationEpochTimestampMillis(long value) {
        expirationEpochTimestampMillis_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new FetchEligibleCampaignsResponse();
            case NEW_BUILDER: return new app.inappmessaging.proto.FetchEligibleCampaignsResponseBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002",
                    new Object[] {"expirationEpochTimestampMillis_"});
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
