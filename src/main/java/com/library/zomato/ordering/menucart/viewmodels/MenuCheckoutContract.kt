/*
 * Declares the checkout-facing view model surface: the list builder, combo details, checkout
 * status and button streams, and selection and checkout tap callbacks.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.helpers.MenuListBuilder
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

interface MenuCheckoutContract {
    fun getHelperManager(): MenuListBuilder?
    fun getComboDetails(): ComboDetails?
    fun getCheckoutStatus(): MediatorLiveData<*>
    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData?>
    fun isCheckoutEnabled(): Boolean
    /**
     * Shares this signature with MenuItemActionsListener, so one class implementing both provides
     * a single method.
     */
    fun onItemSelected(datum: MenuItemData?, adapterPosition: Int)
    fun onCheckoutTapped()
}
