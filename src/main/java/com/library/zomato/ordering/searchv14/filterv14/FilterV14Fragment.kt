/*
 * Runs a bottom-sheet filter dialog whose data comes from filterConfig. onViewCreated builds a
 * FilterStateManager around the config's dialog object, fills the container list and opens one
 * container. Opening a container does one of two things: it shows that container's filter items as
 * check boxes or radio buttons, with optional section titles and a selected section on top, or it
 * hides that list and runs a range-bar setup runnable. All selection state lives in the shared
 * FilterStateManager, and the companion helpers rewrite its appliedKeys for the two slider types.
 * filterConfig must be set before the view is created, or the sheet dismisses itself.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.camera2.internal.DispatchRunnable
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.feed.snippet.viewholder.FeedType11FocusListener
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatcher
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.interfaces.FilterStateManager
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterContainerItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterContainerViewHolder
import com.library.zomato.ordering.searchv14.tracking.FilterAction
import com.zomato.ui.android.rangebar.ZVerticalRangeBar
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

/**
 * Filter sheet opened by [FilterDialogCallbacks.show]: containers on the left, the selected
 * container's filters (or its range bar) on the right, with apply and clear buttons.
 */
class FilterV14Fragment : BottomSheetDialogFragment(), FilterContainerViewHolder.OnFilterContainerClickListener {

    companion object {
        /** Discount slider: applied keys are the items between lastStartValue and lastEndValue (1-based). */
        @JvmStatic
        fun updateAppliedFilterKeys(fragment: FilterV14Fragment, items: List<FilterObject.FilterItem>?) {
            // With no state manager (onViewCreated has not built one yet) the call changes
            // nothing.
            val stateManager = fragment.stateManager ?: return
            val newKeys = keysInRange(items, fragment.lastStartValue, fragment.lastEndValue)
            // Only the keys this slider added last time leave appliedKeys, so keys applied by
            // other containers stay. For example, with items k1..k5, lastStartValue 2 and
            // lastEndValue 4, newKeys is {k2,k3,k4}. The old slider keys {k1,k2} are removed
            // first, so appliedKeys ends with k2, k3 and k4 plus any unrelated keys.
            stateManager.appliedKeys.removeAll(stateManager.discountSliderKeys)
            stateManager.discountSliderKeys.clear()
            stateManager.discountSliderKeys.addAll(newKeys)
            stateManager.appliedKeys.addAll(newKeys)
            stateManager.notifyListenerSelectionChanged()
            // Only the end value is shown, converted to a 0-based index: lastEndValue 4 shows the
            // title of items[3].
            fragment.rangeBarHeaderTitle?.text = getDiscountSubtitle(fragment.lastEndValue - 1, items?.size ?: 0, items)
        }

        /** Slider: applied keys are the items between pendingStartIndex and pendingEndIndex (1-based). */
        @JvmStatic
        fun updateDefaultFilterKeys(fragment: FilterV14Fragment, items: List<FilterObject.FilterItem>?) {
            val stateManager = fragment.stateManager ?: return
            val newKeys = keysInRange(items, fragment.pendingStartIndex, fragment.pendingEndIndex)
            // This is the same replace step with sliderKeys, so the cost slider and the discount
            // slider each keep their own share of the shared appliedKeys.
            stateManager.appliedKeys.removeAll(stateManager.sliderKeys)
            stateManager.sliderKeys.clear()
            stateManager.sliderKeys.addAll(newKeys)
            stateManager.appliedKeys.addAll(newKeys)
            stateManager.notifyListenerSelectionChanged()
            // Both indices are converted to 0-based: pendingStartIndex 2 and pendingEndIndex 4
            // give "title of items[1] - title of items[3]".
            fragment.rangeBarHeaderTitle?.text = getCftSubtitle(fragment.pendingStartIndex - 1, fragment.pendingEndIndex - 1, items)
        }

        /**
         * Keys come back in slider order with duplicates dropped. An unset start (0 or less), an
         * end below the start or null items give an empty set. Positions past the list end and
         * items without a key are skipped, so start 4 to end 6 over three items yields nothing.
         */
        private fun keysInRange(items: List<FilterObject.FilterItem>?, start: Int, end: Int): Set<String> {
            val keys = LinkedHashSet<String>()
            if (items == null || start < 1 || end < start) return keys
            for (i in start..end) {
                items.getOrNull(i - 1)?.key?.let { keys.add(it) }
            }
            return keys
        }

        /** "start - end" from the item titles at the two 0-based indices. */
        @JvmStatic
        fun getCftSubtitle(startIndex: Int, endIndex: Int, filters: List<FilterObject.FilterItem>?): String {
            // A missing item or title becomes an empty string, so an out-of-range index such as -1
            // gives a blank side instead of throwing.
            val start = filters?.getOrNull(startIndex)?.textData?.text ?: ""
            val end = filters?.getOrNull(endIndex)?.textData?.text ?: ""
            return "$start - $end"
        }

        /** Title of the item at the 0-based end index, kept within the list's size. */
        @JvmStatic
        fun getDiscountSubtitle(endValue: Int, size: Int, items: List<FilterObject.FilterItem>?): String {
            // The early return matters because coerceIn(0, -1) would throw on an empty list.
            // Otherwise the index is clamped: endValue 7 with size 5 reads items[4], and -1 reads
            // items[0].
            if (size <= 0) return ""
            return items?.getOrNull(endValue.coerceIn(0, size - 1))?.textData?.text ?: ""
        }
    }

    /**
     * Supplies the dialog object, tracking data and sheet-height settings. A null value when the
     * view is created dismisses the sheet.
     */
    var filterConfig: FilterDialogCallbacks? = null
    /**
     * Created in onViewCreated and shared with the item renderers and the action listener; the
     * companion helpers and canClearAll read it too.
     */
    var stateManager: FilterStateManager? = null

    /**
     * Read once from the arguments on first access and empty when absent. In that case no
     * container matches it, so the first container opens. It also stands in for containers without
     * a modelID when counting.
     */
    val selectedModelId: String by lazy { arguments?.getString("KEY_SELECTED_MODEL_ID") ?: "" }
    var selectedContainer: FilterObject.FilterContainer? = null
    /**
     * Reset to false on every container click; while true, buildSelectedSectionItems returns an
     * empty list.
     */
    var skipSelectedSection: Boolean = false

    /**
     * Both adapters are assigned in onViewCreated. Calling onFilterContainerClicked or
     * updateContainerSubtitle before that throws UninitializedPropertyAccessException.
     */
    lateinit var containerAdapter: UniversalAdapter
    lateinit var paramDataAdapter: UniversalAdapter

    var rootView: View? = null
    /**
     * Either the config's fixed height or 85% of the screen height; a 2000px screen gives 1700.
     */
    var dialogMaxHeight: Int = 0
    var paramDataRV: RecyclerView? = null
    var paramFilterSearchBar: VSearchBar? = null
    var headerTitle: TextView? = null
    var filterDialogApplyButton: View? = null
    var filterDialogClearButton: View? = null

    var rangeBarLayout: View? = null
    var rangeBar: ZVerticalRangeBar? = null
    var rangeBarHeaderLabel: TextView? = null
    var rangeBarHeaderTitle: TextView? = null
    var typeface: Typeface? = null

    // Slider (cost) indices and discount-slider values, 1-based; 0 or less means unset.
    var pendingStartIndex: Int = 0
    var pendingEndIndex: Int = 0
    var lastStartValue: Int = 0
    var lastEndValue: Int = 0
    var lastFilterItem: FilterObject.FilterItem? = null

    /**
     * Null when there is no config or no tracking data.
     */
    val trackingTabId: String?
        get() = filterConfig?.getFilterTrackingData()?.tabID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter_v14, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = filterConfig
        val dialogObject = config?.getFilterDialogObject()
        if (config == null || dialogObject == null) {
            // Recreated without a host (e.g. after process death): nothing to show.
            dismissAllowingStateLoss()
            return
        }
        rootView = view
        headerTitle = view.findViewById(R.id.filter_v14_header_title)
        paramDataRV = view.findViewById(R.id.filter_v14_param_rv)
        paramFilterSearchBar = view.findViewById(R.id.filter_v14_search_bar)
        filterDialogApplyButton = view.findViewById(R.id.filter_v14_apply_button)
        filterDialogClearButton = view.findViewById(R.id.filter_v14_clear_button)
        rangeBarLayout = view.findViewById(R.id.filter_v14_range_bar_layout)
        rangeBar = view.findViewById(R.id.filter_v14_range_bar)
        rangeBarHeaderLabel = view.findViewById(R.id.filter_v14_range_bar_header_label)
        rangeBarHeaderTitle = view.findViewById(R.id.filter_v14_range_bar_header_title)
        typeface = rangeBarHeaderTitle?.typeface

        // The manager must exist before the param adapter, because the check box and radio
        // renderers are built with it.
        val manager = FilterStateManager(dialogObject, FilterV14ActionListener(this))
        stateManager = manager

        // The container renderer gets this fragment as its listener, so container taps come back
        // to onFilterContainerClicked.
        containerAdapter = UniversalAdapter(listOf(FilterContainerItemRenderer(this)))
        view.findViewById<RecyclerView>(R.id.filter_v14_container_rv)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = containerAdapter
        }
        paramDataAdapter = UniversalAdapter(
            listOf(FilterCheckBoxItemRenderer(manager), FilterRadioButtonItemRenderer(manager), ZTextViewItemRenderer())
        )
        paramDataRV?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paramDataAdapter
        }

        // A null container list shows an empty list, and the final step then opens no container.
        val containers = dialogObject.filterContainerList ?: emptyList()
        containerAdapter.replaceItems(containers.map { FilterContainerItemRenderer.Data(it) })

        filterDialogApplyButton?.isEnabled = false
        filterDialogApplyButton?.setOnClickListener(ActionClickListener(this, 8))
        filterDialogClearButton?.setOnClickListener(ClickDispatcher(this, 22))
        paramFilterSearchBar?.onFocusChangeListener = FeedType11FocusListener(this, 1)

        // Either branch posts its runnable to the view, so it runs after onViewCreated returns,
        // once the view is attached.
        if (config.shouldFixSheetHeight()) {
            dialogMaxHeight = config.getDialogFixedMaxHeight()
            view.post(SwitchingRunnable(this, 6, view))
        } else {
            dialogMaxHeight = (ViewUtils.getScreenHeight() * 0.85).toInt()
            view.post(DeferredViewAction(this, 0))
        }

        (containers.firstOrNull { it.modelID == selectedModelId } ?: containers.firstOrNull())?.let {
            onFilterContainerClicked(it)
        }
    }

    override fun onFilterContainerClicked(filterContainer: FilterObject.FilterContainer) {
        selectedContainer = filterContainer
        // The selected flag is matched by identity (===), so only the clicked instance is marked
        // selected. The whole list then rebinds.
        containerAdapter.items.forEach {
            (it as? FilterContainerItemRenderer.Data)?.container?.let { c -> c.isSelectedByUser = (c === filterContainer) }
        }
        containerAdapter.notifyDataSetChanged()
        // Cleared so each newly opened container can show its selected section again.
        skipSelectedSection = false
        // The three slider types hide the list and search bar and run a type-specific runnable
        // holding the container. Every other type, including RADIO, goes to showParams.
        when (filterContainer.filterType) {
            FilterObject.FilterContainer.FilterContainerType.SLIDER -> showRangeBar(SwitchedActionRunnable(this, 1, filterContainer))
            FilterObject.FilterContainer.FilterContainerType.DISCOUNT_SLIDER -> showRangeBar(SwitchingRunnable(this, 7, filterContainer))
            FilterObject.FilterContainer.FilterContainerType.RATING_SLIDER -> showRangeBar(DispatchRunnable(this, 29, filterContainer))
            else -> showParams(filterContainer)
        }
        // The count is taken for the container's own modelID, falling back to selectedModelId when
        // the container has none.
        updateHeaderTitle(stateManager?.getItemCountForModal(filterContainer.modelID ?: selectedModelId) ?: 0)
    }

    private fun showRangeBar(setup: Runnable) {
        paramDataRV?.visibility = View.GONE
        paramFilterSearchBar?.visibility = View.GONE
        // The setup runs on the calling thread, after both views are hidden.
        setup.run()
    }

    private fun showParams(container: FilterObject.FilterContainer) {
        rangeBarLayout?.visibility = View.GONE
        paramDataRV?.visibility = View.VISIBLE
        // RADIO containers get radio rows; every other type gets check boxes.
        val isRadio = container.filterType == FilterObject.FilterContainer.FilterContainerType.RADIO
        val allItems = ArrayList<UniversalRvData>()
        fun addFilters(list: List<FilterObject.FilterItem>?) {
            // Hidden items are never added.
            list?.filter { !it.isHidden }?.forEach {
                allItems.add(if (isRadio) FilterRadioButtonItemRenderer.Data(it) else FilterCheckBoxItemRenderer.Data(it))
            }
        }
        addFilters(container.filterItemList)
        // Sections follow the ungrouped items, each title row before its items. A section without
        // a title gets no header row.
        container.sectionalFilterList?.forEach { section ->
            section.title?.let { allItems.add(sectionTitle(it)) }
            addFilters(section.filterItemList)
        }
        // The selected section goes on top: with a title and two selected filters, three rows come
        // before allItems.
        val items = buildSelectedSectionItems(container.modelID)
        items.addAll(allItems)
        paramDataAdapter.replaceItems(items)

        paramFilterSearchBar?.visibility = if (container.searchData != null) View.VISIBLE else View.GONE
        // The search listener gets allItems, the list without the selected section.
        paramFilterSearchBar?.setOnTextChangeListener(FilterSearchListener(this, allItems))
    }

    private fun sectionTitle(title: com.zomato.ui.atomiclib.data.text.TextData): UniversalRvData = ZTextViewItemRendererData(
        ZTextViewItemData(
            textData = ZTextData.create(type = 43, textData = title, textColorRes = R.color.sushi_grey_500),
            layoutConfigData = LayoutConfigData(
                paddingBottom = R.dimen.sushi_spacing_loose,
                paddingStart = R.dimen.sushi_spacing_page_side,
                paddingEnd = R.dimen.dimen_15
            )
        )
    )

    /**
     * False when skipSelectedSection is set or when the container has no selected-section config.
     */
    fun shouldShowSelectedSection(): Boolean =
        !skipSelectedSection && selectedContainer?.selectedFilterSectionConfig?.shouldShowSelectedSection == true

    /** The SELECTED section (title, then the selected copies) for the modal, or an empty list. */
    fun buildSelectedSectionItems(modelId: String?): ArrayList<UniversalRvData> {
        val items = ArrayList<UniversalRvData>()
        // The list is empty when the section is off, the model id is null, or nothing is selected
        // for that model.
        if (!shouldShowSelectedSection() || modelId == null) return items
        val selected = stateManager?.filtersByModelId?.get(modelId)
        if (selected.isNullOrEmpty()) return items
        selectedContainer?.selectedFilterSectionConfig?.title?.let { items.add(sectionTitle(it)) }
        // Selected copies are always check box rows, even inside a RADIO container.
        selected.forEach { items.add(FilterCheckBoxItemRenderer.Data(it)) }
        return items
    }

    /** Shows the modal's title, with the count appended when its config asks for it. */
    fun updateHeaderTitle(count: Int) {
        val container = selectedContainer
        val appendConfig = container?.modelTitleAppendConfig
        val title = appendConfig?.title?.text ?: container?.textData?.text ?: ""
        // The title comes from the append config's title, else the container's text, else an empty
        // string. The count is added only when the config asks for it and count > 0, so "Cuisines"
        // with 3 becomes "Cuisines (3)".
        headerTitle?.text = if (appendConfig?.shouldShowSelectionCount == true && count > 0) "$title ($count)" else title
    }

    /** The container's subtitle shows how many of its filters are selected. */
    fun updateContainerSubtitle(position: Int, container: FilterObject.FilterContainer) {
        val count = stateManager?.getItemCountForModal(container.modelID ?: selectedModelId) ?: 0
        // A count of 2 shows "2"; a count of 0 sets null, which clears the subtitle.
        container.subTitle = if (count > 0) count.toString() else null
        // position must be the container's position in containerAdapter, or the wrong row rebinds.
        containerAdapter.notifyItemChanged(position)
    }

    /** Logs the sheet's outcome (apply, clear all), in the form of the sheet's search-tap event. */
    fun trackFilterAction(action: FilterAction) {
        val builder = CustomEventMetric.Builder()
        // The enum constant's name is appended as-is, so a constant X logs the event
        // "FilterModalX".
        builder.eventName = "FilterModal${action.name}"
        builder.tabId = trackingTabId
        // A null place leaves both place fields null.
        builder.placeId = LocationController.getPlace()?.placeId
        builder.placeType = LocationController.getPlace()?.placeType
        JumboLogger.logEvent(builder.build())
    }

    /**
     * True only when a state manager exists and at least one key is applied.
     */
    fun canClearAll(): Boolean = stateManager?.appliedKeys?.isNotEmpty() == true

    fun dismissFilterSheet() {
        // dismissAllowingStateLoss also works after the host has saved its state, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }
}
