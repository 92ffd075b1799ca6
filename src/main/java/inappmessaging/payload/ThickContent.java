/*
 * Begins from the thick content message's default instance, so a new builder holds default fields
 * only.
 */
package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.protobuf.GeneratedMessageLite;

/** Builder for CampaignProto$ThickContent. */
public final class ThickContent extends GeneratedMessageLite.Builder implements ThickContentOrBuilder {
	public ThickContent() {
		super(CampaignProto$ThickContent.DEFAULT_INSTANCE);
	}
}
