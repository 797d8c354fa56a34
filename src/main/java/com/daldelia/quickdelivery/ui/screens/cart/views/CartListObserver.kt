/*
 * Observes a list-valued LiveData on the cart screen; on each change it takes the adapter from the
 * fragment's recycler initializer and hands it to the fragment's recycler updater.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.AdapterInitializer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartListObserver<T : Any?>(private val fragment: CartFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val items = t as List<UniversalRvData>?
        val adapter = (fragment.rvInitializer as AdapterInitializer).adapter
        fragment.rvUpdater.setAdapter(adapter)
    }
}
