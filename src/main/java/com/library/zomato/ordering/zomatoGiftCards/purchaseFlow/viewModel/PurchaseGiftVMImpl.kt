/*
 * Builds the gift-card purchase screen state from three repository LiveData streams
 * (customisation, order summary, landing page) plus a locally owned order-summary LiveData. It
 * merges them through MediatorLiveData into one snippet list, a bottom button and headers. Each
 * successful response is passed through buildSnippetList. That pass fills giftCartRequest with the
 * preselected card and amount, and fills horizontalItemsCache, which getSnapRvData later filters
 * when a tab is chosen. A successful order summary from the repository also starts a cancellable
 * poller keyed by the pollingId stored earlier by setErrorMessage.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCartRequestData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo.GiftCardPurchaseRepository
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.PurchaseGiftCardActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollDataProvider
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the single mutable GiftCartRequestData that the snippet builders, the tab switcher and the
 * setters all write into, and exposes it through getRequestData.
 */
class PurchaseGiftVMImpl(
    internal val repository: GiftCardPurchaseRepository,
    private val initModel: PurchaseGiftCardActivity.InitModel?,
) : ViewModel(), GiftCardPurchaseUiState {
    /**
     * Matches any run of carriage returns, newlines, tabs or spaces, so a whole run collapses into
     * one space.
     */
    private val whitespacePattern = Pattern.compile("[\r\n\t ]+")
    internal val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    internal val errorState: MutableLiveData<Int> = MutableLiveData()
    private val messageEvent: MutableLiveData<Void> = MutableLiveData()
    private var currency: String? = null
    private var pollingId: String? = null
    /**
     * Starts as false, so updateTitle rewrites the greeting text until setLoading stores another
     * value; a stored null also skips the rewrite, because the check is `== false`.
     */
    private var greetingEnabled: Boolean? = false
    private var selectedTabId: String? = null
    private var giftCartRequest: GiftCartRequestData? = GiftCartRequestData()
    /**
     * Holds every horizontal item from the last buildSnippetList pass, so later tab switches can
     * filter it; it is cleared at the start of each pass.
     */
    private val horizontalItemsCache: ArrayList<UniversalRvData> = ArrayList()
    /**
     * Holds the job wrapping the current poller, so a new order-summary success can cancel the old
     * one before starting another.
     */
    private var pollingJob: Job? = null
    internal val orderSummaryLiveData: MutableLiveData<Resource<GiftCardOrderSummaryApiData>> =
        MutableLiveData()
    internal val bottomButtonLiveData: MediatorLiveData<ButtonData> = MediatorLiveData()
    internal val snippetLiveData: MediatorLiveData<ArrayList<UniversalRvData>> =
        MediatorLiveData()
    private val headerLiveData: MediatorLiveData<HeaderData> = MediatorLiveData()
    internal val landingPageHeaderLiveData: MediatorLiveData<com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData> =
        MediatorLiveData()

    private fun handleLoadingError() {
        loadingState.value = false
        // Sets the error code that observers read through errorState, which getPaymentLiveData
        // also returns.
        errorState.value = 1
    }

    private fun trackImpression(data: BaseTrackingData?) {
        // Each tracking object is reported at most once. It is flagged as tracked even when the
        // logger or its tracking provider is null and nothing is sent.
        if (data != null && !data.isTracked) {
            com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackImpression(data)
            data.isTracked = true
        }
    }

    override fun updateTitle(recipient: String?) {
        if (recipient == null) {
            return
        }

        // Only the customisation response is consulted here, and its results are curated again to
        // find the first TextFieldType2Data entry; without such an entry, updateIndex stays -1 and
        // getOrNull yields null, so nothing changes.
        if (greetingEnabled == false) {
            val customisationData = repository.getCustomisationLiveData().value?.data
            if (customisationData != null) {
                // Find the index of the grid with the label to allow updating
                // description according to user selection
                val list = SearchResultCurator.curateSnippets(customisationData.results)
                var updateIndex = -1
                for (i in list.indices) {
                    if (list[i] is TextFieldType2Data) {
                        updateIndex = i
                        break
                    }
                }

                // Every greeting whose identifier equals the recipient is applied in turn, so with
                // duplicate identifiers the last one's description wins.
                customisationData.greetingsData?.forEach { data ->
                    if (data.identifier == recipient) {
                        (list.getOrNull(updateIndex) as? TextFieldType2Data)?.apply {
                            text?.text = data.description
                            updateSubtitle(text?.text)
                        }
                    }
                }
            }
        }

        // Fires the checkout event for every non-null recipient, whether or not a greeting was
        // applied.
        messageEvent.postValue(null)
    }

    override fun updateSubtitle(updatedSubtitle: String?) {
        giftCartRequest?.apply {
            val updatedMessage: String? =
                if (updatedSubtitle.isNullOrEmpty().not()) {
                    // Null or empty input is stored unchanged; otherwise, for example, "Hi\n\n
                    // there" becomes "Hi there" before it goes into the request message.
                    whitespacePattern.matcher(updatedSubtitle!!).replaceAll(" ")
                } else updatedSubtitle

            message = updatedMessage
        }
    }

    override fun getHeaderLiveData(): MediatorLiveData<HeaderData> {
        return headerLiveData
    }

    override fun getRequestData(): GiftCartRequestData? {
        return giftCartRequest
    }

    override fun getCouponCode(): String? {
        val snippetitem = snippetLiveData.value?.filterIsInstance<TipsSnippetDataType2>()
            ?.firstOrNull()

        // Picks the title of the first range that contains the current amount, with the minimum
        // inclusive and the maximum exclusive; with amount 500, a range of 0 to 500 is skipped and
        // 500 to 1000 matches. A null amount counts as 0, and a null max counts as 0, so that
        // range never matches a non-negative amount.
        snippetitem?.assistiveTextHelperData?.assistiveTextHelperListData?.forEach { item ->
            val currentAmount = giftCartRequest?.amount ?: 0F
            val minAmount = item.minAmount ?: 0F
            val maxAmount = item.maxAmount ?: 0F
            if (currentAmount >= minAmount && currentAmount < maxAmount) {
                return item.titleData?.text
            }
        }

        // Used when no tips snippet exists, no range matches or the range list is null.
        return snippetitem?.assistiveTextHelperData?.defaultTitleData?.text
    }

    override fun getCheckoutLiveData(): MutableLiveData<Void> {
        return messageEvent
    }

    fun buildSnippetList(
        resultList: List<SnippetResponseData>?,
        snippetData: BaseTabSnippet?,
    ): ArrayList<UniversalRvData> {
        // The tab snippet, when present, always goes first, ahead of the curated results.
        val list: ArrayList<UniversalRvData> = ArrayList()
        horizontalItemsCache.clear()
        snippetData?.apply {
            tabConfig?.shouldNotShowTabRippleColor = true
            list.add(this)
            // Remembers the tab that the server marked as selected, so getSnapRvData can ignore a
            // repeated tap on that same tab.
            items?.find { it.isSelected == true }?.let { selectedTabId = it.id }
        }

        SearchResultCurator.curateSnippets(resultList).forEach {
            when (it) {
                is HorizontalSnapRvData -> {
                    it.shouldUseCenterZoomLayoutManager = true
                    it.shouldAddDecoration = false

                    // use the selected card for the request and scroll to it
                    it.horizontalListItems
                        ?.filterIsInstance<ImageTextSnippetDataType8>()
                        ?.firstOrNull { item -> item.isSelected == true }
                        ?.apply {
                            // The first selected card becomes the request's card, and the carousel
                            // scrolls to that card's index within its own list.
                            giftCartRequest?.cardId = postBody

                            val index = it.horizontalListItems?.indexOf(this@apply)
                            (it as? ScrollDataProvider)?.scrollData?.scrollToPos = index

                            // Applies the greeting text that matches the selected card's
                            // identifier.
                            updateTitle(identifier)
                        }

                    it.horizontalListItems?.forEach { item ->
                        horizontalItemsCache.add(item)
                    }
                }
                is TipsSnippetDataType2 -> {
                    // Becomes null when no pill is marked selected, which overwrites any earlier
                    // amount.
                    giftCartRequest?.amount =
                        it.pillButtons?.firstOrNull { item -> item.isSelected == true }?.amount?.toFloat()
                }
                is CrystalSnippetDataType1 -> {
                    // Leaves the first four layout values at zero and uses the macro spacing
                    // resource for the last two.
                    it.layoutConfigData = LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        com.application.zomato.R.dimen.sushi_spacing_macro,
                        com.application.zomato.R.dimen.sushi_spacing_macro
                    )
                    it.cardUIData = CardUIData(
                        ResourceHelper.getDimension(com.application.zomato.R.dimen.sushi_corner_radius_huge)
                    )
                }
                is TitleRvData -> {
                    it.layoutConfigData = LayoutConfigData(
                        0,
                        0,
                        com.application.zomato.R.dimen.sushi_spacing_femto
                    )
                }
                is ImageTextSnippetDataType43 -> {
                    // Uses the same pixel size for width and height, so the image is square.
                    val size = ResourceHelper.getDimensionPixelOffset(com.application.zomato.R.dimen.size_244)
                    it.imageWidth = size
                    it.imageHeight = size
                }
            }
            // Every curated snippet is added, including types with no branch above, in the curated
            // order.
            list.add(it)
        }
        return list
    }

    override fun getPaymentLiveData(): MutableLiveData<Int> {
        return errorState
    }

    override fun getSnapRvData(position: Int, tabData: BaseTabSnippetItem): HorizontalSnapRvData? {
        // Reselecting the current tab returns null and changes nothing; otherwise the tab id is
        // stored even if position does not hold a HorizontalSnapRvData.
        if (selectedTabId == tabData.id) return null
        val horizontalSnapRvData = snippetLiveData.value?.getOrNull(position) as? HorizontalSnapRvData
        selectedTabId = tabData.id

        // Clears the previous selection first, so at most one card stays selected after the list
        // is swapped.
        horizontalSnapRvData?.horizontalListItems?.filterIsInstance<ImageTextSnippetDataType8>()?.find { it.isSelected == true }?.apply {
            isSelected = false
        }

        val selectedTabsData = ArrayList<UniversalRvData>()

        // "9999" is the tab that shows every cached card
        if (tabData.id == "9999") {
            // The cache must already be filled by buildSnippetList; if it is empty, the carousel
            // becomes an empty list.
            horizontalItemsCache.forEach {
                selectedTabsData.add(it)
            }
        } else {
            horizontalItemsCache.forEach {
                if ((it as? ImageTextSnippetDataType8)?.identifier == tabData.id) {
                    selectedTabsData.add(it)
                }
            }
        }
        // Replaces the carousel's items directly; the returned object is the same instance as the
        // one stored in snippetLiveData.
        horizontalSnapRvData?.horizontalListItems = selectedTabsData

        // Auto-selects the first card in the filtered list, sets it as the request card and
        // scrolls to it. In the "9999" case other item types can come first, so the index need not
        // be 0.
        horizontalSnapRvData?.horizontalListItems
            ?.filterIsInstance<ImageTextSnippetDataType8>()?.getOrNull(0)
            ?.apply {
                giftCartRequest?.cardId = postBody
                isSelected = true

                val index = horizontalSnapRvData.horizontalListItems?.indexOf(this)
                (horizontalSnapRvData as? ScrollDataProvider)?.scrollData?.scrollToPos = index

                updateTitle(identifier)
            }

        return horizontalSnapRvData
    }

    override fun getButtonDataLiveData(): MediatorLiveData<ButtonData> {
        return bottomButtonLiveData
    }

    override fun setLoading(newValue: Boolean?) {
        // Sets only the greetingEnabled flag that updateTitle checks, and touches no LiveData.
        greetingEnabled = newValue
    }

    override fun getCurrency(): String? {
        return currency
    }

    override fun getRvItemsLiveData(): MediatorLiveData<ArrayList<UniversalRvData>> {
        return snippetLiveData
    }

    override fun setPaymentInstrumentId(paymentInstrumentId: String?) {
        giftCartRequest?.cardId = paymentInstrumentId
    }

    override fun setWalletBalance(walletBalance: Float?) {
        giftCartRequest?.amount = walletBalance
    }

    override fun getToggleLiveData(): MutableLiveData<Boolean> {
        return loadingState
    }

    override fun setErrorMessage(trackingId: String?) {
        // The id must be stored before the order-summary success arrives, because the polling
        // coroutine reads pollingId when it launches.
        pollingId = trackingId
        repository.fetchOrderDetails(trackingId)
    }

    override fun clearCart() {
        initModel?.url
        initModel?.postBody
        // Copies the deeplink query parameters into a new HashMap, or passes null when there are
        // none.
        repository.fetchCustomisationPage(initModel?.deeplinkQueryParams?.let { HashMap<String, Any?>(it) })
    }

    init {
        // All four sources write the same button LiveData, so whichever success is delivered last
        // decides the button shown.
        bottomButtonLiveData.addSource(repository.getCustomisationLiveData()) { customisationResource ->
            when (customisationResource.status) {
                Resource.Status.SUCCESS -> {
                    bottomButtonLiveData.value = customisationResource.data?.bottomButton
                }
                else -> {}
            }
        }
        bottomButtonLiveData.addSource(repository.getOrderSummaryLiveData()) { orderSummaryResource ->
            when (orderSummaryResource.status) {
                Resource.Status.SUCCESS -> {
                    bottomButtonLiveData.value = orderSummaryResource.data?.bottomButton
                }
                else -> {}
            }
        }
        bottomButtonLiveData.addSource(orderSummaryLiveData) { orderSummaryResource ->
            when (orderSummaryResource.status) {
                Resource.Status.SUCCESS -> {
                    bottomButtonLiveData.value = orderSummaryResource.data?.bottomButton
                }
                else -> {}
            }
        }
        bottomButtonLiveData.addSource(repository.getLandingPageLiveData()) { landingPageResource ->
            when (landingPageResource.status) {
                Resource.Status.SUCCESS -> {
                    bottomButtonLiveData.value = landingPageResource.data?.footer?.buttonData
                }
                else -> {}
            }
        }

        // Customisation is the only source that passes a tab snippet and sets the currency; the
        // others pass null, so a later order-summary or landing-page success drops the tab row.
        snippetLiveData.addSource(repository.getCustomisationLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingState.value = false
                    errorState.value = null

                    currency = it.data?.currency
                    val snippetData = it.data?.tabsData?.snippetData as? BaseTabSnippet
                    snippetLiveData.value = buildSnippetList(it.data?.results, snippetData)

                    trackImpression(it.data)
                }
                Resource.Status.LOADING -> {
                    loadingState.value = true
                }
                Resource.Status.ERROR -> {
                    handleLoadingError()
                }
                else -> {}
            }
        }
        snippetLiveData.addSource(repository.getOrderSummaryLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingState.value = false
                    errorState.value = null

                    // Each order-summary success cancels the previous poller and starts its own
                    // inside a coroutine that stays suspended until cancelled. When the ViewModel is cleared,
                    // viewModelScope is cancelled and invokeOnCancellation stops that poller.
                    pollingJob?.cancel()
                    // pollingId is copied at launch, so a later setErrorMessage call does not
                    // change the id of a poller that is already running.
                    pollingJob = viewModelScope.launch {
                        val pollingID = pollingId
                        // Never resumed, so the coroutine stays suspended while the poller runs
                        // and ends only through cancellation.
                        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                            val poller = GiftCardOrderSummaryPoller(
                                this@PurchaseGiftVMImpl,
                                pollingID,
                                Ref.ObjectRef<Int?>()
                            )

                            poller.explicitStart(
                                callback = GiftCardOrderSummaryPollListener()
                            )

                            cancellableContinuation.invokeOnCancellation {
                                poller.explicitStop()
                            }
                        }
                    }

                    // Rebuilding the list here also resets horizontalItemsCache and may overwrite
                    // the card and amount in giftCartRequest.
                    snippetLiveData.value = buildSnippetList(it.data?.results, null)

                    trackImpression(it.data)
                }
                Resource.Status.LOADING -> {
                    loadingState.value = true
                }
                Resource.Status.ERROR -> {
                    handleLoadingError()
                }
                else -> {}
            }
        }
        // This locally owned source only rebuilds the list; it neither changes loading or error
        // state nor starts polling.
        snippetLiveData.addSource(orderSummaryLiveData) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    snippetLiveData.value =
                        buildSnippetList(it.data?.results, null)
                }
                else -> {}
            }
        }
        snippetLiveData.addSource(repository.getLandingPageLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingState.value = false
                    errorState.value = null

                    snippetLiveData.value = buildSnippetList(it.data?.results, null)

                    trackImpression(it.data)
                }
                // Loading and error are handled like the other repository sources, so whichever
                // source reports last sets the spinner state.
                Resource.Status.LOADING -> loadingState.value = true
                Resource.Status.ERROR -> handleLoadingError()
                else -> {}
            }
        }
        // Populate header livedata accordingly.
        headerLiveData.addSource(repository.getCustomisationLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS ->
                    headerLiveData.value = it.data?.header
                else -> {}
            }
        }
        headerLiveData.addSource(repository.getOrderSummaryLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS ->
                    headerLiveData.value = it.data?.header
                else -> {}
            }
        }
        // Landing-page headers go to a separate LiveData with a different HeaderData type, leaving
        // headerLiveData to customisation and order summary.
        landingPageHeaderLiveData.addSource(repository.getLandingPageLiveData()) {
            when (it.status) {
                Resource.Status.SUCCESS ->
                    landingPageHeaderLiveData.value = it.data?.headerData
                else -> {}
            }
        }
    }

    /**
     * Hands the same repository and init model to every view model it creates, whatever modelClass
     * is requested.
     */
    class PurchaseGiftVMImplFactory(
        internal val repository: GiftCardPurchaseRepository,
        private val initModel: PurchaseGiftCardActivity.InitModel?,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so requesting any class other than PurchaseGiftVMImpl fails
            // only where the result is used.
            return PurchaseGiftVMImpl(repository, initModel) as T
        }

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Delegates to the interface's default handling and ignores the extras.
            return super.create(modelClass, extras)
        }
    }
}
