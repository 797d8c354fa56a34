/*
 * Declares what the crystal page's bottom sheet UI needs from its view model. It exposes LiveData
 * streams for sheet height, peek, scroll, gradient, snackbar, loader, playback speed and
 * Event-wrapped signals such as alerts, tips, toasts and clipboard copies. It also exposes
 * commands to expand, collapse, set draggable, refresh and handle recycler actions. Many streams
 * are typed MutableLiveData<*>, so the payload type is fixed only by the implementation and
 * observers must cast what they receive.
 */
package com.zomato.crystal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.Event
import com.zomato.crystal.data.RefreshCrystalPageData
import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.DishRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.snippets.SnippetResponseData

interface CrystalBottomSheetContract {
    fun getExpandOnLoadLiveData(): MutableLiveData<*>

    fun getAutoScrollLiveData(): MutableLiveData<*>

    fun getScrollPositionLiveData(): MutableLiveData<*>

    fun getGradientVisibilityLiveData(): MutableLiveData<*>

    fun getScrollToTopLiveData(): MutableLiveData<*>

    fun getSnackbarLiveData(): MutableLiveData<*>

    fun getBottomSheetTopGradientData(): MutableLiveData<GradientColorData?>

    /**
     * Unlike most neighbouring streams, this one is typed, carrying a Boolean.
     */
    fun getModifyBottomSheetHeight(): MutableLiveData<Boolean>
    fun getBottomSheetHeightLiveData(): MutableLiveData<*>
    fun getPeekHeightLiveData(): MutableLiveData<*>
    fun getSheetPeekLiveData(): MutableLiveData<*>

    fun getPlaybackSpeedLiveData(): MutableLiveData<*>

    /**
     * Height is also read and written directly as an Int through this getter and
     * setBottomSheetHeight, apart from the LiveData above.
     */
    fun getBottomSheetHeight(): Int

    fun setBottomSheetHeight(height: Int)

    /**
     * Accepts a null response and always returns a non-null list of recycler items.
     */
    fun mapSnippetToRvData(data: SnippetResponseData?): List<UniversalRvData>

    /**
     * Targets one item by Int position; the status string may be null.
     */
    fun updateItemStatus(position: Int, status: String?)

    fun collapseBottomSheet()

    fun toggleCarouselAutoScroll(data: ActionItemData?)

    /**
     * Returns the peek height as an Int on demand, separate from the peek height LiveData.
     */
    fun calculatePeekHeight(): Int

    fun getCurrentBottomsheetState(): Int

    fun getBottomSheetVisibilityLiveData(): MutableLiveData<*>

    fun getLoaderLiveData(): MutableLiveData<*>

    /**
     * Both the id and the isPushOrMove flag are nullable.
     */
    fun updateCarousalGalleryCurrentItemId(itemId: String?, isPushOrMove: Boolean?)

    /**
     * updatedItems is a star-typed ArrayList, so the element type is known only to the
     * implementation.
     */
    fun updateCarouselItems(carouselId: String?, updatedItems: ArrayList<*>)

    /**
     * Carries a Float slide offset, matching the Float passed to onSlideOffsetChanged.
     */
    fun getUpdateGradientHeightWithSlideOffsetLD(): MutableLiveData<Float>

    fun trackCarouselItems(carouselId: String?, updatedItems: ArrayList<*>?, position: Int)

    fun expandBottomSheet()

    fun setBottomSheetDraggable(isDraggable: Boolean?)
    fun isBottomSheetExpanded(): Boolean
    /**
     * Returns a MediatorLiveData, which can merge several LiveData sources into one stream; which
     * sources are merged is set by the implementation.
     */
    fun observeBottomSheetEvents(): MediatorLiveData<*>

    fun onSlideOffsetChanged(rvData: UniversalRvData?, slideOffset: Float)
    /**
     * CrystalDataContract declares the same parameter and return types, so a class implementing
     * CrystalViewModelContract supplies one method for both contracts.
     */
    fun handleRvAction(
        actionItem: ActionItemData?,
        rvData: UniversalRvData?,
        rvType: RVType?,
        actionListener: ApiCallActionListener?,
    ): Boolean

    fun showDishRatingDialog(data: DishRatingSnippetData)

    fun getNativeAlertDialogEventLiveData(): LiveData<Event<AlertActionData>>

    fun getTipRiderEvent(): LiveData<Event<OpenTipCartAction>>

    fun getActionItemLiveData(): LiveData<ActionItemData>

    fun getNotifyItemChangeOnAdapter(): LiveData<Event<UniversalRvData>>

    fun trackAudioViewClickEvent(id: String?)

    fun showErrorMessage(message: String?)

    fun getShowFailureToast(): LiveData<Event<Boolean>>

    /**
     * CrystalDataContract also declares this, and CrystalViewModelContract redeclares it; the
     * colour may be null.
     */
    fun getBackgroundColor(): Int?

    fun refreshPage(shouldShowLoader: Boolean, extraParams: RefreshCrystalPageData?)

    /**
     * A Void payload carries no data: observers react only to the emission.
     */
    fun getCalculateRvChildVisibilityPercentEvent(): LiveData<Void>

    fun getShowAlertDialogEvent(): LiveData<Event<com.zomato.ui.atomiclib.data.AlertData>>

    fun getOpenInstructionsEvent(): LiveData<Event<com.zomato.crystal.data.InstructionsDataWrapper>>

    fun getCopyToClipboardEvent(): LiveData<Event<com.zomato.ui.lib.data.action.CopyToClipboardData>>

    fun getOpenBottomSheetLD(): LiveData<ActionItemData>

    fun getToggleCarouselAutoScrollLD(): LiveData<ActionItemData>

    fun getDismissAppRatingEvent(): LiveData<Event<Boolean>>

    fun getStatusLD(): LiveData<*>

    /**
     * This list is non-null, while getBlockerItemsLD below may emit null.
     */
    fun getNewBlockersLD(): LiveData<List<com.zomato.ui.lib.data.action.BlockerItemData>>

    fun getBlockerItemsLD(): LiveData<List<com.zomato.ui.lib.data.action.BlockerItemData>?>

    /**
     * The side spacing dimen of the current crystal theme; it is posted when the theme changes.
     */
    fun getAccentColorLD(): LiveData<Int>

    /**
     * Signals that the page payload is shown (shimmer hidden), so item visibility is measured again.
     */
    fun getPayloadUsedLD(): LiveData<Void>

    /**
     * Posted when the theme changes; the value is not read, getBackgroundColor() gives the colour.
     */
    fun getRefreshBackgroundColorLD(): LiveData<Int>
}
