/*
 * Protobuf-lite builder seeded with HttpRequest's default instance, adding nothing beyond
 * GeneratedMessageLite.Builder itself.
 */
package app.request;

import com.google.logging.type.HttpRequest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link HttpRequest} messages.
 */
public final class HttpRequestMessage
  extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  public HttpRequestMessage() {
    super(HttpRequest.DEFAULT_INSTANCE);
  }

}
