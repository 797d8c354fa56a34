/*
 * Sends a create-collection result on: a failure reaches the referenced activity's listener, if it
 * has one, and a success goes to the shared handling.
 */
package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.zomato.commons.network.ResponseCallback

class CreateCollectionCallback(private val handler: BookmarksActionHandler) :
    ResponseCallback<CreateUserCollectionResponse> {

    override fun onFailure(t: Throwable?) {
        (handler.activityRef.get() as? BookmarksActionHandler.BookmarksActionListener)?.onCollectionFetchFailed()
    }

    /**
     * The shared handler takes this response, so CreateUserCollectionResponse is a kind of
     * UserCollectionResponse.
     */
    override fun onSuccess(response: CreateUserCollectionResponse) {
        BookmarksActionHandler.handleCollectionResponse(handler, response)
    }

}
