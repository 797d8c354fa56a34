/*
 * Sends a retried collection request's result on: failure is passed to the referenced listener
 * activity, if any, and success takes the handler's shared response path.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.zomato.commons.network.ResponseCallback

class UserCollectionRetryCallback(private val handler: BookmarksActionHandler) :
    ResponseCallback<UserCollectionResponse> {

    override fun onFailure(t: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.BookmarksActionListener)?.onCollectionFetchFailed()
    }

    override fun onSuccess(response: UserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }


}
