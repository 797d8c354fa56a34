package com.application.zomato.zomatoPayV2.statusPage.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageData
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPollData
import com.library.zomato.ordering.data.GenericDialogData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1

/**
 * The screen observes the LiveData getters for state, and the remaining methods pass user actions
 * and requests back.
 */
interface ZPayDiningStatusViewContract {

    fun getRvItemsLD(): LiveData<List<UniversalRvData>>
    /**
     * Pairs the review action with the interaction snippet data it came from.
     */
    fun getPostReviewActionLD(): SingleEventLiveData<Pair<PostOrderReviewActionData, Any?>>
    fun getActionItemLD(): SingleEventLiveData<ActionItemData?>
    fun getToastLD(): MutableLiveData<String?>
    fun getErrorLD(): MutableLiveData<ZAnimatedSnippetDataType1?>

    fun getNitroOverlayLD(): MutableLiveData<NitroOverlayData>

    fun getGenericDialogLD(): SingleEventLiveData<GenericDialogData>
    fun getPollingLD(): MutableLiveData<ZPayDiningStatusPollData?>
    fun onButtonClicked(buttonData: ButtonData)
    /**
     * Both arguments may be null.
     */
    fun onActionClicked(actionItemData: ActionItemData?, interactionSnippetData: Any?)
    fun setRequestParams(map: Map<String, String>)
    fun getPageData(): ZPayDiningStatusPageData?

    fun refreshStatus()
}
