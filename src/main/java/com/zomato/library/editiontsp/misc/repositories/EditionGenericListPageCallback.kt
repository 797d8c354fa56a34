/*
 * Handles a list page result the same way as EditionGenericListCallback and posts into the shared
 * pageGetResponseLD of EditionGenericListRepository. Because the two behave alike, choosing one
 * over the other does not change the value that gets posted.
 */
package com.zomato.library.editiontsp.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class EditionGenericListPageCallback(private val repository: EditionGenericListRepository) :
    EditionTSPCallback<EditionGenericListResponse>() {

    override fun showFailure(
        call: Call<EditionGenericListResponse>,
        t: Throwable,
        message: String
    ) {
        // The message comes from the base callback; the Throwable itself is not passed on to
        // observers.
        repository.pageGetResponseLD.postValue(Resource.error(message = message))
    }

    override fun handleResponse(
        call: Call<EditionGenericListResponse>,
        response: Response<EditionGenericListResponse>
    ) {
        // A null body, which Retrofit gives for non-2xx HTTP codes, posts the HTTP reason phrase
        // as the error message.
        response.body()?.let {
            if (it.status == "success") {
                repository.pageGetResponseLD.postValue(Resource.success(it))
            } else {
                repository.pageGetResponseLD.postValue(
                    Resource.error(
                        message = if (it.message.isNullOrBlank()) {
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
