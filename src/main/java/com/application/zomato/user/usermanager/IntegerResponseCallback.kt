/*
 * Adapts a Retrofit callback for UnreadCountResponse2 into a FollowersCountCallback, passing on
 * only the response's count.
 */
package com.application.zomato.user.usermanager

import com.application.zomato.user.profile.repository.FollowersCountCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.notifications.receivers.pushreceiver.UnreadCountResponse2
import retrofit2.Call
import retrofit2.Response

internal class IntegerResponseCallback(private val callback: FollowersCountCallback) : BaseRetrofitCallback<UnreadCountResponse2>() {
    override fun onFailureImpl(call: Call<UnreadCountResponse2?>, t: Throwable) {
        callback.onFailure(t)
    }

    override fun onResponseImpl(call: Call<UnreadCountResponse2?>, response: Response<UnreadCountResponse2?>) {
        // Retrofit gives a null body for non-success HTTP codes; here that case reaches
        // onFailure(null), so the callback must accept a null throwable.
        response.body()?.let {
            callback.onSuccess(it.count)
        } ?: callback.onFailure(null)
    }

}
