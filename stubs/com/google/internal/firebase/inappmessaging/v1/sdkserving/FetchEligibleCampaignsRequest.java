// Stand-in for Firebase In-App Messaging's sdkserving.FetchEligibleCampaignsRequest protobuf-lite message.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class FetchEligibleCampaignsRequest extends GeneratedMessageLite {
    public static final FetchEligibleCampaignsRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FetchEligibleCampaignsRequest();
        GeneratedMessageLite.registerDefaultInstance(FetchEligibleCampaignsRequest.class, DEFAULT_INSTANCE);
    }

    private String projectNumber_ = "";
    private Internal.ProtobufList<CampaignImpression> alreadySeenCampaigns_ = emptyProtobufList();
    private ClientSignalsProto$ClientSignals clientSignals_;
    private ClientAppInfo requestingClientApp_;

    public String getProjectNumber() {
        return projectNumber_;
    }

    public List<CampaignImpression> getAlreadySeenCampaignsList() {
        return alreadySeenCampaigns_;
    }

    public ClientAppInfo getRequestingClientApp() {
        return requestingClientApp_ == null ? ClientAppInfo.DEFAULT_INSTANCE : requestingClientApp_;
    }

    public void setProjectNumber(String value) {
        value.getClass();
        projectNumber_ = value;
    }

    public void addAllAlreadySeenCampaigns(Iterable<? extends CampaignImpression> values) {
        if (!alreadySeenCampaigns_.isModifiable()) {
            alreadySeenCampaigns_ = mutableCopy(alreadySeenCampaigns_);
        }
        addAll(values, alreadySeenCampaigns_);
    }

    public void setClientSignals(ClientSignalsProto$ClientSignals value) {
        value.getClass();
        clientSignals_ = value;
    }

    public void setRequestingClientApp(ClientAppInfo value) {
        value.getClass();
        requestingClientApp_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new FetchEligibleCampaignsRequest();
            case NEW_BUILDER: return new app.inappmessaging.proto.FetchEligibleCampaignsRequestBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u001b\u0003\t\u0004\t",
                    new Object[] {"projectNumber_", "alreadySeenCampaigns_", CampaignImpression.class,
                            "clientSignals_", "requestingClientApp_"});
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
