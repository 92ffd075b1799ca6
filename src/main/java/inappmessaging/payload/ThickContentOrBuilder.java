package inappmessaging.payload;

import com.google.protobuf.t8_2;

/**
 * Adds no members; it only ties ThickContent to t8_2.
 */
public interface ThickContentOrBuilder
		extends t8_2 {

}
