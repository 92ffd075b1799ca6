// Stand-in for protobuf-lite's GeneratedMessageLite.Builder under the obfuscated name the payload/request builders extend.
package com.google.protobuf;

public abstract class c6_2 extends GeneratedMessageLite.Builder {
    protected c6_2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
