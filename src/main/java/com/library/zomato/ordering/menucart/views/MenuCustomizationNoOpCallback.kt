/*
 * Gives a StatusMessage Retrofit callback that ignores the outcome: the failure and response
 * handlers both do nothing, so no state or UI change follows.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.models.StatusMessage
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class MenuCustomizationNoOpCallback : BaseRetrofitCallback<StatusMessage>() {
    override fun onFailureImpl(call: Call<StatusMessage>, t: Throwable) {
        // Noop
    }

    override fun onResponseImpl(call: Call<StatusMessage>, response: Response<StatusMessage>) {
        // Noop
    }
}
