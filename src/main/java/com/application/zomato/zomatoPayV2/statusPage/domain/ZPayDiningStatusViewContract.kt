/*
 * Contract between the dining payment status screen and whatever implements it. State flows out
 * through observable holders for the list items, header, error, overlay, dialogs and polling
 * footer. Clicks, request parameters and refresh requests flow in through the methods.
 */
package com.application.zomato.zomatoPayV2.statusPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageHeader
import com.library.zomato.ordering.data.GenericDialogData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1

/**
 * The screen observes the LiveData vals for state, and the remaining methods pass user actions
 * and requests back.
 */
interface ZPayDiningStatusViewContract {

    val rvItemsLD: LiveData<List<UniversalRvData>>
    /**
     * The action is paired with accompanying data typed Any?. This field, actionItemLD and
     * genericDialogLD use SingleEventLiveData, while the other holders are LiveData or
     * MutableLiveData.
     */
    val postReviewActionLD: SingleEventLiveData<Pair<PostOrderReviewActionData, Any?>>
    val actionItemLD: SingleEventLiveData<ActionItemData?>
    val headerDataLD: MutableLiveData<ZPayDiningStatusPageHeader?>
    /**
     * The value is nullable, so an observer must handle null as well as an animated error snippet.
     */
    val errorLD: MutableLiveData<ZAnimatedSnippetDataType1?>

    val nitroOverlayLD: MutableLiveData<NitroOverlayData>

    val genericDialogLD: SingleEventLiveData<GenericDialogData>
    val pollingLD: MutableLiveData<ZPayDiningStatusPageBottomContainer?>
    fun onButtonClicked(buttonData: ButtonData?)
    fun onActionClicked(actionItemData: ActionItemData?, interactionSnippetData: Any?)
    /**
     * This takes a read-only Map, but the data source's fetchData needs a HashMap, so an
     * implementation must copy the map before fetching.
     */
    fun setRequestParams(map: Map<String, String>)
    /**
     * A synchronous accessor for nullable page data, unlike the holders above, which have to be
     * observed.
     */
    fun getPageData(): ZPayDiningStatusPageData?

    fun refreshStatus()
}
