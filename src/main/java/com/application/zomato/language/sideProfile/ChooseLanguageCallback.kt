/*
 * Passes a language-list response to the wrapped ResponseCallback only when the body is present
 * and reports success. Every other outcome, including a network failure, reaches the callback as
 * one generic retry error whose message comes from string resources.
 */
package com.application.zomato.language.sideProfile

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ChooseLanguageCallback(private val callback: ResponseCallback<in ChooseLanguageResponse?>?) : BaseRetrofitCallback<ChooseLanguageResponse?>() {

    override fun onFailureImpl(call: Call<ChooseLanguageResponse?>, t: Throwable) {
        callback?.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
    }

    public override fun onResponseImpl(
        call: Call<ChooseLanguageResponse?>,
        response: Response<ChooseLanguageResponse?>?
    ) {
        // A null response and a response with an empty body both take the same failure path as a
        // body that reports no success.
        val chooseLanguage = response?.body()
        if (chooseLanguage != null) {
            if (chooseLanguage.isSuccess) callback?.onSuccess(chooseLanguage)
            else callback?.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
        } else callback?.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
    }
}
