/*
 * Turns the repository's resource stream into two UI streams: an overlay state and a page model
 * built only from successful results. fetchPageData only asks the repository to load. Results
 * arrive later through repository.pageDataLD, which both derived streams observe. The retry
 * overlay runs the same repository fetch again, and clearing the view model tells the repository
 * to tear down.
 */
package com.library.zomato.ordering.dine.welcome.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.welcome.data.DineWelcomeRepo
import com.library.zomato.ordering.dine.welcome.data.ZDineTableSanitizationPageData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomeDisclaimerData
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data

class DineWelcomeViewModelImpl(val repository: DineWelcomeRepo) : ViewModel(), DineWelcomeViewModel {
    /**
     * Each resource the repository emits is mapped through toOverlayData, so the overlay follows
     * every status change, including a reload started from the retry overlay.
     */
    override val overlayLD: LiveData<NitroOverlayData> = AppCommunicator.mediateLiveData(
        repository.pageDataLD
    ) { toOverlayData(this, it) }

    /**
     * This must be declared above the init block: initializers run in declaration order, and
     * addSource there would hit a null field if this were initialized later.
     */
    override val pageDataLD = MediatorLiveData<ZDineWelcomePageData>()
    override val actionLD = MutableLiveData<ActionItemData>()

    override fun fetchPageData() {
        repository.fetchPageData()
    }

    /**
     * A null action is dropped. postValue may be called from any thread, but if several values are
     * posted before the main thread runs, observers get only the last one.
     */
    override fun postAction(data: ActionItemData?) {
        data ?: return
        actionLD.postValue(data)
    }

    /**
     * Lets the repository release whatever it holds once this view model is no longer used.
     */
    public override fun onCleared() {
        super.onCleared()
        repository.onDestroy()
    }

    companion object {
        /**
         * The when is used as an expression, so it must cover every status: LOADING gives a
         * loading overlay, ERROR gives a retry overlay whose action calls the repository fetch
         * again, and SUCCESS gives the empty overlay.
         */
        fun toOverlayData(vm: DineWelcomeViewModelImpl, resource: Resource<*>)
            = when (resource.status) {
                Resource.Status.LOADING -> DineUtils.createLoadingOverlayData()
                Resource.Status.ERROR -> DineUtils.createRetryOverlayData {
                    vm.repository.fetchPageData()
                }
                Resource.Status.SUCCESS -> DineUtils.createEmptyOverlayData()
            }
    }

    init {
        // Only SUCCESS emissions with non-null data produce a new page model. LOADING and ERROR
        // leave the last posted page model in place.
        pageDataLD.addSource(repository.pageDataLD) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                resource.data?.run {
                    // Arguments are positional: header title and subtitle texts, logo, carousel,
                    // disclaimer, both buttons, sanitization page and blocker. The carousel slot
                    // takes the first panel's snippet only when it is a ViewPagerSnippetType3Data,
                    // and is null otherwise.
                    pageDataLD.postValue(
                        ZDineWelcomePageData(
                            ZTextData.create(
                                24,
                                headerData?.title,
                                colorRes = R.color.sushi_grey_400
                            ),
                            ZTextData.create(
                                27,
                                headerData?.subtitle
                            ),
                            ZImageData.create(
                                logo,
                                circleFromDecoratorPx = R.color.color_transparent,
                                option = 5
                            ),
                            (panelDataList?.let { getItemAt(0, it) }?.snippetData as? ViewPagerSnippetType3Data)?.apply {
                                // Defaults are filled only when the server left a flag null, so
                                // values it sent are kept. This changes the snippet object from
                                // the resource in place.
                                if (shouldAutoScroll == null) {
                                    shouldAutoScroll = true
                                }

                                if (shouldShowCross == null) {
                                    shouldShowCross = false
                                }

                                // Every carousel item is flagged, not only the visible one.
                                items?.forEach { it.hasNonScrollableParent = true }
                            },
                            ZDineWelcomeDisclaimerData.getFromNetworkData(disclaimerData),
                            primaryButtonData,
                            secondaryButtonData,
                            sanitizationPageData?.let { ZDineTableSanitizationPageData.getFromNetworkData(it) },
                            blockerData
                        )
                    )
                }
            }
        }
    }

}
