/*
 * Stores the country list fetched for the profile editor on the owning EditProfileController. A
 * non-2xx response, a missing body, a status other than "success", or a null or empty list is each
 * passed to the base class's onFailure with the same "Invalid API response" throwable.
 */
package com.application.zomato.user;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.ui.android.countrychooser.network.CountriesResponse;

import retrofit2.Call;
import retrofit2.Response;

public final class CountriesResponseCallback extends BaseRetrofitCallback<CountriesResponse> {
    /**
     * Controller whose countries field receives the parsed list.
     */
    public final EditProfileController owner;

    public CountriesResponseCallback(EditProfileController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailureImpl(Call<CountriesResponse> call, Throwable throwable) {

    }

    @Override
    public final void onResponseImpl(Call<CountriesResponse> call,
                                     Response<CountriesResponse> retrofitResponse) {
        if (!retrofitResponse.isSuccessful()
                || retrofitResponse.body() == null) {
            onFailure(call, new Throwable("Invalid API response"));
            return;
        }
        // Calling equals on the literal means a null status counts as a failure instead of
        // throwing.
        if (!"success".equals(retrofitResponse.body().getStatus())) {
            onFailure(call, new Throwable("Invalid API response"));
            return;
        }

        // The list is assigned before the emptiness check, so a null or empty result still
        // replaces any earlier countries before the failure is reported.
        owner.countries = retrofitResponse.body().getCountries();
        if (ListUtils.isNullOrEmpty(owner.countries)) {
            onFailure(call, new Throwable("Invalid API response"));
        }
    }
}
