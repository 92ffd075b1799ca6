package inappmessaging.payload;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$VanillaCampaignPayload;
import com.google.protobuf.c6_2;
import com.google.protobuf.t8_2;

/**
 * Builder for CampaignProto$VanillaCampaignPayload.
 */
public final class VanillaPayload extends c6_2 implements t8_2 {
	public VanillaPayload() {
		super(CampaignProto$VanillaCampaignPayload.DEFAULT_INSTANCE);
	}
}
