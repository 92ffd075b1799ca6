/*
 * Builds a FetchEligibleCampaignsResponse and sets only its expiration, an epoch timestamp in
 * milliseconds, copying the wrapped message first so responses built earlier keep their value.
 */
package app.inappmessaging.proto;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FetchEligibleCampaignsResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FetchEligibleCampaignsResponseBuilder() {
        super(FetchEligibleCampaignsResponse.DEFAULT_INSTANCE);
    }

    /**
     * A later call overwrites the earlier expiration.
     */
    public final void setExpirationEpochTimestampMillis(long expirationEpochTimestampMillis) {
        copyOnWrite();
        ((FetchEligibleCampaignsResponse) this.instance).setExpirationEpochTimestampMillis(expirationEpochTimestampMillis);
    }
}
