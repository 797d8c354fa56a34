/*
 * Runs a search screen with a header built from the launch arguments, a search bar, a tab strip,
 * and a pager of AutoSuggestionV14Fragment pages, one per tab. It can also show a single
 * AutoSuggestionV14Fragment in a container instead of the pager. onViewInflated styles the header
 * and search bar, creates AutoSuggestBlankStateViewModel with a SearchRepository, passes it filter
 * data taken from the arguments, observes four of its LiveData results, pre-fills the keyword and
 * asks for the blank state. Auto-complete state, kept in autoCompleteData and configurableLimit,
 * is shared by applyAutoComplete, clearAutoComplete and the keyboard listener. Registered
 * AutoSuggestionTabsListeners hear of logins and location changes, and the location and login
 * registrations made in onCreate are removed in onDestroy.
 */
package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.TypePromiseTimeTouchListener
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.instructions.view.LiveDataObserver
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.newpromos.view.SwitchingObserver
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchAutoCompleteData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.source.SearchRepository
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestBlankStateViewModel
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.baseinterface.LoginListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInManager
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4

class AutoSuggestionTabsFragment :
    LocationFragment(),
    LocationObserver,
    BackPressHandler,
    TabItemData.TabFragmentPagerAdapter,
    LoginListener,
    AutoSuggestionView {
    /* Variables */
    var autoSuggestOverlay: NitroOverlay<NitroOverlayData>? = null
    var autoSuggestContainer: FrameLayout? = null
    var pageParentContainer: LinearLayout? = null
    var headerLayout: LinearLayout? = null
    var headerTitle: ZTextView? = null
    var leftIconHeaderTitle: ZIconFontTextView? = null
    var headerBgImage: ZRoundedImageView? = null
    var autoSuggestViewPager: NoSwipeViewPager? = null
    @get:JvmName("searchBarView")
    var searchBar: VSearchBar? = null
    var stickyTabSnippet: BaseTabSnippetView? = null

    @VisibleForTesting
    var viewModel: AutoSuggestBlankStateViewModel? = null

    @VisibleForTesting
    var autoCompleteData: SearchAutoCompleteData? = null

    private var overrideTitle: String? = null

    @VisibleForTesting
    var pagerAdapter: AutoSuggestionTabsPagerAdapter? = null
    /**
     * Replaced in onViewInflated by the KEY_SEARCH_BAR_PLACEHOLDER argument when that argument is
     * present.
     */
    var searchPlaceholder: String = ResourceHelper.getString(R.string.start_typing)
    var loadingFlag: Boolean? = false
    var resultsRequested: Boolean? = false
    /**
     * Nullable: onKeyboardHidden tests for == false, so null, like true, keeps the suggestion when
     * the keyboard hides.
     */
    var clearOnKeyboardHide: Boolean? = false

    @VisibleForTesting
    var configurableLimit: Int = 16

    /* Listeners */
    internal val fragmentListeners = ArrayList<AutoSuggestionTabsListener>()
    /* End of variables!*/

    fun clearAutoComplete() {
        // Clears both the text shown in the bar and the stored data, so the next applyAutoComplete
        // has no previous searchText to compare against.
        searchBar?.setAutoCompleteText(null)
        autoCompleteData = null
    }

    fun applyAutoComplete(autoCompleteData: SearchAutoCompleteData?) {
        // A suggestion is shown only when three things hold: the title has text, the keyword
        // equals the bar's current text case-sensitively, and searchText differs from the stored
        // response's. A repeat of the same searchText therefore neither shows nor prefixes the
        // title again. Null data or a null title text clears instead.
        autoCompleteData?.let { data ->
            data.title?.text?.let { text ->
                if (!(data.searchText != null && data.searchText == this.autoCompleteData?.searchText) &&
                    data.keyword != null &&
                    data.keyword.equals(
                        searchBar?.getText(),
                        false
                    )
                ) {
                    // Rewrites the data's own title in place; for example, keyword "bur" and title
                    // "ger" make the bar show "burger".
                    data.title?.text = data.keyword + text
                    searchBar?.setAutoCompleteText(data.title)
                }
            } ?: clearAutoComplete()
            // Stored whether or not anything was shown, so the next call compares searchText
            // against this response.
            this.autoCompleteData = data
            data.configurableLimit?.let {
                this.configurableLimit = it
            }
            // Without a tracking provider the suggestion is cleared
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(data)
        } ?: clearAutoComplete()
    }

    override fun setTabsVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden tab strip takes no space.
        stickyTabSnippet?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Whether the current page shows its blank state (nothing typed yet); a keystroke clears it. */
    var blankStateShown: Boolean = true

    override fun setBlankState(isBlankState: Boolean) {
        // Only records the flag; nothing else in this class reacts to it.
        blankStateShown = isBlankState
    }

    /**
     * Each lookup goes through view, so every field stays null until the view exists; that is why
     * all uses below are null-safe calls.
     */
    override fun findViews() {
        autoSuggestOverlay = view?.findViewById(R.id.auto_suggest_overlay)
        headerTitle = view?.findViewById(R.id.custom_header_title)
        leftIconHeaderTitle = view?.findViewById(R.id.left_icon_header_title)
        headerBgImage = view?.findViewById(R.id.bg_image_header)
        pageParentContainer = view?.findViewById(R.id.as_page_parent_container)
        headerLayout = view?.findViewById(R.id.header_layout)
        autoSuggestContainer = view?.findViewById(R.id.auto_suggest_container)
        autoSuggestViewPager = view?.findViewById(R.id.auto_suggest_view_pager)
        searchBar = view?.findViewById(R.id.search_edit_text)
        stickyTabSnippet = view?.findViewById(R.id.stickyTabSnippet)
    }

    /**
     * Hides the pager and the overlay and shows the single-fragment container in their place.
     */
    fun showAutoSuggestFragment() {
        autoSuggestViewPager?.visibility = View.GONE
        autoSuggestContainer?.visibility = View.VISIBLE
        autoSuggestOverlay?.visibility = View.GONE
        var autoSuggestionV14Fragment = this.childFragmentManager.findFragmentByTag(AUTO_SUGGEST_FRAGMENT_KEY)
        // The !is test covers both a missing tag and a fragment of another type, so repeated calls
        // reuse one child rather than adding another. A new child gets this fragment's arguments,
        // or an empty Bundle, and is registered as a listener before the add is committed.
        if (autoSuggestionV14Fragment !is AutoSuggestionV14Fragment) {
            val bundle = arguments ?: Bundle()
            autoSuggestionV14Fragment = AutoSuggestionV14Fragment()
            autoSuggestionV14Fragment.arguments = bundle
            addTabsListener(autoSuggestionV14Fragment)
            childFragmentManager.beginTransaction()
                .add(R.id.auto_suggest_container, autoSuggestionV14Fragment, AUTO_SUGGEST_FRAGMENT_KEY)
                .commit()
        }
    }

    /**
     * For each incoming tab with a non-null id, finds the stored tab with the same id in the view
     * model's tabSnippetResult. It then calls extractAndSaveBaseTrackingData on the stored tab
     * with the incoming one. Tabs that are not BaseTrackingData are skipped, and the passed
     * snippet itself is not kept.
     */
    override fun setTabSnippet(tabSnippet: BaseTabSnippet?) {
        viewModel?.let { viewModel ->
            tabSnippet?.items?.forEach { tabItem ->
                (
                    viewModel.tabSnippetResult.value?.items?.firstOrNull { it.id != null && it.id == tabItem.id }
                        as? BaseTrackingData
                    )?.also { snippetTrackingData ->
                    (tabItem as? BaseTrackingData)?.also { tabItemTrackingData ->
                        snippetTrackingData.extractAndSaveBaseTrackingData(tabItemTrackingData)
                    }
                }
            }
        }
    }

    override fun getSearchBar() = searchBar

    override fun getSnippetContainer(): FrameLayout? {
        return null
    }

    override fun setSearchText(searchText: String?) {
        this.overrideTitle = searchText
    }

    /**
     * POSITION_NONE for every page makes the ViewPager treat each page as changed on
     * notifyDataSetChanged and rebuild it.
     */
    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_auto_suggestion_tabs
    }

    /**
     * Always consumes the press and finishes the activity through its exit transition.
     */
    override fun handleBackPress(): Boolean {
        activity?.supportFinishAfterTransition()
        return true
    }

    /**
     * Page ids are the positions themselves, so a page is matched by index, not by tab id.
     */
    override fun getTabItemId(position: Int): Long {
        return position.toLong()
    }

    override fun addTabsListener(listener: AutoSuggestionTabsListener?) {
        if (listener != null && !fragmentListeners.contains(listener)) {
            fragmentListeners.add(listener)
        }
    }

    /**
     * Returns the first index whose isSelected is true; for example, flags [false, true, true]
     * give 1. Returns -1 when the list exists but no item is selected, including an empty list.
     * Returns 0 when there is no view model, no result or no item list.
     */
    fun getSelectedTabIndex(): Int {
        viewModel?.tabSnippetResult?.value?.items?.let {
            it.forEachIndexed { index, baseTabSnippetItem ->
                if (baseTabSnippetItem.isSelected == true) {
                    return index
                }
            }
            return -1
        }
        return 0
    }

    /**
     * Each page's Bundle holds all of this fragment's arguments plus the tab's click action, the
     * tab itself, and its id. LOAD_CONTENT_WITH_DELAY is true only for the selected tab. When no
     * tab is found, a bare Fragment is returned.
     */
    override fun getItem(position: Int): Fragment {
        val baseTabSnippetData = pagerAdapter?.items?.let { getItemAt(position, it) }
        return baseTabSnippetData?.let {
            val bundle =
                Bundle().apply {
                    putAll(arguments)
                    putSerializable("TAB_ACTION_PARAMS", baseTabSnippetData.clickAction)
                    putSerializable("TAB_TRACKING_DATA", baseTabSnippetData)
                    putBoolean("LOAD_CONTENT_WITH_DELAY", baseTabSnippetData.isSelected ?: false)
                    putString("TAB_ID", baseTabSnippetData.id)
                }
            AutoSuggestionV14Fragment().also { it.arguments = bundle }
        } ?: Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removals in onDestroy, so the singletons hold no reference to this
        // fragment after it is destroyed.
        LocationController.getInstance().addObserver(this)
        UserLoggedInManager.getInstance().addCallback(this)
    }

    override fun onDestroy() {
        fragmentListeners.clear()
        LocationController.getInstance().removeObserver(this)
        UserLoggedInManager.getInstance().removeCallback(this)
        (activity as? BaseActivity)?.setKeyboardListener(null)
        super.onDestroy()
    }

    /**
     * Re-sends the current search bar text as a query, then tells every listener to reset.
     */
    override fun userHasLoggedIn() {
        searchBar?.also { searchBar ->
            searchBar.dispatchQuery(searchBar.getText())
        }

        fragmentListeners.forEach {
            it.onSearchReset()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume drops any suggestion, and the reset flag lets a keyboard hide clear again.
        clearAutoComplete()
        clearOnKeyboardHide = false
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewInflated(view, savedInstanceState)
        val openSearchClickActionData = arguments?.get(
            "KEY_OPEN_SEARCH_CLICK_ACTION_DATA"
        ) as? OpenSearchClickActionData

        // Every header value may be null when the argument is missing or of another type.
        val title = openSearchClickActionData?.headerData?.title
        val leftIcon = openSearchClickActionData?.headerData?.leftIcon
        val bgImageData = openSearchClickActionData?.headerData?.bgImageData
        headerTitle?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(35, textData = title, colorResId = R.color.sushi_white)
        )
        // The icon gets a click listener only when it exists; otherwise the view is hidden.
        if (leftIcon != null && leftIconHeaderTitle != null) {
            leftIconHeaderTitle?.setIconDataSimple(
                ZIconData.Companion.create(leftIcon, null, colorRes = R.color.sushi_white)
            )
            leftIconHeaderTitle?.setOnClickListener(RestaurantViewHolderClickListener(leftIcon, 4, this))
        } else {
            leftIconHeaderTitle?.visibility = View.GONE
        }
        // With a background image, the header and page get bottom margins and the search bar gets
        // all four. Without one, the search bar gets no bottom margin, and the image and title are
        // hidden. The title stays visible whenever an image is present.
        if (bgImageData != null) {
            headerBgImage?.setRoundOutline(
                resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat(),
                SideConfig.BOTH
            )
            headerBgImage?.loadImageAndToggleVisibilityDefault(bgImageData)
            pageParentContainer?.setMarginsIfChangedWithDefaults(
                bottom = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            )
            headerLayout?.setMarginsIfChangedWithDefaults(
                bottom = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            )
            searchBar?.setMarginsIfChanged(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            )
        } else {
            searchBar?.setMarginsIfChanged(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                null
            )
            headerBgImage?.visibility = View.GONE
            headerTitle?.visibility = View.GONE
        }
        searchPlaceholder = arguments?.getString("KEY_SEARCH_BAR_PLACEHOLDER") ?: searchPlaceholder
        // A chevron is used when the header has no icon of its own, and a search glyph when it
        // does.
        if (leftIcon == null) {
            searchBar?.setLeftIcon(ResourceHelper.getString(R.string.icon_font_chevron_left_large))
        } else {
            searchBar?.setLeftIcon(ResourceHelper.getString(R.string.icon_font_search_thick))
        }
        searchBar?.setLeftIconBackground(ResourceHelper.getDrawable(R.drawable.nitro_toolbar_feedback))
        searchBar?.setEditTextFocus(true)
        searchBar?.setHint(searchPlaceholder)
        // The auto-complete flag chooses both the keyboard action and whether the inline
        // auto-complete text is visible.
        if (arguments?.getBoolean("KEY_ENABLE_AUTO_COMPLETE", false) ==
            true
        ) {
            searchBar?.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
            searchBar?.autoCompleteTextView?.visibility = View.VISIBLE
        } else {
            searchBar?.setImeOptions(EditorInfo.IME_ACTION_DONE)
            searchBar?.autoCompleteTextView?.visibility = View.GONE
        }

        searchBar?.setOnEditorActionListener(AutoSuggestionEditorActionListener(this))
        searchBar?.setOnTextChangeListener(AutoSuggestionSearchBarListener(this, leftIcon))
        searchBar?.editText?.setOnTouchListener(
            TypePromiseTimeTouchListener(
                this,
                2
            )
        )
        // ViewModelProvider(this) scopes the view model to this fragment, so an instance from an
        // earlier view is reused rather than rebuilt.
        val autoSuggestBlankStateViewModelFactory =
            AutoSuggestBlankStateViewModel.AutoSuggestBlankStateViewModelFactory(
                SearchRepository(),
                null
            )
        val viewModel =
            ViewModelProvider(this, autoSuggestBlankStateViewModelFactory).get(
                AutoSuggestBlankStateViewModel::class.java
            )
        this.viewModel = viewModel
        this.viewModel?.setStrippedFilterInfo(
            arguments?.getSerializable("KEY_STRIPPED_FILTER_INFO") as? SearchData.StrippedFilterInfo)
        this.viewModel?.setExtraQueryParams(
            arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>)
        // Every observer is bound to viewLifecycleOwner, so each stops receiving updates when the
        // view is destroyed.
        this.viewModel?.tabSnippetResult?.observe(
            viewLifecycleOwner,
            EventDispatcher(this, 22)
        )

        viewModel?.let {
            it.autoCompleteResult.observe(
                viewLifecycleOwner,
                LiveDataObserver(this, 20)
            )
        }

        viewModel?.let {
            it.blankStateResult.observe(
                viewLifecycleOwner,
                SwitchingObserver(this, 6)
            )
        }

        viewModel?.noActionResult.also {
            it?.observe(
                viewLifecycleOwner,
                TaggedObserver(this, 9)
            )
        }
        // The same argument key also makes launchLocationSearch do nothing.
        viewModel?.stateProviderData =
            arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") as?
                    AutoSuggestionStateProviderData
        // Defaults to an empty keyword; the cursor is placed after the pre-filled text.
        val keyword = arguments?.get("KEY_SEARCH_KEYWORD") as?
                String ?: ""
        searchBar?.setText(keyword)
        searchBar?.setSelection(keyword.length)
        viewModel?.let { it.loadBlankState(it) }
        // Clears any suggestion once the pre-filled text has been set.
        clearAutoComplete()
    }

    override fun getSearchSource(): LocationSearchSource {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    override fun onLocationUnavailable() {}

    override fun getSubtitleText(): String? {
        return arguments?.getString("KEY_LOCATION_SUBTITLE_DATA")
    }

    override fun getLeftActionText(): String {
        return ResourceHelper.getString(R.string.icon_font_back)
    }

    /**
     * Always reports the click as handled after finishing the activity.
     */
    override fun getLeftActionClickListener(): () -> Boolean {
        return {
            activity?.let { it.finishActivitySafely() }
            true
        }
    }

    override fun getLeftActionColor(): Int? {
        return ResourceHelper.getColor(R.color.sushi_black)
    }

    override fun getFirstActionText(): String {
        return ""
    }

    override fun getSecondActionText(): String {
        return ""
    }

    override fun getLocationName(): String? {
        // A title set through setSearchText wins over the location name from the base class.
        return overrideTitle ?: super.getLocationName()
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.setKeyboardListener(object : KeyboardVisibilityListener {
            override fun onKeyboardShown() {}

            override fun onKeyboardHidden() {
                if (clearOnKeyboardHide == false) {
                    clearAutoComplete()
                }
            }
        })
    }

    override fun isAutoCompleteEnabled(): Boolean {
        // Auto-complete is off only while the current tab data is TabSnippetDataType4; before any
        // result arrives, null is not that type, so it is on.
        return viewModel?.tabSnippetResult?.value !is TabSnippetDataType4
    }

    override fun launchLocationSearch(isForZomato: Boolean) {
        // When piggyback search data was passed in, the location search is skipped entirely.
        if (arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") == null) {
            super.launchLocationSearch(isForZomato)
        }
    }

    /**
     * Re-sends the current text as a query for the new location, then tells listeners the search
     * was cancelled.
     */
    override fun onLocationUpdated(zomatoLocation: ZomatoLocation) {
        searchBar?.also { searchBar ->
            searchBar.dispatchQuery(searchBar.getText())
        }

        fragmentListeners.forEach {
            it.onSearchCancelled()
        }
    }

    /**
     * Returns the repository's stored blank-state response only if it matches rid. It matches when
     * both rid and the response's resultTabId are null or empty, or when both are set and equal
     * ignoring case. For example, rid "Dining" and resultTabId "dining" match, while an empty rid
     * with resultTabId "x" returns null.
     */
    override fun fetchBlankState(rid: String?): SearchBlankStateAPIResponse? {
        viewModel?.let {
            val blankStateResponse = it.repository.getBlankStateResponse()
            return when {
                rid.isNullOrEmpty() && blankStateResponse?.tabData?.resultTabId.isNullOrEmpty() ->
                    blankStateResponse

                !rid.isNullOrEmpty() &&
                        blankStateResponse?.tabData?.resultTabId?.equals(rid, true) == true ->
                    blankStateResponse
                else -> null
            }
        }
        return null
    }

    companion object {
        private const val AUTO_SUGGEST_FRAGMENT_KEY = "SearchV14AutoSuggestFragment"
    }
}
