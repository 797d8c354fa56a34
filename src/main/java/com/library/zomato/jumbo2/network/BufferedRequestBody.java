/*
 * Serves an already compressed body from an Okio buffer, so its length is known before sending.
 */
package com.library.zomato.jumbo2.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Buffer;

public final class BufferedRequestBody extends RequestBody {
  public final RequestBody body;
  public final Buffer buffer;

  public BufferedRequestBody(GzipRequestBody body, Buffer buffer) {
    this.body = body;
    this.buffer = buffer;
  }

  @Override public MediaType contentType() {
    return body.contentType();
  }

  @Override public long contentLength() {
    return buffer.size();
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    // snapshot() copies the bytes without draining the buffer, so the body can be written more
    // than once.
    sink.write(buffer.snapshot());
  }
}
