// Stand-in for Firebase In-App Messaging's sdkserving.CampaignImpression protobuf-lite message (campaign id + impression time).
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.GeneratedMessageLite;

public final class CampaignImpression extends GeneratedMessageLite {
    public static final CampaignImpression DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CampaignImpression();
        GeneratedMessageLite.registerDefaultInstance(CampaignImpression.class, DEFAULT_INSTANCE);
    }

    private String campaignId_ = "";
    private long impressionTimestampMillis_;

    public String getCampaignId() {
        return campaignId_;
    }

    public long getImpressionTimestampMillis() {
        return impressionTimestampMillis_;
    }

    public void setCampaignId(String value) {
        value.getClass();
        campaignId_ = value;
    }

    public void setImpressionTimestampMillis(long value) {
        impressionTimestampMillis_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new CampaignImpression();
            case NEW_BUILDER: return new app.inappmessaging.proto.CampaignImpressionBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002",
                    new Object[] {"campaignId_", "impressionTimestampMillis_"});
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
