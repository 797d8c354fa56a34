package com.application.zomato.collections.v14.interfaces

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType

interface CollectionViewContract {
    val liveData: MutableLiveData<out Any?>?

    val title: String?

    val collectionId: String?

    val collectionCount: Int

    /**
     * This is the only member that writes; every other member is a read-only value.
     */
    fun setCurrentPosition(position: Int)
    val requestType: RequestType?
    val isRefreshing: Boolean
}
