/*
 * Marker for CampaignImpression builders that declares nothing beyond MessageLiteOrBuilder.
 */
package app.inappmessaging.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignImpressionOrBuilder extends MessageLiteOrBuilder {
}
