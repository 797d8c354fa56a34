/*
 * Declares the menu tab view model's side of the menu screen. It takes pill taps and filter dialog
 * callbacks from the extended interfaces, and adds tab selection, menu refresh, loading state,
 * dialogs, toasts and URL opening. getMenuTabViewModel hands back the concrete
 * MenuTabFragmentViewModelImpl, and MenuFragmentContract extends this interface.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.searchv14.viewholders.PillView

interface MenuTabViewModelContract: PillView.PillListener, FilterDialogCallbacks {
    fun setSelectedTab(selectedTab: Int, restaurantType: String)
    fun refreshMenu4()
    val isLoading: MutableLiveData<Boolean>
    fun dismissDialog()
    /**
     * cartLiveData and menuLiveData are star-projected, so observers must cast what they read
     * before using it as a specific type.
     */
    val cartLiveData: MutableLiveData<*>
    fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl
    val menuLiveData: MutableLiveData<*>
    fun getMaxQuantityAllowedEvent(): LiveData<MenuItemMaxQuantityAllowedPayload>
    fun getUpdateItemEvent(): LiveData<Any>
    fun showMessageDialog(message: String, actionText: String)
    fun showToast(toastMsg: String)
    fun getHelper(): MenuDataCurator
    fun openUrl(url: String?)
}
