/*
 * Plays stories in one of two modes, chosen by the piggyback wrapper's orientation. In "vertical"
 * mode a view model loads story collections from the network, and a vertical ViewPager2 shows
 * them. It pages in more at either end through checkPagination, requestStories and the live-data
 * observer, which share loadState, isPageRequestPending, hasMore, hasPrevious and the collections
 * list. Any other orientation shows the wrapper's own story list in a horizontal ViewPager with a
 * cube transformer, wrapped in a bottom-sheet behavior that closes the screen when slid down.
 * Fragments are found in the fragment manager by story id so they can be paused, resumed or
 * dismissed, and a recursive pair of animators plays the swipe-up hint.
 */
package com.library.zomato.ordering.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.referralScratchCard.view.MultiTypeFunctionObserver
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.library.zomato.ordering.zStories.data.SwipeUpContainerData
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesNetworkData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.library.zomato.ordering.zStories.data.ZVibesList
import com.library.zomato.ordering.zStories.data.ZVibesTopContainer
import com.library.zomato.ordering.zStories.db.ZStoriesDb
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ZStoriesActivity :
    BaseActivity(),
    ZStoryPlayerCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    GenericFormBottomSheet.SheetDestroyListener,
    ZStoriesPagerCommunicator {

    /**
     * createIntent nests the wrapper, as a Serializable, inside a Bundle under the two keys
     * onCreate reads back. Single-top means an instance already on top of the task is reused
     * rather than stacked.
     */
    companion object IntentLauncher {
        fun createIntent(context: Context, data: ZStoriesPiggybackWrapper?): Intent {
            val intent = Intent(context, ZStoriesActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("lockdown_piggy_back_data", data)
            intent.putExtra("bundle_lockdown_piggy_back_data", bundle)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        @JvmStatic
        fun start(context: Context, data: ZStoriesPiggybackWrapper?) {
            context.startActivity(createIntent(context, data))
        }
    }

    /**
     * Filled in onCreate from the launch intent; its orientation, storiesData and currentIndex
     * drive every mode decision below.
     */
    var piggybackWrapper: ZStoriesPiggybackWrapper? = null
    /**
     * layoutAnimator and pagerAnimator are replaced on every animateSwipeHint step; only
     * pagerAnimator's end listener chains the next step.
     */
    var layoutAnimator: ObjectAnimator = ObjectAnimator()
    /**
     * Cleared by onSwipeUpProgress; when it is true at the end of a hint step, the hint stops,
     * hides and returns the pager to zero.
     */
    var exitRequested: Boolean = false
    var isNavigating: Boolean = false
    var storiesPager: ViewPagerCustomDuration? = null
    /**
     * Index into piggybackWrapper.storiesData for the horizontal pager; findCurrentStoryFragment
     * uses it to find the on-screen fragment.
     */
    var currentStoryIndex: Int = 0
    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    /**
     * Set through setLoading; while true, a state change to 1 is forced back to state 3 by the
     * sheet callback.
     */
    var sheetExpandPending: Boolean = false
    var typePiggybackData: ZStoryTypePiggybackData? = null
    var topImageView: ZRoundedImageView? = null
    var topRightIconView: ZIconFontTextView? = null
    var topContainerLayout: FrameLayout? = null
    var pagerAnimator: ObjectAnimator = ObjectAnimator()
    var storiesPager2: ViewPager2? = null
    var swipeUpLayout: LinearLayout? = null
    var swipeUpIcon: ZIconFontTextView? = null
    var swipeUpText: ZTextView? = null
    /**
     * Alternates between the up step and the back step of the swipe hint, flipped in each step's
     * end listener.
     */
    var isSwipeBackPhase: Boolean = false
    var retryButton: ZButton? = null
    var errorTextView: ZTextView? = null
    var viewModel: ZStoriesViewModel? = null
    /**
     * Tells the observer where the next successful page goes: replace (INITIAL), append
     * (LOAD_MORE) or prepend (LOAD_PREVIOUS). checkPagination sets it before each request.
     */
    var loadState: State = State.INITIAL
    /**
     * Backs ZStoriesPagerAdapter through getStoryCount and getVibesListAt, so its order must match
     * the adapter positions that are notified.
     */
    val collections: ArrayList<ZStoriesCollectionData?> = ArrayList()
    var currentStories: List<ZStoriesNetworkData>? = null
    /**
     * Position in collections whose first type-4 story id identifies the fragment that
     * findCollectionFragment returns.
     */
    var collectionIndex: Int = 0
    var hasMore: Boolean = false
    var hasPrevious: Boolean = false
    var shimmerLayout: ConstraintLayout? = null
    var retryContainer: LinearLayout? = null
    var collectionsAdapter: ZStoriesPagerAdapter? = null
    /**
     * Blocks new page requests until the observer sees SUCCESS or ERROR, so repeated page changes
     * near an edge send one request.
     */
    private var isPageRequestPending: Boolean = false

    /**
     * Each value maps to a request_type string in requestStories.
     */
    enum class State {
        INITIAL,
        LOAD_MORE,
        LOAD_PREVIOUS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set black background on window before setContentView
        val resId = resources.getColor(android.R.color.black)
        val colorDrawable = ColorDrawable(resId)
        window.setBackgroundDrawable(colorDrawable)

        setContentView(R.layout.activity_lockdown_stories)

        // Get the piggyback data from the start intent
        val arguments = intent?.getBundleExtra("bundle_lockdown_piggy_back_data")
        // finish() only schedules closing, so onCreate keeps running with a null wrapper.
        // isVertical is then false, and the horizontal branch runs.
        piggybackWrapper = arguments?.getSerializable("lockdown_piggy_back_data") as? ZStoriesPiggybackWrapper ?: run {
            finish()
            null
        }
        storiesPager = findViewById(R.id.storiesContainer)
        topRightIconView = findViewById(R.id.top_right_icon)
        topImageView = findViewById(R.id.top_image)
        topContainerLayout = findViewById(R.id.fl_top_container)
        storiesPager2 = findViewById(R.id.view_pager_2)
        shimmerLayout = findViewById(R.id.type_4_shimmer)
        retryContainer = findViewById(R.id.retryContainer)
        swipeUpText = findViewById(R.id.swipe_up_text)
        swipeUpIcon = findViewById(R.id.swipe_up_icon)
        swipeUpLayout = findViewById(R.id.bottom_swipe_up_layout)
        retryButton = findViewById(R.id.retryButton)
        errorTextView = findViewById(R.id.errorText)

        // Only the exact string "vertical" picks the network-backed mode; null or any other value
        // takes the horizontal path.
        val isVertical = piggybackWrapper?.orientation == "vertical"
        if (isVertical) {
            shimmerLayout?.visibility = View.VISIBLE
            enterImmersiveMode()
            piggybackWrapper?.let { piggyback ->
                val currentIndex = piggyback.currentIndex ?: 0
                viewModel = ZStoriesViewModel(
                    ZStoriesRepository(
                        ZStoriesNetworkService2(),
                        ZStoriesDb.getInstance(this).zStoriesDAO()
                    ),
                    piggybackWrapper?.storiesData?.getOrNull(currentIndex)
                )
                // loadState is still INITIAL here, so the first successful response takes the
                // INITIAL branch of the observer.
                requestStoryPage()
            }
        } else {
            setStatusBarTransparent()
            storiesPager = findViewById(R.id.storiesContainer)
            val adapter = ZStoriesPagerAdapter2(supportFragmentManager, this)

            storiesPager?.apply {
                // Keeps one neighbouring page alive on each side, so the cube transform has a page
                // to draw while swiping.
                this.offscreenPageLimit = 1

                setPageTransformer(true, ZStoryCubeTransformer())
                setScrollDurationFactor(1.5)
                this.adapter = adapter
                // currentItem and currentStoryIndex start from the same wrapper index, so the
                // fragment lookup matches the shown page.
                currentItem = piggybackWrapper?.currentIndex ?: 0
            }
            currentStoryIndex = piggybackWrapper?.currentIndex ?: 0
            // Add the page change listener
            storiesPager?.addOnPageChangeListener(ZStoriesPageChangeListener(this@ZStoriesActivity))
            // Creates the behavior only when none exists yet on this instance.
            if (bottomSheetBehavior == null) {
                // Initialize bottom sheet behavior with the stories pager
                bottomSheetBehavior = storiesPager?.let { ViewPagerBottomSheetBehavior.from<ViewGroup>(it) }
                bottomSheetBehavior?.apply {
                    hideable = true
                    callback = object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(newState: Int, bottomSheet: View) {
                            // Keep the sheet expanded while dragging is blocked
                            if (newState == 1 && sheetExpandPending) {
                                this@apply.setState(3)
                            }
                        }

                        // At a slide offset under 0.2 (say 0.15), the current story is dismissed,
                        // the sheet is set to state 5 and the activity finishes with a fade. At
                        // 0.5, state 3 is set now and again after 100 ms.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            val threshold = 0.2f
                            if (slideOffset < threshold) {
                                val zsf = findCurrentStoryFragment()
                                zsf?.onDismiss()
                                bottomSheetBehavior?.setState(5)
                                AppUtils.getLifecycleScope(this@ZStoriesActivity).launch {
                                    finish()
                                }
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                            } else {
                                bottomSheetBehavior?.setState(3)
                                AppUtils.getLifecycleScope(this@ZStoriesActivity).launch {
                                    delay(100)
                                    bottomSheetBehavior?.setState(3)
                                }
                            }
                        }
                    }
                    // Starts the sheet in state 3 as soon as the behavior is set up.
                    setState(3)
                }
            }
        }

        topRightIconView?.setOnClickListener(MultiActionClickListener(this, 14))
        retryButton?.setOnClickListener(ActionClickListener(this, 13))

        // viewModel exists only in vertical mode, so in horizontal mode no observer is registered.
        viewModel?.vibesLiveData?.observe(
            this,
            MultiTypeFunctionObserver({ value -> @Suppress("UNCHECKED_CAST") val it = value as Resource<com.library.zomato.ordering.zStories.data.ZStoriesResponseData>
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val data = it.data
                        when (loadState) {
                            // First page: hides the loading and retry views, fills collections,
                            // builds the adapter, and swaps the horizontal pager for the vertical
                            // ViewPager2. If storyCollections is null, no adapter is created.
                            State.INITIAL -> {
                                shimmerLayout?.visibility = View.GONE
                                retryContainer?.visibility = View.GONE

                                data?.storyCollections?.apply {
                                    collections.addAll(this)
                                    collectionsAdapter =
                                        ZStoriesPagerAdapter(
                                            this@ZStoriesActivity,
                                            this@ZStoriesActivity
                                        )
                                    storiesPager2?.apply {
                                        // Clears any page transformer, so vertical pages scroll
                                        // plainly.
                                        setPageTransformer(null)
                                        setOffscreenPageLimit(1)
                                        storiesPager2?.adapter = collectionsAdapter
                                        // Register page change callback for vertical scrolling
                                        registerOnPageChangeCallback(ZStoriesPageChangeCallback(this@ZStoriesActivity))
                                    }
                                    storiesPager?.visibility = View.GONE
                                    topContainerLayout?.visibility = View.VISIBLE
                                    storiesPager2?.visibility = View.VISIBLE
                                    storiesPager2?.orientation =
                                        ViewPager2.ORIENTATION_VERTICAL
                                }

                                val messageCounter = data?.nextApiCallCounter ?: 0
                                bindTopContainer(data?.topContainer)
                            }

                            State.LOAD_MORE -> {
                                // Size before appending is the first new position. For example,
                                // with 10 loaded and 5 added, positions 10 to 14 are notified.
                                val insertStart = collections.size
                                // A missing list becomes empty, so nothing is added and a
                                // zero-length range is notified.
                                val added = data?.storyCollections ?: arrayListOf()
                                collections.addAll(added)
                                collectionsAdapter?.notifyItemRangeInserted(insertStart, added.size)
                            }

                            // Prepending shifts every loaded item up. For example, after 4 new
                            // items, the old item 0 sits at position 4.
                            State.LOAD_PREVIOUS -> {
                                data?.storyCollections?.let {
                                    collections.addAll(0, it)
                                    collectionsAdapter?.notifyItemRangeInserted(0, it.size)
                                }
                            }
                        }

                        // Each success overwrites both flags; a missing value stops paging in that
                        // direction.
                        hasMore = data?.hasMore ?: false
                        hasPrevious = data?.hasPrevious ?: false
                        isPageRequestPending = false
                    }

                    // Clears the guard so a later page change can try again. The error and retry
                    // views appear only when nothing has loaded; otherwise the loaded stories stay
                    // on screen.
                    Resource.Status.ERROR -> {
                        isPageRequestPending = false
                        if (collections.size == 0) {
                            shimmerLayout?.visibility = View.GONE
                            retryContainer?.visibility = View.VISIBLE
                            topContainerLayout?.visibility = View.VISIBLE
                            topImageView?.visibility = View.GONE
                            topRightIconView?.visibility = View.VISIBLE
                            errorTextView?.text = it.message
                        }
                    }

                    // Shows the shimmer only while the list is empty, so paging loads don't cover
                    // visible stories.
                    Resource.Status.LOADING -> {
                        if (collections.size == 0) {
                            shimmerLayout?.visibility = View.VISIBLE
                            retryContainer?.visibility = View.GONE
                            topContainerLayout?.visibility = View.GONE
                        }
                    }
                }
            }, 5)
        )
    }

    /**
     * Copies deeplinkParamsMap from the first story entry (not the current one), then sets
     * request_type. Since that goes in after putAll, it replaces any request_type from the map.
     * postBackParams is passed as null.
     */
    fun requestStories(state: State) {
        val args: MutableMap<String, Any?> = mutableMapOf()
        val deeplinkPiggyBackData = piggybackWrapper?.storiesData?.getOrNull(0)
        deeplinkPiggyBackData?.deeplinkParamsMap?.let { args.putAll(it) }
        when (state) {
            State.INITIAL -> {
                args["request_type"] = "initial"
            }
            State.LOAD_MORE -> {
                args["request_type"] = "load_more"
            }
            State.LOAD_PREVIOUS -> {
                args["request_type"] = "load_previous"
            }
        }
        viewModel?.lockdownRepository?.performApiCall(null, args, deeplinkPiggyBackData?.apiCallActionData)
    }

    /**
     * Initial load: sends the first entry's postBackParams and params map unchanged, with no
     * request_type.
     */
    fun requestStoryPage() {
        viewModel?.let {
            val deeplinkPiggyBackData = piggybackWrapper?.storiesData?.getOrNull(0)
            it.lockdownRepository.performApiCall(deeplinkPiggyBackData?.postBackParams, deeplinkPiggyBackData?.deeplinkParamsMap, deeplinkPiggyBackData?.apiCallActionData)
        }
    }

    // Pages in more collections when the user nears either end of the loaded list
    fun checkPagination(position: Int) {
        // A request already in flight blocks both directions until the observer clears the flag.
        if (isPageRequestPending) {
            return
        }
        // With 20 collections at position 17, 20 − 17 = 3 triggers LOAD_MORE. Forward is checked
        // first, so in a short list near both ends (size 5, position 2) only LOAD_MORE is sent.
        if (collections.size - position <= 3 && hasMore) {
            loadState = State.LOAD_MORE
            isPageRequestPending = true
            requestStories(loadState)
        } else if (position <= 3 && hasPrevious) {
            loadState = State.LOAD_PREVIOUS
            isPageRequestPending = true
            requestStories(loadState)
        }
    }

    /**
     * The current story fragment is dismissed before the default back handling finishes the
     * screen; then the slide-out transition replaces the default one.
     */
    override fun onBackPressed() {
        val zsf = findCurrentStoryFragment()
        zsf?.onDismiss()
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
    }

    /**
     * The collection at collectionIndex is keyed by the id of its first story, only when that
     * story's page data is ZStoryType4Data. A missing index, empty stories or another page type
     * gives null.
     */
    fun findCollectionFragment(): ZStoryInteractionListener? {
        val data = collections.getOrNull(collectionIndex)
        val storyId = data?.stories?.getOrNull(0)?.storyPageData?.let {
            (it as? ZStoryType4Data)?.id
        } ?: return null

        return supportFragmentManager.fragments
            .filterIsInstance<ZStoryInteractionListener>()
            .firstOrNull { frag -> frag.getStoryId() == storyId }
    }

    /**
     * Horizontal mode matches on the parent story id taken from storiesData at currentStoryIndex;
     * a missing id returns null.
     */
    fun findCurrentStoryFragment(): ZStoryInteractionListener? {
        val storyId = piggybackWrapper?.storiesData?.getOrNull(currentStoryIndex)?.storyId ?: return null

        // Find the fragment by its parent story id
        return supportFragmentManager.fragments
            .filterIsInstance<ZStoryInteractionListener>()
            .firstOrNull { frag -> frag.getParentStoryId() == storyId }
    }

    /**
     * Any exception is reported to CrashReporter and swallowed, so callers continue.
     */
    fun setStatusBarTransparent() {
        try {
            ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * A null container hides the whole top layout. Otherwise the image and the right icon are each
     * hidden when absent; this method never makes the top layout visible.
     */
    fun bindTopContainer(topContainer: ZVibesTopContainer?) {
        if (topContainer != null) {
            val image = topContainer.image
            if (image != null) {
                topImageView.loadImageAndToggleVisibilityDefault(image, null)
            } else {
                topImageView?.visibility = View.GONE
            }

            val rightIcon = topContainer.rightIcon
            if (rightIcon != null) {
                topRightIconView.setIconDataWithFallback(rightIcon)
            } else {
                topRightIconView?.visibility = View.GONE
            }
        } else {
            topContainerLayout?.visibility = View.GONE
        }
    }

    /**
     * Counts collections (vertical adapter); getPageCount counts the wrapper's stories (horizontal
     * adapter).
     */
    override fun getStoryCount(): Int {
        return collections.size
    }

    override fun getPageCount(): Int {
        return piggybackWrapper?.storiesData?.size ?: 0
    }

    /**
     * Also stores the collection's non-null stories in currentStories. An out-of-range position
     * yields a ZVibesList with null stories.
     */
    override fun getVibesListAt(position: Int): ZVibesList {
        val currentCollection = collections.getOrNull(position)
        currentStories = currentCollection?.stories?.filterNotNull()
        return ZVibesList(currentStories, piggybackWrapper?.orientation)
    }

    /**
     * Scans fragments by tag; when a tag appears more than once, the last match decides. Playback
     * resumes only when neither sheet is still added.
     */
    override fun onSheetDestroyed() {
        // Check if neither sheet is added
        var isBottomSheetAdded = false
        var isFormSheetAdded = false

        for (i in supportFragmentManager.fragments.indices) {
            if (supportFragmentManager.fragments[i].tag == "GenericBottomSheet") {
                isBottomSheetAdded = supportFragmentManager.fragments[i].isAdded
            }
            if (supportFragmentManager.fragments[i].tag == "GenericFormBottomSheet") {
                isFormSheetAdded = supportFragmentManager.fragments[i].isAdded
            }
        }

        if (!isBottomSheetAdded && !isFormSheetAdded) {
            // Both sheets are not added, now you can resume the story
            val currentFragment = findCollectionFragment()
            if (currentFragment is ZStoriesParentFragment) {
                currentFragment.resumeCurrentStory()
            }
        }
    }

    override fun shouldFixSheetHeight(): Boolean = false

    /**
     * Throws if the wrapper or its list is null, or the position is out of range.
     */
    override fun getPiggybackDataAt(position: Int): ZStoryPiggybackData {
        return piggybackWrapper?.storiesData!![position]
    }

    override fun onStoryPageSelected(position: Int) {}

    /**
     * Null when the vertical pager is absent, including after onDestroy.
     */
    override fun getActiveIndex(): Int? {
        return storiesPager2?.currentItem
    }

    /**
     * Only moves in vertical mode, with a smooth scroll; otherwise the call does nothing.
     */
    override fun setActiveIndex(index: Int) {
        storiesPager2?.let {
            if (piggybackWrapper?.orientation == "vertical") {
                it.setCurrentItem(index, true) // smooth scroll
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference makes later pager calls here no-ops or null results.
        storiesPager2 = null
    }

    override fun onStoriesCleared() {}

    override fun setProgressVisible(isVisible: Boolean) {
        topRightIconView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onPiggybackDataChanged(data: ZStoryTypePiggybackData?) {
        typePiggybackData = data
        // Rebind the top container with new data
        bindTopContainer(data?.topContainer)
    }

    /**
     * The flags let content extend under the status bar while the layout stays stable. The
     * transparent status bar is applied after the try, so it runs even if the flags throw.
     */
    fun enterImmersiveMode() {
        try {
            // Lay out behind the status bar and let the window draw the system bar backgrounds
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        setStatusBarTransparent()
    }

    /**
     * Pauses the progress (and video) of the type 4 story on screen, or resumes it the way
     * resumeStoryPlayback does.
     */
    override fun setStoryPaused(paused: Boolean) {
        // With no matching parent fragment, the request is ignored.
        val parent = findCollectionFragment() as? ZStoriesParentFragment ?: return
        if (paused) {
            (parent.currentFragment as? ZStoryFragmentType4)?.let {
                it.progressAnimator?.pause()
                it.videoViewModel?.pauseVideo()
            }
        } else {
            parent.resumeCurrentStory()
        }
    }

    /**
     * Turns user swiping of the vertical pager on or off. The horizontal ViewPager has no such
     * switch, so it keeps swiping.
     */
    override fun setSwipeEnabled(enabled: Boolean) {
        storiesPager2?.isUserInputEnabled = enabled
    }

    override fun setLoading(isLoading: Boolean) {
        // The loading signal is kept as sheetExpandPending, which makes the sheet callback hold
        // state 3.
        sheetExpandPending = isLoading
    }

    /**
     * true moves the horizontal pager one page forward, false one page back. Past either end the
     * activity finishes: with 3 stories at item 2, true gives 3, which is not below 3, so the
     * screen closes.
     */
    override fun setMuted(isMuted: Boolean) {
        storiesPager?.let { pager ->
            isNavigating = true
            val nextPosition = if (isMuted) {
                if (pager.currentItem + 1 < piggybackWrapper!!.storiesData!!.size) {
                    pager.currentItem + 1
                } else {
                    // No next item, finish the activity
                    finish()
                    return
                }
            } else {
                if (pager.currentItem - 1 >= 0) {
                    pager.currentItem - 1
                } else {
                    // No previous item, finish the activity
                    finish()
                    return
                }
            }
            // Animate to the new page
            pager.setCurrentItem(nextPosition, true)
        }
    }

    override fun onSwipeUpProgress(
        data: SwipeUpContainerData?,
        count: Int,
        progress: Float
    ) {
        // Progress is scaled to milliseconds per step: 1.5 gives a 1500 ms step.
        val progressValue = (progress * 1000).toInt()
        // Cleared so the hint keeps looping until something sets it again.
        exitRequested = false
        // Update icon visibility and alignment
        swipeUpLayout?.visibility = View.VISIBLE
        val iconData = data?.icon

        if (iconData != null) {
            swipeUpIcon?.visibility = View.VISIBLE
            swipeUpIcon?.setIconDataWithFallback(iconData)
            swipeUpIcon?.gravity = android.view.Gravity.CENTER
        } else {
            swipeUpIcon?.visibility = View.GONE
        }

        var textSet = false
        val title = data?.titleData

        if (title != null) {
            swipeUpText?.visibility = View.VISIBLE
            swipeUpText?.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    textSize = 14,
                    data = title,
                    colorResId = R.color.sushi_white
                )
            )
            textSet = true
        }

        if (!textSet) {
            swipeUpText?.visibility = View.GONE
        }

        // The hint needs both views; without them only the icon and text are updated.
        if (storiesPager2 == null || swipeUpLayout == null) {
            return
        }

        // Count is doubled because each up-and-back cycle takes two steps; count 2 plays four
        // steps and ends back at zero.
        animateSwipeHint(
            recyclerView = storiesPager2!!,
            tab = swipeUpLayout!!,
            duration = progressValue.toLong(),
            targetY = -300f,
            count = count * 2,
            transY = 200f
        )
    }

    /**
     * Each step moves the pager to targetY and the hint layout from transY to targetY + 200. The
     * up step moves the pager to −300 and the layout from 200 to −100; the back step returns the
     * pager to 0 and the layout to 200. Each step's end calls the next one with count − 1.
     */
    fun animateSwipeHint(
        recyclerView: ViewPager2,
        tab: LinearLayout,
        duration: Long,
        targetY: Float,
        count: Int,
        transY: Float
    ) {
        // Stops the chain; with an even count the last step played was a back step, so the pager
        // rests at 0.
        if (count <= 0) {
            return
        }

        // Only an end value is given, so the pager animates from its current translation.
        pagerAnimator = ObjectAnimator.ofFloat(recyclerView, "translationY", targetY)
        pagerAnimator.interpolator = LinearInterpolator()
        pagerAnimator.duration = duration
        pagerAnimator.start()

        layoutAnimator = ObjectAnimator.ofFloat(
            tab,
            "translationY",
            transY,
            targetY + 200f
        )

        layoutAnimator.duration = duration
        layoutAnimator.interpolator = LinearInterpolator()
        layoutAnimator.start()

        pagerAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Without an exit request the chain flips phase and recurses. With one, the layout
                // is hidden and the pager returns to 0 over 300 ms.
                if (!exitRequested) {
                    if (!isSwipeBackPhase) {
                        isSwipeBackPhase = true
                        animateSwipeHint(recyclerView, tab, duration, 0f, count - 1, -100f)
                    } else {
                        isSwipeBackPhase = false
                        animateSwipeHint(recyclerView, tab, duration, -300f, count - 1, 200f)
                    }
                } else {
                    // Hide tab
                    swipeUpLayout?.visibility = View.GONE
                    // Reset translationY to 0
                    val resetAnimator = ObjectAnimator.ofFloat(recyclerView, "translationY", 0f)
                    pagerAnimator = resetAnimator
                    pagerAnimator.interpolator = LinearInterpolator()
                    pagerAnimator.duration = 300
                    pagerAnimator.start()
                }
            }
        })
    }

    /**
     * Checks only the GenericBottomSheet tag; unlike onSheetDestroyed, an open form sheet does not
     * stop the resume.
     */
    override fun resumeStoryPlayback() {
        var isBottomSheetAdded = false

        for (i in supportFragmentManager.fragments.indices) {
            if (supportFragmentManager.fragments[i].tag == "GenericBottomSheet") {
                isBottomSheetAdded = supportFragmentManager.fragments[i].isAdded
            }
        }

        if (!isBottomSheetAdded) {
            val currentFragment = findCollectionFragment()
            if (currentFragment is ZStoriesParentFragment) {
                currentFragment.resumeCurrentStory()
            }
        }
    }
}
