package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose

/**
 * Answer to creating a collection or adding/removing a restaurant in one: the collections touched
 * and the toast to show, as in any user-collection answer.
 * BookmarkCollectionViewModel.handleResult also reads the toast image, the follow-up action
 * ("refresh" or "url") and that action's data (the url).
 */
class CreateUserCollectionResponse : UserCollectionResponse() {
    @Expose
    var imageUrl: String? = null
        private set

    @Expose
    var action: String? = null
        private set

    @Expose
    var data: String? = null
        private set
}
