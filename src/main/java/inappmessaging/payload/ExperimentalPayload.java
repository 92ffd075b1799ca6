/*
 * Starts from the experimental campaign payload's default instance, so a fresh builder carries
 * only default field values.
 */
package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ExperimentalCampaignPayload;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for CampaignProto$ExperimentalCampaignPayload. */
public final class ExperimentalPayload extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	public ExperimentalPayload() {
		super(CampaignProto$ExperimentalCampaignPayload.DEFAULT_INSTANCE);
	}
}
