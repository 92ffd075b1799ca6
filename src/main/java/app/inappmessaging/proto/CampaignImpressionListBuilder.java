/*
 * Collects CampaignImpression messages into a CampaignImpressionList, starting from the empty
 * default instance and appending one impression per call.
 */
package app.inappmessaging.proto;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CampaignImpressionListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CampaignImpressionListBuilder() {
        super(CampaignImpressionList.DEFAULT_INSTANCE);
    }

    public final void addAlreadySeenCampaign(CampaignImpression value) {
        // Copies the wrapped message first when needed, so lists already built stay as they were;
        // each call adds one entry, duplicates included.
        copyOnWrite();
        ((CampaignImpressionList) this.instance).addAlreadySeenCampaigns(value);
    }
}
