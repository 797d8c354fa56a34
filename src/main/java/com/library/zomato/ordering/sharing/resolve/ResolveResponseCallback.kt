/*
 * Turns Retrofit outcomes into ResolveListener calls. Only a non-null body whose status passes
 * isSuccess reaches onSuccess; network failures, other statuses and missing bodies all become
 * onFailure with the same try-again message.
 */
package com.library.zomato.ordering.sharing.resolve

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ResolveResponseCallback(private val listener: ResolveListener): BaseRetrofitCallback<LinkResolveResponse>() {
    override fun onFailureImpl(call: Call<LinkResolveResponse>?, t: Throwable?) {
        // The original throwable is not passed on, so the listener sees only the generic message.
        listener.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
    }

    override fun onResponseImpl(call: Call<LinkResolveResponse>?, response: Response<LinkResolveResponse>?) {
        response?.body()?.apply {
            if(isSuccess()) {
                listener.onSuccess(this)
            }else {
                listener.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
            }
        } ?: listener.onFailure(Throwable(ResourceHelper.getString(R.string.error_try_again)))
    }
}
