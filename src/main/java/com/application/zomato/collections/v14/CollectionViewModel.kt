/*
 * Holds the collection screen's state and keeps restaurant bookmark toggles in step with the list.
 * A BookmarkListenerAdapter is registered with AddressAndBookmarkManager when the view model is
 * created and removed in onCleared. updateRestaurantBookmarkState turns a bookmark change into
 * payloads on a single-event stream. The list differ then applies those payloads item by item
 * through shouldUpdateItem. collectionLiveData starts as an empty LiveData that can be replaced.
 */
package com.application.zomato.collections.v14

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.collections.v14.interfaces.CollectionItemDiffer
import com.application.zomato.collections.v14.interfaces.CollectionViewContract
import com.application.zomato.collections.v14.models.CollectionApiResponse
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CollectionViewModel(val repository: CollectionViewContract) : ViewModel(),
    CollectionItemDiffer, HomeSnippetActionHandler {

    /**
     * The same instance is added in init and removed in onCleared, so the removal matches the
     * registration.
     */
    val helper = BookmarkListenerAdapter(this)
    /**
     * Private handle used for emitting; updates exposes this same object.
     */
    private val mutableUpdates = SingleEventLiveData<Any>()
    val updates: SingleEventLiveData<Any> = mutableUpdates
    /**
     * Declared var so the view can swap in the repository's LiveData; the initial MutableLiveData
     * holds no value and never emits.
     */
    var collectionLiveData: LiveData<Resource<CollectionApiResponse>> = MutableLiveData()

    init {
        AddressAndBookmarkManager.addListener(helper)
    }

    override fun onCleared() {
        super.onCleared()
        AddressAndBookmarkManager.removeListener(helper)
    }

    override fun shouldUpdateItem(data: UniversalRvData?, payload: Any?): Boolean {
        // The differ allows a null old item; it has nothing to update.
        if (data == null) return false
        // Toggle payloads let BookmarkHelper apply the new state to the item; toast payloads only
        // check whether the item matches.
        if (payload is ToggleButtonPayload) {
            return BookmarkHelper.applyTogglePayload(data, payload)
        } else if (payload is ToastPayload) {
            return BookmarkHelper.matchesToggle(data, payload)
        }
        // Any other payload type leaves the item unchanged.
        return false
    }

    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: String,
        toastData: Any?,
        sourceSubType: String
    ) {
        (toastData as? ToastType2ActionData)?.let {
            // Emitted only when toastData is a ToastType2ActionData, and before the toggle
            // payload, so an active observer receives the toast first.
            mutableUpdates.value = ToastPayload(it, resId, sourceSubType)
        }
        // The toggle payload is always emitted and carries toastData whatever its type.
        mutableUpdates.value = ToggleButtonPayload(isBookmarked, resId, toastData)
    }
}
