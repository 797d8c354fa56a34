package com.application.zomato.newRestaurant.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.app.NotificationChannelDispatcher
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.legendsCalendar.view.InsetsListener
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.SearchInteractions
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.obp.ObpRendererFactory
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.application.zomato.newRestaurant.uiHelpers.KnowMoreItemSpacingDecoration
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.restaurant.RestaurantCallFragment
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ActionItemLauncher
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.LoginStateTracker
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.tabs.customtablayout.TabLayoutAdapter
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.Selector
import com.zomato.ui.lib.init.providers.UiLibProviders
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.SnippetViewCacheHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType5Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType9ViewRenderer
import java.lang.ref.WeakReference

open class ResMenuCartActivity : MenuCartActivity(), RestaurantActions, ActionItemListener,
    TabLayoutAdapter.TabFragmentPagerAdapter, ReviewDisplayFragment.FilterProvider,
    RestaurantPagerAdapter.TabBundleProvider, ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener, BottomSheetInteractionListener,
    ResMenuViewModelImpl.ResMenuInteraction, NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider, TabSnippetInteraction {

    var initModel2: ResMenuInitModel? = null
    var isMenuLoaded: Boolean = false // Whether the activity was opened from the aerobar
    var binding: RestaurantHeaderBinding3? = null
    var viewModel: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var universalAdapter: UniversalAdapter? = null
    val cartEventListener = CartEventListener(this, 0)
    var adapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var obpFragment: ObpBaseFragment? = null
    var infoBarViewModel: ResInfoBarViewModel? = null
    val actionListener = ActionEventListener(this, 0)

    /**
     * This starts as IDLE, and playHeaderVideo only acts once it is EXPANDED.
     */
    var appBarState = AppBarStateChangeListener.State.IDLE

    var videoView: MediaSnippetType1VideoView? = null

    /**
     * This only acts when the header media type is "video", videoView is visible, the app bar is
     * EXPANDED and the player is not already playing.
     */
    fun playHeaderVideo() {
        if ("video" == viewModel?.pageHeader?.value?.topVideoData?.media?.type && videoView?.visibility == View.VISIBLE) {
            videoView?.videoVM
                ?.playerHelper
                ?.takeIf { appBarState == AppBarStateChangeListener.State.EXPANDED && !it.isPlaying() }
                ?.run {
                    binding?.arrowIcon?.animate()?.rotation(0f)?.start()
                    startTitleAnimation()
                    videoView?.videoVM?.pausePlayback()
                }
        }
    }

    val whiteColor = ResourceHelper.getColor(R.color.sushi_white)

    override val fabFromHost: MenuFab?
        get() = findViewById(R.id.menuFabTopRight)

    /**
     * This is null until initModel2 is set in onCreate.
     */
    override fun getSavedScrollPosition(): Int?  = initModel2?.resId

    /**
     * The layout is inflated without attaching to rootLayout. setContentView then makes binding's
     * root the whole content view.
     */
    override fun setCartLayout() {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_res_menu_cart, findViewById(R.id.rootLayout), false, null
        )
        setContentView(binding?.root)
    }

    /**
     * The animation always starts from offset 0, not from the current offset. For example, -300
     * steps through 0…-300 over 400 ms. If the app bar's layout params have no
     * AppBarLayout.Behavior, behavior is null and nothing moves, in both branches.
     */
    fun setAppBarOffset(offset: Int, showAnimation: Boolean) {
        val behavior = (binding?.appBar?.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? AppBarLayout.Behavior
        if (showAnimation) {
            ValueAnimator.ofInt(0, offset).apply {
                duration = 400L
                addUpdateListener(
                    ValueAnimator.AnimatorUpdateListener {
                        behavior?.topAndBottomOffset = it.animatedValue as Int })
            }.start()
        } else {
            behavior?.topAndBottomOffset = offset
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results for 2334 stop here and never reach the fragments, even when no tags came back.
        // If obpFragment is null, the code falls through to the checks below.
        if (requestCode == 2334 && obpFragment != null) {
            val obj = intent?.getSerializableExtra("key_selected_tags")
            if (obj != null) {
                val tags = obj as ArrayList<String>
                (obpFragment as? SearchInteractions)?.showSearchTags(tags)
                return
            }
            return
        }
        // For the share flow, var5 is "share" only on RESULT_OK. Any other result code, including
        // a cancel, logs "cancel". The stored tracking data defaults to an empty string and is
        // removed after logging, so a later share cannot reuse it.
        if (requestCode == 572) {
            val shareData = SharedPrefs.getString("tracking_data_sharing", "")
            val singletonMap = hashMapOf("ename" to "O2ShareProceed")
            if (resultCode == Activity.RESULT_OK) {
                singletonMap["var5"] = "share"
            } else {
                singletonMap["var5"] = "cancel"
            }
            UiLibProviders.trackingDataProvider.mergeTrackingData(shareData, singletonMap)
            JumboLogger.logEvent(UIKitDataTrackerProviderImpl.buildEvent(singletonMap))
            SharedPrefs.remove("tracking_data_sharing")
            return
        }
        // Any other request code goes to every fragment that is currently added. Fragments that
        // are not added are skipped.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * A RestaurantCallFragment popup with a non-zero animationState handles back itself. It
     * toggles its slide animation and returns before super, so the activity stays open and no back
     * tracking event is sent.
     */
    override fun onBackPressed() {
        val mFragment = FragmentUtils.getPopupFragment(this)
        if (mFragment is RestaurantCallFragment) {
            mFragment.takeIf { it.animationState != 0 }
                ?.run { toggleSlideAnimation(); return }
        }
        super.onBackPressed()
        // getInt gives 0 when the extra is missing, so the fade/slide exit animation only applies
        // when the launcher passed 1.
        val transitionStyle = intent?.extras?.getInt("transition_style")
        if (transitionStyle == 1) { overridePendingTransition(
            R.anim.fade_in, R.anim.slide_out_bottom
            ) }
        backButtonTrackingEvent()
    }

    private fun backButtonTrackingEvent() {
        TrackingHelper.sendJumboEventWithDefaults(
            "back_button",
            "shopfront",
            eventName = "tapped_back_button"
        )
    }

    override fun onBottomButtonClicked(buttonData: BottomButtons) {
        viewModel?.onBottomButtonClicked(buttonData)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewUtils.setFullscreenLayout(window)
        if (bundle != null) { // Remove fragments restored from the saved state
            for (fragment: Fragment in supportFragmentManager.fragments) {
                val transaction = androidx.fragment.app.a(supportFragmentManager)
                transaction.j(fragment)
                transaction.g()
            }
        }
        val intent: Intent? = getIntent()
        val extras = intent?.extras
        initModel2 = extras?.get("res_menu_init_model") as? ResMenuInitModel
        // This defaults to false when the extras or the key are missing.
        isMenuLoaded = extras?.getBoolean(sourceAerobarKey)
            ?: false

        // Without an init model, the extras are logged and the activity finishes. It returns
        // before EventBus registration and ViewModel creation, so viewModel stays null.
        if (initModel2 == null) {
            CrashReporter.logMessage("ResMenuInitModel is null:" + intent?.extras)
            finish()
            return
        }

        // Reset global state
        if (GlobalStateHandler.isNetworkAvailable){
            GlobalStateHandler.isGlideCacheReset = false
            GlobalStateHandler.baseActivity = null
            GlobalStateHandler.isNetworkAvailable = false
        }
        EventBus.register(ActionItemLauncher, cartEventListener)
        EventBus.register(LoginStateTracker, actionListener)
        // initModel2 is non-null here because of the early return above.
        viewModel = ViewModelProvider(
            this,
            ResMenuViewModelImpl.ResMenuViewModelFactory(
                initModel2!!,
                ViewModelInteractionProvider(this),
                WeakReference(this)
            )
        )[ResMenuViewModelImpl::class.java]
        // The same interaction instance is shared by the info bar view model and the Obp renderers
        // built below.
        val interaction = RestaurantAdapterInteractionImpl(this)
        adapterInteraction = interaction
        val infoBar = ResInfoBarViewModel(interaction)
        infoBarViewModel = infoBar
        binding?.viewModel = infoBar

        // Post deferred work to the current looper
        Looper.myLooper()?.let {
            with(HandlerUtils.createHandler(it)){
                post(DeferredInitTask(this@ResMenuCartActivity, 0))
                post(androidx.activity.g(this@ResMenuCartActivity, 9))
            }
        }

        binding?.apply {
            backButton?.setOnClickListener(ViewClickDispatcher(this@ResMenuCartActivity, 8))
            headerAction?.setOnClickListener(HeaderClickListener(this@ResMenuCartActivity, 1))
            toolbarAction?.setOnClickListener(ToolbarClickListener(this@ResMenuCartActivity, 1))

            // Offset the status bar spacer by the status bar height
            statusBarSpacer?.setMarginsIfChanged(top = ViewUtils.getStatusBarHeightFromApp())
            insetsView?.setOnApplyWindowInsetsListener(InsetsListener(this@ResMenuCartActivity, 1))
        }

        //Initialize new res menu
        recyclerView = findViewById(R.id.recyclerView)

        // The view model must implement BaseSnippetInteractionProvider, because the plain `as`
        // cast throws otherwise.
        with(viewModel as BaseSnippetInteractionProvider){
            universalAdapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    snippetInteractionProvider = this,
                    customRenderers = listOf(
                        V2RestaurantCardType3ViewRenderer(viewModel),
                        V2RestaurantCardType4ViewRenderer(viewModel, true),
                        RestaurantCardType7ViewRenderer(viewModel),
                        V2RestaurantCardType9ViewRenderer(),
                        RestaurantCardType1ViewRenderer(viewModel)
                    )
                )
            )
        }

        recyclerView?.adapter = universalAdapter
        recyclerView?.setHasFixedSize(true)

        val layoutManager = SpanLayoutConfigGridLayoutManager(this, userInteraction = ResMenuSpanLayoutConfigProvider(this))
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(GradientDividerDecoration(DividerDecorationProvider(this)))
        recyclerView?.addItemDecoration(GradientDecoration(GradientColorLookupImpl(this)))
        recyclerView?.addItemDecoration(BorderDecoration(BorderLookupImpl(this)))
        recyclerView?.addItemDecoration(KnowMoreItemSpacingDecoration())

        // In the review flow the main list is hidden.
        val visibility = if (initModel2?.flow == ResMenuInitModel.Flow.REVIEW) View.GONE else View.VISIBLE
        recyclerView?.visibility = visibility

        // Initialize Obp.
        adapterInteraction?.let {
            val renderers = ObpRendererFactory.createRenderers(it)
            // This is appended after the factory renderers, with this activity as the
            // TabSnippetInteraction.
            renderers.add(TabSnippetType5Renderer(this, shouldTrack = true))
            adapter = UniversalAdapter(renderers)
                .also { adapter ->
                    adapter.diffHelper = DiffHelperCallback()
                }
        }

        binding?.videoContainer?.apply {
            setCacheManager(DefaultCacheManager)
            setPlayerSelector(Selector)
        }
        binding?.videoContainer?.addItemDecoration(GradientDividerDecoration(ContainerDecorationProvider(this)))
        binding?.videoContainer?.setNestedScrollingEnabled(true)

        binding?.videoContainer?.apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(
                context = this@ResMenuCartActivity,
                userInteraction = MenuViewModelContract(this@ResMenuCartActivity)
            )
            // Inside apply, a bare `adapter` would mean the RecyclerView's own property, so the
            // activity's field is qualified explicitly.
            adapter = this@ResMenuCartActivity.adapter
            setHasFixedSize(true)
            this@ResMenuCartActivity.adapter?.recycledViewPool = RecyclerView.s()
        }
        // Spacing is added only when the Obp adapter exists, which requires adapterInteraction to
        // have been set.
        adapter?.let {
            val pageSideMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            val margin = RestaurantSpacingConfigurationProvider(pageSideMargin, it)
            binding?.videoContainer?.addItemDecoration(SpacingItemDecoration(margin))
        }
        // getInt returns 0 for a missing "init_mode", so sectionView is shown unless this is the
        // review flow or init_mode is 1.
        binding?.sectionView?.apply {
            val isReviewFlow = initModel2?.flow == ResMenuInitModel.Flow.REVIEW
            val isInitModeOne = intent?.extras?.getInt("init_mode") == 1
            visibility = if (isReviewFlow || isInitModeOne) View.GONE else View.VISIBLE
        }
        // init_mode 1 also hides the app bar.
        if (intent?.extras?.getInt("init_mode") == 1) {
            binding?.appBar?.visibility = View.GONE
            binding?.sectionView?.visibility = View.GONE
        }
        // The value is logged as the string "true" or "false", depending on whether the "z_others"
        // channel is enabled.
        val event = CustomEventMetric.Builder().apply {
            type = "NOTIFICATION_PERMISSION"
            NotificationChannelDispatcher(this@ResMenuCartActivity)
            value = NotificationChannelDispatcher.isChannelEnabled(this@ResMenuCartActivity, "z_others").toString()
        }
        JumboLogger.logEvent(event.build())

        // The review flow paints the header, section and footer backgrounds white.
        if (initModel2?.flow == ResMenuInitModel.Flow.REVIEW) {
            binding?.reviewHeaderBackground?.setBackgroundColor(whiteColor)
            binding?.reviewSectionBackground?.setBackgroundColor(whiteColor)
            binding?.reviewFooterBackground?.setBackgroundColor(whiteColor)
        }

        // View caching needs API 26 (O) or higher, the remote config flag, and a recyclerView that
        // was found. The inflation work is tied to this activity's lifecycle scope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            FirebaseRemoteConfig.getInstance().getValue(
                "should_enable_menu_view_caching_logic"
            ).asBoolean() &&
            recyclerView != null) {
            SnippetViewCacheHelper.cacheCustomViews(
                cachedViewsList,
                recyclerView!!,
                AppUtils.getLifecycleScope(this)
            )
        }
        // Passing true means the callbacks also receive events for child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
    }

    /**
     * This is built on first access, with the lists concatenated in the order shown. Entries
     * repeated across lists are kept.
     */
    val cachedViewsList by lazy {
        mutableListOf<AsyncLayoutInflater.InflateRequest>().apply {
            addAll(CacheableViewArrayList.cachedViewsList)
            addAll(MemoryCacheableViewArrayList.cachedViewsList)
            addAll(TabSnippetCacheableViews.cachedViewsList)
            addAll(RatingPageCacheableViews.cachedViewsList)
            addAll(SimpleTextType1CacheableViews.cachedViewsList)
            addAll(SimpleTextType2CacheableViews.cachedViewsList)
        }
    }

    val fragmentLifecycleCallback by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {}
    }

    companion object {
        @JvmField
        var sourceAerobarKey = "isSourceAerobar"
    }
}
