/*
 * Feeds the result of a generic form submission into the repository's pagePostResponseLD as a
 * Resource. Unlike the fetch callback, success needs both status "success" and a non-null
 * nextAction, so observers of a success can rely on nextAction being present.
 */
package com.zomato.library.editiontsp.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class EditionGenericFormPostCallback(private val repository: EditionGenericFormRepository) :
    EditionTSPCallback<EditionGenericFormPostResponse>() {

    override fun showFailure(
        call: Call<EditionGenericFormPostResponse>,
        t: Throwable,
        message: String
    ) {
        repository.pagePostResponseLD.postValue(Resource.error(message = message))
    }

    override fun handleResponse(
        call: Call<EditionGenericFormPostResponse>,
        response: Response<EditionGenericFormPostResponse>
    ) {
        response.body()?.let {
            // A body with status "success" but no nextAction falls to the error branch and reports
            // its own message or, if that is blank, the HTTP reason phrase.
            if (it.status == "success" && it.nextAction != null) {
                repository.pagePostResponseLD.postValue(Resource.success(it))
            } else {
                repository.pagePostResponseLD.postValue(
                    Resource.error(
                        message = if (it.message.isNullOrBlank()) {
                            response.raw().message
                        } else it.message
                    )
                )
            }
        } ?: repository.pagePostResponseLD.postValue(
            Resource.error(
                message = response.raw().message
            )
        )
    }
}
