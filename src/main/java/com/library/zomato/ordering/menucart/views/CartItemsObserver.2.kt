package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartItemsObserver(private val fragment: BaseCartFragment) : (LiveData<List<UniversalRvData>>) -> Unit {
    override fun invoke(items: LiveData<List<UniversalRvData>>) {
        // The current value is null before any value has been set.
        fragment.setItems(items.value)
    }
}
