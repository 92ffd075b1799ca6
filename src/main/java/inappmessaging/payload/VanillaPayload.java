/*
 * Begins from the vanilla campaign payload's default instance, giving a builder with only default
 * field values.
 */
package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$VanillaCampaignPayload;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for CampaignProto$VanillaCampaignPayload.
 */
public final class VanillaPayload extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
	public VanillaPayload() {
		super(CampaignProto$VanillaCampaignPayload.DEFAULT_INSTANCE);
	}
}
