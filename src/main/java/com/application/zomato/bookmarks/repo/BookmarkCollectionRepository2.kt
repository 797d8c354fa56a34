/*
 * Describes a bookmark-collection data source whose methods return nothing, so callers learn
 * outcomes only by observing the exposed LiveData fields that carry Resource values.
 */
package com.application.zomato.bookmarks.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.zomato.commons.network.Resource
import okhttp3.FormBody

interface BookmarkCollectionRepository2 {
    val collectionResultLiveData: MutableLiveData<Resource<CreateUserCollectionResponse>>
    fun createCollection(requestBody: FormBody?)
    fun fetchData()
    val nextPageLiveData: MutableLiveData<Resource<NextPageBookmarkCollectionData>>
    fun createAndSaveCollection(requestBody: FormBody?)
    val createCollectionLiveData: MutableLiveData<Resource<CreateUserCollectionResponse>>
    /**
     * refresh accepts a null id, so callers may reload without naming a collection.
     */
    fun refresh(collectionId: String?)
}
