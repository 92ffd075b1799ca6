package inappmessaging.payload;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; it only ties ThickContent to MessageLiteOrBuilder.
 */
public interface ThickContentOrBuilder
		extends MessageLiteOrBuilder {

}
