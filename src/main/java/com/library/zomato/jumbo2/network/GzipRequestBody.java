/*
 * Wraps a request body so that writeTo streams it through gzip into the given sink, keeping the
 * inner content type.
 */
package com.library.zomato.jumbo2.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public final class GzipRequestBody extends RequestBody {
  public final RequestBody body;

  public GzipRequestBody(RequestBody body) {
    this.body = body;
  }

  @Override public MediaType contentType() {
    return body.contentType();
  }

  @Override public long contentLength() {
    // -1 means the length is unknown, because the compressed size exists only after writing.
    return -1L;
  }

  @Override public void writeTo(BufferedSink sink) throws IOException {
    BufferedSink gzip = Okio.buffer(new GzipSink(sink));
    body.writeTo(gzip);
    gzip.close();
  }
}
