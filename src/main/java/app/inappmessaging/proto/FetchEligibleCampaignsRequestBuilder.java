/*
 * Assembles a FetchEligibleCampaignsRequest from the project number, the requesting app's
 * ClientAppInfo, the client signals and the impressions already seen. Each setter calls
 * copyOnWrite before changing the wrapped message, so messages built earlier are left alone, and
 * because each setter touches its own field they may be called in any order before build.
 */
package app.inappmessaging.proto;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class FetchEligibleCampaignsRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FetchEligibleCampaignsRequestBuilder() {
        super(FetchEligibleCampaignsRequest.DEFAULT_INSTANCE);
    }

    /**
     * Appends every impression in the list to those already present instead of replacing them, so
     * calling it twice adds both lists.
     */
    public final void addAllAlreadySeenCampaigns(List<CampaignImpression> values) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).addAllAlreadySeenCampaigns(values);
    }

    public final void setClientSignals(ClientSignalsProto$ClientSignals value) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).setClientSignals(value);
    }

    public final void setProjectNumber(String projectNumber) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).setProjectNumber(projectNumber);
    }

    /**
     * Takes a finished ClientAppInfo message, such as one built by ClientAppInfoBuilder.
     */
    public final void setRequestingClientApp(ClientAppInfo requestingClientApp) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).setRequestingClientApp(requestingClientApp);
    }
}
