package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Shared contract between menu or cart screens and their views; most LiveData are typed with *, so
 * observers must cast each value themselves.
 */
interface MenuCartCallbacks {

    val resId: Int
    val payloadLiveData: MutableLiveData<*>
    val customisationErrorLiveData: MutableLiveData<*>
    val cartCountLiveData: MutableLiveData<*>
    val buttonLiveData: MutableLiveData<*>
    val rvItemsLiveData: MutableLiveData<*>
    val smallHeaderData: MenuCustomisationSmallHeaderData?
    val priceLiveData: MutableLiveData<*>
    val customisationLiveData: MutableLiveData<*>
    val cartTextLiveData: MutableLiveData<*>
    val showToast: LiveData<String>?
    fun getSelectedMenuItem(): ZMenuItem?
    val loadingLiveData: MutableLiveData<*>
    val addOnListLiveData: MutableLiveData<*>
    val recommendationItems: LiveData<List<UniversalRvData>>?
    val titleText: LiveData<TextData>?
    val isSelected: Boolean
    val isRepeatable: Boolean
    val isCustomisable: Boolean
    val addButtonLiveData: MutableLiveData<*>
    val isFavourite: Boolean

    fun setLoading(state: Boolean)
    fun updateCounter(position: Int, quantity: Int, isAdd: Boolean)
    fun addItemToCart(quantity: Int, itemId: String?, addRepeatType: Boolean): Boolean
    fun setBottomButton(buttonData: ButtonData)
    /**
     * SingleEventLiveData is meant to deliver each snackbar once rather than replay it on
     * resubscribe.
     */
    val snackbarData: SingleEventLiveData<*>
    fun showErrorMessage(errorMessageHeader: String?, errorMessageBody: String?)
    fun refresh()
    fun toggleItemSelection(item: ZMenuItem, isSelected: Boolean)
    fun clearSelection()
    fun reset()
    val visibilityLiveData: MutableLiveData<*>
    /**
     * Called with no arguments, this asks whether one unit can be added with no item id or
     * position.
     */
    fun canAddItem(quantity: Int = 1, itemId: String? = null, position: String? = null): Boolean
    val itemIdLiveData: MutableLiveData<*>
    fun toggleItemFavoriteState(toggleState: ToggleState?, itemId: String?, resultCallback: Boolean?)
    val isItemAvailable: Boolean
    fun getMenuItem(): ZMenuItem?
    fun updateItemCount(itemCount: Int)
    val itemId: String?

}
