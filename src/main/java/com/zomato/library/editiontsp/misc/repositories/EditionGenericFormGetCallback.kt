/*
 * Feeds the result of a generic form page fetch into the repository's pageGetResponseLD as a
 * Resource, so observers of that LiveData see it. Failures reported by the base callback, a
 * missing body and a body whose status is not "success" all become errors. Only a "success" status
 * becomes a success that wraps the whole body.
 */
package com.zomato.library.editiontsp.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionGenericFormGetResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class EditionGenericFormGetCallback(private val repository: EditionGenericFormRepository) :
    EditionTSPCallback<EditionGenericFormGetResponse>() {

    override fun showFailure(
        call: Call<EditionGenericFormGetResponse>,
        t: Throwable,
        message: String
    ) {
        // postValue lets this run off the main thread; if several values are posted before
        // delivery, observers get only the last.
        repository.pageGetResponseLD.postValue(Resource.error(message = message))
    }

    override fun handleResponse(
        call: Call<EditionGenericFormGetResponse>,
        response: Response<EditionGenericFormGetResponse>
    ) {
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
