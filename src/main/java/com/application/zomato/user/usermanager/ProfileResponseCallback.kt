/*
 * Adapts a Retrofit User callback into a UserFetchCallback, passing the parsed user on success.
 */
package com.application.zomato.user.usermanager

import com.application.zomato.data.User
import com.application.zomato.user.profile.repository.UserFetchCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

internal class ProfileResponseCallback(private val callback: UserFetchCallback) : BaseRetrofitCallback<User>() {
    override fun onFailureImpl(call: Call<User?>, t: Throwable) {
        callback.onFailure(t)
    }

    override fun onResponseImpl(call: Call<User?>, response: Response<User?>) {
        // A missing body is not treated as success: it reaches onFailure with a null throwable,
        // not an exception.
        response.body()?.let {
            callback.onSuccess(it)
        } ?: callback.onFailure(null)
    }
}
