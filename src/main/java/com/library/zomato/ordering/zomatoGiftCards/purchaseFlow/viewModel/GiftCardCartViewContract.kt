/*
 * Lists the state a gift card cart screen observes: a status code, the row list, header data and a
 * progress flag. It also carries the current request type and whether more results remain to load.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

interface GiftCardCartViewContract {
    val statusLD: MutableLiveData<Int>
    val itemsLD: MediatorLiveData<List<UniversalRvData>>
    val headerData: MediatorLiveData<HeaderData>
    val progressLD: MutableLiveData<Boolean>
    var requestType: RequestType
    fun getHasMore(): Boolean
}
