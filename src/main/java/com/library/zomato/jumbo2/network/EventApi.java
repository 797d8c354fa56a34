package com.library.zomato.jumbo2.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Posts an already serialized body to "event", relative to the client's base URL. The response is
 * read as a String.
 */
public interface EventApi {
  @Headers({"Content-Type: application/json" })
  @POST("event")
  Call<String> postEvent(@Body RequestBody payload);
}
