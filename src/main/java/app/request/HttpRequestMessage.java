package app.request;

import com.google.logging.type.HttpRequest;
import com.google.protobuf.c6_2;
import com.google.protobuf.t8_2;

/**
 * Builder for {@link HttpRequest} messages.
 */
public final class HttpRequestMessage
  extends c6_2 implements t8_2 {

  /**
   * Starts from the HttpRequest default instance, so every field begins at its default.
   */
  public HttpRequestMessage() {
    super(HttpRequest.DEFAULT_INSTANCE);
  }

}
