package com.zomato.crystal.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.PIPData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.BlockerCheck
import com.zomato.crystal.util.CrystalInstructionMapper
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.crystal.view.HostActivityProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.TimeUnit

class CrystalFragmentV2VMImpl : ViewModel(), CrystalViewModelContract {

    val emptyItems = ArrayList<UniversalRvData>()
    val crystalResponseLiveData: MediatorLiveData<Any?> = MediatorLiveData<Any?>()

    val buttonLiveData: MutableLiveData<ButtonData?> = MutableLiveData<ButtonData?>()

    val boolEventThreeLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData<Event<Boolean>>()

    val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val pipLiveData: MutableLiveData<PIPData?> = MutableLiveData<PIPData?>()

    val headerTextPair: MutableLiveData<Pair<TextData, TextData>> =
        MutableLiveData<Pair<TextData, TextData>>()

    val deliveryLiveData: MutableLiveData<UniversalRvData?> =
        MutableLiveData<UniversalRvData?>()

    val secondaryHeaderLiveData: MutableLiveData<HeaderData?> =
        MutableLiveData<HeaderData?>()

    val blockerItemsLiveData: MutableLiveData<List<BlockerItemData?>?> =
        MutableLiveData<List<BlockerItemData?>?>()

    val tooltipLiveData: MutableLiveData<Event<TooltipData?>> =
        MutableLiveData<Event<TooltipData?>>()

    val rvListEvent: SingleEventLiveData<List<UniversalRvData>> =
        SingleEventLiveData<List<UniversalRvData>>()

    /**
     * These collections go into every rebuild in updateSnippets, so collapse, switch and item
     * state carry over when snippets are replaced.
     */
    val itemStates: MutableMap<String?, Any?> = mutableMapOf<String?, Any?>()

    var isExpanded: Boolean = false

    var selectedTabId = ""

    var tabId = ""

    val switchStates: MutableMap<String?, Any?> = mutableMapOf<String?, Any?>()

    var cachedItems: MutableMap<String?, Any?> = mutableMapOf<String?, Any?>()

    val collapsedSectionIds: HashSet<String> = HashSet<String>()

    var isExpanded2: Boolean? = false

    var headerTitle: TextData? = null

    var headerSubtitle: TextData? = null

    lateinit var repository: CrystalRepository

    val headerData: MutableLiveData<HeaderData?> = MutableLiveData<HeaderData?>()

    var isExplorerActive: Boolean = false

    val timelineLiveData: MediatorLiveData<Any?> = MediatorLiveData<Any?>()

    lateinit var crystalDataHelper: CrystalInstructionMapper

    var blockerCheck: BlockerCheck? = null

    var bottomSheetListener: DownloadInvoiceHelper? = null

    val pendingCallbacks = HashMap<String, () -> Unit>()

    lateinit var handlerFactory: ConnectivityChecker

    lateinit var defaultAction: () -> Unit

    var refreshBlocked = false

    var isPolling = false

    var fragmentRef: HostActivityProvider? = null

    /**
     * Counts polls scheduled by scheduleFallbackPoll and is compared against the MQTT
     * retryCountThreshold.
     */
    var fallbackRetryCount = 0

    var isChildOrderTooltipShown: Boolean = false

    /**
     * When the host is attached, matches are written into timelineLiveData and the list is
     * rebuilt. Otherwise they go into crystalResponseLiveData and handleBackPress runs.
     */
    fun updateSnippets(data: List<SnippetResponseData>?) {
        var shouldUpdate = false
        if (fragmentRef?.isHostAttached() == true) {
            val currentData = this.timelineLiveData.value as? CrystalResponseV2
            val snippetList = currentData?.items

            data?.forEach { newItem ->
                if (snippetList != null) {
                    // Only the first item with a matching identifier is replaced, and the loop
                    // stops right after writing to the list it is iterating.
                    for ((index, item) in snippetList.withIndex()) {
                        // Match on the snippet identifier
                        val isUpdate = item.snippetConfig?.identifier?.equals(newItem.snippetConfig?.identifier) ?: false
                        if (isUpdate) {
                            // Modify the item in place using index
                            (currentData?.items as? MutableList<SnippetResponseData>)?.set(index, newItem)
                            shouldUpdate = true
                            break
                        }
                    }
                }
            }

            // If updates were made, update the list
            if (shouldUpdate) {
                // Assign the modified list back to the latest response
                (this.timelineLiveData.value as? CrystalResponseV2)?.items = currentData?.items

                // Convert the updated snippets to UI models
                (this.timelineLiveData.value as? CrystalResponseV2)?.items?.let { items ->
                    rvListEvent.value = crystalDataHelper.createSnippetList(
                        items,
                        collapsedSectionIds,
                        blockerCheck,
                        itemStates,
                        isExpanded2,
                        selectedTabId,
                        isExpanded,
                        RVType.CRYSTAL_SUPPORT_PAGE_RV,
                        shouldShowCarouselSnippet(),
                        cachedItems,
                        emptyItems,
                        tabId,
                        switchStates
                    )
                }
            }

        } else {
            val currentData = this.crystalResponseLiveData.value as? CrystalResponseV2
            val snippetList = currentData?.items

            data?.forEach { newItem ->
                if (snippetList != null) {
                    for ((index, item) in snippetList.withIndex()) {
                        // Match on the snippet identifier
                        val isUpdate = item.snippetConfig?.identifier?.equals(newItem.snippetConfig?.identifier) ?: false
                        if (isUpdate) {
                            // Modify the item in place using index
                            (currentData?.items as? MutableList<SnippetResponseData>)?.set(index, newItem)
                            shouldUpdate = true
                            break
                        }
                    }
                }
            }

            // If updates were made, update the list
            if (shouldUpdate) {
                // Assign the modified list back to the latest response
                (this.crystalResponseLiveData.value as? CrystalResponseV2)?.items = currentData?.items
                handleBackPress()
            }
        }
    }

    override fun clearTimeline() {
        refreshPage(true, null)
    }

    /**
     * Does nothing unless the explorer is active. With no retryCountThreshold the limit is 0, so
     * the first call only logs the limit event and schedules nothing.
     */
    fun scheduleFallbackPoll(mqttError: String?, delayMs: Long) {
        try {
            if (!isExplorerActive) return
            val maxRetries = (this.crystalResponseLiveData.value as? CrystalResponseV2)?.stateConfigData?.mqttConfig?.retryCountThreshold ?: 0
            // With a threshold of 3, calls one to three each schedule a poll, and the fourth logs
            // the limit event with a count of "3".
            if (this.fallbackRetryCount >= maxRetries) {
                TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                    OrderTrackingSDK.getOrderTracking(),
                    "CRYSTAL_FALLBACK_REQUEST_LIMIT_REACHED",
                    delayMs.toString(),
                    this.fallbackRetryCount.toString(),
                    "true"
                )
                return
            }
            // The counter goes up before the poll is posted, so the event logged next carries the
            // attempt number, starting at 1.
            this.fallbackRetryCount++
            TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                OrderTrackingSDK.getOrderTracking(),
                "CRYSTAL_FALLBACK_SCHEDULE",
                delayMs.toString(),
                fallbackRetryCount.toString()
            )
            val handler = getMainHandler()
            // One polling callback is cached per MQTT error key
            val pollingRunnable = this.pendingCallbacks.getOrPut(mqttError ?: "MQTT_DEFAULT") { { refreshPage(false, null) } }
            // Each call posts a new delayed Runnable without removing earlier ones, so repeated
            // calls queue several refreshes.
            handler.postDelayed(Runnable { pollingRunnable.invoke() }, delayMs)
        } catch (th: Throwable) {
            throw th
        }
    }


    override fun getDeliveryLiveData(): MutableLiveData<UniversalRvData?> {
        return this.deliveryLiveData
    }

    fun setHeaderData(headerData: HeaderData) {
        this.headerTitle = headerData.title
        this.headerSubtitle = headerData.subtitle
        // The colour is set only when the button exists and has none. Light status-bar text gets a
        // white button, anything else black. The passed HeaderData is changed before it is posted.
        if (headerData.rightButton?.color == null) {
            if (headerData.isStatusBarTextColorLight == true) {
                headerData.rightButton?.color = ColorData("white")
            } else {
                headerData.rightButton?.color = ColorData("black")
            }

        }
        this.buttonLiveData.postValue(headerData.rightButton)
        this.headerData.postValue(headerData)
        // The secondary header is shown only with two or more active orders. Otherwise it is
        // cleared with null.
        if (headerData.switchOrderData?.activeOrders?.isNotEmpty() == true && (headerData.switchOrderData?.activeOrders?.size ?: 0) > 1) {
            this.secondaryHeaderLiveData.postValue(headerData)
            headerData.switchOrderData?.tooltipData?.let { tooltipData ->
                // Child orders use their own tooltip flag
                var orderDetails: Boolean? = (this.repository.getCrystalResponseLiveData().value as?
                        Resource<CrystalResponseV2?>?)?.data?.orderDetails?.isChildOrder

                // The child-order tooltip is shown once per install, and not while polling. Its
                // flag is written right after posting.
                if (orderDetails == true) {
                    if (!SharedPrefs.getBoolean("tour_switch_child_order", false) && !this.isPolling) {
                        this.tooltipLiveData.postValue(Event(tooltipData))
                        SharedPrefs.putBoolean2("tour_switch_child_order", true)
                        this.isChildOrderTooltipShown = true

                    }
                }
                // Non-child orders, including an unknown child status, use a separate once-only
                // flag that ignores polling.
                if (orderDetails != true) {
                    if (!SharedPrefs.getBoolean("tour_switch_order", false)) {
                        this.tooltipLiveData.postValue(Event(tooltipData))
                        SharedPrefs.putBoolean2("tour_switch_order", true)
                    }
                }

            }

        } else {
            this.secondaryHeaderLiveData.postValue(null)
        }

    }

    override fun getOfflineLiveData(): MutableLiveData<Pair<TextData, TextData>> {
        return this.headerTextPair
    }

    fun updatePip(response: CrystalResponseV2?) {
        if (response == null) return
        val pipData: PIPData?
        if (SharedPrefs.getBoolean("current_pip_mode", false)) {
            pipData = response.pipData
            if (pipData != null) {
                this.pipLiveData.postValue(pipData)
            }
        } else {
            this.pipLiveData.postValue(null)
        }
        // Set from the response whether or not PIP mode is on.
        RecentTasksUtils.pending = response.pipData != null
    }

    override fun expandBottomSheet() {
        val blockerData = (this.repository.getCrystalResponseLiveData().value as?
                Resource<CrystalResponseV2?>?)?.data?.blockerData
        blockerData?.let {
            val handler = this.getMainHandler()
            val runnable = SwitchedActionRunnable(it, 7, this)
            // The delay is given in seconds, so 3 becomes 3000 ms. A null delay posts with 0 ms.
            val delay = TimeUnit.SECONDS.toMillis(it.delay?.toLong() ?: 0L)
            handler.postDelayed(runnable, delay)
        }
    }

    /**
     * Empty when there is no response or no status.
     */
    override val mapTitle: String
        get() = (this.crystalResponseLiveData.value as? CrystalResponseV2)?.status ?: ""

    override fun getPageStateManager(): DownloadInvoiceHelper? {
        return this.bottomSheetListener
    }

    override fun blockRefresh(block: Boolean) {
        this.refreshBlocked = block
    }

}
