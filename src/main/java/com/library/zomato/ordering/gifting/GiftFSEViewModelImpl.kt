/*
 * Drives the gifting page. Each input change copies one field into the held
 * GiftingContextualParamsData and sends the submitGift request again through hideOverlay. Whatever
 * reaches the repository's resourceLiveData is turned into list items, page data, shimmer, overlay
 * and error state. itemListLiveData is the only listener on the repository, and the other LiveData
 * objects are written from its handler.
 */
package com.library.zomato.ordering.gifting

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.util.CrystalSnippetMapper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class GiftFSEViewModelImpl(
    giftingRequestData: GiftingContextualParamsData,
    private val resId: Int?
) : ViewModel(), GiftingPageView {

    /**
     * Uses an empty GiftingContextualParamsData when none is given. rawResId must be null, blank
     * or a whole number, because toInt throws NumberFormatException on anything else. Any
     * modelClass other than GiftFSEViewModelImpl is rejected with IllegalArgumentException.
     */
    class Factory(
        private val contextualParams: GiftingContextualParamsData?,
        private val rawResId: String?
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(GiftFSEViewModelImpl::class.java)) {
                GiftFSEViewModelImpl(
                    giftingRequestData = contextualParams ?: GiftingContextualParamsData(),
                    resId = (rawResId?.takeIf { it.isNotBlank() }?.toInt())
                ) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }

    private var contextualParams = giftingRequestData

    private val showShimmer = MutableLiveData<Boolean>()

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private var pageLiveData = MutableLiveData<GiftingPageFetchResponse>()
    private var errorMessageLiveData = MutableLiveData<String>()
    private val showFailureToastLiveData = MutableLiveData<Event<Boolean>>()

    private val repository = GiftingViewModel(
        RetrofitHelper.createRetrofitService(
            GiftingApiService::class.java,
            "Zomato"
        )
    )
    private val itemMapper = GiftingPlaceholder()

    /**
     * As a MediatorLiveData, it observes repository.resourceLiveData only while it has active
     * observers itself. Until the item list is observed, the shimmer, overlay, page and error
     * LiveData are not updated.
     */
    private var itemListLiveData = MediatorLiveData<List<UniversalRvData>>().apply {
        val handler = handleResource(this, pageLiveData, overlayLiveData, showShimmer, errorMessageLiveData)
        addSource(repository.resourceLiveData) { handler(it) }
    }

    private fun handleResource(itemListLiveData: MediatorLiveData<List<UniversalRvData>>,
                               pageLiveData: MutableLiveData<GiftingPageFetchResponse>,
                               overlayLiveData: MutableLiveData<NitroOverlayData>,
                               showShimmerLiveData: MutableLiveData<Boolean>,
                               errorMessageLiveData: MutableLiveData<String>
    ): (Resource<GiftingPageFetchResponse>) -> Unit {
        return {
            when (it.status) {
                // Loading turns shimmer on and posts a fresh overlay with overlayType 0.
                Resource.Status.LOADING -> {
                    val data = NitroOverlayData()
                    data.overlayType = 0
                    overlayLiveData.value = data

                    showShimmerLiveData.value = true
                }

                Resource.Status.SUCCESS -> {
                    val addressPageResponse = it.data
                    // A success with null data changes nothing, which leaves shimmer and the
                    // overlay as the loading step set them.
                    if (addressPageResponse != null) {
                        val items = arrayListOf<UniversalRvData>()
                        addressPageResponse.titleSnippet?.let { header ->
                            items.add(
                                SectionHeaderVR.Data(
                                    data = header
                                )
                            )
                        }
                        // Builds the rows in order: the title header first, then, for each item
                        // not marked shouldHide, its top separator, its snippets from
                        // CrystalSnippetMapper and its bottom separator. Items without a
                        // snippetConfig are kept. For example, a title with item A (shouldHide
                        // true) and item B (no separators) gives the header followed by B's
                        // snippets.
                        addressPageResponse.items?.forEach { item ->
                            if (item.snippetConfig?.shouldHide != true) {
                                item.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { separator -> items.add(separator) }
                                CrystalSnippetMapper().addSnippetItems(item, items)
                                item.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { separator -> items.add(separator) }
                            }
                        }
                        // setValue notifies observers at once, so list observers already have the
                        // new rows before page observers are told about the response.
                        itemListLiveData.value = items
                        pageLiveData.value = addressPageResponse

                        val data = NitroOverlayData()
                        data.overlayType = 0
                        overlayLiveData.value = data
                        showShimmerLiveData.value = false
                    }
                }

                Resource.Status.ERROR -> {
                    // The retry action calls hideOverlay, which sends the request again with the
                    // current contextual params.
                    val refreshListener: () -> Unit = { hideOverlay() }
                    showShimmerLiveData.value = false
                    val errorMessage = it.message?.takeIf { error ->
                        (error.isNotBlank())
                    }
                    // A non-blank server message goes to errorMessageLiveData, and no overlay is
                    // posted. Only a null or blank message falls back to the overlay. Its ncvType
                    // depends on the current connection, while the retry action, sizeType and
                    // overlayType are the same in both cases.
                    if (errorMessage != null) {
                        errorMessageLiveData.value = errorMessage
                    } else {
                        val data = NitroOverlayData()
                        if (NetworkUtils.isNetworkConnected()) {
                            data.ncvType = 1
                            data.setNcvRefreshClickListener { refreshListener() }
                        } else {
                            data.ncvType = 0
                            data.setNcvRefreshClickListener { refreshListener() }
                        }

                        data.sizeType = 5
                        data.overlayType = 1
                        overlayLiveData.value = data
                    }
                }
            }
        }
    }

    override fun updateAddress(addressId: String?, addressText: String?) {
        // messageId takes addressId and messageText takes addressText. The copy keeps every other
        // field unchanged.
        contextualParams = contextualParams.copy(messageId = addressId, messageText = addressText)
        hideOverlay()
    }

    override fun showMessage(data: String?) {
        // The incoming string becomes contactId before the request is sent again.
        contextualParams = contextualParams.copy(contactId = data)
        hideOverlay()
    }

    /**
     * Must run on the main thread because it sets LiveData.value. Loading is posted first so the
     * screen shows shimmer. Then the previous call is cancelled, and the new call is stored in
     * repository.call before it is enqueued. If submitGift returns null, nothing is enqueued.
     */
    override fun hideOverlay() {
        // The local val fixes the parameters used for this request.
        val contextualParams = contextualParams
        repository.resourceLiveData.value = Resource.loading(null)
        repository.call?.cancel()
        val call = repository.api.submitGift(
            contextualParams.contactId,
            contextualParams.addressId,
            contextualParams.messageId,
            contextualParams.messageText,
            NetworkUtils.getLocaleParams()
        )
        repository.call = call
        call?.enqueue(GiftingPageCallback(repository))
    }

    override fun getOverlayLiveData(): MutableLiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getPageLiveData(): MutableLiveData<GiftingPageFetchResponse> {
        return pageLiveData
    }

    override fun getItemsLiveData(): MediatorLiveData<List<UniversalRvData>> {
        return itemListLiveData
    }

    override fun getShowFailureToast(): MutableLiveData<Event<Boolean>> {
        return showFailureToastLiveData
    }

    override fun getShowShimmerLiveData(): MutableLiveData<Boolean> {
        return showShimmer
    }

    override fun getErrorMessageLiveData(): MutableLiveData<String> {
        return errorMessageLiveData
    }

    override fun showToast(data: String?) {
        // The incoming string becomes addressId before the request is sent again.
        contextualParams = contextualParams.copy(addressId = data)
        hideOverlay()
    }

    /**
     * Address search passes resId, which is null when none was given.
     */
    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig {
        // The search type INVALID and source ORDER_MENU are fixed, and the title is the
        // select_address string.
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            resId = resId,
            source = LocationSearchSource.ORDER_MENU,
            searchTitle = ResourceHelper.getString(R.string.select_address)
        )
    }

}
