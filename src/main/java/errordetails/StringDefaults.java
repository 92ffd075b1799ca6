/*
 * Holds a lite protobuf map entry prototype whose keys and values are both strings, each
 * defaulting to empty.
 */
package errordetails;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringDefaults {

    public static final MapEntryLite defaultStringInstance =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
