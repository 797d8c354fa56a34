/*
 * Hosts the tabbed home screen and serves as its HomeCallbacks, so tab fragments reach the pager,
 * header margin, aero bar and login flow through it. onCreate wires the pager, the bottom bar, the
 * drawer and the view model's LiveData to listener and observer classes, then requests home data.
 * The floating video is held as two players, small and expanded, and isPipExpanded picks the one
 * that any resume acts on. Intent extras are merged into start-up fields on creation and on every
 * new intent. onResume then turns the pending language sheet and the pending deeplink into
 * one-shot actions.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.databinding.ActivityHomeBinding
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.databinding.LayoutFloatingVideoFullBinding
import com.library.zomato.ordering.databinding.LayoutFloatingVidoeBinding
import com.library.zomato.ordering.home.data.MediaOverlay
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleViewHolder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM

/**
 * The tabbed home screen: a pager of tab fragments under a bottom navigation bar, the side drawer,
 * and the floating picture-in-picture video that the home data may carry. The listeners and
 * observers in this package read and write its state directly.
 */
class HomeActivity : BaseActivity(), HomeCallbacks {

    /**
     * dismissPipStatic records a dismissal in SharedPrefs only for BUTTON_TAP and SWIPE; AUTO and
     * EXPANDED_BOTTOM_BUTTON leave the video able to show again.
     */
    enum class PIPDismissStatus { AUTO, BUTTON_TAP, SWIPE, EXPANDED_BOTTOM_BUTTON }

    enum class PIPCollapseStatus { AUTO, VIDEO_TAP, BUTTON_TAP }

    enum class SwipeDirection { LEFT, RIGHT, UP, DOWN }

    /**
     * Set in onCreate; reading it earlier throws, so the HomeCallbacks methods that use it must
     * not run before onCreate.
     */
    lateinit var binding: ActivityHomeBinding
    lateinit var homeViewModel: HomeViewModel
    var pagerAdapter: HomeFragmentPagerAdapter? = null
    /**
     * Bound to the main looper; onDestroy removes every callback and message posted to it,
     * including the delayed PiP collapse.
     */
    val handler = Handler(Looper.getMainLooper())
    val pageItem = NitroOverlayData()

    // Start-up routing
    var initialTab: Tab? = null
    var initialSubTabTrackId: String? = null
    var calvizoDeeplink: String? = null
    var pendingDeeplink: String? = null
    var pendingLanguageSheet = false
    var isLocationBlocked = false
    var lastResumeTime = 0L
    var pageType: PageTypeEnum? = null
    var isActivityClosing = false
    var isPaused: Boolean? = null

    // Floating view / gold toggle
    var tabFloatingViewData: TabFloatingViewData? = null
    var previousFloatingViewData: TabFloatingViewData? = null
    var isFloatingTrackedBefore = false
    var toggleData: ToggleData? = null
    var goldToggleView: ToggleViewHolder? = null
    val snippetLiveData = MutableLiveData<Any?>()
    var gpsSnappingRequest: Any? = null

    // Picture-in-picture video
    var mediaOverlay: MediaOverlay? = null
    var floatingPipView: View? = null
    var floatingVideoView: View? = null
    var floatingVideoBinding: LayoutFloatingVidoeBinding? = null
    var floatingVideoFullBinding: LayoutFloatingVideoFullBinding? = null
    var miniVideoViewModel: NonContainerVideoAllControlsType1VM? = null
    var fullVideoViewModel: NonContainerVideoAllControlsType1VM? = null
    var isVideoFloatingVisible = false
    var isPipExpanded = false
    /** Collapses the expanded PiP video on its own; FloatingVideoSetupTask posts it 10 s after setup. */
    val floatingVideoDelayedRunnable = lazy { PipAutoCollapseRunnable(this) }
    var isPipDisabled = false
    var hasUnusedFlag = false
    var isTouchTracked = false
    var currentAnimator: Animator? = null
    var currentVideoPositionSeconds = 0L
    var videoStartTime = 0L
    var gestureDetector: GestureDetector? = null
    var swipeStartX = 0f
    var swipeStartY = 0f
    var activePointerId = MotionEvent_UP
    /**
     * These four bounds start at the extremes of Int, so any real coordinate compared against them
     * is smaller than the min or larger than the max.
     */
    var minX = Int.MAX_VALUE.toFloat()
    var minY = Int.MAX_VALUE.toFloat()
    var maxX = Int.MIN_VALUE.toFloat()
    var maxY = Int.MIN_VALUE.toFloat()

    private val aeroBarData = MutableLiveData<AeroBarData?>()
    /**
     * Maps a null value to false and any other to true; like any mapped LiveData it tracks
     * aeroBarData only while it has an active observer.
     */
    private val aeroBarShown: LiveData<Boolean> = aeroBarData.map { it != null }
    private val homeData = MediatorLiveData<HomeData>()
    /**
     * Actions queued by runWhenReady before markReady; markReady runs them once and empties the
     * list.
     */
    private val readyActions = ArrayList<(Any?) -> Unit>()
    private var isReady = false
    private var headerTopMargin = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        homeViewModel = ViewModelProvider(this, HomeViewModel.Factory(HomeRepoProvider.getInstance()))
            .get(HomeViewModel::class.java)
        // readIntent runs before the observers are registered and before the first fetch, so code
        // reached from them already sees the intent's tab, sub tab and deeplink.
        readIntent(intent)

        pagerAdapter = HomeFragmentPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        BottomNavigationBar.setupWithViewPager(binding.bottomNavigationBar, binding.viewPager)
        binding.bottomNavigationBar.setOnTabClickListener(BottomNavTabSelectedListener(this))
        binding.bottomNavigationBar.addTabReselectListener(GoToTopOnTabListener(this))
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangeListener(this))
        binding.drawerLayout.addDrawerListener(HomeDrawerListener(this))

        // homeData takes the data inside each homeDataState value, so a null state gives null; a
        // MediatorLiveData only listens to its source while it has an active observer itself.
        homeData.addSource(homeViewModel.homeDataState) { homeData.value = it?.data }
        // Two observers get every tabsResource value: this one skips null resources before calling
        // TabResourceListener, while HomeObserver below also receives nulls.
        homeViewModel.tabsResource.observe(this) { resource ->
            resource?.let { TabResourceListener(this).invoke(it) }
        }
        homeViewModel.tabsResource.observe(this, HomeObserver(this, 0))
        homeViewModel.refreshHomeEvent.observe(this, HomeEventObserver(this, 0))
        homeViewModel.webViewEvent.observe(this, HomeEventObserver(this, 2))
        homeViewModel.highlightedTabData.observe(this, HomeEventObserver(this, 3))
        homeViewModel.homeDataState.observe(this, HomeEventObserver(this, 4))
        homeViewModel.actionItemEvent.observe(this, HomeEventObserver2(this, 3))
        homeViewModel.messageEvent.observe(this, HomeMiscObserver(this, 3))
        // Any emitted value starts the location search, including the null that showLocationPrompt
        // sets, because LiveData dispatches a null setValue like any other.
        homeViewModel.openLocationSelectionEvent.observe(this) {
            LocationController.instance.start(this, LocationSearchActivityStarterConfig(source = LocationSearchSource.APP_HOME, mapConfig = null))
        }

        refreshHomeData(false, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes before resolveInitialTab, because resolveInitialTab reads the tab id
        // from intent, and without it the id would come from the first intent.
        setIntent(intent)
        readIntent(intent)
        resolveInitialTab()
    }

    override fun onResume() {
        super.onResume()
        // isPaused is cleared first because resumeVideoByIndex returns early while it is true.
        isPaused = false
        lastResumeTime = System.currentTimeMillis()
        resumeVideoByIndex(if (isPipExpanded) 2 else 1)
        if (pendingLanguageSheet) {
            // The flag is cleared before the sheet is shown, so a later resume does not open the
            // sheet a second time.
            pendingLanguageSheet = false
            com.application.zomato.language.LanguageBottomSheet.newInstance(null, false, 500L).show(supportFragmentManager, "LanguageBottomSheet")
        }
        // A link kept while no location was known (DEEPLINK_URL_KEY, forwarded by Splash) opens once there is one.
        val link = pendingDeeplink
        if (!link.isNullOrEmpty() && LocationController.getLocation() != null) {
            // Clearing both the field and the stored key means the link opens only once. With no
            // location, both stay and the next resume tries again.
            pendingDeeplink = null
            SharedPrefs.putString("DEEPLINK_URL_KEY", "")
            startActivity(Intent(this, com.application.zomato.routers.DeepLinkRouter::class.java).putExtra("uri", link).putExtra("isSourceInApp", true))
        }
    }

    override fun onPause() {
        // Set before pausing so a resume request that arrives while paused returns early in
        // resumeVideoByIndex.
        isPaused = true
        pauseOrResumeVideo(false)
        super.onPause()
    }

    override fun onDestroy() {
        // Set first, before the handler is cleared and both players are released.
        isActivityClosing = true
        handler.removeCallbacksAndMessages(null)
        miniVideoViewModel?.releasePlayer()
        fullVideoViewModel?.releasePlayer()
        super.onDestroy()
    }

    private fun readIntent(intent: Intent?) {
        intent ?: return
        // Before tabs load, getTab returns null, so initialTab becomes a bare Tab holding just
        // this id.
        intent.getStringExtra("tab_id")?.let { tabId ->
            initialTab = getTab(tabId) ?: Tab().apply { id = tabId }
        }
        // A missing extra keeps the value from an earlier intent: if the first intent carries
        // deeplink "a" and the second has none, pendingDeeplink stays "a".
        initialSubTabTrackId = intent.getStringExtra("sub_tab_id") ?: initialSubTabTrackId
        calvizoDeeplink = intent.getStringExtra("calvizo_deeplink") ?: calvizoDeeplink
        pendingDeeplink = intent.getStringExtra("deeplink") ?: pendingDeeplink
        // The language sheet flag only goes from false to true here; it is cleared in onResume.
        pendingLanguageSheet = intent.getBooleanExtra("choose_language", false) || pendingLanguageSheet
    }

    /** Re-reads the tab id from the intent when the tab list is (re)loaded. */
    fun resolveInitialTab() {
        if (initialTab == null) {
            intent?.getStringExtra("tab_id")?.let { initialTab = getTab(it) }
        } else {
            // If the loaded tabs lack this id, getTab gives null and the earlier Tab object is
            // kept.
            initialTab = initialTab?.id?.let { getTab(it) } ?: initialTab
        }
    }

    fun selectTabWithSubTab(tab: Tab, subTabTrackId: String) {
        updateSubTab(tab.id, subTabTrackId)
    }

    /**
     * showLoader can only switch the loader on here; nothing in this method sets it back to false.
     */
    fun refreshHomeData(forceRefresh: Boolean, showLoader: Boolean) {
        if (showLoader) homeViewModel.showLoader.value = true
        homeViewModel.fetchUsingLatLng(forceRefresh, false, false)
    }

    fun detectLocation(forceManualSelection: Boolean) {
        homeViewModel.fetchUsingLatLng(true, forceManualSelection, false)
    }

    fun fetchLocationUpdate() {
        LocationController.instance.refreshDeviceLocation()
    }

    fun showLocationPrompt() {
        // Setting null is enough to fire the openLocationSelectionEvent observer registered in
        // onCreate.
        homeViewModel.openLocationSelectionEvent.value = null
    }

    /**
     * Goes through isTabSelected(String), which compares with homeViewModel.currentTabId and not
     * with the pager position.
     */
    fun isTabSelected(tabEnum: TabEnum): Boolean = isTabSelected(tabEnum.id)

    /**
     * Despite its name, this reports only whether the activity is alive and has its pager adapter,
     * not whether a tab is selected.
     */
    fun isTabSelected(): Boolean = isTabVisible()

    override fun isTabVisible(): Boolean = !isFinishing && !isDestroyed && pagerAdapter != null

    override fun getSelectedTab(): TabEnum? = getCurrentTab()

    override fun onThemeColorChanged(color: Int) {
        window?.statusBarColor = color
    }

    override fun openDrawer() {
        binding.drawerLayout.openDrawer(binding.drawerContainer)
    }

    fun maybeShowPreferenceSheet() {
        if (SharedPrefs.getBoolean("show_onboarding_preferences", false)) {
            SharedPrefs.putBoolean("show_onboarding_preferences", false)
            startActivity(Intent(this, com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity::class.java))
        }
    }

    // Picture-in-picture video

    fun videoDismissedKey(): String =
        "pip_video_dismissed_" + (tabFloatingViewData?.floatingViewId ?: "")

    fun pauseOrResumeVideo(resume: Boolean?) {
        // Both null and false pause both players, and true resumes only the one matching
        // isPipExpanded.
        if (resume == true) {
            resumeVideoByIndex(if (isPipExpanded) 2 else 1)
        } else {
            miniVideoViewModel?.pausePlayback()
            fullVideoViewModel?.pausePlayback()
        }
    }

    /** 1 resumes the small video, 2 the expanded one. */
    fun resumeVideoByIndex(index: Int) {
        if (!isVideoFloatingVisible || isPaused == true) return
        // Any index other than 1 or 2 does nothing.
        when (index) {
            1 -> miniVideoViewModel?.resumePlayback()
            2 -> fullVideoViewModel?.resumePlayback()
        }
    }

    fun setupFloatingVideo(floatingBinding: LayoutFloatingVidoeBinding?, videoData: NetworkVideoData) {
        floatingBinding ?: return
        miniVideoViewModel = NonContainerVideoAllControlsType1VM(null).apply { setItem(videoData) }
        floatingBinding.root.visibility = View.VISIBLE
    }

    fun setupFullVideo(fullBinding: LayoutFloatingVideoFullBinding?, videoData: NetworkVideoData) {
        fullBinding ?: return
        // The expanded player starts hidden; collapsePip and the expand path switch which root is
        // visible.
        fullVideoViewModel = NonContainerVideoAllControlsType1VM(null).apply { setItem(videoData) }
        fullBinding.root.visibility = View.GONE
    }

    fun showFloatingVideo(view: View?, endAction: (() -> Unit)?, hasDismissButton: Boolean) {
        view ?: return
        isVideoFloatingVisible = true
        view.visibility = View.VISIBLE
        view.alpha = 0f
        // Cancelling first stops a running dismiss fade from hiding the view again while it fades
        // in. Android still calls onAnimationEnd for a cancelled animator, so that animation's end
        // action still runs.
        currentAnimator?.cancel()
        currentAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction?.invoke()
                }
            })
            start()
        }
        floatingVideoBinding?.crossButton?.visibility = if (hasDismissButton) View.VISIBLE else View.GONE
        resumeVideoByIndex(if (isPipExpanded) 2 else 1)
    }

    fun showFloatingPip(showHeader: Boolean?) {
        floatingPipView?.visibility = View.VISIBLE
        if (showHeader == true) goldToggleView?.itemView?.visibility = View.GONE
    }

    fun hideFloatingPip() {
        floatingPipView?.visibility = View.GONE
    }

    fun collapsePip(status: PIPCollapseStatus) {
        // A collapse while already collapsed is a no-op, so a late auto-collapse after the user
        // closed the PiP changes nothing.
        if (!isPipExpanded) return
        isPipExpanded = false
        fullVideoViewModel?.pausePlayback()
        floatingVideoFullBinding?.root?.visibility = View.GONE
        floatingVideoView?.visibility = View.VISIBLE
        resumeVideoByIndex(1)
    }

    fun dismissPip(view: View?, endAction: (() -> Unit)? = null, dismissBy: PIPDismissStatus) {
        dismissPipStatic(this, view, endAction, dismissBy)
    }

    fun dismissPip() {
        // Fades whichever player is showing and uses AUTO, so the video is not marked dismissed.
        dismissPip(if (isPipExpanded) floatingVideoFullBinding?.root else floatingVideoView, null, PIPDismissStatus.AUTO)
    }

    // HomeCallbacks

    override fun getTab(id: String): Tab? =
        homeViewModel.tabsResource.value?.data?.firstOrNull { it.id == id }

    override fun onDrawerRefresh() {
        refreshHomeData(true, false)
    }

    override fun onPageSelected(index: Int) {
        // The page is set only when it differs, which avoids setting the page the pager already
        // shows; the viewed event is sent every time.
        if (binding.viewPager.currentItem != index) binding.viewPager.currentItem = index
        homeViewModel.tabViewedEvent.value = index
    }

    // LifecycleProvider's flag, observed by the quick-delivery strips: true while the aero bar has data.
    override fun getLifecycleOwner(): LiveData<Boolean>? = aeroBarShown

    override fun onHelperStart() {
        pauseOrResumeVideo(true)
    }

    override fun onHelperStop() {
        pauseOrResumeVideo(false)
    }

    override fun requestLogin(function1: ((Context) -> Unit)?, refresh: Boolean?) {
        if (AppNavigator.isLoggedIn()) {
            // The activity is passed as the Context. When the user is not logged in, function1 is
            // not kept and loginRequiredEvent fires with null.
            function1?.invoke(this)
            if (refresh == true) refreshHomeData(true, false)
        } else {
            homeViewModel.loginRequiredEvent.value = null
        }
    }

    override fun setHeaderTopMargin(topMargin: Int) {
        // Stored value returned by getHeaderHeight and getBannerTopMargin alike; 0 until a tab
        // sets it.
        headerTopMargin = topMargin
    }

    override fun getHeaderHeight(): Int = headerTopMargin

    override fun getHeaderData(): LiveData<SearchSnippetHeaderData>? =
        homeViewModel.headerData as? LiveData<SearchSnippetHeaderData>

    override fun getHomeData(): MediatorLiveData<HomeData>? = homeData

    override fun runWhenReady(action: (Any?) -> Unit) {
        // Each action gets null as its argument.
        if (isReady) action(null) else readyActions.add(action)
    }

    fun markReady() {
        // isReady is set before the loop, so an action that calls runWhenReady while it runs is
        // invoked at once instead of being added to the list under iteration.
        isReady = true
        readyActions.forEach { it(null) }
        readyActions.clear()
    }

    override fun onPageTypeSelected(pageType: PageTypeEnum?) {
        this.pageType = pageType
    }

    override fun onRefreshRequested() {
        refreshHomeData(true, false)
    }

    override fun getAeroBarData(): MutableLiveData<AeroBarData?> = aeroBarData

    override fun isSearchActive(): Boolean =
        (pagerAdapter?.getCachedFragment(binding.viewPager.currentItem) as? TabsFragment)?.isSearchDisabled() == false

    override fun getCurrentTab(): TabEnum? {
        // Null when tabs are not loaded or the pager position has no tab, and also when the tab id
        // matches no TabEnum.
        val tab = homeViewModel.tabsResource.value?.data?.getOrNull(binding.viewPager.currentItem) ?: return null
        return TabEnum.values().firstOrNull { it.id == tab.id }
    }

    override fun updateSubTab(controllerTab: String, subTabId: String) {
        val index = homeViewModel.findTabIndex(controllerTab) ?: return
        // If the target fragment is not cached yet or has no arguments, the page still changes but
        // sub_tab_id is not written.
        binding.viewPager.currentItem = index
        (pagerAdapter?.getCachedFragment(index) as? TabsFragment)?.arguments?.putString("sub_tab_id", subTabId)
    }

    override fun isTabSelected(subTabId: String): Boolean =
        homeViewModel.currentTabId == subTabId

    override fun onBannerRetry() {
        refreshHomeData(true, false)
    }

    override fun getBannerTopMargin(): Int = headerTopMargin

    companion object {
        const val INITIAL_INDEX = 0
        private const val MotionEvent_UP = 1

        fun newIntent(context: Context, tabId: String? = null): Intent =
            Intent(context, HomeActivity::class.java).apply {
                tabId?.let { putExtra("tab_id", it) }
                // SINGLE_TOP with CLEAR_TOP hands the intent to a running HomeActivity through
                // onNewIntent instead of creating a second one.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        /**
         * Fades the given PiP view out and hides the floating video. A button tap also marks this
         * video as dismissed, so it is not shown again.
         */
        @JvmStatic
        fun dismissPipStatic(activity: HomeActivity, view: View?, endAction: (() -> Unit)?, status: PIPDismissStatus) {
            // Cleared first so a resume request during the fade does not start playback again.
            activity.isVideoFloatingVisible = false
            activity.currentAnimator?.cancel()
            // Swipe dismissals are remembered too, under videoDismissedKey.
            if (status == PIPDismissStatus.BUTTON_TAP || status == PIPDismissStatus.SWIPE) {
                SharedPrefs.putBoolean(activity.videoDismissedKey(), true)
            }
            if (view == null) {
                // With no view there is no fade: endAction runs at once and PipDismissAnimListener
                // is never attached.
                endAction?.invoke()
                return
            }
            // The fade starts from the view's current alpha, so a half-shown view fades from where
            // it is.
            val animator = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).apply { duration = 200L }
            animator.addListener(PipDismissAnimListener(true, activity, status, view))
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction?.invoke()
                }
            })
            // Kept as currentAnimator so a later showFloatingVideo or dismiss cancels this fade.
            activity.currentAnimator = animator
            animator.start()
        }
    }
}
