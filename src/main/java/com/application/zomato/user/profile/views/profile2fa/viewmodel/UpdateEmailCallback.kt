/*
 * Maps the reply to the email-change verify call onto a Resource in liveData. A "success" status
 * stores the body in the view model's verifyResponse before posting it, and the phone and SFA
 * verify callbacks write the same field.
 */
package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class UpdateEmailCallback(private val viewModel: Profile2FAViewModel,
                           private val liveData: MutableLiveData<Resource<Verify2FAResponse>>): BaseRetrofitCallback<Verify2FAResponse>() {

    override fun onFailureImpl(call: Call<Verify2FAResponse>?, t: Throwable?) {
        liveData.postValue(Resource.error(message = ResourceHelper.getString(R.string.error_generic)))
    }

    override fun onResponseImpl(
        call: Call<Verify2FAResponse>,
        response: Response<Verify2FAResponse>?
    ) {
        if (response?.body()?.status.equals("success")) {
            viewModel.verifyResponse = response?.body()
            liveData.postValue(Resource.success(data = response?.body()))
        } else {
            // Unlike the initiate callbacks, there is no HTTP reason-phrase step here. A null
            // body, which Retrofit gives for non-2xx replies, goes straight to the generic string.
            liveData.postValue(Resource.error(message = response?.body()?.message?:
            ResourceHelper.getString(R.string.error_generic)))
        }
    }
}
