package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ExperimentalCampaignRollout;
import com.google.protobuf.c6_2;
import com.google.protobuf.t8_2;

/** Builder for CampaignProto$ExperimentalCampaignRollout. */
public final class ExperimentalRollout extends c6_2 implements t8_2 {
	public ExperimentalRollout() {
		// Starts from the default instance, so every field begins at its default.
		super(CampaignProto$ExperimentalCampaignRollout.DEFAULT_INSTANCE);
	}
}
