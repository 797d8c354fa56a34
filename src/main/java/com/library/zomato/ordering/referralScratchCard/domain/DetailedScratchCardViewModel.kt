/*
 * Turns the repository's result stream into per-section UI state for a scratch-card screen. Two
 * mediators subscribe to the same repository LiveData, and whichever one is being observed routes
 * each Resource. Loading and error only change the overlay, while success calls bindData, which
 * fans the payload out to the container, list, header, overlay and action LiveData. bindData also
 * caches the threshold, background image and raw data for the plain getters. Those getters return
 * null until a success has been bound.
 */
package com.library.zomato.ordering.referralScratchCard.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData.BottomContainerData
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData.TopContainerData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import kotlinx.coroutines.launch

class DetailedScratchCardViewModel(private val repo: ScratchCardRepository) : ViewModel(),
    ScratchCardViewModel {

    /**
     * Holds the payload from the last bindData call and is read synchronously through
     * getScratchCardData.
     */
    private var scratchCardData: DetailedScratchCardData? = null

    /**
     * Stays null before the first bind, or when the payload has no threshold.
     */
    private var scratchThreshold: Int? = null

    private var bgImage: ImageData? = null

    private val bottomContainerLD = MediatorLiveData<BottomContainerData>()

    private val topContainerLD = MediatorLiveData<TopContainerData?>()

    private val rvDataLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    private val pageHeaderLD: MutableLiveData<ScratchCardPageHeaderData?> = MutableLiveData()

    private val shouldHideCrossLD = MutableLiveData<Boolean>()

    private val showRetryLD = MutableLiveData<Boolean>()

    private val nitroOverlayLD = MutableLiveData<NitroOverlayData?>()

    private val successActionLD = MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>?>()

    /**
     * Shared by both mediator callbacks and compared by reference, so a new Resource object with
     * equal content is still handled.
     */
    private var lastHandledResult: Any? = null

    override fun getPageHeaderLD(): MutableLiveData<ScratchCardPageHeaderData?> = pageHeaderLD

    init {
        // A MediatorLiveData observes its sources only while it has an active observer. Either
        // container's observer therefore drives binding, and a result is handled once however
        // many mediators are active.
        bottomContainerLD.addSource(repo.getResultLiveData()) {
            // When both containers are observed, the same Resource object reaches both sources,
            // and the second callback returns here.
            if (it === lastHandledResult) return@addSource
            lastHandledResult = it
            when (it.status) {
                Resource.Status.SUCCESS -> bindData(it.data)
                Resource.Status.LOADING -> nitroOverlayLD.value = DineUtils.createLoadingOverlayData()
                // The retry overlay's callback only sets showRetryLD to true; this ViewModel never
                // refetches on its own.
                Resource.Status.ERROR -> nitroOverlayLD.value = DineUtils.createRetryOverlayData {
                    showRetryLD.value = true
                }
            }
        }
        // Repeats the bottom container's routing, so binding still happens when only the top
        // container is observed.
        topContainerLD.addSource(repo.getResultLiveData()) {
            if (it === lastHandledResult) return@addSource
            lastHandledResult = it
            when (it.status) {
                Resource.Status.SUCCESS -> bindData(it.data)
                Resource.Status.LOADING -> nitroOverlayLD.value = DineUtils.createLoadingOverlayData()
                Resource.Status.ERROR -> nitroOverlayLD.value = DineUtils.createRetryOverlayData {
                    showRetryLD.value = true
                }
            }
        }
    }

    override fun fetchLoyaltyReward(id: Int, src: String?) {
        // The repository moves its work to Dispatchers.IO, so launching on viewModelScope's main
        // dispatcher does not block, and the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repo.fetchLoyaltyReward(id, src)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, as the mediator callbacks do. With null
     * data every output is set to null, and the overlay is still cleared.
     */
    override fun bindData(data: DetailedScratchCardData?) {
        scratchCardData = data
        // Replaces the loading or retry overlay before the content is shown.
        nitroOverlayLD.value = DineUtils.createEmptyOverlayData()
        // Setting a mediator's value directly is separate from its sources; the source callbacks
        // never write into these mediators themselves.
        bottomContainerLD.value = data?.bottomContainerData
        topContainerLD.value = data?.topContainerData
        successActionLD.value = Pair(data?.snippetData, data?.successActionData)
        bgImage = data?.bgImage
        scratchThreshold = data?.scratchThreshold
        // A null bottomSnippetList is passed straight to the curator.
        val transformedList = SearchSnippetCurator.curateSnippets(data?.bottomSnippetList)
        rvDataLD.value = transformedList
        shouldHideCrossLD.value = data?.shouldHideCross
        pageHeaderLD.value = data?.pageHeaderData
    }

    override fun getBottomContainerLD(): MediatorLiveData<BottomContainerData> {
        return bottomContainerLD
    }

    override fun getBgImage(): ImageData? {
        return bgImage
    }

    override fun getScratchCardData(): DetailedScratchCardData? = scratchCardData

    override fun getScratchThreshold() = scratchThreshold

    override fun getSuccessActionLD() = successActionLD

    override fun getShowRetryLD() = showRetryLD

    override fun getTopContainerLD() = topContainerLD

    override fun getNitroOverlayLD() = nitroOverlayLD

    override fun getRvDataLD() = rvDataLD

    override fun getShouldHideCrossLD() = shouldHideCrossLD

    /**
     * Ignores modelClass and always builds this ViewModel; if any other class is requested, the
     * unchecked cast fails at the caller's use site.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(private val repo: ScratchCardRepository) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailedScratchCardViewModel(repo) as T
        }
    }
}
