/*
 * Runs one top-level home tab: a collapsing header with the location snippet, a search bar with
 * rotating placeholder texts and an optional Lottie above it, an optional media banner that can
 * overlap the pages below, a horizontal list of header snippets (stories, videos), and a ViewPager
 * of sub-tab pages. The host activity is taken as HomeCallbacks in onAttach. onCreate then
 * resolves the Tab, its sub-tab providers and the starting sub-tab; onViewInflated builds the
 * pager adapter, tab strip listeners and header list; updateHeaderSnippet later lays out the
 * banner and header from server data. Most per-page decisions read subTabProviders at
 * viewPager.currentItem, so that list must stay index-aligned with the pager's pages. Search bar
 * state is cached per page type in searchBarResources and applied through updateSearchBarState,
 * and refresh, snippet-update and removal requests are passed on to the child page fragments that
 * already exist.
 */
package com.application.zomato.tabbed.fragment

import androidx.lifecycle.lifecycleScope
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.tabbed.TabEventListener
import com.application.zomato.tabbed.TabbedUtil
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeAnalytics
import com.application.zomato.tabbed.home.HomeCallbacks
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.StoryClickListener
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.EnterSourceForTracking
import com.library.zomato.ordering.searchv14.SearchBarListener
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.LiveDataUtils
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.library.zomato.ordering.zStories.StoriesHelper
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.snippets.LocationSnippetData
import com.zomato.ui.android.tabs.customtablayout.HomeGroceryTabHelper
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.viewTop
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.library.zomato.ordering.home.HomeScreenContract
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.SnippetUpdateListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.interfaces.TopLevelNavigable
import com.zomato.ui.lib.data.tab.HomeTabSnippetData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.helper.GradientDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.ZTabsLayoutWithLottei
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetItemDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackControls
import com.zomato.ui.lib.utils.ItemCounter
import com.zomato.ui.lib.data.action.SnippetRemoveListener
import com.zomato.ui.lib.utils.LottieRepeatTracker
import com.zomato.ui.lib.utils.ProgressiveImageProvider
import com.zomato.ui.lib.utils.SnippetRenderer
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.VoiceRecognitionLauncher
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Acts as the host for its child page fragments. get(clazz) hands out this same instance for four
 * callback interfaces, so any lookup for SnippetRenderer, ItemCounter, HomeHostCallbacks or
 * HomeHeaderCallbacks resolves to this fragment. Every other class falls through to the superclass
 * lookup.
 */
open class TabsFragment :
    ConsumerLocationFragment(),
    BackPressPropagator,
    ItemCounter,
    HomeListFragment.HomeHeaderCallbacks,
    HomeListFragment.HomeHostCallbacks,
    TabEventListener,
    SnippetRenderer,
    HomeScreenContract,
    VoiceListeningBottomsheet.ResultCallback,
    SnippetUpdateListener,
    RefreshDispatcher.RefreshPageView {
    /**
     * Rebuilt on every non-null header update, with one entry per story snippet whose click action
     * data is OpenStoryClickActionData. Each entry carries that action's post body and the action
     * itself.
     */
    var storyPiggybacks: ArrayList<ZStoryPiggybackData>? = null
    /**
     * Within this fragment it is only cancelled, with its update listeners removed, in
     * onDestroyView.
     */
    var headerAnimator: ValueAnimator? = null
    var appBarLayout: AppBarLayout? = null
    var locationContainer: FrameLayout? = null
    var searchEditTextContainer: ConstraintLayout? = null
    var searchEditTextDummy: VSearchBar? = null
    var tabCoordinatorLayout: CoordinatorLayout? = null
    /**
     * Reset to false at the start of each updateHeaderSnippet call and set to true when a banner
     * is shown. The 3-second Lottie timeout only reports an error while this is still false.
     */
    var bannerLoaded: Boolean = false
    var bannerStarted: Boolean = false
    /**
     * Pending load of the banner's Lottie composition from its URL. The timeout detaches its
     * failure listener before reporting, so the same load is not reported as a failure twice.
     */
    var lottieTask: LottieTask<LottieComposition>? = null
    /**
     * Holds a dimension resource id, not pixels: dimen_0 when the language button shows only the
     * globe icon, otherwise the icon padding dimension. It is passed to setButtonData with the
     * button data.
     */
    var languageButtonPadding: Int = 0
    /**
     * Chooses VISIBLE or INVISIBLE for the header list when the header has items. INVISIBLE keeps
     * the list's space in the layout.
     */
    var headerVisible = false
    var tabId: String? = null
    var storyHeaderSnippet: V2ImageTextSnippetDataType17? = null
    var trackId: String? = null
    /**
     * Set to false in onCreate. When true, getThemedInflater wraps the inflater in the
     * forever-dark theme and setupStatusBar applies the dark status bar config.
     */
    var forceDarkMode: Boolean? = null
    /**
     * One provider per pager page. Position i here describes page i, so lookups use
     * viewPager.currentItem as the index. It is filled by setupSubTabProviders from either the v2
     * tab snippet items or the legacy subtabs.
     */
    var subTabProviders: List<SubTabProvider>? = null
    /**
     * Effective flag for the current sub-tab. It is taken from the selected provider's
     * shouldHideSearch and falls back to defaultHideSearch, which comes from the Tab.
     */
    var hideSearchBar = false
    var defaultHideSearch = false
    /**
     * Taken from the Tab in onCreate. setupLocationAndSearchContainer uses it to hide or show the
     * location snippet container.
     */
    var hideLocation = false
    /**
     * Search bar config for the current sub-tab. It is replaced on tab selection and when a
     * SUCCESS resource arrives, and its placeholder items and action item drive setupSearchBarUI
     * and submitSearchQuery.
     */
    var searchBarData: SearchBarData? = null
    var bannerAnimatorSet: AnimatorSet? = null
    var homeCallbacks: HomeCallbacks? = null
    var pagerAdapter: HomeTabLayoutFragmentPagerAdapter? = null
    var tabLayout: ZTabsLayoutWithLottei? = null
    var tabSelectionListener: TabLayout.OnTabSelectedListener? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var bannerLottieContainer: FrameLayout? = null
    var searchBar: VSearchBar? = null
    var searchBarLottie: ZLottieAnimationView? = null
    var headerRecyclerView: Container? = null
    var bannerLottie: ZLottieAnimationView? = null
    var bannerImage: ZImageView? = null
    var bannerView: View? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var headerAdapter: UniversalAdapter? = null
    var viewPager: ViewPager? = null
    var locationSearchRoot: LinearLayout? = null
    var tab: Tab? = null
    var previousTabId: String? = null
    var subtabFrameContainer: FrameLayout? = null
    var shimmerView: ShimmerView? = null
    /**
     * Top margin of the search container with no search-bar Lottie. It is set after layout to the
     * location container's height minus the base spacing. setSearchBarTopData lowers it by 30% of
     * the Lottie height, and hideSearchBarLottie restores it.
     */
    var baseTopMargin = 0
    /**
     * A non-null value means the header is shown (see isHeaderVisible). Its bannerData and
     * statusBarColor steer the status bar methods.
     */
    var headerData: SearchHeaderData? = null
    /**
     * Gives the property setter a different JVM name, because the generated
     * setSearchBarTopData(SearchBarTopData?) would otherwise clash with the overriding
     * setSearchBarTopData method below.
     */
    @set:JvmName("setSearchBarTopDataField")
    var searchBarTopData: SearchBarTopData? = null
    /**
     * Page to open first, or -1 when neither the saved track id nor the sub_tab_track_id argument
     * matched a provider.
     */
    var initialSubTabIndex = -1
    /**
     * Latest search bar resource per page type, so each sub-tab keeps its own loading, success or
     * error state. Only the entry for the current page is applied.
     */
    val searchBarResources: HashMap<String?, Resource<SearchBarData>> = HashMap()
    /**
     * Written by onPositionUpdate under the tracking id it receives, and read by
     * updateAppliedFiltersCount under the current page type.
     */
    val appliedFilterCounts: HashMap<String?, Int?> = HashMap()
    /**
     * Main-thread handler for the banner Lottie timeout. It is cleared before each new timeout is
     * posted and in onDestroyView.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    var canSearch = true
    var initialTopMargin: Int = Integer.MIN_VALUE
    /**
     * Runs the delayed restart of the placeholder flipper. Disabling the placeholder animation
     * removes everything queued on it.
     */
    var delayHandler = Handler(Looper.getMainLooper())
    /**
     * Each placeholder slide lasts 1000 ms within the 3400 ms flip interval, so a text rests for
     * about 2.4 s between slides.
     */
    val flipDuration: Long = 1000L
    val flipInterval = 3400
    /**
     * Subscribed to the AppCommunicator bus in onViewInflated and removed in onDestroyView. Any
     * event, whatever its content, refreshes the location snippet.
     */
    val eventObserver = androidx.lifecycle.Observer<Event> { refreshLocationSnippet() }
    /**
     * When true, restoreTabStatusBarColor uses refreshHeaderState for a header with a status bar
     * color, instead of setting up the status bar and resuming media.
     */
    var statusBarFromBanner: Boolean = true
    /**
     * Fades the location container as the app bar collapses. For example, a scroll range of 200
     * and an offset of -50 gives alpha 1 - 50/200 = 0.75, and -200 gives 0. The range check avoids
     * dividing by zero while nothing can scroll.
     */
    val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        val scrollRange = appBar.totalScrollRange
        if (scrollRange > 0) {
            locationContainer?.alpha = 1f - (Math.abs(verticalOffset).toFloat() / scrollRange)
        }
    }
    /**
     * Header items that are both StorySnippet and UniversalRvData, collected in
     * updateHeaderSnippet. handleStoriesResponse passes them to StoriesHelper.
     */
    var storySnippets: ArrayList<UniversalRvData> = ArrayList()

    companion object {
        // Packs the tab id and track id into arguments with force_night_mode false.
        // sub_tab_track_id is added only when given; onCreate uses it to pick the first sub-tab
        // and removes it once it matches.
        fun newInstance(
            id: String,
            trackId: String,
            subTabTrackId: String?
        ): TabsFragment {
            val fragment = TabsFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("track_id", trackId)
            bundle.putBoolean("force_night_mode", false)
            if (subTabTrackId != null) {
                bundle.putString("sub_tab_track_id", subTabTrackId)
            }
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun bindTabImages(fragment: TabsFragment, view: View, data: TabData?, isSelected: Boolean) {
            data?.rightImageData?.let { rightImageData ->
                val anim = view.findViewById<ZLottieAnimationView>(R.id.tab_anim_right)
                val image = view.findViewById<ZImageView>(R.id.tab_image_right)
                HomeGroceryTabHelper.applyGroceryTabState(rightImageData, anim, image, isSelected)
            }
            data?.leftImageData?.let { leftImageData ->
                val anim = view.findViewById<ZLottieAnimationView>(R.id.tab_anim_left)
                val image = view.findViewById<ZImageView>(R.id.tab_image_left)
                HomeGroceryTabHelper.applyGroceryTabState(leftImageData, anim, image, isSelected)
            }
        }

        @JvmStatic
        fun updateVideoPlayback(view: View?, isPlaying: Boolean) {
            if (view is VideoPlaybackControls) {
                if (isPlaying) {
                    view.play()
                } else {
                    view.pause()
                }
                return
            }
            // Only holders that are currently bound are found, so off-screen items are not toggled
            // here.
            if (view is RecyclerView) {
                (view.adapter as? UniversalAdapter)?.items?.forEachIndexed { index, _ ->
                    when (val childView = view.findViewHolderForAdapterPosition(index)) {
                        is HorizontalListOverlayViewHolder -> {
                            if (isPlaying) {
                                childView.playVideo()
                            } else {
                                childView.pauseVideo()
                            }
                        }

                        is HorizontalListViewHolder -> {
                            updateVideoPlayback(childView.itemView.rootView, isPlaying)
                        }

                        else -> {
                            updateVideoPlayback(childView?.itemView, isPlaying)
                        }
                    }
                }
            }
        }
    }

    /**
     * Voice input result from the bottom sheet. It is turned into a search only while the activity
     * is neither finishing nor destroyed.
     */
    override fun onResult(input: String) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            submitSearchQuery(input)
        }
    }

    /**
     * Pushes the location and search containers down by topPadding while keeping their other
     * paddings, then moves the pull-to-refresh spinner to start just below the location container.
     * For example, a container bottom of 300 px gives a spinner range from 300 to 300 plus
     * size_64.
     */
    fun applyTopPadding(topPadding: Int) {
        locationContainer?.let {
            it.setPadding(it.paddingStart, topPadding, it.paddingRight, it.paddingBottom)
        }
        searchEditTextContainer?.let {
            it.setPadding(it.paddingStart, topPadding, it.paddingRight, it.paddingBottom)
        }
        // Reads bottom as last laid out, so the spinner offset follows the latest layout pass
        // rather than the padding just set.
        locationContainer?.let {
            val bottom = it.bottom
            swipeRefreshLayout?.setProgressViewOffset(
                false,
                bottom,
                ResourceHelper.getDimensionPixelSize(R.dimen.size_64) + bottom
            )
        }
    }

    /**
     * With remove true, detaches the stored listener. Otherwise it creates a new listener, stores
     * it and adds it to the tab layout. On selection the title turns red, the images show the
     * selected state, and the search bar data and hide flag come from the provider at the tab's
     * position before the header is rebuilt.
     */
    fun updateTabSelectionListener(remove: Boolean) {
        if (remove) {
            tabSelectionListener?.let {
                tabLayout?.removeOnTabSelectedListener(it)
            }
        } else {
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                    val customView = selectedTab?.customView ?: return
                    customView.findViewById<ZTextView?>(R.id.title)
                        ?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_700))
                    bindTabImages(
                        this@TabsFragment,
                        customView,
                        pagerAdapter?.getTabData(selectedTab.position),
                        true
                    )
                    searchBarData = subTabProviders?.let { getItemAt(selectedTab.position, it) }?.searchBarData
                    // A provider without shouldHideSearch, or a position with no provider, falls
                    // back to the Tab-level default.
                    hideSearchBar = subTabProviders?.let { getItemAt(selectedTab.position, it) }
                        ?.shouldHideSearch ?: defaultHideSearch
                    view?.let { setupLocationAndSearchContainer(it) }
                }

                // Restores the grey title and the unselected image state. A tab without a custom
                // view is left untouched.
                override fun onTabUnselected(unselectedTab: TabLayout.Tab) {
                    unselectedTab.customView?.let {
                        it.findViewById<ZTextView?>(R.id.title)
                            ?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
                        bindTabImages(
                            this@TabsFragment,
                            it,
                            pagerAdapter?.getTabData(unselectedTab.position),
                            false
                        )
                    }
                }

                override fun onTabReselected(reselectedTab: TabLayout.Tab?) {}
            }
            tabSelectionListener = listener
            tabLayout?.addOnTabSelectedListener(listener)
        }
    }

    /**
     * Driven only by headerData, which updateHeaderSnippet sets.
     */
    override fun isHeaderVisible(): Boolean {
        return headerData != null
    }

    override fun stopRefreshing() {
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Runs story handling in the fragment's lifecycle scope. Any exception is sent to the crash
     * reporter instead of propagating. The unchecked cast only relaxes the pair's key to a
     * nullable String, as StoriesHelper expects, and the context is passed weakly.
     */
    override fun handleStoriesResponse(data: Resource<Pair<String, ZStoriesResponseData>>) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashReporter.logException(throwable)
        }
        AppUtils.getLifecycleScope(this).launch(exceptionHandler) {
            StoriesHelper.handleStoryResponse(
                WeakReference(context),
                headerAdapter,
                storySnippets.filterIsInstance<StorySnippet>(),
                @Suppress("UNCHECKED_CAST") (data as Resource<Pair<String?, ZStoriesResponseData>>),
                storyHeaderSnippet
            )
        }
    }

    /**
     * Applies the cached search bar resource for the current page type. SUCCESS hides the shimmer,
     * tracks and sets the trailing icon, applies the new data and restarts the flipper if it is
     * visible. LOADING clears the icon and shows the shimmer only if the page's provider asks for
     * it. ERROR clears the header and the search-bar Lottie. A missing resource changes nothing.
     */
    fun updateSearchBarState() {
        val position = viewPager?.currentItem
        val pageType = subTabProviders?.let { getItemAt(position ?: 0, it) }?.pageTypeEnum?.pageType
        val resource = searchBarResources[pageType]
        when (resource?.status) {
            Resource.Status.SUCCESS -> {
                val searchBarData = resource.data
                shimmerView?.stopShimmer()
                shimmerView?.visibility = View.GONE
                UIKitDataTrackerProviderImpl.track(
                    searchBarData?.trailingIconData,
                    "impression",
                    null,
                    null,
                    null
                )
                searchBar?.setRightIconData(searchBarData?.trailingIconData)
                // The listener reads the trailing icon at click time from this resource's data, so
                // a later resource for another page does not change what this click runs.
                searchBar?.setRightFilterClickListener {
                    searchBarData?.trailingIconData?.clickAction?.let { handleActionClick(it) }
                }
                // A SUCCESS resource without data keeps the previous searchBarData and skips
                // rebuilding the placeholders.
                if (searchBarData != null) {
                    this@TabsFragment.searchBarData = searchBarData
                    setupSearchBarUI()
                }
                // Flipping restarts only when setupSearchBarUI left the flipper visible, which
                // happens when placeholder items exist.
                if (searchBar?.getViewFlipper()?.visibility == View.VISIBLE) {
                    searchBar?.getViewFlipper()?.startFlipping()
                }
            }

            Resource.Status.LOADING -> {
                searchBar?.setRightIconData(null)
                val shouldShowShimmer =
                    subTabProviders?.let { getItemAt(position ?: 0, it) }?.shouldShowShimmerOnSearch == true
                if (shouldShowShimmer) {
                    shimmerView?.startShimmer()
                    shimmerView?.visibility = View.VISIBLE
                } else {
                    shimmerView?.stopShimmer()
                    shimmerView?.visibility = View.GONE
                }
            }

            Resource.Status.ERROR -> {
                // Runs updateHeaderSnippet with null, which resets the banner, hides the header
                // list and disables pull-to-refresh.
                clearHeaderSnippet()
                hideSearchBarLottie()
                searchBar?.setRightIconData(null)
                shimmerView?.stopShimmer()
                shimmerView?.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * With remove false, installs the v2 tab snippet listener; with true, clears it. On an item
     * click it refreshes the aero bar when the item's page type is PAGE_ZPL and the activity is
     * alive, takes the search bar data of the provider at the clicked position, resets the hide
     * flag to the Tab default and rebuilds the header.
     */
    fun setupTabSnippetListener(remove: Boolean) {
        if (!remove) {
            tabSnippetView?.listener = object : TabSnippetInteraction {
                override fun onTabSnippetItemClicked(
                    snippet: BaseTabSnippet?,
                    item: BaseTabSnippetItem?,
                    position: Int?
                ) {
                    val homeTabSnippetData =
                        (item as? TabSnippetItemDataType4)?.tabData?.data as? HomeTabSnippetData
                    val pageType = homeTabSnippetData?.pageType
                    // The page type string must name a PageTypeEnum constant, because valueOf
                    // throws for any other value.
                    if (pageType != null && PageTypeEnum.valueOf(pageType) == PageTypeEnum.PAGE_ZPL) {
                        // takeIf keeps the aero bar refresh from running while the fragment is
                        // detached from its activity.
                        val fragment: Fragment? = this@TabsFragment.takeIf { it.isAdded }
                        val activity = fragment?.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            AeroBarHelper.refreshAeroBar("")
                        }
                    }
                    if (position != null) {
                        searchBarData = subTabProviders?.let { getItemAt(position, it) }?.searchBarData
                    }
                    // Unlike the legacy tab listener, this path ignores the provider's
                    // shouldHideSearch and always uses the Tab default.
                    hideSearchBar = defaultHideSearch
                    view?.let { setupLocationAndSearchContainer(it) }
                }

                override fun onTabLayoutScrolled(position: Int) {}

                override fun onTabSnippetItemUnSelected(
                    snippet: BaseTabSnippet?,
                    item: BaseTabSnippetItem?
                ) {}

                override fun showTooltip(data: TooltipActionData, position: Int) {}
            }
        } else {
            tabSnippetView?.listener = null
        }
    }

    /**
     * Rebuilds the search bar and wires the header area. Header data changes refresh the location
     * snippet, and home data changes show or hide the language button according to the Tab's
     * shouldHideLanguageSelector. The globe button is styled for the current locale, and the
     * location container follows hideLocation. Each call registers new observers on the view
     * lifecycle owner.
     */
    fun setupLocationAndSearchContainer(view: View?) {
        setupSearchBarUI()
        searchBar?.setIconColorRes(R.color.sushi_red_500)
        homeCallbacks?.getHeaderData()?.observe(viewLifecycleOwner) {
            refreshLocationSnippet()
        }
        val languageButton = view?.findViewById<ZButton>(R.id.change_language_btn)
        val shimmerLanguageButton = view?.findViewById<ZButton>(R.id.shimmer_change_language_btn)
        val notificationDot = view?.findViewById<View>(R.id.lang_notification_dot)
        val shouldHideLanguageSelector = tab?.shouldHideLanguageSelector ?: false
        homeCallbacks?.getHomeData()?.observe(viewLifecycleOwner) { _: HomeData? ->
            if (shouldHideLanguageSelector) {
                languageButton?.visibility = View.GONE
                notificationDot?.visibility = View.GONE
            } else {
                languageButton?.visibility = View.VISIBLE
            }
        }

        val globeIconData = IconData()
        val data = ButtonData()
        data.text = Locale.getDefault().displayLanguage
        // The default locale's display language is compared with "English" case-insensitively. On
        // a match, the button shows only a 20 dp globe icon with no text and zero icon padding.
        if (data.text.equals("English", false)) {
            globeIconData.code = "ea37"
            data.text = ""
            globeIconData.size = ViewUtils.dpToPx(20f).toInt()
            languageButtonPadding = R.dimen.dimen_0
        } else {
            // In any other language the button shows the language name next to the icon, with the
            // standard icon padding.
            globeIconData.code = "e893"
            languageButtonPadding = R.dimen.sushi_text_button_icon_padding
        }

        data.borderColor = ColorData("grey", "200")
        data.type = "outline"
        data.size = "small"
        data.color = ColorData("black", "500")
        data.prefixIcon = globeIconData

        // The shimmer placeholder button gets the same data, so its size matches the real button
        // while it loads.
        shimmerLanguageButton?.setButtonData(data, languageButtonPadding)
        languageButton?.setButtonData(data, languageButtonPadding)
        if (hideLocation) {
            getSnippetContainer()?.visibility = View.GONE
        } else {
            getSnippetContainer()?.visibility = View.VISIBLE
        }
    }

    /**
     * Falls back to an empty page type when there are no providers or no page type for the current
     * item.
     */
    override fun getSearchTrackingHelperData(): SearchTrackingHelperData {
        val pageType = subTabProviders?.let { getItemAt(viewPager?.currentItem ?: 0, it) }
            ?.pageTypeEnum?.pageType ?: ""
        return SearchTrackingHelperData(tabId, pageType, EnterSourceForTracking.HOME.name)
    }

    /**
     * Selects the sub-tab whose provider track id equals event. If the pager was on another page,
     * it switches and passes params to that page's ManageParentFragment when one already exists.
     * An unknown event, or one for the current page, does nothing.
     */
    override fun onTabEventReceived(event: String, params: HashMap<*, *>) {
        val index = subTabProviders?.indexOfFirst { it.extraData?.trackId == event }
            ?.takeIf { it != -1 } ?: return
        val viewPager = viewPager
        if (viewPager != null && viewPager.currentItem != index) {
            viewPager.currentItem = index
            val fragment = pagerAdapter?.getExistingFragment(index) as? ManageParentFragment
            @Suppress("UNCHECKED_CAST") val queryMap = params as? HashMap<String, Any>
            fragment?.sharedViewModel?.loadManageScreen(queryMap = queryMap)
        }
    }

    override fun onLocationActionClicked(clickAction: ActionItemData) {
        handleActionClick(clickAction)
    }

    /**
     * Stores the data and shows the Lottie above the search bar when the data has an animation
     * with a non-empty URL. It sets the Lottie's height, pulls the search bar up by a negative
     * spacing, raises the search container and makes the container transparent. For example, with
     * baseTopMargin 120 and a Lottie 100 px high, the margin becomes 120 - 30 = 90. Any other case
     * pauses and hides the Lottie.
     */
    override fun setSearchBarTopData(searchBarTopData: SearchBarTopData?) {
        this.searchBarTopData = searchBarTopData
        val lottie = searchBarLottie ?: return
        // Clears listeners from earlier data so repeat tracking runs only for the current
        // animation.
        lottie.removeAllAnimatorListeners()
        var isShown = false
        val animationData = searchBarTopData?.image?.animationData
            ?.takeIf { !it.url.isNullOrEmpty() }
        if (animationData != null) {
            lottie.setRepeatCount(animationData.repeatCount ?: 0)
            lottie.addAnimatorListener(LottieRepeatTracker(animationData))
            // A failed load hides the Lottie, which also clears searchBarTopData and restores the
            // margins.
            lottie.setFailureListener { hideSearchBarLottie() }
            val lottieHeight = getSearchBarLottieHeight()
            lottie.layoutParams.height = lottieHeight
            searchBar.setMargins(top = lottie.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini_negative))
            ZLottieAnimationView.bindAnimationData(lottie, animationData)
            applyContainerTopMargin(baseTopMargin - (getSearchBarLottieHeight() * 0.3f).roundToInt())
            val container = searchEditTextContainer
            if (container != null) {
                container.setBackgroundColor(Color.TRANSPARENT)
                isShown = true
            }
        }
        // isShown stays false without animation data or without a search container, and both cases
        // go through the hide path.
        if (!isShown) {
            lottie.pauseAnimation()
            hideSearchBarLottie()
        }
    }

    /**
     * Reports the height of whichever tab strip the Tab's sub-tab version uses: the legacy tab
     * layout, the v2 snippet view, or 0 for an invalid version or a missing host, tab id or Tab.
     */
    override fun getTabLayoutHeight(): Int {
        val callbacks = homeCallbacks ?: return 0
        val id = tabId ?: return 0
        val tab = callbacks.getTab(id) ?: return 0
        return when (TabbedUtil.resolveSubTabVersion(tab, 0)) {
            TabbedUtil.SubTabVersion.SUBTAB,
            TabbedUtil.SubTabVersion.FALLBACK -> tabLayout?.height ?: 0

            TabbedUtil.SubTabVersion.SUBTAB_V2 -> tabSnippetView?.height ?: 0
            TabbedUtil.SubTabVersion.INVALID -> 0
        }
    }

    override fun onLocationReset() {
        trackSubTabEvent("tapped_bookmark")
    }

    /**
     * Gives the search bar a small elevation once content scrolls under it.
     */
    override fun notifyScrolled() {
        searchBar?.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_micro)
    }

    /**
     * The config value is read as a Number and narrowed to Int.
     */
    override fun getLocationFlag(): Int {
        return (LocationFlagConfigHolder.tabsFragmentFlagsConfig.value as Number).toInt()
    }

    /**
     * Changes the search container's top margin only when its params are CoordinatorLayout params
     * and the value differs. This avoids a layout request when nothing changes.
     */
    fun applyContainerTopMargin(topMargin: Int) {
        val layoutParams = searchEditTextContainer?.layoutParams as? CoordinatorLayout.LayoutParams
        if (layoutParams != null && layoutParams.topMargin != topMargin) {
            layoutParams.topMargin = topMargin
            searchEditTextContainer?.requestLayout()
        }
    }

    /**
     * Maps the host's header data to location snippet data. Without a host, the empty
     * MutableLiveData never emits, so the mapped LiveData never emits either.
     */
    fun getLocationSnippetLiveData(): LiveData<LocationSnippetData> {
        val headerData: LiveData<SearchSnippetHeaderData> =
            homeCallbacks?.getHeaderData() ?: MutableLiveData<SearchSnippetHeaderData>()
        return LiveDataUtils.map(headerData) { buildHeaderSnippet(it) }
    }

    /**
     * Builds the search bar for the current searchBarData and hide flag. Hidden means the bar and
     * its dummy are gone and the tab layout keeps a zero top margin. Visible with placeholder
     * items replaces the edit text with a ViewFlipper, one text view per item. Visible without
     * items shows the plain edit text. The mic is enabled when home data's voice button config has
     * a "search" key.
     */
    fun setupSearchBarUI() {
        var tabTopMargin = 0
        if (hideSearchBar) {
            searchBar?.visibility = View.GONE
            searchEditTextDummy?.visibility = View.GONE
        } else {
            searchBar?.visibility = View.VISIBLE
            val items = searchBarData?.placeHolderItems
            // The hide check repeats the outer branch; what decides here is whether placeholder
            // items exist.
            if (!hideSearchBar && !items.isNullOrEmpty()) {
                searchBar?.getEditText()?.visibility = View.GONE
                searchBar?.getEditTextFrameLayout()?.visibility = View.GONE
                searchBar?.getViewFlipper()?.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_nano,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_nano
                )
                val leftPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                val otherPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                // Stops and empties the flipper first, so calling this again rebuilds the texts
                // instead of adding duplicates.
                searchBar?.getViewFlipper()?.stopFlipping()
                searchBar?.getViewFlipper()?.removeAllViews()
                for (item in items) {
                    // While detached there is no context, so no placeholder views are created.
                    val context = context ?: continue
                    val textView = ZTextView(context)
                    textView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    textView.gravity = 16
                    textView.setPaddingRelative(leftPadding, otherPadding, otherPadding, otherPadding)
                    textView.bindTextDataWithDefaults(
                        ZTextData.Companion.create(
                            type = 14,
                            text = item?.text,
                            textColor = R.color.sushi_grey_600,
                            maxLines = 1,
                            ellipsize = TextUtils.TruncateAt.END
                        )
                    )
                    textView.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))
                    textView.typeface = androidx.core.content.res.ResourcesCompat.getFont(
                        ResourceHelper.context,
                        R.font.okra_regular
                    )
                    searchBar?.getViewFlipper()?.addView(textView)
                }

                // Each new text starts 1.2 parent heights below and slides up to rest, while the
                // old one slides from rest to 1.2 heights above, so both fully leave the bar.
                val slideInFromBottom = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.2f, Animation.RELATIVE_TO_PARENT, 0.0f
                )
                slideInFromBottom.duration = flipDuration
                slideInFromBottom.interpolator = AccelerateDecelerateInterpolator()
                searchBar?.getViewFlipper()?.inAnimation = slideInFromBottom

                val slideUp = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.2f
                )
                slideUp.duration = flipDuration
                slideUp.interpolator = AccelerateDecelerateInterpolator()
                searchBar?.getViewFlipper()?.outAnimation = slideUp

                // Flipping is not started here; updateSearchBarState and
                // setPlaceholderAnimationEnabled start it.
                searchBar?.getViewFlipper()?.flipInterval = flipInterval
                searchBar?.getViewFlipper()?.setOnClickListener { submitSearchQuery(null) }
                searchBar?.getViewFlipper()?.visibility = View.VISIBLE
            } else {
                searchBar?.getEditText()?.visibility = View.VISIBLE
                searchBar?.getEditTextFrameLayout()?.visibility = View.VISIBLE
                searchBar?.getViewFlipper()?.visibility = View.GONE
            }
            searchBar?.getViewFlipper()?.contentDescription =
                searchBarData?.contentDescription?.accessibilityTextToRead
            // INVISIBLE, not GONE, so the dummy bar still takes up its space in the layout.
            searchEditTextDummy?.visibility = View.INVISIBLE
            // A visible search bar pulls the tab strip up by a negative micro spacing.
            tabTopMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro_negative)
        }
        // Each call adds another home-data observer tied to the view lifecycle.
        homeCallbacks?.getHomeData()?.observe(viewLifecycleOwner) { homeData: HomeData? ->
            val containsKey = homeData?.voiceButtonConfig?.containsKey("search") ?: false
            if (containsKey) {
                searchBar?.setEnableMic(true)
                searchBar?.findViewById<View>(R.id.iconMic)?.contentDescription =
                    searchBarData?.contentDescription?.accessibilityTextToRead
                searchBar?.setMic { showVoiceSearch() }
                searchBar?.invalidate()
            } else {
                searchBar?.setEnableMic(false)
            }
        }
        val layoutParams = tabLayout?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.topMargin = tabTopMargin
        tabLayout?.requestLayout()
        searchBar?.setAccessibilityVoiceOver(searchBarData?.contentDescription?.accessibilityTextToRead)
    }

    /**
     * Looked up in the current view on each call, so it is null before the view exists or after it
     * is destroyed.
     */
    override fun getSnippetContainer(): FrameLayout? =
        view?.findViewById(R.id.location_container)

    /**
     * Opens the voice bottom sheet for "search". Results come back through onResult, and the
     * bottom sheet holds this fragment only weakly. The launcher also gets the "micSearch"
     * preference, with an empty default.
     */
    fun showVoiceSearch() {
        val voiceListeningBottomsheet = VoiceListeningBottomsheet.newInstance("search")
        voiceListeningBottomsheet.resultListener =
            WeakReference<VoiceListeningBottomsheet.ResultCallback>(this)
        VoiceRecognitionLauncher.launchVoiceRecognition(
            WeakReference(activity),
            voiceListeningBottomsheet,
            SharedPrefs.getString("micSearch", "")
        )
    }

    /**
     * Sends the tab-selected analytics event with the current place, resets
     * HomeAnalytics.lastOrderId to "0" and, when a Tab is known, sends a tap event whose var1 is
     * the sub-tab page type wrapped as JSON under sub_tab_id.
     */
    fun trackTabSelected(pageType: String) {
        val placeId = LocationController.getPlace()?.placeId
        val placeType = LocationController.getPlace()?.placeType
        HomeAnalytics.trackEvent(
            "TabSelected",
            tabId ?: "",
            pageType,
            "",
            placeId ?: "",
            placeType ?: ""
        )
        HomeAnalytics.lastOrderId = "0"
        val tab = tab
        if (tab != null) {
            val subTabMap = HashMap<String, String>()
            subTabMap["sub_tab_id"] = pageType
            val trackingMap = hashMapOf("var1" to ZomatoNetworkHelper.toJson(subTabMap))
            UIKitDataTrackerProviderImpl.trackEvent(tab, "tap", trackingMap)
        }
    }

    /**
     * Builds location snippet data from the host's current header value, or returns null when
     * there is none yet.
     */
    override fun getSnippetData2(): LocationSnippetData? {
        val value = homeCallbacks?.getHeaderData()?.value ?: return null
        return buildHeaderSnippet(value)
    }

    /**
     * Logs a user event with the tab track id, the current sub-tab's track id and the page index
     * as a string. Without a pager nothing is logged.
     */
    fun trackSubTabEvent(eventName: String) {
        val position = viewPager?.currentItem ?: return
        val trackId = trackId ?: ""
        val subTabTrackId = subTabProviders?.get(position)?.extraData?.trackId ?: ""
        JumboLogger.trackUserEvent(eventName, trackId, subTabTrackId, position.toString(), "button_tap")
    }

    fun getLocationSnippetHeight(): Int {
        return snippet?.height ?: 0
    }

    /**
     * Chooses the provider list. A HomeTabSnippet whose first item exists uses its items directly.
     * Otherwise, when the first item of a BaseTabSnippet carries a SubTabProvider, every item
     * carrying one is collected and others are skipped. Without subTabsV2 data the legacy subtabs
     * are used. If neither v2 form matches, the list is left as it was.
     */
    fun setupSubTabProviders(tab: Tab?) {
        if (tab?.subTabsV2?.data != null) {
            val firstProvider = (tab.subTabsV2?.data as? HomeTabSnippet)?.items
                ?.let { getItemAt(0, it) }
            if (firstProvider != null) {
                subTabProviders = (tab.subTabsV2?.data as? HomeTabSnippet)?.items
            } else {
                val firstItemData = (tab.subTabsV2?.data as? BaseTabSnippet)?.items
                    ?.let { getItemAt(0, it) }?.tabData?.data
                if (firstItemData is SubTabProvider) {
                    val providers = ArrayList<SubTabProvider>()
                    (tab.subTabsV2?.data as? BaseTabSnippet)?.items?.forEach { item ->
                        (item?.tabData?.data as? SubTabProvider)?.let { providers.add(it) }
                    }
                    subTabProviders = providers
                }
            }
        } else {
            subTabProviders = tab?.subtabs
        }
    }

    /**
     * The side-menu action logs a metric with the tab id argument and the current sub-tab track
     * id, then asks the host to open the drawer. Every other action goes to the generic resolver
     * with the activity, and nothing happens once the fragment is detached.
     */
    fun handleActionClick(clickAction: ActionItemData) {
        if ("open_side_menu" == clickAction.actionType) {
            val viewPager = viewPager
            val subTabTrackId = if (viewPager != null) {
                subTabProviders?.get(viewPager.currentItem)?.extraData?.trackId ?: ""
            } else {
                ""
            }
            val tabIdArgument = getTabIdArgument()
            val builder = CustomEventMetric.Builder()
            builder.eventName = "SideMenuButtonTapped"
            builder.value1 = tabIdArgument
            builder.value2 = subTabTrackId
            builder.send()
            homeCallbacks?.openDrawer()
        } else {
            activity?.let { resolveActionItem(it, clickAction, null) }
        }
    }

    /**
     * Maps the current page type to the source used by location search. Grocery and Calvizo pages
     * share one source, as do both search page types. Other pages, an empty provider list or a
     * missing pager give null.
     */
    override fun getSearchSource(): LocationSearchSource? {
        if (ListUtils.isEmpty(subTabProviders)) {
            return null
        }
        if (viewPager == null) {
            return null
        }
        val pageTypeEnum = subTabProviders?.get(viewPager?.currentItem ?: 0)?.pageTypeEnum
        return when (pageTypeEnum) {
            PageTypeEnum.PAGE_DINE_OUT -> LocationSearchSource.FOR_YOU
            PageTypeEnum.PAGE_NIGHTLIFE -> LocationSearchSource.NIGHTLIFE
            PageTypeEnum.PAGE_GOLD_DELIVERY -> LocationSearchSource.GOLD_DELIVERY
            PageTypeEnum.PAGE_GOLD_DINEOUT -> LocationSearchSource.GOLD_DINEOUT
            PageTypeEnum.PAGE_COLLECTIONS -> LocationSearchSource.COLLECTIONS
            PageTypeEnum.PAGE_EDITORIAL_VIDEOS -> LocationSearchSource.EDITORIAL_VIDEOS
            PageTypeEnum.PAGE_EVENTS -> LocationSearchSource.EVENTS
            PageTypeEnum.PAGE_TABLE_FINDER -> LocationSearchSource.TABLE_FINDER
            PageTypeEnum.PAGE_GOLD -> LocationSearchSource.GOLD
            PageTypeEnum.PAGE_PROFILE -> LocationSearchSource.ORDER_PROFILE
            PageTypeEnum.PAGE_TAKEAWAY -> LocationSearchSource.TAKEAWAY_HOME
            PageTypeEnum.PAGE_ORDER -> LocationSearchSource.ORDER_HOME
            PageTypeEnum.PAGE_GROCERY,
            PageTypeEnum.PAGE_CALVIZO -> LocationSearchSource.GROCERY_HOME

            PageTypeEnum.PAGE_SEARCH,
            PageTypeEnum.PAGE_SEARCH_V14 -> LocationSearchSource.CONSUMER_GENERAL_SEARCH

            else -> null
        }
    }

    /**
     * Removes the listener before adding it, so repeated calls leave exactly one registration.
     */
    open fun registerAppBarListener() {
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
    }

    fun isSearchDisabled(): Boolean {
        return !canSearch
    }

    /**
     * Enabling waits GlowAnimations.inactiveDelaySeconds, then rebuilds the placeholders and
     * starts flipping. Disabling drops every pending callback on delayHandler and shows the plain
     * edit text with the flipper stopped.
     */
    fun setPlaceholderAnimationEnabled(enabled: Boolean) {
        if (enabled) {
            delayHandler.postDelayed(
                {
                    setupSearchBarUI()
                    searchBar?.getViewFlipper()?.startFlipping()
                },
                TimeUnit.SECONDS.toMillis(GlowAnimations.inactiveDelaySeconds)
            )
        } else {
            delayHandler.removeCallbacksAndMessages(null)
            searchBar?.getEditText()?.visibility = View.VISIBLE
            searchBar?.getEditTextFrameLayout()?.visibility = View.VISIBLE
            searchBar?.getViewFlipper()?.visibility = View.GONE
            searchBar?.getViewFlipper()?.stopFlipping()
        }
    }

    /**
     * Talkback text for the current page type. Pages not listed, an empty provider list or a
     * missing pager give null.
     */
    override fun getFirstActionTalkbackText(): String? {
        if (ListUtils.isEmpty(subTabProviders)) {
            return null
        }
        if (viewPager == null) {
            return null
        }
        val pageTypeEnum = subTabProviders?.get(viewPager?.currentItem ?: 0)?.pageTypeEnum
        return when (pageTypeEnum) {
            PageTypeEnum.PAGE_DINE_OUT -> "Consumer_For_You"
            PageTypeEnum.PAGE_NIGHTLIFE -> "Consumer_Night_life"
            PageTypeEnum.PAGE_GOLD_DELIVERY -> "Gold_Delivery"
            PageTypeEnum.PAGE_GOLD_DINEOUT -> "Gold_Dineout"
            PageTypeEnum.PAGE_COLLECTIONS -> "Consumer_Collections"
            PageTypeEnum.PAGE_EDITORIAL_VIDEOS -> "Consumer_Editorial_Videos"
            PageTypeEnum.PAGE_TABLE_FINDER -> "Book_Table"
            PageTypeEnum.PAGE_GOLD -> "Gold_Home"
            PageTypeEnum.PAGE_PROFILE -> "Order_Profile"
            PageTypeEnum.PAGE_TAKEAWAY -> "Pickup_Home"
            PageTypeEnum.PAGE_ORDER -> "Delivery_Home"
            PageTypeEnum.PAGE_GROCERY -> "Grocery_Home"
            else -> null
        }
    }

    /**
     * Routes a search tap or spoken query. The search bar data's action item takes priority.
     * Otherwise the current page fragment opens search if it implements SearchBarListener,
     * receiving the location title and subtitle, the bar, its hint and the query. Tracking happens
     * only when one of these handled it, and nothing runs once the activity is finishing or
     * destroyed.
     */
    fun submitSearchQuery(query: String?) {
        val activity = activity ?: return
        if (!(!activity.isFinishing && !activity.isDestroyed)) {
            return
        }
        val currentSearchBar = searchBar
        val hint = currentSearchBar?.getHint()
        val actionItemData = searchBarData?.actionItemData
        val position = viewPager?.currentItem
        // With no pager the position becomes -1, which no existing page matches, so only the
        // action item path can handle the tap.
        val fragment = pagerAdapter?.getExistingFragment(position ?: -1)
        val searchBarListener = fragment as? SearchBarListener
        var isHandled = true
        if (actionItemData != null) {
            activity?.let { OrderingUtils.communicator?.handleItemAction(it, actionItemData, null) }
        } else if (searchBarListener != null) {
            val title = getSearchSnippetHeader()?.locationHeaderData?.title?.text
            val subtitle = getSearchSnippetHeader()?.locationHeaderData?.subtitle?.text
            searchBarListener.openSearch(title, subtitle, currentSearchBar, hint, query)
        } else {
            isHandled = false
        }
        if (isHandled) {
            val pageType = subTabProviders?.let { getItemAt(viewPager?.currentItem ?: 0, it) }
                ?.pageTypeEnum?.pageType
            SearchTrackingHelper.trackSearchBarClick(tabId, pageType, EnterSourceForTracking.HOME.name)
        }
    }

    /**
     * Caches views from the fragment_tabs layout. Every field here stays null if its id is missing
     * from the inflated view.
     */
    override fun findViews() {
        appBarLayout = view?.findViewById(R.id.app_bar_layout)
        locationContainer = view?.findViewById(R.id.location_container)
        searchEditTextContainer = view?.findViewById(R.id.search_edit_text_container)
        searchEditTextDummy = view?.findViewById(R.id.search_edit_text_dummy)
        tabCoordinatorLayout = view?.findViewById(R.id.tab_coordinator_layout)
        searchBar = view?.findViewById(R.id.search_edit_text)
        swipeRefreshLayout = view?.findViewById(R.id.swipe_refresh_layout)
        headerRecyclerView = view?.findViewById(R.id.header_rv)
        bannerImage = view?.findViewById(R.id.bannerImage)
        bannerLottie = view?.findViewById(R.id.bannerLottie)
        bannerView = view?.findViewById(R.id.bannerView)
        shimmerView = view?.findViewById(R.id.shimmerView)
        tabLayout = view?.findViewById(R.id.tab_layout)
        tabSnippetView = view?.findViewById(R.id.tab_layout_v2)
        viewPager = view?.findViewById(R.id.view_pager)
        locationSearchRoot = view?.findViewById(R.id.location_search_root)
        searchBarLottie = view?.findViewById(R.id.search_bar_lottie)
        bannerLottieContainer = view?.findViewById(R.id.banner_lottie_container)
    }

    fun getTabIdArgument(): String? {
        return arguments?.getString("id")
    }

    /**
     * Stores the resource under its page type, then applies whichever entry belongs to the current
     * page. A resource for another page waits until that page is current and this state is applied
     * again.
     */
    override fun onSearchBarDataReceived(pageType: String?, resource: Resource<SearchBarData>) {
        searchBarResources[pageType] = resource
        updateSearchBarState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        if (clazz.isAssignableFrom(SnippetRenderer::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(ItemCounter::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(HomeListFragment.HomeHostCallbacks::class.java)) {
            return this as T
        }
        if (clazz.isAssignableFrom(HomeListFragment.HomeHeaderCallbacks::class.java)) {
            return this as T
        }
        return super.get(clazz)
    }

    /**
     * When forced dark, inflates the layout with the forever-dark theme regardless of the app
     * theme.
     */
    override fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return if (forceDarkMode == true) {
            inflater.cloneInContext(
                ContextThemeWrapper(context, R.style.AppTheme_ForeverDark)
            )
        } else {
            super.getThemedInflater(inflater)
        }
    }

    /**
     * Maps server header data to the location snippet model. The first and second right buttons
     * become the two action icons, and the profile animation comes from the header image's overlay
     * animation.
     */
    fun buildHeaderSnippet(data: SearchSnippetHeaderData): LocationSnippetData {
        val rightButtons = data.rightButtons
        return LocationSnippetData(
            firstActionIconFont = rightButtons?.let { getItemAt(0, it) },
            secondActionIconFont = data.rightButtons?.let { getItemAt(1, it) },
            image = data.image,
            locationTitle = data.locationHeaderData?.title,
            locationSubtitle = data.locationHeaderData?.subtitle,
            locationLeftImage = data.locationHeaderData?.leftImage,
            shouldHideBottomDashLine = data.locationHeaderData?.shouldHideBottomDashLine,
            locationTag = data.locationHeaderData?.locationTag,
            tagFadeOutTime = data.locationHeaderData?.tagFadeOutTime,
            accessibilityText = data.locationHeaderData?.contentDescription,
            profileAnimation = data.image?.overlayAnimation
        )
    }

    /**
     * Passes the request to the current page if it is TopLevelNavigable. The app bar is always
     * expanded and a hidden location container is animated back into view. If the page did not
     * handle it and the pager is past page 0, the pager scrolls to page 0. Returns whether either
     * step handled it.
     */
    override fun goToTopLevel(): Boolean {
        val viewPager = viewPager ?: return false
        val adapter = pagerAdapter?.takeIf { it.getCount() > viewPager.currentItem }
        var isHandled = if (adapter != null) {
            (adapter.getExistingFragment(viewPager.currentItem) as? TopLevelNavigable)?.goToTopLevel() ?: false
        } else {
            false
        }
        appBarLayout?.setExpanded(true)
        val behavior =
            (this.viewPager?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? CustomBehavior
        if (behavior != null) {
            val child = behavior.locationContainer
            if (child != null && behavior.currentState == CustomBehavior.CURRENT_STATE.HIDDEN) {
                behavior.animateToShown(child)
            }
        }
        if (!isHandled && viewPager.currentItem > 0) {
            viewPager.setCurrentItem(0, true)
            isHandled = true
        }
        return isHandled
    }

    /**
     * Applies server header data. Null clears the banner and hides the header list with
     * pull-to-refresh off. Otherwise it collects story snippets, preloads the location image,
     * loads and lays out the banner, enables pull-to-refresh with the caller's listener, recolours
     * the location snippet, curates the header list items and clears the story id cache.
     */
    override fun updateHeaderSnippet(
        searchHeaderData: SearchHeaderData?,
        pullToRefreshListener: () -> Unit
    ) {
        headerData = searchHeaderData
        if (searchHeaderData == null) {
            resetHeaderState()
            headerRecyclerView?.visibility = View.GONE
            swipeRefreshLayout?.isEnabled = false
            return
        }
        // Only story snippets inside SnippetItemListResponse containers are collected; snippets
        // placed directly in a container are not.
        val stories = ArrayList<UniversalRvData>()
        searchHeaderData.items?.forEach { container ->
            val snippetData = container.snippetData
            if (snippetData is SnippetItemListResponse<*>) {
                snippetData.itemList?.forEach {
                    if (it is StorySnippet && it is UniversalRvData) {
                        stories.add(it)
                    }
                }
            }
        }
        storySnippets = stories

        val piggybacks = ArrayList<ZStoryPiggybackData>()
        for (story in stories) {
            // The cast cannot fail, because only StorySnippet items were added to stories.
            val actionData = (story as StorySnippet).clickAction?.actionData
            if (actionData is OpenStoryClickActionData) {
                piggybacks.add(
                    ZStoryPiggybackData(
                        0,
                        postBackParams = actionData.postBody,
                        apiCallActionData = actionData
                    )
                )
            }
        }
        storyPiggybacks = piggybacks

        // Warms the image cache for the location icon before the snippet draws it.
        searchHeaderData.locationHeaderData?.leftImage?.url?.let {
            ZImageLoader.loadWithScale(it, 0, ImageView.ScaleType.FIT_XY, null)
        }
        // Both flags start false for each header so a timeout from an earlier banner cannot
        // mistake this one for loaded.
        bannerLoaded = false
        bannerStarted = false
        val bannerData = searchHeaderData.bannerData

        // Shows the banner once its media is ready and lays out the header around it
        val onBannerShown: (View?, Float) -> Unit = { shownView, aspectRatio ->
            bannerLottieContainer?.visibility = View.VISIBLE
            bannerLoaded = true
            bannerStarted = false
            val topPadding = homeCallbacks?.getBannerTopMargin()
                ?: context?.let { it.resources.getDimensionPixelOffset(R.dimen.size24) } ?: 0
            applyTopPadding(topPadding)
            applyLightStatusBar()
            val container = searchEditTextContainer
            if (container != null) {
                // The container turns transparent only when it has a non-zero top margin, so the
                // banner shows behind it.
                val params = container.layoutParams as? ViewGroup.MarginLayoutParams
                if ((params?.topMargin ?: 0) != 0) {
                    searchEditTextContainer?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            val bannerHeight = context?.let {
                (getScreenWidthPx(it) / aspectRatio).roundToInt().takeIf { height -> height > 0 }
            } ?: 0
            val locationHeight = context?.let { ctx ->
                locationSearchRoot?.let { ViewStyleUtils.measureHeight(ctx, it, 0) }
            } ?: 0
            val overlapFactor = searchHeaderData.bannerData?.overlapFactor ?: 0.0f
            val overlap = ((bannerHeight - locationHeight).toFloat() * overlapFactor).toInt()
            setBannerOffset(overlap)
            if (shownView != null) {
                // The pager is pulled up by the overlap so the banner lies under the first page.
                // For example, a screen 1080 px wide with aspect ratio 1.2 gives a banner 900 px
                // high. With a location area of 300 px and overlapFactor 0.5 the overlap is (900 -
                // 300) × 0.5 = 300, so the pager margin becomes -300 and the container 600 px
                // high.
                viewPager.setMargins(top = overlap * -1)
                bannerLottieContainer?.layoutParams?.height = locationHeight + overlap
                bannerLottieContainer?.requestLayout()
                // A positive overlap needs a transparent pager so the banner can be seen through
                // it; otherwise the pager stays white.
                if (overlap > 0) {
                    viewPager?.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    viewPager?.setBackgroundColor(Color.WHITE)
                }
            }
            if (shownView != null && shownView.visibility == View.GONE) {
                // The first appearance fades in over 1 s, while the banner's height grows from the
                // location area's height to the full banner height over 0.5 s. A view that is
                // already visible is resized at once.
                shownView.visibility = View.VISIBLE
                bannerAnimatorSet = AnimatorSet()
                val alphaAnimator = ObjectAnimator.ofFloat(shownView, "alpha", 0f, 1f)
                alphaAnimator.interpolator = AccelerateInterpolator()
                alphaAnimator.duration = 1000L
                val heightAnimator = ValueAnimator.ofInt(
                    locationHeight,
                    bannerHeight.takeIf { it > 0 } ?: 0
                )
                heightAnimator.duration = 500L
                heightAnimator.interpolator = AccelerateDecelerateInterpolator()
                heightAnimator.addUpdateListener(
                    HeightAnimatorUpdateListener(bannerHeight, overlap, shownView, this)
                )
                bannerAnimatorSet?.let {
                    it.playTogether(alphaAnimator, heightAnimator)
                    it.start()
                }
            } else {
                // The heights are set only when they differ, which avoids extra layout requests
                // when the banner is shown again.
                if (bannerLottieContainer?.layoutParams?.height != bannerHeight) {
                    bannerLottieContainer?.layoutParams?.height = bannerHeight
                    bannerLottieContainer?.requestLayout()
                }
                if (shownView?.layoutParams?.height != bannerHeight) {
                    shownView?.layoutParams?.height = bannerHeight
                    shownView?.requestLayout()
                }
            }
            val bannerTracking: BaseTrackingData? = searchHeaderData.bannerData
            if (bannerTracking?.isTracked != true) {
                UIKitDataTrackerProviderImpl.track(
                    searchHeaderData.bannerData,
                    "impression",
                    null,
                    null,
                    null
                )
                searchHeaderData.bannerData?.isTracked = true
            }
        }

        // Any failure restores the plain header. Cancellations are not logged, and timeouts are
        // also sent as an analytics event with the URL as the message.
        val onBannerError: (Throwable?) -> Unit = { throwable ->
            resetHeaderState()
            // The image and Lottie loaders may report a failure without a throwable; only the
            // header is reset then.
            if (throwable != null && throwable !is CancellationException) {
                CrashReporter.logException(throwable)
                if (throwable is TimeoutException) {
                    HomeAnalytics.trackEvent(
                        "HP_BANNER_V2_TIMEOUT",
                        throwable.message ?: ""
                    )
                }
            }
        }

        // Without banner data the error path runs with a created exception, which is logged, and
        // the header is reset.
        if (bannerData == null) {
            onBannerError(Exception("Banner data is null"))
        } else {
            // FloatRef lets the image callback read the aspect ratio chosen below. The default is
            // 1.2 when the media gives none.
            val aspectRatioRef = Ref.FloatRef()
            aspectRatioRef.element = 1.2f
            val clickableView: View?
            when (val mediaData = bannerData.banner?.mediaData) {
                is ImageData -> {
                    mediaData.url?.let {
                        ZImageLoader.loadWithScale(it, 0, ImageView.ScaleType.FIT_XY, null)
                    }
                    // The image branch uses the media's aspect ratio and hides the Lottie view.
                    // The image is preloaded into the cache before the banner view loads it.
                    val aspectRatio = mediaData.aspectRatio ?: 1.2f
                    aspectRatioRef.element = aspectRatio
                    bannerImage?.loadImage(
                        ZImageData.create(mediaData),
                        aspectRatio = aspectRatio,
                        loadCallback = ImageLoadCallback(onBannerError, onBannerShown, this, aspectRatioRef)
                    )
                    bannerLottie?.visibility = View.GONE
                    clickableView = bannerImage
                }

                is AnimationData -> {
                    // For Lottie media, heightRatio serves as the aspect ratio passed on to the
                    // layout.
                    aspectRatioRef.element = mediaData.heightRatio
                    val failureListener = LottieFailureListener(this, onBannerError)
                    val loadListener = LottieSuccessListener(
                        this,
                        onBannerError,
                        onBannerShown,
                        mediaData,
                        failureListener
                    )
                    // The Lottie view is set to the media's repeat count with fresh repeat
                    // tracking, and playback starts before the composition is fetched from the
                    // URL.
                    bannerLottie?.let {
                        it.setRepeatCount(mediaData.repeatCount ?: 0)
                        it.removeAllAnimatorListeners()
                        it.addAnimatorListener(LottieRepeatTracker(mediaData))
                        it.playAnimation()
                    }
                    lottieTask = LottieCompositionFactory.fromUrl(context, mediaData.url)
                    lottieTask?.addListener(loadListener)
                    lottieTask?.addFailureListener(failureListener)
                    // Drops any earlier timeout so only the newest banner load can time out.
                    mainHandler.removeCallbacksAndMessages(null)
                    // If the composition has not been shown within 3000 ms, the failure listener
                    // is detached and a TimeoutException carrying the URL reports an error.
                    mainHandler.postDelayed({
                        if (!bannerLoaded) {
                            lottieTask?.removeFailureListener(failureListener)
                            onBannerError(TimeoutException(mediaData.url))
                        }
                    }, 3000L)
                    bannerImage?.visibility = View.GONE
                    clickableView = bannerLottie
                }

                else -> {
                    bannerImage?.visibility = View.GONE
                    bannerLottie?.visibility = View.GONE
                    clickableView = bannerView
                }
            }

            // Whichever view shows the media runs the banner's click action, when there is one.
            clickableView?.setOnClickListener {
                bannerData.clickAction?.let { handleActionClick(it) }
            }

            // A gradient or plain colour shows the banner view immediately. The banner's own
            // aspect ratio wins over the one taken from the media. With neither, the banner view
            // is hidden.
            if (bannerData.gradientColorData != null) {
                bannerView?.setGradientBackground(bannerData.gradientColorData, cornerRadius = 0.0f)
                onBannerShown(bannerView, bannerData.aspectRatio ?: aspectRatioRef.element)
            } else if (bannerData.bgColor != null) {
                bannerView?.setBackgroundColor(
                    context?.let { resolveColorData(it, bannerData.bgColor) } ?: 0
                )
                onBannerShown(bannerView, bannerData.aspectRatio ?: aspectRatioRef.element)
            } else {
                bannerView?.visibility = View.GONE
            }
        }

        // Places the refresh spinner under the location container with its laid-out bottom, as in
        // applyTopPadding.
        locationContainer?.let {
            val bottom = it.bottom
            swipeRefreshLayout?.setProgressViewOffset(
                false,
                bottom,
                ResourceHelper.getDimensionPixelSize(R.dimen.size_64) + bottom
            )
        }

        swipeRefreshLayout?.apply {
            isEnabled = true
            setOnRefreshListener {
                pullToRefreshListener.invoke()
            }
        }

        // With both location data and a snippet, the title colour is applied to the title and to
        // all three action icons. Otherwise the snippet is rebuilt from the host's data.
        val locationHeaderData = searchHeaderData.locationHeaderData
        val snippet = this.snippet
        if (locationHeaderData != null && snippet != null) {
            val titleTextColor = context?.let { resolveColorData(it, locationHeaderData.title?.color) }
            val subtitleTextColor =
                context?.let { resolveColorData(it, locationHeaderData.subtitle?.color) }
            snippet.setTitleColor(titleTextColor)
            snippet.setSubtitleColor(subtitleTextColor)
            snippet.setLeftImage(locationHeaderData.leftImage)
            titleTextColor?.let { color ->
                snippet.setFirstActionColor(color)
                snippet.setSecondActionColor(color)
                snippet.setThirdActionColor(color)
            }
        } else {
            refreshLocationSnippet()
        }

        val headerRv = headerRecyclerView
        if (headerRv != null) {
            // An empty item list counts as none and hides the header list.
            val items = searchHeaderData.items?.takeIf { it.isNotEmpty() }
            headerRv.visibility = if (items == null) {
                View.GONE
            } else {
                headerAdapter?.let { adapter ->
                    val snippets = SearchSnippetCurator.curateSnippets(items)
                    // Progressive images are set to CLICKED when already seen and UNCLICKED
                    // otherwise, before the adapter receives the curated snippets.
                    snippets.forEach { snippetData ->
                        if (snippetData is HorizontalRvData) {
                            snippetData.horizontalListItems?.forEach { listItem ->
                                if (listItem is ProgressiveImageProvider) {
                                    val progressiveImageData = listItem.progressiveImageData
                                    if (progressiveImageData != null) {
                                        progressiveImageData.setLoadingState(
                                            if (listItem.progressiveImageData?.getHasSeen() == true) {
                                                ProgressiveImageView.Status.CLICKED
                                            } else {
                                                ProgressiveImageView.Status.UNCLICKED
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                    adapter.setItems(snippets)
                }
                // Posted so playback starts after the new items have been bound to view holders.
                headerRecyclerView?.post { updateVideoPlayback(headerRecyclerView, true) }
                setupStatusBar()
                if (headerVisible) View.VISIBLE else View.INVISIBLE
            }
        }
        // Clears StoriesHelper's shared storyIds at the end of every non-null header update.
        StoriesHelper.storyIds.clear()
    }

    /**
     * Height for the search-bar Lottie: the screen width minus dimen_24, divided by the image's
     * aspect ratio or else the animation's height ratio. For example, a width of 1000 after
     * subtracting and a ratio of 4 give 250. Without a ratio it is dimen_18, and without an image
     * 0.
     */
    fun getSearchBarLottieHeight(): Int {
        val image = searchBarTopData?.image ?: return 0
        val aspectRatio: Float? = image.aspectRatio ?: image.animationData?.heightRatio
        if (aspectRatio != null) {
            return ((getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.dimen_24)) / aspectRatio).toInt()
        }
        return ResourceHelper.getDimensionPixelSize(R.dimen.dimen_18)
    }

    /**
     * Uses the header's left icon colour when it resolves, and grey 900 otherwise or while
     * detached.
     */
    fun getLocationIconColor(): Int? {
        val context = context
        if (context != null) {
            val color = resolveColorData(
                context,
                headerData?.locationHeaderData?.leftIcon?.color
            )
            if (color != null) {
                return color
            }
        }
        return ResourceHelper.getColor(R.color.sushi_grey_900)
    }

    /**
     * Prefers the header set on this fragment and falls back to the host's current header value.
     */
    fun getSearchSnippetHeader(): SearchSnippetHeaderData? =
        headerData ?: homeCallbacks?.getHeaderData()?.value

    /**
     * Enables pull-to-refresh except on the money v2 tab, asks the parent to refresh the status
     * bar when there is no banner, then pauses header videos and Lotties.
     */
    fun refreshHeaderState() {
        if (getTabIdArgument() != TabEnum.TAB_TYPE_ZOMATO_MONEY_V2.id) {
            swipeRefreshLayout?.isEnabled = true
        }
        if (headerData?.bannerData == null) {
            getFromParent(StatusBarListener::class.java)?.refreshStatusBar()
        }
        updateVideoPlayback(headerRecyclerView, false)
        stopLottieAnimations()
    }

    /**
     * Logs a home page load for the current page type, and only when that page type is known.
     */
    fun onRenderComplete() {
        subTabProviders?.let { getItemAt(viewPager?.currentItem ?: 0, it) }
            ?.pageTypeEnum?.pageType?.let {
                HomeAnalytics.trackHomePageLoaded(it)
            }
    }

    /**
     * Tells the current page about the banner overlap, provided it implements StoryClickListener.
     */
    fun setBannerOffset(offset: Int) {
        (pagerAdapter?.getExistingFragment(viewPager?.currentItem ?: 0) as? StoryClickListener)?.setBannerOffset(offset)
    }

    /**
     * Pauses rather than cancels, so playLottieAnimations can resume from the same frame.
     */
    fun stopLottieAnimations() {
        if (bannerLottie?.isAnimating == true) {
            bannerLottie?.pauseAnimation()
        }
        if (searchBarLottie?.isAnimating == true) {
            searchBarLottie?.pauseAnimation()
        }
    }

    override fun getLeftImageData(): ImageData? {
        return getSearchSnippetHeader()?.locationHeaderData?.leftImage
    }

    /**
     * Sets the light status bar only when the tab bar is visible and the host's selected tab is
     * this one, so a background tab never changes the status bar.
     */
    open fun applyLightStatusBar() {
        if (homeCallbacks?.isTabVisible() == true) {
            if (homeCallbacks?.getSelectedTab()?.id == tabId) {
                getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(
                    StatusBarConfig(true, StatusBarConfig.StatusBarColorType.LIGHT, 0)
                )
            }
        }
    }

    /**
     * Handles the voice result for request code 7. The first recognised string, or an empty one,
     * is searched and tracked with the device language.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            submitSearchQuery(results?.let { getItemAt(0, it) } ?: "")
            val language = Locale.getDefault().language
            LocationAnalytics.trackVoiceSearch(language, results?.let { getItemAt(0, it) } ?: "")
        }
    }

    /**
     * The host activity must implement HomeCallbacks or a RuntimeException is thrown. This is
     * where homeCallbacks is set, so methods that use the host do nothing before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is HomeCallbacks) {
            throw RuntimeException("Activity must implement " + HomeCallbacks::class.java.name)
        }
        homeCallbacks = context
    }

    /**
     * Removes the "android:support:fragments" entry before super.onCreate sees the bundle. It then
     * reads the tab id and track id, looks up the Tab through the host, takes its search and
     * location flags and builds the providers before picking the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val newSavedInstanceState = if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments")
            savedInstanceState
        } else {
            null
        }
        super.onCreate(newSavedInstanceState)
        tabId = getTabIdArgument()
        trackId = arguments?.getString("track_id")
        forceDarkMode = false
        val tab = homeCallbacks?.getTab(tabId ?: "")
        defaultHideSearch = tab?.shouldHideSearch ?: false
        hideLocation = tab?.shouldHideLocation ?: false
        setupSubTabProviders(tab)

        // The first page is the provider matching the saved track id, then the one matching the
        // sub_tab_track_id argument, else -1. The argument is removed once it matches, so later
        // recreation uses the saved state instead.
        val index = savedInstanceState?.getString("track_id")?.let { savedTrackId ->
            subTabProviders?.indexOfFirst { it.extraData?.trackId == savedTrackId }
                ?.takeIf { it != -1 }
        } ?: arguments?.getString("sub_tab_track_id")?.let { subTabTrackId ->
            subTabProviders?.indexOfFirst { it.extraData?.trackId == subTabTrackId }
                ?.takeIf { it != -1 }
                ?.also { arguments?.remove("sub_tab_track_id") }
        } ?: -1
        initialSubTabIndex = index

        // Search bar data and the hide flag come from the chosen page's provider, falling back to
        // the Tab default for hiding.
        searchBarData = subTabProviders?.let { getItemAt(index, it) }?.searchBarData
        hideSearchBar = subTabProviders?.let { getItemAt(initialSubTabIndex, it) }?.shouldHideSearch
            ?: defaultHideSearch
        this.tab = tab
        // With the remote config flag on, the pager's own state saving is turned off.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            viewPager?.isSaveEnabled = false
        }
    }

    /**
     * Stops pending handler work, leaves the event bus, cancels the header animator, detaches the
     * header adapter and stops the banner animations, so nothing touches the old views after they
     * are destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        EventBus.unsubscribe(AppCommunicator, eventObserver)
        headerAnimator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        headerRecyclerView?.adapter = null
        bannerAnimatorSet?.removeAllListeners()
        bannerLottie?.clearAnimation()
        bannerLottie?.cancelAnimation()
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
    }

    /**
     * Pauses header videos and Lotties while the fragment is paused; onResume resumes them.
     */
    override fun onPause() {
        super.onPause()
        updateVideoPlayback(headerRecyclerView, false)
        stopLottieAnimations()
    }

    /**
     * Request code 7 opens voice search again, whatever grantResults holds.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 7) {
            showVoiceSearch()
        }
    }

    /**
     * Resumes header videos and Lotties, and reapplies this tab's status bar.
     */
    override fun onResume() {
        super.onResume()
        updateVideoPlayback(headerRecyclerView, true)
        restoreTabStatusBarColor()
        playLottieAnimations()
    }

    /**
     * With the remote config flag on, it returns before super, so no state is saved. Otherwise it
     * stores the current sub-tab's track id, which onCreate uses first to choose the starting
     * page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }
        super.onSaveInstanceState(outState)
        val viewPager = viewPager ?: return
        val currentItem = viewPager.currentItem
        val providers = subTabProviders ?: return
        val currentTrack = getItemAt(currentItem, providers)?.extraData?.trackId
        if (currentTrack != null) {
            outState.putString("track_id", currentTrack)
        }
    }

    /**
     * Wires the inflated view. It sets the search taps, builds the header, creates the pager
     * adapter with no providers and attaches both tab strips. It then picks listeners by sub-tab
     * version, fills the providers and opens the first page, hides the app bar for three tab and
     * page pairs, computes the search container margin after layout, and sets up the header list's
     * layout, renderers and decorations.
     */
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)
        searchBar?.setDisabledWithClickListener { submitSearchQuery(null) }
        searchBar?.setOnClickListener { submitSearchQuery(null) }
        setupLocationAndSearchContainer(view)

        val fragmentManager = childFragmentManager
        val adapter = HomeTabLayoutFragmentPagerAdapter(fragmentManager, trackId ?: "")
        // The adapter starts with no providers; it gets the real list only after
        // setupSubTabProviders runs below.
        adapter.providers = null
        adapter.notifyDataSetChanged()
        pagerAdapter = adapter
        viewPager?.adapter = adapter
        tabLayout?.setupWithViewPager(viewPager)
        tabSnippetView?.setupWithViewPager(viewPager)
        // Fixes the v2 tab height at size_85 before the config is given to the snippet view.
        tab?.subTabConfig?.tabHeight = resources.getDimensionPixelSize(R.dimen.size_85)
        tabSnippetView?.subTabConfig = tab?.subTabConfig
        tabLayout?.setSelectedTabIndicatorColor(ResourceHelper.getColor(R.color.sushi_black))
        tabLayout?.setTabTextColors(
            ResourceHelper.getColor(R.color.sushi_grey_600),
            ResourceHelper.getColor(R.color.sushi_red_700)
        )
        tabLayout?.interaction = TabIconBinder()
        swipeRefreshLayout?.isEnabled = false

        val currentTab = homeCallbacks?.getTab(tabId ?: "")
        // Marks the starting item as selected in a type-4 tab snippet, so the v2 strip highlights
        // the same page the pager opens.
        if (currentTab?.subTabsV2?.data != null && initialSubTabIndex != -1) {
            val selectedItem = (currentTab.subTabsV2?.data as? TabSnippetDataType4)?.items
                ?.let { getItemAt(initialSubTabIndex, it) }
            selectedItem?.isSelected = true
        }
        setupSubTabProviders(currentTab)

        // Version 0 chooses the listeners. The legacy and fallback strips use the tab layout
        // listener, v2 uses the snippet listener, and an invalid version removes both.
        when (TabbedUtil.resolveSubTabVersion(homeCallbacks?.getTab(tabId ?: ""), 0)) {
            TabbedUtil.SubTabVersion.SUBTAB,
            TabbedUtil.SubTabVersion.FALLBACK -> {
                updateTabSelectionListener(false)
                setupTabSnippetListener(true)
            }

            TabbedUtil.SubTabVersion.SUBTAB_V2 -> {
                setupTabSnippetListener(false)
                updateTabSelectionListener(true)
            }

            TabbedUtil.SubTabVersion.INVALID -> {
                setupTabSnippetListener(true)
                updateTabSelectionListener(true)
            }

            else -> {
            }
        }

        if (tabId != null) {
            pagerAdapter?.let {
                it.providers = subTabProviders
                it.notifyDataSetChanged()
            }
            val tab = homeCallbacks?.getTab(tabId ?: "")
            val snippet = tab?.subTabsV2?.data as? BaseTabSnippet
            val zero = 0
            val femto = R.dimen.sushi_spacing_femto
            // Type-4 strips get base side padding with base and micro margins, type-5 strips get a
            // macro top margin, and other strips get femto padding with no margins.
            if (snippet is TabSnippetDataType4) {
                val basePadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                val microPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                tabSnippetView?.setPaddingFromDimens(
                    R.dimen.sushi_spacing_base,
                    femto,
                    R.dimen.sushi_spacing_base,
                    femto
                )
                tabSnippetView?.setMargins(zero, basePadding, zero, microPadding)
            } else if (snippet is TabSnippetType5Data) {
                val macroPadding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                tabSnippetView?.setPaddingFromDimens(femto, femto, femto, femto)
                tabSnippetView?.setMargins(zero, macroPadding, zero, zero)
            } else {
                tabSnippetView?.setPaddingFromDimens(femto, femto, femto, femto)
                tabSnippetView?.setMargins(zero, zero, zero, zero)
            }

            tabSnippetView?.setData(tab?.subTabsV2?.data as? BaseTabSnippet)
            try {
                // Keeps every page alive: 4 providers give a limit of 3. Without providers the
                // limit is 4, and a setter failure is logged twice instead of crashing.
                viewPager?.offscreenPageLimit = (subTabProviders?.size ?: 5) - 1
            } catch (e: Throwable) {
                CrashReporter.logException(e)
                CrashReporter.logException(
                    OffScreenSetException(
                        e.localizedMessage ?: "Offscreen set exception"
                    )
                )
            }
            val currentAdapter = pagerAdapter
            // Opens the starting page only when the adapter has more pages than that index and the
            // pager is not on it already.
            if (currentAdapter != null && currentAdapter.getCount() > initialSubTabIndex) {
                if (viewPager?.currentItem != initialSubTabIndex) {
                    viewPager?.currentItem = initialSubTabIndex
                }
            }
            val pageState = Ref.IntRef()
            // The page change listener shares an IntRef with this fragment for its page state.
            viewPager?.addOnPageChangeListener(TabPageChangeListener(pageState, this))
        }
        EventBus.subscribe(AppCommunicator, eventObserver)
        // Posted to run after the pager's layout, and run again once the host reports it is ready.
        viewPager?.post {
            homeCallbacks?.runWhenReady { restoreTabStatusBarColor() }
        }

        val pageTypeEnum = subTabProviders?.let { getItemAt(0, it) }?.pageTypeEnum
        // The app bar is hidden for the membership tab with a gold plan page, the generic snippets
        // tab with a generic snippets page, and the awards tab with an awards page. Only the first
        // provider's page type is checked.
        if ((getTabIdArgument() == TabEnum.TAB_TYPE_MEMBERSHIP.id &&
                (pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN || pageTypeEnum == PageTypeEnum.PAGE_GOLD_PLAN_V15)) ||
            (getTabIdArgument() == TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI.id &&
                pageTypeEnum == PageTypeEnum.PAGE_GENERIC_SNIPPETS) ||
            (getTabIdArgument() == TabEnum.TAB_TYPE_ZOMATO_AWARDS.id &&
                pageTypeEnum == PageTypeEnum.PAGE_ZOMATO_AWARDS)
        ) {
            appBarLayout?.visibility = View.GONE
        } else {
            appBarLayout?.visibility = View.VISIBLE
        }

        val margin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        locationContainer?.let { container ->
            container.runAfterLayout {
                // After layout, the search container sits at the location container's height less
                // the base spacing.
                baseTopMargin = container.height - margin
                applyContainerTopMargin(baseTopMargin)
            }
        }

        registerAppBarListener()
        // Version 1 decides which strip is visible: the tab layout for legacy and fallback, the
        // snippet view for v2, and neither for invalid.
        when (TabbedUtil.resolveSubTabVersion(homeCallbacks?.getTab(tabId ?: ""), 1)) {
            TabbedUtil.SubTabVersion.SUBTAB,
            TabbedUtil.SubTabVersion.FALLBACK -> {
                tabLayout?.visibility = View.VISIBLE
                tabSnippetView?.visibility = View.GONE
            }

            TabbedUtil.SubTabVersion.SUBTAB_V2 -> {
                tabSnippetView?.visibility = View.VISIBLE
                tabLayout?.visibility = View.GONE
            }

            TabbedUtil.SubTabVersion.INVALID -> {
                tabSnippetView?.visibility = View.GONE
                tabLayout?.visibility = View.GONE
            }

            else -> {
            }
        }

        val container = headerRecyclerView
        if (container != null) {
            container.setPlayerSelector(PlayerSelector.DEFAULT)
            // Grid layout manager with span lookups from TabItemProvider. Children are recycled on
            // detach.
            val layoutManager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                container.context,
                itemLookup = TabItemProvider(this)
            )
            layoutManager.recycleChildrenOnDetach = true
            container.layoutManager = layoutManager
            val activity = requireActivity()
            val viewRenderers = SnippetRendererFactory.createSnippetRenderers(
                HeaderSearchInteractionProvider(this, container, activity)
            )
            val universalAdapter = UniversalAdapter(viewRenderers)
            headerAdapter = universalAdapter
            container.adapter = universalAdapter
            // Decorations apply in the order added: gradient background, gradient divider, home
            // spacing and then tab spacing.
            container.addItemDecoration(GradientDecoration(TabsItemDataProvider(this)))
            container.addItemDecoration(GradientDividerDecoration(TabsBgColorProvider(this, container)))
            val spacingConfig = HomeSpacingConfigV2(adapter = headerAdapter!!)
            container.addItemDecoration(SpacingItemDecoration(spacingConfig))
            container.addItemDecoration(SpacingItemDecoration(TabsSpacingProvider(this)))
        }
    }

    /**
     * A negative pager top margin means a banner overlap is applied, since onBannerShown sets the
     * margin to minus the overlap.
     */
    fun isScrollEnabled(): Boolean {
        val top = (viewPager?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        return top < 0
    }

    /**
     * Only tracks an empty list for the current page type with the current place cell id.
     */
    fun showNoContentMessage(message: String?) {
        subTabProviders?.let { getItemAt(viewPager?.currentItem ?: 0, it) }
            ?.pageTypeEnum?.pageType?.let {
                HomeAnalytics.trackEmptyHomeList(it, LocationController.getPlace()?.placeCellId)
            }
    }

    /**
     * Shows a view at the bottom of the tab's coordinator layout. On the first call it posts the
     * creation of a full-size FrameLayout, adds it, stores it and calls itself again. Later calls
     * replace whatever the container held. Nothing happens while detached or without a view.
     */
    override fun bindView(view: View) {
        if (activity != null && getView() != null) {
            val container = subtabFrameContainer
            if (container == null) {
                tabCoordinatorLayout?.post {
                    AppUtils.getLifecycleScope(this).launch(Dispatchers.Main) {
                        val context = context ?: return@launch
                        val frameLayout = FrameLayout(context)
                        tabCoordinatorLayout?.addView(
                            frameLayout,
                            CoordinatorLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        subtabFrameContainer = frameLayout
                        bindView(view)
                    }
                }
            } else {
                container.removeAllViews()
                (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = 80
                subtabFrameContainer?.addView(view)
            }
        }
    }

    /**
     * Back press goes to the handler returned by getBackPressHandler, the current page fragment.
     */
    override fun handleBackPress(): Boolean = BackPressPropagator.BackPressDelegate.propagateBackPress(this)

    /**
     * Returns the current page's fragment when it exists and handles back presses, and null when
     * there is no pager or the index is past the adapter's count.
     */
    override fun getBackPressHandler(): BackPressHandler? {
        val viewPager = viewPager ?: return null
        val adapter = pagerAdapter?.takeIf { it.getCount() > viewPager.currentItem }
        return adapter?.getExistingFragment(viewPager.currentItem) as? BackPressHandler
    }

    /**
     * The number of sub-tab pages in the adapter, 0 before it exists.
     */
    override fun getItemCount(): Int = pagerAdapter?.getCount() ?: 0

    override fun getViewType(): Int = getLayoutResourceId()

    override fun onRefreshRequested() {
        homeCallbacks?.onRefreshRequested()
    }

    override fun getAeroBarData(): LiveData<AeroBarData?> =
        homeCallbacks?.getAeroBarData() ?: MutableLiveData<AeroBarData?>()

    override fun isSearchActive(): Boolean = !isSearchDisabled()

    /**
     * Finds the TabEnum whose id equals the tab id argument, or null when none does.
     */
    override fun getCurrentTab(): TabEnum? = TabEnum.values().firstOrNull { it.id == getTabIdArgument() }

    override fun updateSubTab(controllerTab: String, subTabId: String) {
        homeCallbacks?.updateSubTab(controllerTab, subTabId)
    }

    override fun isTabSelected(subTabId: String): Boolean = homeCallbacks?.isTabSelected(subTabId) == true

    /**
     * Undoes every banner effect. It hides the banner views, drops bannerData from the header so
     * later status bar calls take the non-banner path, resets padding, alpha, backgrounds and the
     * pager margin, clears the children's banner offset and rebuilds the location snippet.
     */
    fun resetHeaderState() {
        swipeRefreshLayout?.isEnabled = false
        bannerLottieContainer?.visibility = View.GONE
        bannerLottie?.let {
            it.visibility = View.GONE
            it.cancelAnimation()
        }
        bannerImage?.visibility = View.GONE
        bannerView?.visibility = View.GONE
        headerData?.bannerData = null
        setupStatusBar()
        applyTopPadding(0)
        locationContainer?.alpha = 1f
        locationSearchRoot?.setBackgroundColor(Color.TRANSPARENT)
        searchEditTextContainer?.setBackgroundColor(Color.WHITE)
        viewPager?.let { it.setMargins(top = 0) }
        viewPager?.setBackgroundColor(Color.WHITE)
        setBannerOffset(0)
        refreshLocationSnippet()
    }

    override fun updateSnippetInChildren(updateSnippetActionData: UpdateSnippetActionData) {
        // Passes the update to every existing page that implements SnippetUpdateListener; pages
        // not yet created are skipped.
        for (i in 0 until (pagerAdapter?.getCount() ?: 0)) {
            (pagerAdapter?.getExistingFragment(i) as? SnippetUpdateListener)?.updateSnippetInChildren(
                updateSnippetActionData
            )
        }
    }

    override fun showGenericListing(data: GenericRefreshData?) {
        // Passes generic listing refreshes to each existing page that implements RefreshPageView.
        for (i in 0 until (pagerAdapter?.getCount() ?: 0)) {
            (pagerAdapter?.getExistingFragment(i) as? RefreshDispatcher.RefreshPageView)?.showGenericListing(data)
        }
    }

    /**
     * Forwards visibility to the current page. On becoming visible it restores the status bar,
     * tracks the selection and tells the host the current page type. Tracking runs when an earlier
     * tab id is stored and the default-selection preference is false. Otherwise it runs only when
     * the id argument's string form differs from TAB_TYPE_HOME's, and then clears that preference.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val viewPager = viewPager
        if (viewPager != null) {
            val adapter = pagerAdapter?.takeIf { it.getCount() > viewPager.currentItem }
            adapter?.getExistingFragment(viewPager.currentItem)?.userVisibleHint = isVisibleToUser
        }
        if (isVisibleToUser) {
            restoreTabStatusBarColor()
            val pageType = subTabProviders?.let { getItemAt(viewPager?.currentItem ?: 0, it) }
                ?.pageTypeEnum?.pageType ?: ""
            if (previousTabId != null && !SharedPrefs.getBoolean("is_tab_default_selected", true)) {
                trackTabSelected(pageType)
            } else {
                if (arguments?.get("id").toString() != TabEnum.TAB_TYPE_HOME.toString()) {
                    trackTabSelected(pageType)
                    SharedPrefs.putBoolean("is_tab_default_selected", false)
                }
            }
            // Stored after tracking, so the first visibility of this fragment always sees null
            // here.
            previousTabId = arguments?.getString("id")
            val callbacks = homeCallbacks
            if (callbacks != null) {
                callbacks.onPageTypeSelected(
                    subTabProviders?.getOrNull(this.viewPager?.currentItem ?: 0)?.pageTypeEnum
                )
            }
        }
    }

    /**
     * The generic snippets tab leaves the status bar alone. A banner gets the light config, forced
     * dark gets the forever-dark config with a black theme colour, and otherwise the header's
     * status bar colour gives a dark-type config, or the default config when it does not resolve
     * or the fragment is detached.
     */
    override fun setupStatusBar() {
        if (tab?.id == TabEnum.TAB_TYPE_GENERIC_SNIPPETS_FI.id) {
            return
        }
        if (headerData?.bannerData != null) {
            applyLightStatusBar()
        } else if (forceDarkMode == true) {
            getFromParent(StatusBarListener::class.java)?.setStatusBarConfig(StatusBarConfig.foreverDarkConfig)
            homeCallbacks?.onThemeColorChanged(ResourceHelper.getColor(R.color.sushi_black))
        } else {
            val statusBarListener = getFromParent(StatusBarListener::class.java)
            if (statusBarListener != null) {
                val context = context
                val config = if (context != null) {
                    val color = resolveColorData(context, headerData?.statusBarColor)
                    if (color != null) {
                        StatusBarConfig(false, StatusBarConfig.StatusBarColorType.DARK, color)
                    } else {
                        StatusBarConfig.defaultConfig
                    }
                } else {
                    StatusBarConfig.defaultConfig
                }
                statusBarListener.setStatusBarConfig(config)
            }
        }
    }

    /**
     * Same as a null header update, with a pull-to-refresh listener that does nothing.
     */
    fun clearHeaderSnippet() {
        updateHeaderSnippet(null) { }
    }

    /**
     * Stores the count under the given tracking id, then shows the count for the current page type
     * on the search bar.
     */
    override fun onPositionUpdate(position: Int?, trackingId: String?) {
        appliedFilterCounts[trackingId] = position
        updateAppliedFiltersCount()
    }

    /**
     * Opens location search, logs a sub-tab event, and on the home tab logs which location the
     * user had: a saved address id when it is positive, else the current place id. tabId must name
     * a TabEnum constant for valueOf.
     */
    fun onLocationClicked(isFromUser: Boolean?) {
        launchLocationSearch(false)
        trackSubTabEvent("opened_location_search")
        val tabId = tabId
        if (tabId != null && TabEnum.valueOf(tabId) == TabEnum.TAB_TYPE_HOME) {
            if (LocationController.getAddressId() > 0) {
                val addressId = LocationController.getAddressId().toString()
                val builder = CustomEventMetric.Builder()
                builder.eventName = "O2HomeLocationButtonClicked"
                builder.value1 = "SelectedAddress"
                builder.value2 = addressId
                JumboLogger.sendEvent(builder.build())
            } else if (LocationController.getPlace() != null) {
                val placeId = LocationController.getPlace()?.placeId ?: ""
                val builder = CustomEventMetric.Builder()
                builder.eventName = "O2HomeLocationButtonClicked"
                builder.value1 = "SelectedLocation"
                builder.value2 = placeId
                JumboLogger.sendEvent(builder.build())
            }
        }
    }

    /**
     * Clears the search-bar Lottie data and hides the Lottie. It then restores the search bar's
     * mini top margin, the base container margin and the white backgrounds that
     * setSearchBarTopData and the banner may have changed.
     */
    fun hideSearchBarLottie() {
        searchBarTopData = null
        searchBarLottie?.visibility = View.GONE
        searchBar.setMargins(
            top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        )
        applyContainerTopMargin(baseTopMargin)
        searchEditTextContainer?.setBackgroundColor(Color.WHITE)
        viewPager?.setBackgroundColor(Color.WHITE)
    }

    /**
     * Runs only for the visible, selected tab, once the lifecycle is at least CREATED. A header
     * with a status bar colour either refreshes header state or reapplies the status bar and
     * resumes media, depending on statusBarFromBanner; a banner without that colour gets the light
     * status bar.
     */
    open fun restoreTabStatusBarColor() {
        if (homeCallbacks?.isTabVisible() == true) {
            if (homeCallbacks?.getSelectedTab()?.id == tabId) {
                lifecycleScope.launchWhenCreated {
                    if (headerData?.statusBarColor != null) {
                        if (statusBarFromBanner) {
                            refreshHeaderState()
                        } else {
                            setupStatusBar()
                            updateVideoPlayback(headerRecyclerView, true)
                            playLottieAnimations()
                        }
                    } else if (headerData?.bannerData != null) {
                        applyLightStatusBar()
                    }
                }
            }
        }
    }

    /**
     * Resumes each Lottie only when its animation data says it should play.
     */
    fun playLottieAnimations() {
        val animationData = headerData?.bannerData?.banner?.mediaData as? AnimationData
        if (animationData?.shouldPlayLottie() == true) {
            bannerLottie?.resumeAnimation()
        }
        if (searchBarTopData?.image?.animationData?.shouldPlayLottie() == true) {
            searchBarLottie?.resumeAnimation()
        }
    }

    /**
     * Passes removal to every existing page that implements SnippetRemoveListener.
     */
    fun removeSnippetItemInChildren(removeSnippetItemActionData: RemoveSnippetItemActionData) {
        for (i in 0 until (pagerAdapter?.getCount() ?: 0)) {
            (pagerAdapter?.getExistingFragment(i) as? SnippetRemoveListener)?.onSnippetItemRemoved(
                removeSnippetItemActionData
            )
        }
    }

    /**
     * Shows the filter count stored under the current page type, which may be null.
     */
    fun updateAppliedFiltersCount() {
        val position = viewPager?.currentItem
        val pageType = subTabProviders?.let { getItemAt(position ?: 0, it) }?.pageTypeEnum?.pageType
        searchBar?.setAppliedFiltersCount(appliedFilterCounts[pageType])
    }

    /**
     * Top position of the search container, as given by the viewTop extension.
     */
    fun getFirstVisiblePosition(): Int? {
        return searchEditTextContainer.viewTop
    }

    /**
     * Refresh requests of this kind and those below are accepted and ignored by this host; only
     * generic listings are passed on to the pages.
     */
    override fun showGenericCart(data: RefreshGenericCartData?) {}

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {}

    override fun showProfile(data: RefreshProfileData?) {}

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {}

    override fun showContactPermissions() {}

    /**
     * The snippet is reported visible whatever the header or scroll state.
     */
    override fun isSnippetVisible(): Boolean {
        return true
    }

    override fun showOrp(data: ORPRefreshPageData?) {}

    override fun showMenu(data: MenuRefreshPageData?) {}

    /**
     * The layout inflated for this fragment, also used as its view type.
     */
    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_tabs
    }

    override fun showRestaurant() {}

    override fun showCart(data: CartRefreshPageData?) {}

    override fun showSearch(data: SearchRefreshData?) {}

    /**
     * Banner hooks. getBannerTopMargin matches the host call that sets the header padding once a
     * banner shows.
     */
    interface BannerCallback {
        fun onBannerRetry()

        fun getBannerTopMargin(): Int
    }

    /**
     * Header hooks. getHeaderData and getHomeData match the LiveData that the header and search
     * setup observe.
     */
    interface HeaderHost {
        fun setHeaderTopMargin(topMargin: Int)

        fun getHeaderHeight(): Int

        fun getHeaderData(): LiveData<SearchSnippetHeaderData>?

        fun getHomeData(): MediatorLiveData<HomeData>?
    }

    /**
     * runWhenReady is how onViewInflated delays restoring the status bar until the host says it is
     * ready.
     */
    interface ReadyNotifier {
        fun runWhenReady(action: (Any?) -> Unit)
    }

    /**
     * Resolves a Tab by id, as used when the fragment reads its own tab configuration.
     */
    interface TabLookup {
        fun getTab(id: String): Tab?
    }
}
