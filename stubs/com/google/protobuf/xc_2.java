// Stand-in for protobuf-lite's WireFormat.FieldType under the obfuscated name inappmessaging.payload.Defaults uses.
package com.google.protobuf;

public enum xc_2 {
    STRING;

    /** The real wire field type of the same name. */
    public WireFormat.FieldType fieldType() {
        return WireFormat.FieldType.valueOf(name());
    }
}
