/*
 * Holds the Edition API service and the LiveData that the onboarding callbacks post their results
 * into, so observers read state from one shared instance. Each callback receives this repository
 * and writes to its fields with postValue.
 */
package com.zomato.edition.onboarding.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionApiService
import com.zomato.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.edition.onboarding.models.EditionOnboardingResponse
import retrofit2.Call

class EditionOnboardingRepository {
    val apiService = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    /**
     * Starts null and stays null until a call is assigned.
     */
    var onboardingCall: Call<EditionOnboardingResponse>? = null
    val onboardingResult = MutableLiveData<Resource<EditionOnboardingResponse>>()
    val acceptResult = MutableLiveData<Resource<EditionOnboardingAcceptResponse>>()
}
