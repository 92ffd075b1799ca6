package inappmessaging.payload;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/** Default map entry with empty string key and value. */
public abstract class Defaults {
	public static final MapEntryLite defaultInstance;

	static {
		WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
		// Key and value types must match the map field's declared types.
		defaultInstance = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
	}
}
