/*
 * Turns the result of the onboarding accept request into a Resource posted on the repository's
 * acceptResult LiveData. A network failure posts a bare error, a body whose status is "success"
 * posts success, and any other response posts an error carrying a message.
 */
package com.zomato.edition.onboarding.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.onboarding.models.EditionOnboardingAcceptResponse
import retrofit2.Call
import retrofit2.Response

class EditionOnboardingAcceptCallback(val repository: EditionOnboardingRepository): BaseRetrofitCallback<EditionOnboardingAcceptResponse>() {
    override fun onFailureImpl(
        call: Call<EditionOnboardingAcceptResponse>?,
        t: Throwable
    ) {
        // Unlike the onboarding callback, this posts an error even when the call was cancelled.
        repository.acceptResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionOnboardingAcceptResponse>,
        response: Response<EditionOnboardingAcceptResponse>
    ) {
        val body = response.body()
        if (body != null && body.status == "success") {
            repository.acceptResult.postValue(Resource.success(body))
        } else {
            // Prefers the body's message; if the body is null or its message is blank, as with an
            // HTTP error that has no parsed body, it falls back to the raw HTTP status message.
            val errorMessage = if (response.body()?.message.isNullOrBlank())
                response.raw().message else response.body()?.message

            repository.acceptResult.postValue(Resource.error(errorMessage))
        }
    }
}
