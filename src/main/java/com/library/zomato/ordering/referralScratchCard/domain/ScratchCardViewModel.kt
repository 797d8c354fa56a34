/*
 * Contract the scratch-card screen programs against. It has one call to start a fetch and a
 * bindData entry point. The rest are LiveData getters per page section and plain getters for
 * values cached at bind time. In the shown implementation a fetch's success flows into bindData,
 * which fills every LiveData here. The plain getters return null until that has happened.
 */
package com.library.zomato.ordering.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData.BottomContainerData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData.TopContainerData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface ScratchCardViewModel {

    /**
     * Null until data is bound or when the payload omits it.
     */
    fun getScratchThreshold(): Int?

    fun fetchLoyaltyReward(id: Int, src: String?)

    /**
     * Public, so a caller can bind already-held data without a fetch.
     */
    fun bindData(data: DetailedScratchCardData?)

    /**
     * Returned as a MediatorLiveData, which subscribes to its sources only while it has an active
     * observer.
     */
    fun getBottomContainerLD(): MediatorLiveData<BottomContainerData>

    /**
     * A cached value, not observable; read it after bind has happened.
     */
    fun getBgImage(): ImageData?

    fun getScratchCardData(): DetailedScratchCardData?

    fun getShowRetryLD(): MutableLiveData<Boolean>

    /**
     * Its value can be null when the payload has no top section.
     */
    fun getTopContainerLD(): MediatorLiveData<TopContainerData?>

    /**
     * The only getter exposed read-only, so callers cannot push overlay states.
     */
    fun getNitroOverlayLD(): LiveData<NitroOverlayData?>

    /**
     * Holds the curated snippet list for the recycler.
     */
    fun getRvDataLD(): MutableLiveData<List<UniversalRvData>>

    /**
     * The value can be null if the payload omits the flag.
     */
    fun getShouldHideCrossLD(): MutableLiveData<Boolean>

    /**
     * Null when the payload has no page header.
     */
    fun getPageHeaderLD(): MutableLiveData<ScratchCardPageHeaderData?>

    /**
     * Pairs the snippet with its success action; either side may be null.
     */
    fun getSuccessActionLD(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>?>

}
