/*
 * Maps the onboarding request's outcome onto the repository's onboardingResult LiveData as a
 * Resource. A response whose body has status "success" posts success, while other responses and
 * failures post an error. A failure of a cancelled call posts nothing, so observers see no error
 * for it.
 */
package com.zomato.edition.onboarding.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.onboarding.models.EditionOnboardingResponse
import retrofit2.Call
import retrofit2.Response

class EditionOnboardingResponseCallback(val repository: EditionOnboardingRepository): BaseRetrofitCallback<EditionOnboardingResponse>() {

    override fun onFailureImpl(call: Call<EditionOnboardingResponse>?, t: Throwable) {
        // call may be null here; a null call is treated as not cancelled and still posts an error.
        if (call != null) {
            if (call.isCanceled) {
                return
            }
        }
        repository.onboardingResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionOnboardingResponse>,
        response: Response<EditionOnboardingResponse>
    ) {
        // takeIf turns a body with any other status into null, so it joins the missing-body case
        // and takes the error branch.
        val body = response.body()?.takeIf { it.status == "success" }
        if (body != null) {
            repository.onboardingResult.postValue(Resource.success(body))
        } else {
            val errorMessage = if (response.body()?.message.isNullOrBlank())
                response.raw().message else response.body()?.message

            repository.onboardingResult.postValue(Resource.error(errorMessage))
        }
    }
}
