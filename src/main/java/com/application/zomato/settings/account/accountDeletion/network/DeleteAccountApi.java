package com.application.zomato.settings.account.accountDeletion.network;

import java.util.Map;

import okhttp3.b0;

import retrofit2.http.o;
import retrofit2.http.u;

public interface DeleteAccountApi {

    @o("delete_zomato_account")
    retrofit2.Call<DeleteAccountResponse> deleteAccount(@retrofit2.http.a b0 body, @u Map<String, String> params);
}
