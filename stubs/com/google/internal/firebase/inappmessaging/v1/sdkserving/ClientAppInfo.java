// Stand-in for Firebase In-App Messaging's sdkserving.ClientAppInfo protobuf-lite message (app ids of the requesting client).
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientAppInfo extends GeneratedMessageLite {
    public static final ClientAppInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ClientAppInfo();
        GeneratedMessageLite.registerDefaultInstance(ClientAppInfo.class, DEFAULT_INSTANCE);
    }

    private String gmpAppId_ = "";
    private String appInstanceId_ = "";
    private String appInstanceIdToken_ = "";

    public String getAppInstanceIdToken() {
        return appInstanceIdToken_;
    }

    public void setGmpAppId(String value) {
        value.getClass();
        gmpAppId_ = value;
    }

    public void setAppInstanceId(String value) {
        value.getClass();
        appInstanceId_ = value;
    }

    public void setAppInstanceIdToken(String value) {
        value.getClass();
        appInstanceIdToken_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new ClientAppInfo();
            case NEW_BUILDER: return new app.inappmessaging.proto.ClientAppInfoBuilder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE,
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208",
                    new Object[] {"gmpAppId_", "appInstanceId_", "appInstanceIdToken_"});
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER: return new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
