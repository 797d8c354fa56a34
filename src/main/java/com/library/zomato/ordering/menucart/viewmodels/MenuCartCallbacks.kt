/*
 * Declares the contract between the menu and cart screens and the view model behind them. Getters
 * hand out LiveData streams for the screen to observe, the is and should methods answer yes-or-no
 * questions, and the other methods are commands the screen sends back. Most streams are typed
 * MutableLiveData<*> or LiveData<*>, so each implementation chooses the value type and observers
 * must cast to it. The customisation sheet's streams use out projections and nullable types, so an
 * implementation can expose a narrower type, such as a LiveData of String where CharSequence is
 * declared.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CustomisationSnackbar
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface MenuCartCallbacks {

    val resId: Int
    /**
     * Because of the star projection, a caller cannot set a value through these getters without
     * casting, even though the type is mutable.
     */
    fun getPayloadLiveData(): MutableLiveData<*>
    fun getCustomisationErrorLiveData(): MutableLiveData<*>
    fun getCartCountLiveData(): MutableLiveData<*>
    fun getButtonLiveData(): MutableLiveData<*>
    fun getRvItemsLiveData(): LiveData<*>
    fun getSmallHeaderData(): MenuCustomisationSmallHeaderData?
    fun getPriceLiveData(): MutableLiveData<*>
    fun getCustomisationLiveData(): MutableLiveData<*>
    fun getCartTextLiveData(): MutableLiveData<*>
    /**
     * A null return lets an implementation offer no stream at all; the same holds for
     * getRecommendationItems and getTitleText, so callers must check for null before observing.
     */
    fun getShowToast(): LiveData<String>?
    fun getSelectedMenuItem(): ZMenuItem?
    fun getLoadingLiveData(): MutableLiveData<*>
    fun getAddOnListLiveData(): MutableLiveData<*>
    fun getRecommendationItems(): LiveData<List<UniversalRvData>>?
    fun getTitleText(): LiveData<TextData>?
    fun isSelected(): Boolean
    fun isRepeatable(): Boolean
    fun isCustomisable(): Boolean
    fun getAddButtonLiveData(): MutableLiveData<*>
    fun isFavourite(): Boolean

    fun setLoading(state: Boolean)
    fun updateCounter(position: Int, quantity: Int, isAdd: Boolean)
    fun addItemToCart(quantity: Int, itemId: String?, addRepeatType: Boolean): Boolean
    fun setBottomButton(buttonData: ButtonData)
    fun getSnackbarData(): SingleEventLiveData<*>
    fun showErrorMessage(errorMessageHeader: String?, errorMessageBody: String?)
    fun refresh()
    fun toggleItemSelection(item: ZMenuItem, isSelected: Boolean)
    fun clearSelection()
    fun reset()
    fun getVisibilityLiveData(): MutableLiveData<*>
    /**
     * With its defaults, canAddItem() checks one unit with no item id and no position. These
     * default values apply to every implementation, because an override cannot declare its own
     * defaults.
     */
    fun canAddItem(quantity: Int = 1, itemId: String? = null, position: String? = null): Boolean
    fun getItemIdLiveData(): MutableLiveData<*>
    fun toggleItemFavoriteState(toggleState: ToggleState?, itemId: String?, resultCallback: Boolean?)
    fun isItemAvailable(): Boolean
    fun getMenuItem(): ZMenuItem?
    fun updateItemCount(itemCount: Int)
    fun getItemId(): String?

    // Streams and calls of the customisation sheet (BaseMenuCustomizationFragment).
    fun getAdjustDialogHeightLiveData(): LiveData<Boolean>
    fun getDismissSheetEvent(): LiveData<Boolean>
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    fun getButtonTextLiveData(): LiveData<out CharSequence>
    fun getButtonMessageLiveData(): LiveData<out CharSequence>
    /**
     * These two streams may emit null as well as text, so observers must handle a null value.
     */
    fun getOutOfStockTextLiveData(): LiveData<out CharSequence?>
    fun getErrorMessageLiveData(): LiveData<out CharSequence?>
    fun getNoContentVisibilityLiveData(): LiveData<Boolean>
    fun getMessageContainerVisibilityLiveData(): LiveData<Boolean>
    fun getTagVisibilityLiveData(): LiveData<Boolean>
    fun getAddButtonEnabledLiveData(): LiveData<Boolean>
    fun getBottomSnackBarLiveData(): LiveData<out CustomisationBottomSnackBarData?>
    /**
     * Each value pairs optional snackbar data with a flag, and the value itself may be null.
     */
    fun getSnackbarLiveData(): LiveData<out Pair<CustomisationSnackbar?, Boolean>?>
    fun getCartUpdatedLiveData(): LiveData<*>
    fun isStickyHeaderEnabled(): Boolean
    fun onAdditionalInfoToggled(isExpanded: Boolean)
    fun retryClick()
    /**
     * action is 1 for an increment and 2 for a decrement; refreshItems re-totals the sheet.
     */
    fun updateItemQuantity(quantity: Int, action: Int, refreshItems: Boolean)
    fun isQuantityLimitReached(quantity: Int, limitType: String, isAdd: Boolean): Boolean
    fun isEmpty(quantity: Int): Boolean
    fun getBaseMenuItem(): ZMenuItem?
    fun onSheetDismissed(menuItem: ZMenuItem?, isDismissed: Boolean)
    fun onSheetShown(position: Int)
    fun shouldReloadTabs(): Boolean
    fun shouldReloadTemplates(): Boolean
    fun onItemsUpdated()
    fun onItemsRendered()
    fun shouldShowShareTutorial(): Boolean
    fun shouldShowFavouriteTutorial(): Boolean

}
