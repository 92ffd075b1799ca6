/*
 * Sets the three identifying strings of a ClientAppInfo message, the app instance id, its token
 * and the GMP app id, each setter first detaching the wrapped message from any built copy.
 */
package app.inappmessaging.proto;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientAppInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientAppInfoBuilder() {
        super(ClientAppInfo.DEFAULT_INSTANCE);
    }

    /**
     * Each setter overwrites the field's earlier value, so the last call wins.
     */
    public final void setAppInstanceId(String appInstanceId) {
        copyOnWrite();
        ((ClientAppInfo) this.instance).setAppInstanceId(appInstanceId);
    }

    public final void setAppInstanceIdToken(String appInstanceIdToken) {
        copyOnWrite();
        ((ClientAppInfo) this.instance).setAppInstanceIdToken(appInstanceIdToken);
    }

    public final void setGmpAppId(String gmpAppId) {
        copyOnWrite();
        ((ClientAppInfo) this.instance).setGmpAppId(gmpAppId);
    }
}
