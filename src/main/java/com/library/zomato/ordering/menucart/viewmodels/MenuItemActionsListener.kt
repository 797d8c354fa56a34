/*
 * Declares the callbacks a menu item row uses to report quantity changes, selection, adds,
 * removals and customization taps, plus getters for the repository and the cart, error, loading
 * and state streams.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuListBuilder
import com.library.zomato.ordering.menucart.repo.DelegatingMenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuItemActionsListener {
    fun getHelperManager(): MenuListBuilder?
    fun getItemsForPosition(position: Int): List<UniversalRvData>
    fun onItemQuantityChanged(item: MenuItemData?, quantity: Int)
    fun onItemCountUpdated(adapterPosition: Int, datum: MenuItemData?, quantity: Int, b: Boolean)
    fun onItemSelected(datum: MenuItemData?, adapterPosition: Int)
    fun onItemAddClicked(datum: MenuItemData?)
    fun onItemRemoved(datum: MenuItemData?)
    fun onCustomizationTapped(rowCounter: Int, itemId: String?)
    /**
     * Star-projected types leave payload types open, so observers must cast values themselves.
     */
    fun getToastEvent(): LiveData<*>?
    fun getRepo(): DelegatingMenuCartRepository?
    fun getCartLiveData(): MutableLiveData<*>?
    fun getErrorLiveData(): MutableLiveData<*>
    /**
     * Only the error stream is non-null; the other stream getters may return null, so callers must
     * check.
     */
    fun getLoadingLiveData(): MutableLiveData<*>?
    fun getStateLiveData(): MutableLiveData<*>?
}
