package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.curator.CartDataCurator
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The cart list state built from the cart's event sources.
 */
object CartStateUtils {

    /**
     * REVIEW (guess): whenever either source emits, the cart list is curated again from the
     * selected items and emitted with the current cart data. Nothing is emitted while the cart
     * has no data yet. CartForegroundObserver re-applies the emitted list.
     */
    fun getCombinedErrorState(
        source: LiveData<Unit>,
        source2: LiveData<Unit>,
        sharedModel: MenuCartRepo,
        curator: CartDataCurator
    ): LiveData<UpdateCartData> {
        val state = MediatorLiveData<UpdateCartData>()
        val update = Observer<Unit> {
            val items = ArrayList<UniversalRvData>()
            curator.curate(sharedModel.selectedItems, items)
            curator.cartRepo.cartDataLiveData.value?.let { state.value = UpdateCartData(null, items, it) }
        }
        state.addSource(source, update)
        state.addSource(source2, update)
        return state
    }
}
