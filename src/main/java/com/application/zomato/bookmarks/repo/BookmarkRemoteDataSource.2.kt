package com.application.zomato.bookmarks.repo

import com.application.zomato.bookmarks.UserCollectionFetchCallback
import com.application.zomato.bookmarks.UserCollectionRefreshCallback
import com.application.zomato.bookmarks.UserCollectionRetryCallback
import com.application.zomato.bookmarks.UserCollectionSaveCallback
import com.application.zomato.bookmarks.CreateCollectionCallback
import okhttp3.s

/**
 * Every operation is callback based and returns nothing, so results and errors reach the caller
 * only through the given callback.
 */
interface BookmarkRemoteDataSource {

    fun fetchCollectionList(pageParam: String, callback: UserCollectionFetchCallback)
    fun fetchCollectionItems(pageParam: String, callback: UserCollectionRetryCallback)
    fun createCollection(collectionData: s, callback: CreateCollectionCallback)
    fun updateCollectionName(name: String, collectionId: String, callback: UserCollectionSaveCallback)
    fun deleteCollection(id: String, callback: UserCollectionRefreshCallback)
}
