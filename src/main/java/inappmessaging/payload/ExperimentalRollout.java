/*
 * Starts from the experimental campaign rollout's default instance, so a fresh builder carries
 * only default field values.
 */
package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ExperimentalCampaignRollout;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for CampaignProto$ExperimentalCampaignRollout. */
public final class ExperimentalRollout extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	public ExperimentalRollout() {
		super(CampaignProto$ExperimentalCampaignRollout.DEFAULT_INSTANCE);
	}
}
