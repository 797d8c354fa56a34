/*
 * Retrofit service declaring a POST to the relative path "delete_zomato_account", sending a raw
 * body plus query parameters and parsing the reply into DeleteAccountResponse.
 */
package com.application.zomato.settings.account.accountDeletion.network;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DeleteAccountApi {

    @POST("delete_zomato_account")
    retrofit2.Call<DeleteAccountResponse> deleteAccount(@retrofit2.http.Body RequestBody body, @QueryMap Map<String, String> params);
}
