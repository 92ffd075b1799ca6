package inappmessaging.payload;

import com.google.protobuf.k8_2;
import com.google.protobuf.xc_2;

/** Default map entry with empty string key and value. */
public abstract class Defaults {
	public static final k8_2 defaultInstance;

	static {
		xc_2 stringType = xc_2.STRING;
		// Key and value types must match the map field's declared types.
		defaultInstance = k8_2.newDefaultInstance(stringType, "", stringType, "");
	}
}
