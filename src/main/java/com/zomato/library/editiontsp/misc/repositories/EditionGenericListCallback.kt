/*
 * Feeds the result of a generic list page fetch into the repository's pageGetResponseLD as a
 * Resource. It posts success only when the body's status is "success" and an error otherwise,
 * including for transport failures and a missing body.
 */
package com.zomato.library.editiontsp.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class EditionGenericListCallback(private val repository: EditionGenericListRepository) :
    EditionTSPCallback<EditionGenericListResponse>() {

    override fun showFailure(
        call: Call<EditionGenericListResponse>,
        t: Throwable,
        message: String
    ) {
        // EditionGenericListPageCallback posts to this same LiveData, so an observer cannot tell
        // which callback produced a given value.
        repository.pageGetResponseLD.postValue(Resource.error(message = message))
    }

    override fun handleResponse(
        call: Call<EditionGenericListResponse>,
        response: Response<EditionGenericListResponse>
    ) {
        response.body()?.let {
            if (it.status == "success") {
                repository.pageGetResponseLD.postValue(Resource.success(it))
            } else {
                repository.pageGetResponseLD.postValue(
                    Resource.error(
                        message = if (it.message.isNullOrBlank()) {
                            // Used when the body's message is null or blank; for example, status
                            // "error" with message "" yields the reason phrase.
                            response.raw().message
                        } else it.message
                    )
                )
            }
        } ?: repository.pageGetResponseLD.postValue(
            Resource.error(
                message = response.raw().message
            )
        )
    }
}
