/*
 * Runs a menu search screen as a bottom-sheet fragment, where a search bar, its results list and a
 * header filter bar sit over the host's content. onAttach picks up the host as a HostListener.
 * onViewCreated then binds the views, builds the ViewModel through a factory, wires every LiveData
 * observer and the adapter, applies optional colours from the arguments and picks either a filter
 * row or a pill row as the blank-state header. Text can reach the search bar from typing, voice
 * results, pill taps, auto-suggest taps or a "TEXT" argument. The host's parent container is
 * hidden while the sheet is shown and its saved visibility is restored in onDestroy. onPause,
 * onStop and onDestroy clear pending handler callbacks, the flow collection and the recommendation
 * scroller's callbacks.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingEventObserver
import com.library.zomato.commonskit.ZomatoNetworkHelper.serialize
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuSmoothScroller
import com.library.zomato.ordering.menucart.models.tracking.SuggestionPillMiniModel
import com.library.zomato.ordering.menucart.recommendation.RecommendedItemScroller
import com.library.zomato.ordering.menucart.recommendation.RecommendedScrollListener
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewContract
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.viewmodels.MenuTabContract
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.utils.CommonUtils3.Companion.setBackContentDescription
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.common.Event
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction
import com.zomato.zdatakit.utils.AppIntentUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Bottom-sheet fragment that receives voice results, recommendation scroll callbacks and index
 * selections through the interfaces it implements; all view fields below are bound in
 * onViewCreated and must not be read before it.
 */
class MenuSearchFragment :
    BaseBottomSheetProviderFragment(), VoiceListeningBottomsheet.ResultCallback, RecommendedScrollListener, IndexInteraction {

    lateinit var closeButton: ZIconFontTextView
    lateinit var tapToAddMessage: ZTextView
    lateinit var searchBar: VSearchBar
    lateinit var root: ConstraintLayout
    lateinit var title: ZTextView
    lateinit var recyclerView: RecyclerView
    lateinit var filters: ConstraintLayout
    /**
     * Pill row that is shown instead of the filters layout when the blank-state header is a
     * HorizontalPillRvData.
     */
    var filterPillView: HorizontalPillView? = null
    /**
     * Stays null until onViewCreated has both an activity and a ViewModel, so any call made
     * through it before then does nothing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Null whenever no MenuCartViewContract could be obtained in onViewCreated; every later use
     * goes through a safe call, so such a screen is inflated but never populated.
     */
    var viewModel: MenuFragmentContract? = null
    /**
     * Created only for a MenuFilterSearchData blank state; the filter-bar observer rebinds through
     * it and does nothing when it is null.
     */
    private var filterViewHolder: MenuFilterViewHolder? = null
    private var listener: HostListener? = null
    /**
     * Parent container visibility captured before this sheet hides it, so onDestroy can put the
     * same value back; null means nothing is restored.
     */
    var savedVisibility: Int? = null
    /**
     * Blank-state filter data kept from onViewCreated; later filter updates take their filters,
     * colours and search-icon visibility from here.
     */
    private var filterSearchData: MenuFilterSearchData? = null
    /**
     * Main-looper handler for delayed UI work; its callbacks are cleared in onPause and again
     * before the delayed runnable is posted.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Taken from the "page_open_source" argument, with "bar" as the fallback, and passed to
     * showMessageDialog along with any prefilled text.
     */
    var openSource = "bar"
    private var rvHelper: MenuSmoothScroller? = null
    private var collectJob: Job? = null
    /**
     * Set to true when a blank-state pill puts its text into the search bar.
     */
    var pillClicked: Boolean? = false

    /**
     * Voice result callback: the text replaces the search bar contents and the cursor moves to its
     * end; it is ignored once the activity is gone, finishing or destroyed.
     */
    override fun onResult(input: String) {
        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        searchBar.setText(input)
        searchBar.setSelection(searchBar.getText().length)
    }

    /**
     * Clears the edit-text focus first, then hides the soft keyboard using the root header view.
     */
    fun hideKeyboard() {
        searchBar.setEditTextFocus(false)
        KeyboardPaddingHelper.hideKeyboard(context, root)
    }

    /**
     * Implemented by a host context; onAttach stores it, onViewCreated and onDestroy use its
     * parent container, and onDetach calls onOverlayHidden before dropping it.
     */
    interface HostListener {
        fun setToolbarColor(color: Int?)
        fun getParentContainer(): ConstraintLayout?
        fun onOverlayHidden()
    }

    /**
     * Walks a snapshot of the adapter items from the last index down, so a removal never shifts an
     * index that is still to be visited. Example: with items [A, B, C], if C and B match
     * isItemUnchanged they are removed at 2 and then 1, and A keeps index 0. Items that match
     * shouldUpdateItem instead are updated in place with the payload, and all others are left
     * alone.
     */
    fun refreshItemsWithPayload(
        payload: Any?,
    ) {
        adapter?.items?.toList()?.withIndex()?.reversed()?.forEach { (index, data) ->
            if (viewModel?.getHelper()?.isItemUnchanged(data, payload) == true) {
                adapter?.removeAt(index)
            } else if (viewModel?.getHelper()?.shouldUpdateItem(data, payload) == true) {
                MenuCartUIHelper.updateAdapterItem(adapter, payload, data, index)
            }
        }
    }
    
    /**
     * Holds its own handler for scheduled recommendation scrolls; it reports back through the weak
     * listener set in onViewCreated.
     */
    val recommendationHelper: RecommendedItemScroller = RecommendedItemScroller()

    /**
     * Sets clearCartEvent to null before a recommended scroll, but only when it actually is a
     * SingleEventLiveData; otherwise nothing happens.
     */
    override fun onPreScroll() {
        (viewModel?.clearCartEvent as? SingleEventLiveData<Void>)?.setValue(null)
    }

    override fun onScrollPositionSet(scrollPosition: Int) {
    }

    /**
     * Removes pending recommendation scrolls so none run after destruction, then gives the host
     * container back the visibility saved before it was hidden.
     */
    override fun onDestroy() {
        recommendationHelper.handler.removeCallbacksAndMessages(null)
        savedVisibility?.let {
            listener?.getParentContainer()?.visibility = it
        }
        super.onDestroy()
    }

    /**
     * Passes "menu" to openUrl as the view goes away, matching the "search" call made when the
     * ViewModel was created.
     */
    override fun onDestroyView() {
        viewModel?.openUrl("menu")
        super.onDestroyView()
    }

    /**
     * The host is used as a listener only if it implements HostListener; the toolbar is set to
     * white on attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HostListener) {
            listener = context
            listener?.setToolbarColor(resources.getColor(R.color.sushi_white))
        }
    }

    /**
     * The overlay-hidden callback goes out before the reference is cleared, so the host hears of
     * it exactly once per attach.
     */
    override fun onDetach() {
        super.onDetach()
        listener?.onOverlayHidden()
        listener = null
    }

    /**
     * Cancels every pending handler callback, including the delayed runnable posted in
     * onViewCreated, before the keyboard is hidden.
     */
    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
        hideKeyboard()
    }

    /**
     * Sets the header's top padding in pixels to the received index and zeroes the other three
     * sides.
     */
    override fun onIndexSelected(index: Int) {
        root.setPadding(0, index, 0, 0)
    }

    /**
     * Cancels the cart-state collection launched in onViewCreated; it is launched nowhere else, so
     * it does not resume until a new view is created.
     */
    override fun onStop() {
        collectJob?.cancel()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a ContextThemeWrapper with AppTheme and a null parent, so the layout
        // takes that theme whatever the host uses and gets no layout params from the container.
        val ctw = ContextThemeWrapper(activity, R.style.AppTheme)
        val view = View.inflate(ctw, R.layout.fragment_menu_search, null)
        openSource = arguments?.getString("page_open_source") ?: "bar"
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.closeButton)
        tapToAddMessage = view.findViewById(R.id.tap_to_add_message)
        searchBar = view.findViewById(R.id.searchBar)
        root = view.findViewById(R.id.header)
        title = view.findViewById(R.id.title)
        recyclerView = view.findViewById(R.id.recyclerView)
        filters = view.findViewById(R.id.filters)
        filterPillView = view.findViewById(R.id.menu_search_filter_view)
        // Records whether the keyboard was already toggled here, so the later toggle does not run
        // a second time and close it again.
        var keyboardToggled = false
        // Requests focus and restarts input on the search bar only when its inner EditText is not
        // focused yet and the activity is still present.
        if ((searchBar.findViewById<View?>(R.id.edittext) as? EditText)?.hasFocus() != true
            && !AppIntentUtils.isActivityGone(activity as Activity?)
        ) {
            
            searchBar.setEditTextFocus(true)
            val activity = activity
            activity?.apply {
                val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.restartInput(searchBar)
                KeyboardPaddingHelper.toggleKeyboard(this)
                keyboardToggled = true
            }
            
        }

        (get(MenuCartViewContract::class.java))?.let { checkOutVCProvider ->
            val factory = MenuTabFragmentViewModelImpl.MenuTabViewModelFactory("search_tab_id", checkOutVCProvider, MenuTrackingImpl, "search")
            // Keyed to this fragment, so the same ViewModel comes back for as long as this
            // fragment lives, and the "search_tab_id" and "search" values apply only when it is
            // first built.
            viewModel = ViewModelProvider(this, factory)[MenuTabFragmentViewModelImpl::class.java]
            viewModel?.openUrl("search")
        }
        // Built while adapter is still null, because the adapter is created further down inside
        // the ViewModel block.
        rvHelper = MenuSmoothScroller(requireContext(), handler, recyclerView, viewModel, adapter, null)
        // Weak reference, so pending recommendation scrolls do not keep the fragment in memory.
        recommendationHelper.listener = WeakReference(this)

        viewModel?.getDynamicCartLiveData()?.observe(
            viewLifecycleOwner,
            MenuSearchObserver(this, 0)
        )

        viewModel?.getIntStringLiveData()?.observe(
            viewLifecycleOwner,
            MenuSearchQueryObserver(this, 0)
        )

        viewModel?.getLinkedDishLiveData()?.observe(
            viewLifecycleOwner,
            MenuEventObserver(this, 9)
        )

        (viewModel as? MenuCartViewContract)?.linkedDishInfoLiveData?.observe(
            viewLifecycleOwner,
            MenuSearchLinkedDishObserver(this, 0)
        )

        viewModel?.getRecommendedScrollLiveData()?.observe(
            viewLifecycleOwner,
            LiveDataEventObserver { data ->
                recommendationHelper.scheduleItemScroll(adapter, recyclerView, data, rvHelper)
            }
        )

        viewModel?.getUpdateItemEvent()?.observe(
            viewLifecycleOwner,
            UiEventDispatcher(this, 8)
        )

        viewModel?.adapterEventLiveData?.observe(
            viewLifecycleOwner,
            ObserverDispatcher2(this, 5)
        )
        // launchWhenStarted pauses collection while the lifecycle is below STARTED, and onStop
        // cancels the job outright.
        collectJob = lifecycleScope.launchWhenStarted {
            viewModel?.getCartStateFlow()?.collect {
                // Re-applies the enabled state on every emission
                tapToAddMessage.isEnabled = false
                tapToAddMessage.isEnabled = true
            } 
        }
        viewModel?.mutableLiveData?.observe(
            viewLifecycleOwner,
            MenuSearchObserver(this, 1)
        )

        viewModel?.apply {
            // The interaction helper, adapter, list observers and filter observers are set up only
            // when both the ViewModel and the activity exist.
            activity?.let { act ->
                val helper = object : MenuRvInteractionImpl(act, "key_interaction_source_menu", getMenuTabViewModel()) {
                    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
                        // Pills without title text are ignored; otherwise the text goes into the
                        // search bar and the pill is marked as clicked before tracking.
                        val pillText = data?.titleData?.text ?: return
                        searchBar.setText(pillText)
                        pillClicked = true
                        try {
                            // Tracking falls back to pill type 0, rank 0 and an empty session id,
                            // and any exception is logged, so a tracking failure never blocks the
                            // pill tap.
                            viewmodel.getMenuTracker()?.let { tracker ->
                                val resId = viewmodel.menuRepository.resId.toString()
                                val trackingId = viewmodel.menuRepository.menuTrackingSessionId ?: ""
                                val pillType = viewmodel.menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillType ?: 0
                                tracker.trackBlankStatePillClicked(pillType, data.rank ?: 0, resId, trackingId, pillText)
                            }
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        }
                    }

                    // Reports a blank-state pill impression with the same fallbacks as a click,
                    // using an empty text when the pill has no title.
                    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
                        try {
                            viewmodel.getMenuTracker()?.let { tracker ->
                                val resId = viewmodel.menuRepository.resId.toString()
                                val trackingId = viewmodel.menuRepository.menuTrackingSessionId ?: ""
                                val text = data?.titleData?.text ?: ""
                                val pillType = viewmodel.menuRepository.curatorModel?.menuInfo?.menuSearchData?.blankState?.pillType ?: 0
                                tracker.trackBlankStatePillViewed(pillType, data?.rank ?: 0, resId, trackingId, text)
                            }
                        } catch (e: Exception) {
                            CrashReporter.logException(e)
                        }
                    }

                    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {
                        // Only a "SCROLL_TO_CATEGORY_ID_ACTION" tag closes this sheet; every other
                        // action type is ignored here.
                        when (item?.clickAction?.actionType) {
                            "SCROLL_TO_CATEGORY_ID_ACTION" -> {
                                this@MenuSearchFragment.dismiss()
                            }
                        }
                    }

                    override fun onTextClicked(view: View, data: MenuSearchAutoSuggestData) {
                        // A suggestion without a keyword does nothing; otherwise the keyword fills
                        // the search bar, and the click is tracked with the query and a serialized
                        // keyword-and-rank model.
                        data?.keyword?.let { keyword ->
                            searchBar.setText(keyword)
                            try {
                                viewmodel?.getMenuTracker()?.trackAutoSuggestClicked(
                                    viewmodel.menuRepository.resId,
                                    data.query ?: "",
                                    serialize(SuggestionPillMiniModel(keyword, data.rank ?: 0))
                                )
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                            }
                        }
                    }
                }
                // The same interaction helper is passed as both arguments of diffItems, and the
                // result backs the adapter.
                adapter = UniversalAdapter(getHelper().diffItems(helper, helper))
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                (cartLiveData as MutableLiveData<Event<List<UniversalRvData>>>).observe(viewLifecycleOwner, LiveDataEventObserver { items: List<UniversalRvData> ->
                    if (items.isEmpty()) {
                        adapter?.clearItems()
                    } else {
                        adapter?.clearItems()
                        adapter?.appendAll(items)
                        recyclerView.runAfterLayout {
                            recyclerView.scrollToPosition(0)
                        }
                    }
                })

                isLoading.observe(viewLifecycleOwner, MenuSearchQueryObserver(this@MenuSearchFragment, 1))

                // Max-quantity payloads go through refreshItemsWithPayload, which drops unchanged
                // rows and updates the ones that match.
                getMaxQuantityAllowedLiveData().observe(viewLifecycleOwner, FunctionObserver2({ payload: Any? ->
                    refreshItemsWithPayload(payload)
                }, 9))

                getUpdateItemEvent().observe(viewLifecycleOwner, MenuSearchLinkedDishObserver(this@MenuSearchFragment, 1))

                // Touch handling on the list is delegated to a TouchHandler built from this
                // fragment.
                recyclerView.setOnTouchListener(TouchHandler(this@MenuSearchFragment, 0))

                val styleProvider = RecyclerStyleProvider(this@MenuSearchFragment, recyclerView)

                // The gradient divider takes its styling from a provider bound to this fragment
                // and the list; item spacing is added as a second decoration.
                recyclerView.addItemDecoration(GradientDividerDecoration(styleProvider))
                recyclerView.addItemDecoration(MenuItemSpacingDecoration())


                // Filter bar updates are merged with the blank state stored in onViewCreated.
                // pureVeg comes from the update, searchIconVisibility prefers the stored value,
                // filters and colours come only from it, and the background is always white.
                getMenuTabViewModel().getItemLiveData().observe(viewLifecycleOwner, ProductListingEventObserver({ data: Any? ->
                    when (data) {
                        is MenuFilterSearchData -> {
                            // Only pureVeg, and searchIconVisibility when none is stored, come
                            // from the update; bind is skipped when no filter view holder exists.
                            filterViewHolder?.bind(
                                MenuFilterSearchData(
                                    pureVeg = data.pureVeg,
                                    availableFilters = filterSearchData?.availableFilters,
                                    colorConfig = filterSearchData?.colorConfig,
                                    searchIconVisibility = filterSearchData?.searchIconVisibility ?: data.searchIconVisibility,
                                    defaultBgColorInt = R.color.sushi_white
                                )
                            )
                        }

                        is HorizontalPillRvData -> {
                            // For pill updates the restaurant's pure-veg config is applied to the
                            // pill items, but only when there are items; the row then gets a white
                            // background and is redrawn.
                            val pureVegConfig = viewModel?.getMenuTabViewModel()?.menuRepository?.menuInfo?.restaurant?.pureVegConfig
                            if (!ListUtils.isNullOrEmpty(data.horizontalListItems)) {
                                viewModel?.getHelper()?.applyPureVegFilter(
                                    data.horizontalListItems as? ArrayList<UniversalRvData>,
                                    pureVegConfig
                                )
                            }
                            data.backgroundColor = ResourceHelper.getColor(R.color.sushi_white)
                            filterPillView?.setData(data)
                        }
                    }
                }, 23))
            }
        }

        // The keyboard action is set to Done.
        searchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // The mic stays off unless the "micMenu" preference holds a non-empty value, since an
        // absent key reads back as the empty default.
        if (SharedPrefs.getString("micMenu", "") == "") {
            searchBar.setEnableMic(false)
        } else {
            searchBar.setEnableMic(true)
            searchBar.setMic {
                // The voice sheet returns its text through onResult via a weak reference, and it
                // is shown only while the activity is alive.
                VoiceListeningBottomsheet.newInstance(
                    "menu"
                ).apply {
                    resultListener = WeakReference(this@MenuSearchFragment)
                    val activity = this@MenuSearchFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed)
                        this.show(activity.supportFragmentManager, "VoiceListeningBottomSheet")
                }
            }
        }

        // Text changes are handled by a SearchBarListener built from this fragment.
        searchBar.setOnTextChangeListener(SearchBarListener(this))
        // Focus is requested again after the listeners are set; the keyboard is toggled only if
        // the earlier block did not already do it.
        searchBar.setEditTextFocus(true)
        if (!keyboardToggled) activity?.apply { KeyboardPaddingHelper.toggleKeyboard(this) }
        closeButton.apply {
            visibility = View.VISIBLE
            setBackContentDescription(this)

            // Close clicks are routed through a ClickRouter built from this fragment.
            setOnClickListener(ClickRouter(this@MenuSearchFragment, 5))
        }
        // Gives the tap-to-add message a solid black background with rounded corners.
        setSolidBackgroundWithRadius(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), resources.getColor(R.color.sushi_black), tapToAddMessage)

        // The visibility must be read before it is set to GONE, otherwise onDestroy would restore
        // GONE.
        savedVisibility = listener?.getParentContainer()?.visibility
        listener?.getParentContainer()?.visibility = View.GONE

        // With no colour config the search bar gets its default background style; otherwise each
        // colour is applied only if it resolves.
        val colorConfig = arguments?.getSerializable("EXTRA_COLOR_CONFIG") as? SearchBottomSheetColorConfig
        colorConfig?.let { config ->
            context?.resolveColorData(config.bgColor)?.let { root.setBackgroundColor(it) }
            // The header colour is applied after the general background colour, so when both
            // resolve the header colour wins.
            context?.resolveColorData(config.headerColorConfig?.bgColor)?.let { root.setBackgroundColor(it) }
            context?.resolveColorData(config.headerColorConfig?.titleTextColor)?.let { title.setTextColor(it) }
            context?.resolveColorData(config.headerColorConfig?.iconColor)?.let {
                closeButton.setTextColor(
                    it
                )
            }
            context?.resolveColorData(config.searchColorConfig?.textColor)?.let {
                searchBar.setTextColor(
                    it
                )
            }
            context?.resolveColorData(config.searchColorConfig?.iconColor)?.let {
                searchBar.setIconColor(
                    it
                )
            }
            context?.apply {
                // Colours that do not resolve fall back to the default background and grey border,
                // with a pico-spacing border width.
                searchBar.applyBackgroundStyle(
                    resolveColorData(config.searchColorConfig?.bgColor) ?: ContextCompat.getColor(this, R.color.z_color_background),
                    resolveColorData(config.searchColorConfig?.borderColor) ?: ContextCompat.getColor(this, R.color.sushi_grey_200),
                    getDimenPixels(R.dimen.sushi_spacing_pico, this)
                )
                searchBar.setBackgroundColor(resolveColorData(config.searchColorConfig?.bgColor) ?: ContextCompat.getColor(this, R.color.color_transparent))
            }
        } ?: searchBar.applyBackgroundStyle()
        // Clears pending callbacks before one may be posted, so at most one delayed runnable is
        // queued from here.
        handler.removeCallbacksAndMessages(null)
        // A "TEXT" argument prefills the search, puts the cursor at its end, turns the mic off and
        // calls showMessageDialog with the open source; without it a SwitchActionRunnable is
        // posted to run after 300 ms.
        val text = arguments?.getString("TEXT")
        text?.let {
            searchBar.setText(it)
            searchBar.setSelection(searchBar.getText().length)
            searchBar.setEnableMic(false)
            viewModel?.showMessageDialog(it, openSource)
        } ?: handler.postDelayed(SwitchActionRunnable(this, 8), 300)

        // The blank-state header is derived from the curator model and is null when either that
        // model or the ViewModel is missing.
        val curatorModel = viewModel?.getMenuTabViewModel()?.menuRepository?.curatorModel
        val blankState = curatorModel?.let { viewModel?.getHelper()?.getMenuHeader(it) }

        // A filter header shows the filter layout and a pill header shows the pill row; for a null
        // or any other type neither visibility is changed.
        when(blankState) {
            is MenuFilterSearchData -> {
                // Stored so that later filter-bar updates can be merged with this blank state.
                filterSearchData = blankState
                filters.visibility = View.VISIBLE
                filterPillView?.visibility = View.GONE
                filterViewHolder = MenuFilterViewHolder(filters, MenuSearchFilterListener(this))
                filterViewHolder?.bind(blankState)
            }
            is HorizontalPillRvData -> {
                filters.visibility = View.GONE
                filterPillView?.visibility = View.VISIBLE
                filterPillView?.listener = MenuSearchPillListener(this)
                // The pill row background is forced to white here as well as in the pill update
                // observer.
                blankState.backgroundColor = ResourceHelper.getColor(R.color.sushi_white)
                filterPillView?.setData(blankState)
            }
        }
    }

    fun onScrollPositionSetPlaceholder() = Unit

    companion object
}
