/*
 * Builds the Retrofit instance used to post events. The base URL and a gzip switch come from
 * stored preferences, responses pass through NullOnEmptyConverterFactory and then Gson, and the
 * OkHttp client gets 60-second connect, read and write timeouts. With gzip on,
 * GzipRequestInterceptor first compresses each outgoing body into memory through GzipRequestBody,
 * then sends it wrapped in BufferedRequestBody, so the request carries a known length.
 */
package com.library.zomato.jumbo2.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.pref.ConfigSource;
import com.library.zomato.jumbo2.pref.PreferencesManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkClient {
  public Retrofit retrofit;
  public Gson gson;

  public NetworkClient(ConfigSource configSource) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // serializeNulls makes Gson write null fields as JSON null instead of leaving them out, and
    // setLenient lets it accept loosely formed JSON.
    gsonBuilder.serializeNulls();
    gsonBuilder.setLenient();
    gson = gsonBuilder.create();
    Retrofit.Builder builder = new Retrofit.Builder();
    // The base URL comes from the "jumbo_url" preference, with the default shown as fallback.
    // Retrofit needs it to end with a slash.
    builder.baseUrl(PreferencesManager.getStore()
        .getPreferences()
        .getString("jumbo_url", "https://events.example/"));
    // Retrofit tries converter factories in the order they were added, so
    // NullOnEmptyConverterFactory gets the first chance at each response before Gson.
    builder.addConverterFactory(new NullOnEmptyConverterFactory());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    // Gzip stays on unless the "should_use_gzip" preference is stored as false.
    boolean shouldUseGzip = PreferencesManager.getStore().getPreferences().getBoolean("should_use_gzip", true);
    // stays null when configuring the timeouts fails
    OkHttpClient.Builder configuredBuilder = null;
    OkHttpClient httpClient;
    if (shouldUseGzip) {
      OkHttpClient.Builder builderClient = new OkHttpClient.Builder();
      try {
        builderClient.connectTimeout(60, TimeUnit.SECONDS);
        builderClient.readTimeout(60, TimeUnit.SECONDS);
        builderClient.writeTimeout(60, TimeUnit.SECONDS);
        configuredBuilder = builderClient;
      } catch (Throwable pE) {
        JumboLogger.logError(pE);
      }
      // Only this branch adds the interceptor. The other branch builds the same client without it.
      configuredBuilder.addInterceptor(new GzipRequestInterceptor());
      httpClient = configuredBuilder.build();
    } else {
      OkHttpClient.Builder builderClient = new OkHttpClient.Builder();
      try {
        builderClient.connectTimeout(60, TimeUnit.SECONDS);
        builderClient.readTimeout(60, TimeUnit.SECONDS);
        builderClient.writeTimeout(60, TimeUnit.SECONDS);
        configuredBuilder = builderClient;
      } catch (Throwable pE) {
        JumboLogger.logError(pE);
      }
      httpClient = configuredBuilder.build();
    }
    builder.client(httpClient);
    retrofit = builder.build();
  }

  // Gzips request bodies that are not already content-encoded
  public final class GzipRequestInterceptor implements Interceptor {

    /**
     * Requests with no body, or that already declare a Content-Encoding, go out unchanged, so
     * nothing is compressed twice.
     */
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
      Request originalRequest = chain.request();
      if (originalRequest.body() == null
          || originalRequest.headers().get("Content-Encoding") != null) {
        return chain.proceed(originalRequest);
      }

      Request.Builder compressedRequest = originalRequest.newBuilder();
      compressedRequest.header("Content-Encoding", "gzip");
      Buffer buffer = new Buffer();
      GzipRequestBody gzipRequestBody = new GzipRequestBody(originalRequest.body());
      final String method = originalRequest.method();
      // The whole body is compressed into memory before sending. Closing the gzip sink inside
      // writeTo flushes the gzip trailer into the buffer, so the buffer holds a complete stream
      // whose size BufferedRequestBody then reports.
      gzipRequestBody.writeTo(buffer);
      // The original method is kept, so only the body and the Content-Encoding header change. The
      // content type still comes from the original body through both wrappers.
      compressedRequest.method(method, new BufferedRequestBody(gzipRequestBody, buffer));
      return chain.proceed(compressedRequest.build());
    }
  }
}
