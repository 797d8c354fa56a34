/*
 * Contract for a collection screen: it exposes the response LiveData, title, collection id and
 * count, takes the current position, and reports its request type and whether a refresh is
 * running.
 */
package com.application.zomato.collections.v14.interfaces

import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.models.CollectionApiResponse
import com.zomato.commons.network.Resource
import com.zomato.android.zcommons.baseClasses.RequestType

interface CollectionViewContract {
    fun getLiveData(): MutableLiveData<Resource<CollectionApiResponse>>

    fun getTitle(): String

    fun getCollectionId(): String

    fun getCollectionCount(): Int

    fun setCurrentPosition(position: Int)
    fun getRequestType(): RequestType
    fun isRefreshing(): Boolean
}
