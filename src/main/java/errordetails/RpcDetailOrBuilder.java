/*
 * Empty MessageLiteOrBuilder extension shared by a lite message and its builder.
 */
package errordetails;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RpcDetailOrBuilder extends MessageLiteOrBuilder {}
