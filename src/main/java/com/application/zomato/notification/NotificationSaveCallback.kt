/*
 * Turns the outcome of a save request into a Resource on the repository's save LiveData, which it
 * reaches through getSaveResult.
 */
package com.application.zomato.notification

import com.application.zomato.notification.data.NotificationFullSaveResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class NotificationSaveCallback(private val repository: NotificationPrefsRepositoryImpl) :
    BaseRetrofitCallback<NotificationFullSaveResponse>() {

    override fun onFailureImpl(
        call: Call<NotificationFullSaveResponse?>,
        t: Throwable,
    ) {
        // A network failure posts an error with no message.
        repository.getSaveResult().value = Resource.error()
    }

    override fun onResponseImpl(
        call: Call<NotificationFullSaveResponse?>,
        response: Response<NotificationFullSaveResponse?>?,
    ) {
        if (response != null && !response.raw().isSuccessful) {
            repository.getSaveResult().value = Resource.error()
            return
        }
        // With no response or no body, nothing is posted.
        val body = response?.body() ?: return
        // Only the exact status string success counts as success. Any other status, null included,
        // posts an error carrying the server's message.
        if (body.status == "success") {
            repository.getSaveResult().value = Resource.success(body.message)
        } else {
            repository.getSaveResult().value = Resource.error(body.message)
        }
    }
}
