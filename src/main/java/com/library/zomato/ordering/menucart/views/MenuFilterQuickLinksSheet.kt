/*
 * Shows a bottom sheet of filter and sort pills grouped into sections, lets the user toggle them,
 * and hands the applied set back to a FilterResultsCallback when the right button is pressed. The
 * companion show() packs the filter container, the applied filter codes, the sorting, the query
 * and the res id into arguments. onViewCreated copies them into the view model and builds the
 * adapter list. Pill taps reach handlePillClicked, which flips isApplied, posts (row, pill) pairs
 * to viewModel.pairLiveData for targeted redraws, then refreshes the button count and asks the
 * callback which keys to disable. That lookup runs on an IO coroutine kept in loadJob.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.home.SnippetRendererFactory.createSnippetRenderers
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFilterQuickLinksViewModel
import com.library.zomato.ordering.searchv14.data.PillViewContainerData
import com.library.zomato.ordering.searchv14.filterv14.FilterResultsCallback
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.renderers.PillViewContainerRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuFilterQuickLinksSheet : BaseBottomSheetProviderFragment() {

    /**
     * Holds the latest disabled-filter lookup started by handleFutureDisabledFilters. Each new
     * lookup cancels the running one first, and dismiss cancels whatever is left.
     */
    private var loadJob: Job? = null

    // View references
    private var closeButtonContainer: FrameLayout? = null
    /**
     * These view fields are assigned in onCreateView and are null before it, so every use goes
     * through a safe call.
     */
    private var headerText: ZTextView? = null
    private var filtersRecyclerView: RecyclerView? = null
    private var leftButton: ZButton? = null
    private var rightButton: ZButton? = null

    /**
     * Only show() sets this field and it is never put into the arguments, so a sheet the system
     * recreates has no communicator and closes itself in onViewCreated.
     */
    var communicator: FilterResultsCallback? = null
    /**
     * Created in onCreateView only when the activity is attached and alive; otherwise it stays
     * null and every list operation in this class becomes a no-op. Its items are the spacer, title
     * and pill-row data built in onViewCreated, and the view model reads filter state straight
     * from them.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Scoped to this fragment and created on first access, which can be onViewCreated, a pill tap
     * or dismiss, since dismiss reads sourceTag and searchQuery for tracking.
     */
    val viewModel: MenuFilterQuickLinksViewModel by lazy {
        ViewModelProvider(this, MenuFilterQuickLinksViewModel.Companion.Factory()).get(MenuFilterQuickLinksViewModel::class.java)
    }

    companion object {
        /**
         * Logs an error and returns without showing when initModel is null. When the context is
         * not an AppCompatActivity it also shows nothing, and logs nothing. Applied codes are the
         * keys of every DTO's codeAndRecommendedFiltersMap, flattened in order with duplicates
         * kept; for example, DTOs with keys {a, b} and {c} give [a, b, c].
         */
        fun show(
            context: Context?,
            communicator: FilterResultsCallback,
            initModel: FilterObject.FilterContainer?,
            appliedFilterList: ArrayList<MenuFilter.FilterDTO>?,
            query: String?,
            resID: String
        ) {
            if (initModel == null) {
                MenuTrackingImpl.trackMenuQuickLinksError("error_filter_data_not_found_init", query)
                return
            }

            val appliedFilters = ArrayList<String>()
            appliedFilterList?.forEach { filterDTO ->
                filterDTO.codeAndRecommendedFiltersMap.keys.forEach {
                    appliedFilters.add(it)
                }
            }
            // Derived from the same list; it is stored only when non-null, so onViewCreated then
            // reads null and no pill is marked applied through sorting.
            val appliedSorting = MenuSortingType.fromFilters(appliedFilterList)

            val filterSheet = MenuFilterQuickLinksSheet()
            val args = Bundle()
            // The query is stored under "source" and resID under "res_id"; onViewCreated reads
            // them back into searchQuery and sourceTag, the values every tracking call sends.
            args.putString("source", query)
            args.putSerializable("init_model", initModel)
            args.putStringArrayList("applied_filters_from_parent", appliedFilters)
            args.putString("res_id", resID)
            appliedSorting?.let { args.putSerializable("applied_sorting_from_parent", it) }

            filterSheet.arguments = args
            filterSheet.communicator = communicator

            if (context is AppCompatActivity) {
                filterSheet.show(context.supportFragmentManager, "QuickLinksFilterSheet")
            }
        }
    }

    /**
     * Any tap enables the right button. The applied snapshot is taken before anything is toggled,
     * so tracking can report the before and after sets of ids; isApplied is only passed on to
     * tracking.
     */
    fun handlePillClicked(
        filterItem: FilterObject.FilterItem,
        isApplied: Boolean
    ) {
        rightButton?.isEnabled = true

        val appliedFiltersBefore = viewModel.getAppliedFilterItems(adapter?.items)
        // The sort_by row acts as single choice: every pill in it is visited, the tapped one is
        // flipped and any other applied one is cleared, each change posting its own pair. For
        // example, pills [A applied, B] with B tapped end as A false and B true, with two redraws;
        // tapping an applied A again leaves none applied.
        if (filterItem.parentID == "sort_by") {

            adapter?.items?.let { items ->
                // find the index of the 'sort' section configuration data in adapter
                val parentSortDataIndex = items.indexOfFirst {
                    it is HorizontalRvData && it.listType == "sort_by"
                }

                // When no sort row exists, for example because it was skipped during menu_search,
                // nothing is toggled, yet tracking still runs with identical before and after
                // lists.
                if (parentSortDataIndex != -1) {
                    // traverse through those items to find the index of the item in the 'sort' section
                    (getItemAt(parentSortDataIndex, items) as? HorizontalRvData)?.let { data ->
                        data.horizontalListItems?.forEachIndexed { index, any ->
                            ((any as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.let { targetItem ->
                                // check 1: if targetItem matches the clicked item, toggle apply state
                                if (targetItem.key != null && targetItem.key == filterItem.key) {
                                    targetItem.isApplied = !targetItem.isApplied
                                    viewModel.pairLiveData.value =
                                        Pair(parentSortDataIndex, index)
                                } else if (targetItem.isApplied) { // check 2: if item is already selected
                                    targetItem.isApplied = false
                                    viewModel.pairLiveData.value =
                                        Pair(parentSortDataIndex, index)
                                }
                            }
                        }
                    }
                }
            }

            // Sort taps do not call indexOfItem or handleFutureDisabledFilters, so the button
            // count and the disabled pills stay as they were; tracking sends null for the disabled
            // list.
            val appliedNewFilterItems = viewModel.getAppliedFilterItems(adapter?.items)

            if (filterItem.key != null) {
                MenuTrackingImpl.trackMenuQuickLinksFilterTapEvent(
                    viewModel.extractFilterIds(appliedFiltersBefore),
                    viewModel.extractFilterIds(appliedNewFilterItems),
                    null,
                    viewModel.sourceTag,
                    filterItem.key!!,
                    isApplied,
                    viewModel.searchQuery ?: "source_not_found"
                )
            }
        } else {
            // Other sections are multi-select: the passed item is flipped, then its pill is found
            // by key inside the row whose listType equals the item's parentID. A key that is not
            // found gives a child index of -1, and the observer then redraws the whole row.
            filterItem.isApplied = !filterItem.isApplied

            adapter?.items?.let { items ->
                val parentSortDataIndex = items.indexOfFirst {
                    it is HorizontalRvData && it.listType == filterItem.parentID
                }
                (getItemAt(parentSortDataIndex, items) as? HorizontalRvData)?.horizontalListItems?.let { horizontalListItems ->
                    val childIndex = horizontalListItems.indexOfFirst {
                        it is PillRenderer.PillData &&
                                (it.data as? FilterObject.FilterItem)?.key == filterItem.key
                    }
                    viewModel.pairLiveData.value = Pair(parentSortDataIndex, childIndex)
                }
            }

            // The callback turns all items plus the applied ones into the number shown on the
            // right button, here with false as the third argument. Without a communicator the
            // result is null and the button text is left alone.
            val newSelectedFilterList =
                communicator?.let { communicator ->
                    communicator.indexOfItem(
                        viewModel.getAllFilterItems(adapter?.items),
                        viewModel.getAppliedFilterItems(adapter?.items),
                        false
                    )
                }

            newSelectedFilterList?.let { count ->
                updateButtonCount(count)
            }
            val allItems = viewModel.getAllFilterItems(adapter?.items)
            val selectedItems = viewModel.getAppliedFilterItems(adapter?.items)

            // Tracking for non-sort taps waits for the disabled-key lookup so the event can
            // include the keys that were disabled. If a quicker next tap cancels this lookup, or
            // there is no AppCompatActivity host, the event for this tap is never sent.
            handleFutureDisabledFilters(allItems, selectedItems) { futureDisabledFilterIDList ->
                val appliedNewFilterItems = viewModel.getAppliedFilterItems(adapter?.items)
                if (filterItem.key != null) {
                    MenuTrackingImpl.trackMenuQuickLinksFilterTapEvent(
                        viewModel.extractFilterIds(appliedFiltersBefore),
                        viewModel.extractFilterIds(appliedNewFilterItems),
                        futureDisabledFilterIDList,
                        viewModel.sourceTag,
                        filterItem.key!!,
                        isApplied,
                        viewModel.searchQuery ?: "source_not_found"
                    )
                }
            }
        }
    }

    // method to handle if current filters are disabling other filters or not
    private fun handleFutureDisabledFilters(
        availableFilters: List<FilterObject.FilterItem>,
        appliedFilters: List<FilterObject.FilterItem>,
        postDisabledCalculation: ((List<String>?) -> Unit)?
    ) {
        // Only one lookup may update the pills: a slower earlier result could otherwise overwrite
        // the disabled state computed for a newer selection.
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }

        // Without an AppCompatActivity host there is no scope to launch in, so nothing is computed
        // and postDisabledCalculation never runs.
        val lifecycleScope = (activity as? AppCompatActivity)
            ?.lifecycleScope
            ?: run {
                loadJob = null
                return
            }

        // The job belongs to the activity's lifecycleScope, not to the sheet, so it can outlive
        // the sheet unless it is cancelled. The empty exception handler swallows any failure from
        // computeAppliedKeys; in that case no pill changes and the callback does not run.
        loadJob = lifecycleScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        ) {
            val futureDisabledFilterIDList =
                communicator?.computeAppliedKeys(availableFilters, appliedFilters)

            // withContext does not enter this block once the job is cancelled, so a superseded
            // lookup never touches the adapter.
            withContext(Dispatchers.Main) {
                val currentActivity = activity
                // The sheet may have been removed while the IO work ran; in that case neither the
                // pills nor the callback are touched.
                if (!isAdded || currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) return@withContext

                // A null result, from a missing communicator or from the callback itself, leaves
                // every disabled flag as it is, but the callback below still runs with null.
                if (futureDisabledFilterIDList != null) {
                    adapter?.items?.forEachIndexed { index, item ->
                        // check if the data is pill recyclerView data or not
                        if (item is HorizontalListData &&
                            getItemAt(0, item.horizontalListItems) is PillRenderer.PillData
                        ) {
                            // The row is read again from the adapter and cast to HorizontalRvData,
                            // so rows that are HorizontalListData but not HorizontalRvData are
                            // passed over.
                            val horizontalListItems =
                                (adapter?.getItem(index) as? HorizontalRvData)?.horizontalListItems

                            horizontalListItems?.forEachIndexed { innerIndex, _ ->
                                // fetch the item at innerIndex
                                val pillItem = getItemAt(innerIndex, horizontalListItems) as? PillRenderer.PillData
                                val filterItem = pillItem?.data as? FilterObject.FilterItem

                                // agar filter pade hai that means these pills are disabled
                                if (filterItem?.key != null && futureDisabledFilterIDList.contains(filterItem.key)) {
                                    (getItemAt(innerIndex, horizontalListItems) as? PillRenderer.PillData)?.let {
                                        // A redraw happens only when the flag really changes; the
                                        // payload carries the pill index, so the row redraws just
                                        // that pill. A key in the list whose pill is already
                                        // disabled causes no notify.
                                        if (it.isDisabled == false) {
                                            (getItemAt(innerIndex, horizontalListItems) as? PillRenderer.PillData)
                                                ?.isDisabled = true

                                            adapter?.notifyItemChanged(
                                                index,
                                                AdapterChange.Payload.CustomPayload(innerIndex)
                                            )
                                        }
                                    }
                                } else {
                                    // means these pills are enabled so reset if previously disabled
                                    (getItemAt(innerIndex, horizontalListItems) as? PillRenderer.PillData)?.let {
                                        // Pills whose key is absent from the list, or that have no
                                        // key, are enabled again if they were disabled. A null
                                        // isDisabled matches neither check and is left unchanged.
                                        if (it.isDisabled == true) {
                                            (getItemAt(innerIndex, horizontalListItems) as? PillRenderer.PillData)?.isDisabled =
                                                false

                                            adapter?.notifyItemChanged(
                                                index,
                                                AdapterChange.Payload.CustomPayload(innerIndex)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Runs on the main thread after the pills are updated, receiving the key list or
                // null.
                postDisabledCalculation?.invoke(futureDisabledFilterIDList)
            }
        }
    }

    /**
     * Uses actionButton2's text as a template: "Apply ({count})" with 3 becomes "Apply (3)". Text
     * without the {count} marker leaves the button unchanged and logs nothing; only missing text
     * logs an error.
     */
    private fun updateButtonCount(totalCount: Int) {
        viewModel.filterContainer?.actionButton2?.text?.let {
            if (it.contains("{count}")) {
                rightButton?.text = it.replace("{count}", totalCount.toString())
            }
            return
        }
        MenuTrackingImpl.trackMenuQuickLinksError(
            "error_filter_button_text_not_found",
            viewModel.searchQuery ?: "source_not_found"
        )
    }

    /**
     * The close event is tracked before the dialog goes away, and the pending lookup is cancelled
     * afterwards so that no late result updates the pills. The close, left and right buttons all
     * lead here.
     */
    override fun dismiss() {
        MenuTrackingImpl.trackMenuQuickLinksFilterClosed(
            viewModel.sourceTag,
            viewModel.searchQuery ?: "source_not_found"
        )
        super.dismiss()

        if (loadJob?.isActive == true) {
            loadJob?.cancel()
        }

        loadJob = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, so it is done here, ahead of
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a wrapper gives the layout's views the app theme rather than the
        // dialog theme.
        val themedContext: Context = ContextThemeWrapper(getActivity(), R.style.AppTheme)
        val view = View.inflate(themedContext, R.layout.sheet_menu_quick_links, container)

        // Initialize views
        closeButtonContainer = view.findViewById(R.id.closeButtonContainer)
        headerText = view.findViewById(R.id.tv_header)
        filtersRecyclerView = view.findViewById(R.id.rv_filters)
        leftButton = view.findViewById(R.id.btn_left)
        rightButton = view.findViewById(R.id.btn_right)

        // If the activity is gone or finishing, no adapter is made: the list shows nothing and
        // later adapter calls are skipped.
        activity?.let { fragmentActivity ->
            if (isAdded && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                val renderers = ArrayList<PillViewContainerRenderer>()
                // The pill container renderer is given a listener holding this sheet.
                renderers.add(PillViewContainerRenderer(MenuFilterPillListener(this)))

                val atomicRenderer = createSnippetRenderers(
                    SnippetInteractionProvider(
                        fragmentActivity,
                        "key_interaction_source_menu_quick_links_filter"
                    ),
                    adapter = renderers
                )
                // Without this renderer the EmptySnippetData spacers added in onViewCreated would
                // have no view to draw them.
                atomicRenderer.add(EmptySnippetViewRenderer())
                adapter = UniversalAdapter(atomicRenderer)
            }
        }

        filtersRecyclerView?.adapter = adapter
        filtersRecyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(view.context, itemLookup = QuickLinksItemProvider(this))

        // Setup click listeners
        closeButtonContainer?.setOnClickListener {
            dismiss()
        }
        closeButtonContainer?.visibility = View.VISIBLE

        filtersRecyclerView?.addItemDecoration(SpacingItemDecoration(QuickLinksSpacingProvider(this)))
        filtersRecyclerView?.addItemDecoration(GradientDividerDecoration(QuickLinksStyleProvider(this)))

        filtersRecyclerView?.let {
            val sfLayoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    context, R.anim.layout_animation_fall
                )

            // Overrides the duration from the animation resource with 300 ms. The animation only
            // plays when onViewCreated calls scheduleLayoutAnimation after filling the list.
            sfLayoutAnimation.animation.duration = 300
            it.layoutAnimation = sfLayoutAnimation
        }

        // The left button closes the sheet without reporting any selection to the communicator.
        leftButton?.setOnClickListener {
            dismiss()
        }
        rightButton?.setOnClickListener {
            // The applied items are collected from the adapter at tap time and handed over before
            // the sheet closes.
            communicator?.onSelectFilters(viewModel.getAppliedFilterItems(adapter?.items))
            dismiss()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (communicator == null) {
            // Recreated without a host (e.g. after a rotation): the picked filters could reach no one.
            dismissAllowingStateLoss()
            return
        }

        // Rounds the header's bottom corners using the base spacing as the radius.
        setBottomRoundOutline(headerText, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat())

        // set data model
        viewModel.filterContainer = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a safe cast. A value of the wrong type gives null either way.
            arguments?.getSerializable(
                "init_model",
                FilterObject.FilterContainer::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("init_model") as? FilterObject.FilterContainer
        })
        viewModel.filterIds = arguments?.getStringArrayList("applied_filters_from_parent")
        viewModel.sourceTag = arguments?.getString("res_id")
        viewModel.searchQuery = arguments?.getString("source")
        viewModel.sortingType = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable(
                    "applied_sorting_from_parent",
                    MenuSortingType::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getSerializable("applied_sorting_from_parent") as? MenuSortingType
            }
        )

        val filterContainer = viewModel.filterContainer
        // With no container an error is logged and the header, buttons and list stay empty. The
        // observer, the count and the lookup below still run, over an empty list.
        if (filterContainer == null) {
            MenuTrackingImpl.trackMenuQuickLinksError(
                "error_filter_data_not_found_set_data",
                viewModel.searchQuery ?: "source_not_found"
            )
        } else {
            headerText?.setTextData(
                ZTextData.Companion.create(
                    46,
                    filterContainer.textData
                )
            )

            leftButton?.setButtonData(filterContainer.actionButton)
            rightButton?.setButtonData(filterContainer.actionButton2)

            // build the adapter list: a header and a pill row for every section, separated by spacers
            val renderers = ArrayList<UniversalRvData>()
            // Each section adds a title, a pill row if it has visible pills, and a trailing spacer
            // after this leading one. Two sections with pills give spacer, title, row, spacer,
            // title, row, spacer: seven items.
            renderers.add(EmptySnippetData(null, null, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
            val sectionalFilterList = filterContainer.sectionalFilterList
            if (sectionalFilterList != null) {
                for (sections in sectionalFilterList) {
                    val searchQuery = viewModel.searchQuery
                    // sorting is not offered while searching inside the menu
                    if (searchQuery != null && searchQuery == "menu_search" && sections.id == "sort_by") {
                        continue
                    }
                    val titleData = ZTextViewItemRendererData(
                        ZTextViewItemData(ZTextData.Companion.create(34, sections.title))
                    )
                    titleData.topRadius = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
                    // Title and row share the section colour; the title gets top corners and the
                    // row bottom corners, so together they look like one card.
                    titleData.bgColor = sections.sectionColor
                    titleData.spacingConfiguration =
                        QuickLinksSectionTitleSpacing(sections)
                    renderers.add(titleData)

                    val pills = ArrayList<UniversalRvData>()
                    sections.filterItemList?.forEach { item ->
                        if (item != null) {
                            val sectionId = sections.id
                            // Items that SearchResultCurator.isVisible rejects are left out of the
                            // row, and their isApplied is not set.
                            val pillData: PillRenderer.PillData? = if (SearchResultCurator.isVisible(item)) {
                                val sortingType = viewModel.sortingType
                                // A pill is applied when its key was among the parent's filter
                                // codes or matches the parent's sorting. With a null or NONE
                                // sorting, only filterIds decide.
                                val isAppliedSorting = if (sortingType != null && sortingType != MenuSortingType.NONE) {
                                    sortingType == MenuSortingType.fromKey(item.key)
                                } else {
                                    false
                                }
                                item.isApplied = viewModel.filterIds?.contains(item.key) == true || isAppliedSorting
                                // handlePillClicked uses parentID to tell sort pills from the
                                // others and to find the row whose listType matches it.
                                item.parentID = sectionId
                                val shouldAnimate = item.shouldAnimate
                                val id = item.id
                                val trackingPillData = PillRenderer.PillData(
                                    item,
                                    R.dimen.sushi_spacing_pico,
                                    shouldAnimate = shouldAnimate,
                                    id = id
                                )
                                trackingPillData.trackingDataList = item.trackingDataList
                                val layoutConfig = LayoutConfigData(
                                    0, 0, 0, 0,
                                    R.dimen.sushi_spacing_macro, 0,
                                    R.dimen.sushi_spacing_macro
                                )
                                val containerData = PillViewContainerData(item, R.dimen.sushi_spacing_pico, layoutConfig)
                                trackingPillData.trackingDataList = item.trackingDataList
                                containerData.shouldAnimate = item.shouldAnimate
                                containerData.id = item.id
                                containerData
                            } else {
                                null
                            }
                            if (pillData != null) {
                                pills.add(pillData)
                            }
                        }
                    }
                    val horizontalData = HorizontalRvData(pills)
                    horizontalData.shouldUseFlexBoxLayoutManager = true
                    // listType carries the section id, which is what handlePillClicked searches
                    // for when locating a pill's row.
                    horizontalData.listType = sections.id
                    horizontalData.spacingConfiguration =
                        QuickLinksSectionRowSpacing()
                    horizontalData.bottomRadius = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
                    horizontalData.bgColor = sections.sectionColor
                    // A section with no visible pills still adds its title and spacer, but no row.
                    if (pills.isNotEmpty()) {
                        renderers.add(horizontalData)
                    }
                    renderers.add(EmptySnippetData(null, null, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
                }
            }
            // The built list replaces whatever the adapter held, so running this again does not
            // duplicate sections.
            adapter?.clearItems()
            adapter?.replaceItems(renderers)

            val bottomSheetView =
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheetView != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetView)
                behavior.setState(3)
            }

            val bottomSheetContainer =
                dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // A layout request is posted to run after the current pass, so the container measures
            // again with the new list.
            bottomSheetContainer?.post { bottomSheetContainer.requestLayout() }

            filtersRecyclerView?.scheduleLayoutAnimation()
        }

        // Tied to the view lifecycle. A (row, pill) pair redraws one pill through a payload, (row,
        // -1) redraws the whole row, and any pair with a row of -1 is ignored.
        viewModel.pairLiveData.observe(
            viewLifecycleOwner,
            Observer fl@{ pair: Pair<Int, Int>?
                ->
                pair ?: return@fl

                if (pair.first != -1 && pair.second != -1) {
                    adapter?.notifyItemChanged(pair.first, AdapterChange.Payload.CustomPayload(pair.second))
                } else if (pair.first != -1) {
                    adapter?.notifyItemChanged(pair.first)
                }
            }
        )
        // The opening count uses the two-argument form of indexOfItem, whereas taps pass false as
        // a third argument.
        val newSelectedFilterList =
            communicator?.let { communicator ->
                communicator.indexOfItem(
                    viewModel.getAllFilterItems(adapter?.items),
                    viewModel.getAppliedFilterItems(adapter?.items)
                )
            }
        newSelectedFilterList?.let { count ->
            updateButtonCount(count)
        }

        val oldAllItems = viewModel.getAllFilterItems(adapter?.items)
        val selectedFilterList = viewModel.getAppliedFilterItems(adapter?.items)

        // The opening lookup disables pills that conflict with the preselected filters. It passes
        // no callback, so no tap event is tracked on open.
        handleFutureDisabledFilters(
            oldAllItems, selectedFilterList, null
        )

        // The right button starts disabled and only handlePillClicked enables it, so applying
        // needs at least one tap even when filters are already preselected.
        rightButton?.isEnabled = false
    }
}
