/*
 * Receives the likes-list reply for FollowPresenter, copies its paging fields and likes into that
 * presenter, then has the presenter's view show the list, an empty state or a load error. The
 * reply is dropped when the presenter's view reference is null.
 */
package com.application.zomato.user

import com.application.zomato.user.network.PostLikesResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

internal class FollowDetailsCallback(private val presenter: FollowPresenter) : BaseRetrofitCallback<PostLikesResponse>() {
    override fun onFailureImpl(call: Call<PostLikesResponse>, throwable: Throwable) {
        presenter.presenter?.onLoadError()
    }

    override fun onResponseImpl(call: Call<PostLikesResponse>, response: Response<PostLikesResponse>) {
        presenter.let {
            if (it.presenter != null) {
                response.body().let { r ->
                    it.followEnabled = r?.hasMore == 1
                    // The reply's start becomes the page that loadNextPage asks for next; a null
                    // body gives 0 here, then falls through to onLoadError.
                    it.totalCount = r?.start ?: 0
                    r?.likes?.also { likes ->
                        it.itemCount = likes.size
                        if (it.itemCount == 0) {
                            it.presenter!!.showEmptyState()
                        } else {
                            it.followList = likes
                            it.presenter!!.populateList()
                        }
                    } ?: presenter.presenter!!.onLoadError()
                }
            }
        }
    }
}
