// Stand-in for protobuf-lite's MapEntryLite under the obfuscated name inappmessaging.payload.Defaults uses; wraps the real one.
package com.google.protobuf;

public final class k8_2 {
    public final MapEntryLite entry;

    private k8_2(MapEntryLite entry) {
        this.entry = entry;
    }

    public static k8_2 newDefaultInstance(xc_2 keyType, Object defaultKey, xc_2 valueType, Object defaultValue) {
        return new k8_2(MapEntryLite.newDefaultInstance(keyType.fieldType(), defaultKey, valueType.fieldType(), defaultValue));
    }
}
