/*
 * Retrofit API asking whether a phone number is verified: a form-encoded POST with phone and
 * country id fields plus any extra query parameters.
 */
package com.zomato.ui.android.activities.phoneverification;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PhoneVerificationApi {
    @FormUrlEncoded
    @POST("order/number_verification.json/is_phone_verified")
    Call<PhoneVerificationResponse> isPhoneVerified(@Field("phone") String phone, @Field("country_id") String countryId, @QueryMap Map<String, String> queryParams);
}
