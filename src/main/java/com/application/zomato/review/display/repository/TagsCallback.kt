/*
 * Feeds a tag search result back into TagsRepository. A successful response with a body is stored
 * as repository.response and flattened by collectTags for the listener, and other outcomes go to
 * onError. A failure from a cancelled call stays silent, so cancelRequest never surfaces an error.
 */
package com.application.zomato.review.display.repository

import com.application.zomato.review.display.model.SearchResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TagsCallback(val repository: TagsRepository) : Callback<SearchResponseModel> {
    override fun onFailure(call: Call<SearchResponseModel>, t: Throwable) {
        if (!call.isCanceled()) {
            repository.listener?.onError()
        }
    }

    override fun onResponse(call: Call<SearchResponseModel>, response: Response<SearchResponseModel>) {
        val resData = response.body()
        if (response.raw().isSuccessful && resData != null) {
            repository.response = resData
            repository.listener?.onTagsLoaded(repository.collectTags())
        } else {
            repository.listener?.onError()
        }
    }

}
