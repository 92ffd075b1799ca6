/*
 * Checks, without Android, that each listed protobuf-lite builder builds a message equal to its
 * default instance and that the message survives a write-and-parse round trip. It also checks that
 * a build is not changed by later setters on the same builder, that repeated add calls append,
 * that two map-entry defaults read a string key and value, and that three messaging enums number
 * their constants from zero in declaration order. Every test builds its own objects, so the tests
 * share no state and can run in any order.
 */
package errordetails;

import static org.junit.Assert.*;

import app.geo.ViewportMessage;
import app.inappmessaging.proto.*;
import app.messaging.EventType;
import app.messaging.MessageType;
import app.messaging.PlatformType;
import app.request.HttpRequestMessage;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;

import inappmessaging.payload.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Protobuf-lite builders and messaging enums (plain JUnit: no Android needed). */
public class ProtoBuildersTest {

    @Test
    public void everyBuilderBuildsItsMessage() throws Exception {
        // A fresh builder with nothing set must build the default instance. The raw-typed array
        // holds builders from several packages, and an entry that is not a
        // GeneratedMessageLite.Builder would not compile.
        GeneratedMessageLite.Builder[] builders = {new StatusBuilder(), new ErrorInfoBuilder(), new DebugInfoBuilder(), new LocalizedMessageBuilder(),
                new RequestInfoBuilder(), new ResourceInfoBuilder(), new RetryInfoBuilder(), new ExperimentalPayload(), new ExperimentalRollout(),
                new ThickContent(), new VanillaPayload(), new HttpRequestMessage(), new ViewportMessage(),
                new CampaignImpressionBuilder(), new CampaignImpressionListBuilder(), new ClientAppInfoBuilder(),
                new FetchEligibleCampaignsRequestBuilder(), new FetchEligibleCampaignsResponseBuilder()};
        for (GeneratedMessageLite.Builder builder : builders) {
            GeneratedMessageLite built = (GeneratedMessageLite) builder.build();
            assertEquals(builder.getDefaultInstanceForType(), built);
            // Writing and then parsing with the message's own parser must give an equal message,
            // so writer and parser agree even when nothing is set.
            assertEquals(built, built.getParserForType().parseFrom(built.toByteArray()));
        }
    }

    @Test
    public void settersLeaveBuiltMessagesAloneAndAddersAppend() throws Exception {
        CampaignImpressionBuilder impressions = new CampaignImpressionBuilder();
        impressions.setCampaignId("first");
        // first is built before the next setters run. Its id stays "first" and its timestamp keeps
        // the default 0, which shows that the builder's later changes do not reach a message
        // already built.
        CampaignImpression first = (CampaignImpression) impressions.build();
        impressions.setCampaignId("second");
        impressions.setImpressionTimestampMillis(1700L);
        CampaignImpression second = (CampaignImpression) impressions.build();
        assertEquals("first", first.getCampaignId());
        assertEquals(0L, first.getImpressionTimestampMillis());
        assertEquals("second", second.getCampaignId());

        ClientAppInfoBuilder app = new ClientAppInfoBuilder();
        app.setAppInstanceIdToken("token");
        FetchEligibleCampaignsRequestBuilder request = new FetchEligibleCampaignsRequestBuilder();
        request.setProjectNumber("42");
        request.setRequestingClientApp((ClientAppInfo) app.build());
        request.setClientSignals(ClientSignalsProto$ClientSignals.DEFAULT_INSTANCE);
        // The two addAll calls append in call order and keep duplicates, so first appears twice:
        // first, second, first.
        request.addAllAlreadySeenCampaigns(List.of(first));
        request.addAllAlreadySeenCampaigns(List.of(second, first));
        FetchEligibleCampaignsRequest built = (FetchEligibleCampaignsRequest) request.build();
        assertEquals(List.of(first, second, first), built.getAlreadySeenCampaignsList());

        // Round-trips through the default instance's parser. Nested messages and strings survive:
        // the 1700 timestamp was set only on second, and second sits at index 1.
        FetchEligibleCampaignsRequest parsed = (FetchEligibleCampaignsRequest) FetchEligibleCampaignsRequest.DEFAULT_INSTANCE.getParserForType()
                .parseFrom(built.toByteArray());
        assertEquals(built, parsed);
        assertEquals("42", parsed.getProjectNumber());
        assertEquals("token", parsed.getRequestingClientApp().getAppInstanceIdToken());
        assertEquals(1700L, parsed.getAlreadySeenCampaignsList().get(1).getImpressionTimestampMillis());
    }

    @Test
    public void defaultMapEntriesReadStringPairs() throws Exception {
        ByteString entry = ByteString.copyFrom(new byte[] {10, 1, 'k', 18, 1, 'v'});
        // Both defaults must read the same entry to the same "k" and "v", so both treat key and
        // value as strings.
        for (MapEntryLite defaults : new MapEntryLite[] {StringDefaults.defaultStringInstance, Defaults.defaultInstance}) {
            Map.Entry read = defaults.parseEntry(entry, ExtensionRegistryLite.getEmptyRegistry());
            assertEquals("k", read.getKey());
            assertEquals("v", read.getValue());
        }
    }

    @Test
    public void messagingEnumsGiveTheirDeclaredNumbers() {
        for (ProtoEnum[] values : new ProtoEnum[][] {EventType.values(), MessageType.values(), PlatformType.values()}) {
            // The i-th constant must report number i, so numbering starts at 0 and has no gaps.
            for (int i = 0; i < values.length; i++) assertEquals(i, values[i].getNumber());
        }
    }
}
