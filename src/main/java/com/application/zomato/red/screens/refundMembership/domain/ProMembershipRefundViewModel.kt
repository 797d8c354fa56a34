/*
 * Loads the refund page and sends the cancellation request on coroutines, then publishes the
 * results to LiveData that the screen observes. Both loadPage and cancelMembership first post a
 * loading overlay and run the repository call on Dispatchers.IO. Each then either clears the
 * overlay or, through its own exception handler, posts a retry overlay. Page items are curated
 * into list rows, and some snippet types get fixed spacing and padding before rvItemsLD is
 * updated. Every write uses postValue, because the work runs off the main thread.
 */
package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.cancelmembership.data.RefundAmountData
import com.application.zomato.red.screens.refundMembership.model.ProMembershipRefundInitModel
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * initModel may be null; its map is then null, and the repository sends an empty request.
 */
class ProMembershipRefundViewModel(val initModel: ProMembershipRefundInitModel?,
                                   private val repository: ProMembershipRefundRepository)
    : ViewModel(), ProMembershipRefundContract, CoroutineScope {

    /**
     * Flattens actionData into string fields and posts them, tracks the reply when it supports
     * tracking, then clears the overlay and publishes the reply; any exception ends instead in the
     * retry overlay from CancelMembershipErrorHandler.
     */
    override fun cancelMembership(actionData: RefundAmountData) {
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())
        launch(CancelMembershipErrorHandler(this)) {
            withContext(Dispatchers.IO) {
                val postData: HashMap<String, String> = HashMap()
                val gson = ZomatoNetworkHelper.getGson()
                // Round-trips actionData through JSON so that each serialized field becomes a key
                // in a string map; an object serializing to {"a":"1"} yields the map a=1.
                val map = gson.fromJson<Map<String, String>>(gson.toJson(actionData), StringMapTypeToken().type)

                if (map != null)
                    postData.putAll(map)
                val cancelMembershipRes = repository.cancelMembership(postData)
                if (cancelMembershipRes is AtomicTrackingInteraction) {
                    UIKitDataTrackerProviderImpl.trackEvent(cancelMembershipRes, "tap")
                }
                // The overlay is cleared and the reply published only on success; a thrown call
                // skips both lines.
                nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
                cancelMembershipLD.postValue(cancelMembershipRes)
            }
        }
    }

    override fun onButtonClick(data : ButtonData) {
        UIKitDataTrackerProviderImpl.trackEvent(data, "tap")
    }

    override val toolbarData = MutableLiveData<ZTextData>()
    override val bottomContainerLD = MutableLiveData<RefundMembershipBottomContainerData>()
    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    /**
     * Built on viewModelScope, so each launch here is cancelled when the ViewModel is cleared;
     * Default is only the starting dispatcher before each block switches to IO.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext + Dispatchers.Default
    override val cancelMembershipLD = SingleEventLiveData<CancelMembershipRespone>()

    /**
     * Each call starts a separate load, and both retry overlays call back into this method.
     */
    override fun loadPage() {
        nitroOverlayLD.postValue(DineUtils.createLoadingOverlayData())
        launch(LoadPageErrorHandler(this)) {
            withContext(Dispatchers.IO) {
                // A null data field is handled below; a thrown fetch skips that check and reaches
                // LoadPageErrorHandler instead.
                val pageData = repository.fetchPage(initModel?.map).data

                if (pageData != null) {
                    nitroOverlayLD.postValue(DineUtils.createEmptyOverlayData())
                    toolbarData.postValue(ZTextData.create(24, pageData.title))
                    val itemsData = ArrayList<UniversalRvData>()
                    pageData.items?.forEach {
                        // Each item is curated on its own, so index counts positions within that
                        // item's rows, not within itemsData; an item curating to three rows gives
                        // the indices 0, 1 and 2.
                        val list = SearchSnippetCurator.curateSnippets(listOf(it))
                        // Spacing and padding overrides apply only to items whose snippet data is
                        // a SnippetItemListResponse; other items are added as curated.
                        if (it.snippetData is SnippetItemListResponse<*>) {
                            list.forEachIndexed { index, element ->
                                when (element) {
                                    is MultilineTextSnippetDataType1 -> {
                                        element.spacingConfiguration = IndexAwareSpacingConfiguration(index, list)
                                        element.separatorConfigData = LayoutConfigData(R.dimen.sushi_spacing_base)
                                    }
                                    is ImageTextSnippetDataType16 -> {
                                        val lc = LayoutConfigData()
                                        lc.paddingTop = R.dimen.sushi_spacing_loose
                                        lc.paddingBottom = R.dimen.sushi_spacing_loose
                                        element.layoutConfig = lc
                                        element.spacingConfiguration = MicroTopSpacingConfiguration()
                                    }
                                    is ZCalculationsSnippetDataType1 -> {
                                        // A background colour the server already set is kept; only
                                        // a missing one gets this default.
                                        if (element.bgColor == null) {
                                            element.bgColor = ColorData("grey", "100")
                                        }
                                        val lc = LayoutConfigData()
                                        lc.paddingTop = R.dimen.sushi_spacing_extra
                                        lc.paddingBottom = R.dimen.sushi_spacing_extra
                                        element.layoutConfigData = lc
                                    }
                                }
                            }
                        }
                        // Rows are appended in item order; a null items list still posts an empty
                        // list to rvItemsLD.
                        itemsData.addAll(list)
                    }
                    rvItemsLD.postValue(itemsData)
                    bottomContainerLD.postValue(pageData.bottomContainerData)
                } else {
                    // With no data, the loading overlay is replaced by a retry overlay whose
                    // action runs loadPage again.
                    nitroOverlayLD.postValue(DineUtils.createRetryOverlayData {
                        loadPage()
                    })
                }
            }
        }
    }

    /**
     * Keyed as the CoroutineExceptionHandler, so launch uses it for uncaught failures; it logs the
     * exception and posts a retry overlay that reloads the page.
     */
    class LoadPageErrorHandler(private val model: ProMembershipRefundViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            model.nitroOverlayLD.postValue(DineUtils.createRetryOverlayData {
                model.loadPage()
            })

        }
    }

    /**
     * Handles cancel-request failures by logging them and posting a retry overlay whose action
     * calls loadPage.
     */
    class CancelMembershipErrorHandler(private val model: ProMembershipRefundViewModel)
        : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
            model.nitroOverlayLD.postValue(DineUtils.createRetryOverlayData {
                model.loadPage()
            })

        }
    }
}
