package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ExperimentalCampaignPayload;
import com.google.protobuf.c6_2;
import com.google.protobuf.t8_2;

/** Builder for CampaignProto$ExperimentalCampaignPayload. */
public final class ExperimentalPayload extends c6_2 implements t8_2 {
	public ExperimentalPayload() {
		// Starts from the default instance, so every field begins at its default.
		super(CampaignProto$ExperimentalCampaignPayload.DEFAULT_INSTANCE);
	}
}
