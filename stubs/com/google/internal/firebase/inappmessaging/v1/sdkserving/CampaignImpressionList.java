// Stand-in for Firebase In-App Messaging's sdkserving.CampaignImpressionList protobuf-lite message (repeated already-seen impressions).
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class CampaignImpressionList extends GeneratedMessageLite {
    public static final CampaignImpressionList DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CampaignImpressionList();
        GeneratedMessageLite.registerDefaultInstance(CampaignImpressionList.class, DEFAULT_INSTANCE);
    }

    private Internal.ProtobufList<CampaignImpression> alreadySeenCampaigns_ = emptyProtobufList();

    public void addAlreadySeenCampaigns(CampaignImpression value) {
        value.getClass();
        if (!alreadySeenCampaigns_.isModifiable()) {
            alreadySeenCampaigns_ = mutableCopy(alreadySeenCampaigns_);
        }
        alreadySeenCampaigns_.add(value);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new CampaignImpressionList();
            case NEW_BUILDER: return new app.inappmessaging.proto.CampaignImpressionListBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b",
                    new Object[] {"alreadySeenCampaigns_", CampaignImpression.class});
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
