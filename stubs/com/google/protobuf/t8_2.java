// Stand-in for protobuf-lite's MessageLiteOrBuilder under the obfuscated name the payload/request builders implement.
package com.google.protobuf;

public interface t8_2 extends MessageLiteOrBuilder {
}
