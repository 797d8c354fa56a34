/*
 * Implements BookmarkRemoteDataSource by starting one Retrofit call per method. The reply goes to
 * a matching wrapper callback, which forwards it to the caller's handler. Each method first
 * cancels the call held in its field, then stores and enqueues the new one, so each field holds
 * only the latest request of its kind. The endpoint each method reaches is noted on it.
 */
package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.CreateCollectionCallback
import com.application.zomato.bookmarks.UserCollectionFetchCallback
import com.application.zomato.bookmarks.UserCollectionRefreshCallback
import com.application.zomato.bookmarks.UserCollectionRetryCallback
import com.application.zomato.bookmarks.UserCollectionSaveCallback
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper

import okhttp3.FormBody

import retrofit2.Call

class BookmarkCollectionRepository : BookmarkRemoteDataSource {

    @JvmField
    var removeRestaurantCall: Call<UserCollectionResponse>? = null
    @JvmField
    var clearCollectionCall: Call<UserCollectionResponse>? = null
    @JvmField
    var manageRestaurantCall: Call<CreateUserCollectionResponse>? = null
    @JvmField
    var deleteCollectionCall: Call<UserCollectionResponse>? = null
    @JvmField
    var deleteBookmarkCall: Call<UserCollectionResponse>? = null

    /**
     * Built once per repository instance from the shared network helper.
     */
    @JvmField
    val api: BookmarkCollectionApi =
        ZomatoNetworkHelper.createService(BookmarkCollectionApi::class.java)

    /**
     * Posts collectionId to the clear-collection endpoint, and ClearCollectionCallback passes the
     * reply to handler.
     */
    override fun fetchCollectionItems(collectionId: String, handler: UserCollectionRetryCallback) {
        // Cancelling before reassigning means a repeated call never leaves two clear requests
        // tracked at once.
        clearCollectionCall?.cancel()
        clearCollectionCall = api.clearCollection(collectionId)
        clearCollectionCall?.enqueue(ClearCollectionCallback(handler))
    }

    /**
     * Posts collectionId to the delete-collection endpoint, with the reply passing through
     * DeleteCollectionCallback.
     */
    override fun fetchCollectionList(collectionId: String, handler: UserCollectionFetchCallback) {
        deleteCollectionCall?.cancel()
        deleteCollectionCall = api.deleteCollection(collectionId)
        deleteCollectionCall?.enqueue(DeleteCollectionCallback(handler))
    }

    /**
     * Sends the caller's FormBody to manage_restaurant_collections. Any status other than "failed"
     * reaches handler as success.
     */
    override fun createCollection(body: FormBody, handler: CreateCollectionCallback) {
        manageRestaurantCall?.cancel()
        manageRestaurantCall = api.manageRestaurantCollections(body)
        manageRestaurantCall?.enqueue(ManageRestaurantCallback(handler))
    }

    /**
     * Calls the deleteBookmark endpoint, which sends collectionId as the res_id field.
     */
    override fun deleteCollection(collectionId: String, handler: UserCollectionRefreshCallback) {
        deleteBookmarkCall?.cancel()
        deleteBookmarkCall = api.deleteBookmark(collectionId)
        deleteBookmarkCall?.enqueue(DeleteBookmarkCallback(handler))
    }

    /**
     * Posts resId and collectionId to the remove-restaurant endpoint, with the reply passing
     * through RemoveRestaurantCallback.
     */
    override fun updateCollectionName(
        resId: String,
        collectionId: String,
        handler: UserCollectionSaveCallback
    ) {
        removeRestaurantCall?.cancel()
        removeRestaurantCall = api.removeRestaurantFromCollection(resId, collectionId)
        removeRestaurantCall?.enqueue(RemoveRestaurantCallback(handler))
    }
}
