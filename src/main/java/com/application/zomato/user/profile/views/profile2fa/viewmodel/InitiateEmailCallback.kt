/*
 * Maps the reply to the email-change initiate call onto a Resource in the given LiveData. On
 * success it first stores the body in the view model's initiateResponse, which
 * initiatePhoneRequest later reads.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.model.response.Initiate2FAResponse
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class InitiateEmailCallback(private val viewModel: Profile2FAViewModel,
                            private val liveData: MutableLiveData<Resource<Initiate2FAResponse>>): BaseRetrofitCallback<Initiate2FAResponse>() {

    override fun onFailureImpl(call: Call<Initiate2FAResponse>?, t: Throwable?) {
        liveData.postValue(Resource.error(message = ResourceHelper.getString(R.string.error_generic)))
    }

    override fun onResponseImpl(
        call: Call<Initiate2FAResponse>?,
        response: Response<Initiate2FAResponse>?
    ) {
        // Only an exact, case-sensitive "success" counts. A null response, body or status, or
        // "SUCCESS", makes the nullable equals false and goes to the error branch.
        if (response?.body()?.status.equals("success")) {
            viewModel.initiateResponse = response?.body()
            liveData.postValue(Resource.success(data = response?.body()))
        } else {
            // Retrofit gives a null body for non-2xx replies, so the HTTP reason phrase stands in,
            // and then the generic string.
            liveData.postValue(Resource.error(message = response?.body()?.message?:
            response?.raw()?.message?:
            ResourceHelper.getString(R.string.error_generic)))
        }
    }
}
