/*
 * Defines the contract for a bottom-sheet view model: an implementation exposes read-only LiveData
 * streams for the overlay, sheet configuration, list content, list change payloads, bottom texts,
 * buttons and snackbar, and a screen observes them. Loading is started through
 * loadBottomSheetContent, and getOverlayContent supplies the overlay for a request status. Some
 * members have defaults, so an implementation needs to override them only when it uses them.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface GenericBottomSheetVM : BaseSnippetInteractionProvider {

    val overlayLiveData: LiveData<NitroOverlayData>

    val bottomSheetConfigLD: LiveData<GenericBottomSheetData.BottomSheetConfigData>

    val pageContent: LiveData<List<UniversalRvData>>

    val pageRvPayload: LiveData<DineRvChange>

    val bottomTextLD: LiveData<ZTextData>

    val bottomTextLD1: LiveData<ZTextData>

    val snackBarDataLD: LiveData<GenericBottomSheetData.SnackBarData>

    /**
     * Defaults to false, so an implementation that does not override it reports no bottom button.
     */
    val bottomButtonExists: Boolean?
        get() = false

    override val locationSearchSource: LocationSearchSource?

    val bottomButton2Exists: Boolean?
        get() = false

    fun loadBottomSheetContent()

    /**
     * By default the getter always returns null and the setter discards the value, so nothing is
     * stored unless an implementation overrides it.
     */
    var voteApiHelperData: Pair<ActionItemData?, String?>?
        get() = null
        set(value) = Unit

    fun getOverlayContent(requestStatus: Resource.Status): NitroOverlayData

    val bottomButtonLD: LiveData<ButtonData>

    val bottomButton2LD: LiveData<ButtonData>

    val getBottomSheetData: GenericBottomSheetData?

    override fun onButtonShimmerAnimationPlayed(animationId: Int) = Unit

    fun trackAudioViewClickEvent(type: String?)

    fun trackDismissEvent()

    fun updateUiSnippet(data: UniversalRvData?, response: SnippetResponseData?)
}
