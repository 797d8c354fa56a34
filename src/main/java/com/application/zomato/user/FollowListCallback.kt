/*
 * Receives the follow-suggestions reply for FollowPresenter and has the presenter's view show the
 * list, an empty state, or a load error on failure or a missing list. Unlike the likes callback,
 * it sets no paging fields.
 */
package com.application.zomato.user

import com.application.zomato.user.network.FollowSuggestionsResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

internal class FollowListCallback(private val presenter: FollowPresenter) : BaseRetrofitCallback<FollowSuggestionsResponse>() {
    override fun onFailureImpl(call: Call<FollowSuggestionsResponse>, throwable: Throwable) {
        presenter.presenter?.onLoadError()
    }

    override fun onResponseImpl(call: Call<FollowSuggestionsResponse>, response: Response<FollowSuggestionsResponse>) {
        presenter.let {
            if (it.presenter != null) {
                // A null body or null suggestions skips this block and reaches the elvis branch,
                // which calls onLoadError.
                response.body()?.suggestions?.also { suggestions ->
                    it.itemCount = suggestions.size
                    if (it.itemCount == 0) {
                        it.presenter!!.showEmptyState()
                    } else {
                        it.followList = suggestions
                        it.presenter!!.populateList()
                    }
                } ?: presenter.presenter!!.onLoadError()
            }
        }
    }
}
