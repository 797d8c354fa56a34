/*
 * Declares the remote operations for bookmarks and collections. Each takes its inputs plus a
 * handler that receives the result asynchronously, with nothing returned.
 * BookmarkCollectionRepository is the implementation shown.
 */
package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.CreateCollectionCallback
import com.application.zomato.bookmarks.UserCollectionFetchCallback
import com.application.zomato.bookmarks.UserCollectionRefreshCallback
import com.application.zomato.bookmarks.UserCollectionRetryCallback
import com.application.zomato.bookmarks.UserCollectionSaveCallback

import okhttp3.FormBody

interface BookmarkRemoteDataSource {
    fun fetchCollectionItems(collectionId: String, handler: UserCollectionRetryCallback)
    fun fetchCollectionList(collectionId: String, handler: UserCollectionFetchCallback)
    /**
     * body must already hold every form field the endpoint needs, because nothing is added to it.
     */
    fun createCollection(body: FormBody, handler: CreateCollectionCallback)
    fun deleteCollection(collectionId: String, handler: UserCollectionRefreshCallback)

    fun updateCollectionName(resId: String, collectionId: String, handler: UserCollectionSaveCallback)
}
