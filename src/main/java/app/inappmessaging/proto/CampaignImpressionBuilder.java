/*
 * Fills in a CampaignImpression message with a campaign id and an impression time in milliseconds,
 * through a protobuf-lite builder started from the default instance.
 */
package app.inappmessaging.proto;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.protobuf.GeneratedMessageLite;

public final class CampaignImpressionBuilder extends GeneratedMessageLite.Builder implements CampaignImpressionOrBuilder {
    public CampaignImpressionBuilder() {
        super(CampaignImpression.DEFAULT_INSTANCE);
    }

    public final void setCampaignId(String campaignId) {
        // copyOnWrite comes first so a message already returned from build is not changed by later
        // setter calls.
        copyOnWrite();
        ((CampaignImpression) this.instance).setCampaignId(campaignId);
    }

    public final void setImpressionTimestampMillis(long impressionTimestampMillis) {
        copyOnWrite();
        ((CampaignImpression) this.instance).setImpressionTimestampMillis(impressionTimestampMillis);
    }
}
