/*
 * Runs the restaurant page, where the menu, info and review tabs share a collapsing header that
 * can show a plain colour, a gradient, an image, a Lottie animation or a video. onCreate reads the
 * ResMenuInitModel from the intent and builds the view model, the adapters and the list
 * decorations, and setupObservers then routes each LiveData from the view model to the header,
 * toolbar, stories, tabs and notification-permission code. The appBarState field picks the toolbar
 * colours, the status-bar style and whether header videos may play. Clicks from snippets, sheets
 * and buttons all reach handleClickAction, which hands them to onDeeplinkClicked to be dispatched
 * by the type of their action data. getItem and getItemPosition map the tab ids "menu", "info" and
 * "review" to fragments for the view pager.
 */
package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interactions.NoOpRestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.tabs.TabsPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.ScrollToReviewsData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.zStories.StoriesHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import kotlinx.coroutines.delay
import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.library.zomato.ordering.data.TopVideoData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setGradientBackgroundFromResources
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.measureMaxTextWidth
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.feedingindia.cartPage.domain.CartCallbackObserver
import com.application.zomato.feedingindia.cartPage.domain.ListenerWrapperH
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationDialogConfig
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setSolidBackground
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import androidx.core.view.updatePadding
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.OpenStoryClickActionData
import android.content.Intent
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.seeallfeature.SeeAllHelperActivity
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.library.zomato.ordering.data.ShareData
import com.library.zomato.ordering.data.VoteActionButtonData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener.State
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl.ResMenuInteraction
import com.application.zomato.app.uikit.showGenericBottomSheet
import com.library.zomato.ordering.data.BookmarkResponseData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment.ToolbarProvider
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.android.tabs.customtablayout.TabItemData.TabFragmentPagerAdapter
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.toggleRescardButton
import com.zomato.ui.lib.utils.toggleRescardButtonWithDefaults
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.application.zomato.newRestaurant.obp.ResOBPRecyclerviewWrapper
import com.application.zomato.newRestaurant.repository.RestaurantRepository
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.TabEnum
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.utils.NullInTabsRestaurant
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipV2Config
import android.animation.ValueAnimator
import android.os.Build
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.activities.ViewClickDispatcher
import com.application.zomato.app.NotificationChannelDispatcher
import com.application.zomato.legendsCalendar.view.InsetsListener
import com.application.zomato.newRestaurant.interactions.SearchInteractions
import com.application.zomato.newRestaurant.obp.ObpRendererFactory
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.application.zomato.newRestaurant.uiHelpers.KnowMoreItemSpacingDecoration
import com.application.zomato.newRestaurant.uiHelpers.RestaurantSpacingConfigurationProvider
import com.application.zomato.restaurant.RestaurantCallFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.utils.ActionItemLauncher
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.utils.LoginStateTracker
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.Event
import androidx.lifecycle.Observer
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.Selector
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.utils.SnippetViewCacheHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType7ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.RestaurantCardType1ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType5Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType3ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType4ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.V2RestaurantCardType9ViewRenderer
import java.lang.ref.WeakReference
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.TagListHolder
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.review.display.model.SearchableTag
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.review.display.view.ReviewsSearchActivity
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation
import android.os.Handler
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.login.v2.ActionClickListener
import com.application.zomato.newRestaurant.interactions.SectionInteractions
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.UploadState
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.data.BottomContainer
import com.library.zomato.ordering.data.TabData
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.OffScreenSetException
import com.zomato.ui.atomiclib.atom.ZMultiLineButton
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.disableClipping
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import android.widget.Toast
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.BookmarkSheets
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.widgets.floating.FloatingWidget
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.RestaurantAddPhotoData
import com.library.zomato.ordering.data.RestaurantOpenGalleryData
import com.library.zomato.ordering.data.ReviewDisabledActionData
import com.library.zomato.ordering.data.ScrollToO2MenuData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.menucart.views.MenuCartRefreshListener
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.library.zomato.ordering.utils.RatingDetailPopup
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import android.content.Context
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.perftrack.PerfTraceManager

/**
 * Besides extending MenuCartActivity, the activity is the host behind many fragment, sheet and
 * snippet interfaces. Any RestaurantActions member not overridden here goes by delegation to a
 * NoOpRestaurantActions instance, and several overrides near the end forward on purpose to
 * interactionHelper, a second NoOpRestaurantActions instance.
 */
open class ResMenuCartActivity : MenuCartActivity(),
    RestaurantActions by NoOpRestaurantActions(),
    ActionItemListener,
    TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider,
    RestaurantPagerAdapter.TabBundleProvider,
    ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener,
    ResMenuViewModelImpl.ResMenuInteraction,
    NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {

    var lastResId: String? = null
    /**
     * Only addMenuFragment sets this to true; the menu fragment itself comes to the pager through
     * getItem.
     */
    var isInitialized = false
    /**
     * Created in onCreate through ViewModelProvider, so it survives configuration changes. When it
     * is null, every registration in setupObservers is skipped without error.
     */
    var viewModel: ResMenuViewModel? = null
    /**
     * The list with id R.id.recyclerView that shows the top snippets through universalAdapter.
     * onCreate hides it in the REVIEW flow.
     */
    var recyclerView: RecyclerView? = null
    var scrollToReviewsData: ScrollToReviewsData? = null
    /**
     * animateStoriesFirstTime updates the story ring through this adapter.
     */
    var restaurantAdapter: UniversalAdapter? = null
    /**
     * Its progressiveImageData holds the story ring's id and loading state, which the stories
     * observer and animateStoriesFirstTime read to choose the next ring state.
     */
    var restaurantCardData: V2RestaurantCardDataType4? = null
    var secondaryAdapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    /**
     * Holds the fade in and out of moreIcon. startTitleAnimation checks whether it is running so
     * it does not start twice, and handleTopVideoVisibility cancels it when the video pauses.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * onDestroy clears its activityRef and sets it to null, so it holds no reference to a
     * destroyed activity.
     */
    var presenter: RestaurantPagePresenter? = null
    /**
     * handleToolbarTitleVisibility cancels the previous cross-fade stored here before it starts a
     * new one, so two fades never fight over the same views.
     */
    var hideAnimator: AnimatorSet? = null
    /**
     * onDestroy detaches the activity from it and drops it. openFullScreenVideo and
     * showTimingsPopup are routed through it.
     */
    var activityListener: RestaurantActivityListenerImpl? = null
    var pagerAdapter: RestaurantPagerAdapter? = null
    /**
     * bindTopVideo stores the header's bottom space here, and it becomes the bottom margin of the
     * close icon and the title while the video is expanded.
     */
    var previousScrollOffset: Int = 0
    var infoBarViewModel: ResInfoBarViewModel? = null
    /**
     * The review tab fragment. getItem creates a new one each time the pager asks for the "review"
     * tab, and hideProgress, showTags and onActivityResult act only while it is set.
     */
    var obpFragment: ObpBaseFragment? = null
    /**
     * The JVM getter gets another name so it does not clash with the getRestaurantFragment()
     * override below, which has the same signature.
     */
    @get:JvmName("getRestaurantFragmentField")
    var restaurantFragment: RestaurantFragment? = null
    /**
     * The video view inflated from headerStub when the page header's bgMedia has type "video".
     * playBgVideo, pauseBgVideo and playTopVideoIfExpanded control it.
     */
    var bgVideoView: MediaSnippetType1VideoView? = null
    /**
     * The video view inflated from bottomStub in bindTopVideo for the header's topVideoData.
     * playHeaderVideo, handleTopVideoVisibility and resetTopVideo control it.
     */
    var videoView: MediaSnippetType1VideoView? = null
    /**
     * Assigned in setCartLayout. Most uses are null-safe, but getToolbar uses !!, and
     * toolbarSectionHelper captures its views on first use, so both need setCartLayout to have
     * run.
     */
    var binding: RestaurantHeaderBinding3? = null
    var currentScrollY: Int = 0
    var toolbarHeight: Int = 0
    /**
     * The JVM getter gets another name so it does not clash with the getCuratedViewModel()
     * override, which returns menuViewModelImpl instead.
     */
    @get:JvmName("getCuratedViewModelField")
    var curatedViewModel: RestaurantCuratedViewModel? = null
    /**
     * Set just before the system permission request is launched, so the result callback of
     * notificationPermissionLauncher reports to the listener of that request.
     */
    var notificationPermissionListener: NotificationPermissionListener? = null
    var restaurantMetaData: RestaurantMetaData? = null
    /**
     * Supplies the icon colour, the action buttons, the header image and the search configuration
     * that updateToolbar, updateToolbarColors and updateActionButtonColors apply.
     */
    var navigationActions: NavigationActions? = null
    /**
     * onCreate reads it from the intent's boolean extra under sourceAerobarKey, defaulting to
     * false. The JVM getter is renamed.
     */
    @get:JvmName("isMenuLoadedFlag")
    var isMenuLoaded = false
    /**
     * While true, updateToolbarColors switches titles without animation and keeps roundedImage
     * hidden.
     */
    var hasPendingUpdate = false
    var resName: String? = null

    /**
     * The JVM getter of this lazy single MenuFragment gets another name, apart from the
     * getMenuFragment() override that returns it. Every request for the "menu" tab gets this same
     * instance.
     */
    @get:JvmName("getMenuFragmentLazy")
    private val menuFragment by lazy { MenuFragment() }
    /**
     * -1 means no tab is selected yet.
     */
    var selectedTabIndex: Int = -1
    /**
     * hideProgress sets this to RATING_ICON just before it selects the review tab, marking where
     * the review visit came from.
     */
    var reviewInteractionSource = ReviewInteractionSource.TAB_ICON
    /**
     * Starts as IDLE and is changed only through setAppBarState. EXPANDED and COLLAPSED decide the
     * toolbar and status-bar colours and whether header videos may resume.
     */
    var appBarState = AppBarStateChangeListener.State.IDLE
    val rgbEvaluatorLazy = lazy(RgbEvaluatorFactory)
    /**
     * The three values below are resolved once, when the activity is constructed.
     */
    val whiteColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    val transparentColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    val baseSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * bgColor and tintColor start as transparent and white.
     */
    var bgColor: Int = transparentColor
    var tintColor: Int = whiteColor
    /**
     * Created on the first nudge tooltip and reused after that.
     */
    val tooltipHelperLazy = lazy(TooltipHelperFactory)
    /**
     * Filled by SnippetViewCacheHelper.cacheCustomViews in onCreate when the remote flag allows
     * it, and released in onDestroy.
     */
    private val cachedViewsList by lazy { mutableListOf<Pair<Int, com.zomato.ui.lib.utils.CachedViewBinder<*>>>() }
    /**
     * Read lazily, so the dimension is resolved on first use and not at construction.
     */
    private val topSectionHeight: Int by lazy {
        ResourceHelper.getDimensionPixelOffset(R.dimen.res_snippet_menu_top_section_height)
    }
    val menuObserver = ResMenuCartObserver(this, 0)
    val scrollListener = ScrollOffsetListener(this, 0)

    /**
     * Registered at construction, because an activity result launcher must be registered before
     * the activity reaches the started state. The callback reports the user's choice to whichever
     * listener the notification observer last stored.
     */
    val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                notificationPermissionListener?.onPermissionGranted()
            } else {
                notificationPermissionListener?.onPermissionDenied()
            }
        }

    /**
     * Built on first access from binding's views. A lazy value is computed only once, so if it is
     * first read before setCartLayout assigns binding, every view it captures stays null for the
     * life of the activity. The third and fifth arguments are always null here.
     */
    private val toolbarSectionHelper by lazy {
        ResMenuCartToolbarSectionHelper(
            getMenuFragment(),
            binding?.subtitleText,
            null,
            binding?.headerContent?.root,
            null,
            binding?.resInfoTabs,
            binding?.shimmerView,
            binding?.tabContainer,
            findViewById<MenuFab>(R.id.menuFabTopRight)?.findViewById<View>(R.id.fabButton),
            binding?.rootLayout
        )
    }

    /**
     * The object overrides no callback, so it reacts to no fragment event. lazy keeps one
     * instance, which lets onDestroy unregister the same object that onCreate registered.
     */
    private val fragmentLifecycleCallback by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
        }
    }

    val layoutListener = AppBarOffsetListener(this, 0)
    val clickListener = ToolbarClickListener(this, 0)
    val runnable = DeferredInitTask(this, 0)

    companion object {
        // onCreate reads the isMenuLoaded flag under this key. KEY_IS_SOURCE_AEROBAR and
        // IS_SOURCE_AEROBAR below hold the same string.
        @JvmField
        var sourceAerobarKey: String = "isSourceAerobar"

        // Slides topContainer sideways over 70 ms. Showing starts one screen width to the right
        // and moves to 0; hiding moves from 0 to one screen width and hides the view at the end
        // through HideOnAnimationEndListener. On a 1080 px wide screen, showing animates X from
        // 1080 to 0.
        @JvmStatic
        fun animateTopSection(
            activity: ResMenuCartActivity,
            shouldShow: Boolean
        ) {
            val translationAnimation = if (shouldShow) {
                // The four arguments are the start X, end X, start Y and end Y deltas, so only the
                // horizontal position moves.
                TranslateAnimation(
                    getScreenWidthPx(activity).toFloat(),
                    0F,
                    0F,
                    0F
                )
            } else {
                TranslateAnimation(
                    0F,
                    getScreenWidthPx(activity).toFloat(),
                    0F,
                    0F
                ).apply {
                    setAnimationListener(HideOnAnimationEndListener(activity))
                    activity.binding?.topContainer?.startAnimation(this)
                }
            }

            translationAnimation.duration = 70
            activity.binding?.topContainer?.startAnimation(translationAnimation)
        }

        // Runs the initial story loader animation at most five times
        @JvmStatic
        suspend fun animateStoriesFirstTime(activity: ResMenuCartActivity) {
            // Without a story image on the restaurant card there is no ring to animate.
            if (activity.restaurantCardData?.progressiveImageData == null) {
                return
            }

            // The counter is stored across launches. With a stored count of 4 the animation runs
            // once more and stores 5; after that every call returns here.
            val currentCount = SharedPrefs.getInt("initial_res_story_loader", 0)
            if (currentCount >= 5) {
                return
            }

            // The count goes up before the delay, so the run counts even if the coroutine is
            // cancelled while it waits. SharedPrefs.putInt takes the value before the key here.
            SharedPrefs.putInt(currentCount + 1, "initial_res_story_loader")

            // delay suspends, so cancelling the calling scope during these 2 s skips the state
            // update below.
            delay(2000L)
            var status: ProgressiveImageView.Status? = activity.restaurantCardData?.progressiveImageData?.loadingState
            // A ring the user tapped while it was loading ends as CLICKED, and any other state
            // returns to UNCLICKED. Either way the loader stops showing.
            if (status == ProgressiveImageView.Status.LOADING_CLICKED) {
                status = ProgressiveImageView.Status.CLICKED
                StoriesHelper.updateStoryState(
                    activity.restaurantAdapter,
                    status,
                    activity.restaurantCardData?.progressiveImageData?.id,
                    true
                )
            } else {
                status = ProgressiveImageView.Status.UNCLICKED
                StoriesHelper.updateStoryState(
                    activity.restaurantAdapter,
                    status,
                    activity.restaurantCardData?.progressiveImageData?.id,
                    true
                )
            }
        }

        // Lays out the header around a top video. It makes the header surfaces transparent, sizes
        // the video from the screen width, derives how far the title and close icon sit from the
        // bottom when expanded and when collapsed, inflates and binds the player once, then swaps
        // the app bar offset listener. The derived offsets are stored in previousScrollOffset and
        // collapsedOffset.
        @JvmStatic
        fun bindTopVideo(activity: ResMenuCartActivity, data: TopVideoData?) {
            // Makes the footer, toolbar, root layout and app bar transparent, so the video drawn
            // behind them shows through.
            activity.binding?.footerLayout?.setBackgroundColor(activity.transparentColor)
            activity.binding?.toolbar?.setBackgroundColor(activity.transparentColor)
            activity.binding?.rootLayout?.setBackgroundColor(activity.transparentColor)
            activity.binding?.appBar?.setBackgroundColor(activity.transparentColor)

            // The thumbnail's aspect ratio wins over the video's own one
            val aspectRatio: Float? = (data?.media?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
                ?: (data?.media?.mediaData as? NetworkVideoData)?.aspectRatio
            val ratioTarget = data?.media?.mediaData as? NetworkVideoData
            // The resolved ratio, or 1.5 when both are missing, is written back into the video
            // data, so the player later sizes itself with the same value.
            ratioTarget?.aspectRatio = aspectRatio ?: 1.5f
            // The height follows the screen width. With a 1080 px wide screen and a ratio of 1.5
            // the video is 720 px tall.
            val videoHeight = (ViewUtils.getScreenWidth() / (aspectRatio ?: 1.5f)).toInt()
            // The part of the video below the status bar and toolbar. With 720 px of video and 240
            // px of status bar plus toolbar, 480 px remain for the title block.
            val availableHeight = videoHeight - activity.getHeaderTopOffset()
            val minTitleHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_56)

            // titleHeight is the number of measured lines times the title view's line height. An
            // empty title counts as zero height, so the minimum title height applies below.
            val titleText = data?.titleData?.text
            val titleHeight: Int
            if (!titleText.isNullOrEmpty()) {
                // Text type 2 is the default size unless the title data names a font.
                var fontSize = 2
                data?.titleData?.font?.let { fontSize = getTextViewType(it) }
                val textSize = ResourceHelper.getDimensionPixelSize(ZTextView.getTextSizeDimen(fontSize))
                activity.binding?.titleText?.let {
                    it.setTextData(ZTextData.create(2, data?.titleData))
                }
                val lines = listOf(data?.titleData?.text ?: "")
                val typeface: Typeface? = androidx.core.content.res.ResourcesCompat.getFont(ResourceHelper.context, R.font.okra_light)
                // The title is measured with the okra_light font and the text size in pixels,
                // against the screen width minus the size76 dimension, to get the line count.
                val lineCount = measureMaxTextWidth(
                    activity,
                    lines,
                    -2.1474836E9f,
                    0.0f,
                    typeface!!,
                    textSize.toFloat(),
                    (ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelOffset(R.dimen.size76)).toFloat()
                )
                val lineHeight = activity.binding?.titleText?.lineHeight ?: 0
                titleHeight = lineCount * lineHeight
            } else {
                titleHeight = 0
            }

            val topRadius = activity.viewModel?.orpConfig?.value?.topRadius
            // The header's top radius is scaled by 1.5 before its conversion from dp. A topRadius
            // of 16 becomes 24 dp. Without a topRadius the radius counts as zero.
            val radiusPx = if (topRadius != null) ViewUtils.dpToPx((topRadius * 1.5).toInt().toFloat()).toInt() else 0
            // The space below the title is the larger of that radius and the size_36 dimension.
            val bottomSpace = Math.max(radiusPx, ResourceHelper.getDimensionPixelOffset(R.dimen.size_36))
            // What remains of the visible video once the title block and the bottom space are
            // taken out. Suppose 480 px are available, the title is two 40 px lines (80 px, above
            // the minimum) and the bottom space is 36 px: the offset is 480 - (80 + 36) = 364 px.
            val offset = availableHeight - (Math.max(titleHeight, minTitleHeight) + bottomSpace)
            activity.previousScrollOffset = bottomSpace
            // The bottom margin used while collapsed. With the numbers above and a 16 px
            // baseSpacing it is 36 + 364 - 16 = 384 px.
            activity.collapsedOffset = bottomSpace + offset - activity.baseSpacing

            activity.binding?.containerFrame?.visibility = View.VISIBLE
            // A top-to-bottom gradient from color_transparent down to color_black_alpha_eighty
            // sits behind the title so it stays readable over the video.
            activity.binding?.shadowView?.let {
                setGradientBackgroundFromResources(
                    it,
                    intArrayOf(
                        R.color.color_transparent,
                        R.color.color_black_alpha_ten,
                        R.color.color_black_alpha_forty_four,
                        R.color.color_black_alpha_eighty
                    ),
                    GradientDrawable.Orientation.TOP_BOTTOM
                )
            }
            activity.binding?.shadowView?.let {
                // The shadow covers three baseSpacing steps plus the title block and the bottom
                // space. The height is written only when it changed.
                val overlayHeight = activity.baseSpacing * 3 + (Math.max(titleHeight, minTitleHeight) + activity.previousScrollOffset)
                if (it.layoutParams != null && it.layoutParams.height != overlayHeight) {
                    it.layoutParams.height = overlayHeight
                }
            }

            val videoData = data?.media?.mediaData as? NetworkVideoData
            if (videoData != null) {
                // A missing isExpanded counts as expanded. Only an explicit false starts the
                // header collapsed.
                val isExpanded = data?.isExpanded != false
                val stub = activity.binding?.bottomStub
                // The stub inflates only once. Later calls reuse the videoView found in the first
                // inflation.
                if (stub != null && !stub.isInflated) {
                    stub.viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                    val inflated = stub.viewStub?.inflate()
                    activity.videoView = inflated?.findViewById<MediaSnippetType1VideoView>(R.id.billboard_video)
                }
                // The player's own bottom controls and the play, pause, rewind and forward row are
                // hidden, since the header shows its own close and sound icons.
                activity.videoView?.let { videoView ->
                    videoView.visibility = View.VISIBLE
                    videoView.applyDimens()
                    val layoutParams = videoView.layoutParams
                    layoutParams.height = videoHeight
                    videoView.layoutParams = layoutParams
                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE

                    // The player does not keep the screen on, does not take audio focus and hides
                    // its mute button. Playback then starts muted through the shared
                    // VideoPreferences.
                    val snippetData = MediaSnippetType1VideoData()
                    snippetData.shouldKeepScreenOn = false
                    snippetData.shouldTakeAudioFocus = false
                    snippetData.setFrom(videoData)
                    snippetData.snippetVideoConfig?.showMute = 0
                    val vm = MediaSnippetType1VideoVM(
                        videoView.playerView,
                        snippetData,
                        videoView.binding,
                        MediaVideoTrackingListener(videoView, activity, isExpanded)
                    )
                    vm.setItem(snippetData)
                    VideoPreferences.setMuted(true)
                    videoView.binding.viewModel = vm
                    videoView.videoVM = vm

                    activity.binding?.containerFrame?.setOnClickListener(HeaderClickListener(activity, 0))
                    val parent = videoView.findViewById<View>(R.id.videoSnippetParent) as? ConstraintLayout
                    parent?.setOnClickListener(ClickActionListener(videoView, 3, activity))
                    // Plays at once only for an expanded header while autoplay is on.
                    // playHeaderVideo also requires the app bar to be EXPANDED and the player not
                    // to be playing already.
                    if (isExpanded && activity.canPlayHeaderVideo()) {
                        activity.playHeaderVideo()
                    }
                    // One impression is tracked for each bind of the top video.
                    UIKitDataTrackerProviderImpl.trackAll(videoData.baseTrackingData, "impression", null, null, null)
                }
            }

            // The app bar offset that collapses the header to its title. It is negative whenever
            // the offset above is larger than the mini spacing, which moves the bar up; with
            // offset 364 and an 8 px mini spacing it is -356.
            val expandOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) - offset
            activity.binding?.closeIcon?.setOnClickListener(ExpandToggleClickListener(activity, expandOffset))
            // The list starts at the bottom of the video, pulled up by the top radius less 4 dp,
            // so its rounded top overlaps the video. Without a topRadius it starts exactly at the
            // bottom of the visible video.
            activity.recyclerView?.let { rv ->
                val listTop = videoHeight - activity.getHeaderTopOffset()
                val listRadius = activity.viewModel?.orpConfig?.value?.topRadius
                val listRadiusPx = if (listRadius != null) ViewUtils.dpToPx((listRadius - 4).toFloat()).toInt() else 0
                rv.setMarginsIfChanged(top = listTop - listRadiusPx)
            }

            // A header that starts collapsed gets the rotated close icon and the collapsed
            // margins, and the app bar jumps to the collapsed offset without animation.
            if (data?.isExpanded == false) {
                activity.binding?.closeIcon?.rotation = 180.0f
                activity.binding?.closeIcon?.setMarginsIfChanged(bottom = activity.collapsedOffset)
                activity.binding?.titleText?.setMarginsIfChanged(bottom = activity.collapsedOffset)
                activity.setAppBarOffset(expandOffset, false)
            } else {
                activity.binding?.closeIcon?.setMarginsIfChanged(bottom = activity.previousScrollOffset)
                activity.binding?.titleText?.setMarginsIfChanged(bottom = activity.previousScrollOffset)
                activity.binding?.closeIcon?.rotation = 0.0f
            }

            // appBarOffsetListener is removed before appBarStateListener is added, so only one of
            // the two handlers reacts to offset changes for a video header.
            activity.binding?.appBar?.removeOnOffsetChangedListener(activity.appBarOffsetListener)
            activity.binding?.appBar?.addOnOffsetChangedListener(activity.appBarStateListener)
        }

        // LIGHT sets the light status-bar style and any other value clears it.
        @JvmStatic
        fun setStatusBarStyle(activity: Activity, statusBar: CurrentStatusBar) {
            if (statusBar == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(activity)
            } else {
                StatusBarUtils.clearLightStatusBar(activity)
            }
        }

        // How long moreIcon stays on screen before startTitleAnimation fades it out.
        private const val ANIMATION_DELAY = 4000L

        // The fade duration used for moreIcon.
        private const val ANIMATION_DURATION = 300L

        @JvmField
        var KEY_IS_SOURCE_AEROBAR = "isSourceAerobar"

        @JvmField
        var IS_SOURCE_AEROBAR: String = "isSourceAerobar"

        // Builds the launch intent; init mode 1 (from cart) opens CartActivity instead of the menu.
        @JvmStatic
        fun createIntent(context: Context, bundle: Bundle, mode: Int, flow: ResMenuInitModel.Flow, additionalIntentFlags: Int?): Intent {
            // The MENU flow starts two performance traces, both named MENU_STARTED, before the
            // intent is built.
            val intent: Intent
            if (flow == ResMenuInitModel.Flow.MENU) {
                PerfTraceManager.startTrace("MENU_STARTED")
                JumboPerfTrace.startTrace("MENU_STARTED")
            }

            val menuClass: Class<*>
            // A missing init_mode reads as 0, which opens ResMenuCartActivity.
            val initMode = bundle.getInt("init_mode")
            if (initMode == 1) {
                menuClass = CartActivity::class.java
            } else {
                menuClass = ResMenuCartActivity::class.java
            }
            intent = Intent(context, menuClass)
            intent.putExtra("init_flow", flow)
            // init_model is built from the same init mode and bundle, next to the flow.
            intent.putExtra("init_model", MenuCartActivity.createInitModel(initMode, bundle))
            // The query parameters come from OrderUtils.queryParamsKey, then from
            // OrderUtils.queryParamKey, then default to an empty string.
            val resMenuInitModel = ResMenuInitModel(mode, flow, bundle.getString(OrderUtils.queryParamsKey, bundle.getString(OrderUtils.queryParamKey, "")))
            intent.putExtra("res_menu_init_model", resMenuInitModel)
            // The DINING flow gets no res_id extra from this step.
            if (flow != ResMenuInitModel.Flow.DINING) {
                intent.putExtra("res_id", bundle.getInt("res_id", 0))
            }
            // For reviews, the whole launch bundle is nested under SUPPORT_BUNDLE_KEY, where
            // getTabBundle looks for it when it builds the review tab's arguments.
            if (flow == ResMenuInitModel.Flow.REVIEW) {
                intent.putExtra(ObpBaseFragment.SUPPORT_BUNDLE_KEY, bundle)
            }
            // putExtras copies every key of the bundle, so a key in the bundle with the same name
            // as one put above, such as res_id, replaces that earlier value.
            intent.putExtras(bundle)
            // The flags are assigned, not combined, but the intent has no flags before this step.
            additionalIntentFlags?.run {
                intent.flags = additionalIntentFlags
            }
            return intent
        }
    }

    /**
     * The review (OBP) list adapter, shown in toroContainer. onCreate builds it from
     * ObpRendererFactory renderers plus a TabSnippetType5Renderer.
     */
    var adapter: UniversalAdapter? = null

    /**
     * The view pager's adapter. setTabs creates it on its first call and only replaces its tab
     * list later.
     */
    var tabs: TabsPagerAdapter? = null

    /**
     * The curated view model shared by the info and review tabs. getItem creates it through
     * createPresenter the first time either tab is requested, and reuses it after that.
     */
    var menuViewModelImpl: RestaurantCuratedViewModel? = null

    /**
     * The bottom margin of the close icon and the title while the top video header is collapsed.
     * bindTopVideo sets it.
     */
    var collapsedOffset = 0

    /**
     * The target of the forwarding overrides near the end of the class. It is a no-op action set.
     */
    val interactionHelper = NoOpRestaurantActions()

    /**
     * Which of these two listeners is attached to the app bar depends on the header type.
     * pageHeader handling and bindTopVideo swap them.
     */
    val appBarStateListener = AppBarOffsetListener(this, 0)

    val appBarOffsetListener = AppBarOffsetListener2(this, 0)

    /**
     * final, so no subclass can change that action items are routed through handleClickAction.
     */
    final override fun onActionItemClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * Sets the status-bar colour and the light or dark status-bar style for the current header. An
     * immersive header that is not visible gets its own rules and returns early. Otherwise a given
     * colour is applied and its style follows either the colour's darkness or the app bar state. A
     * null colour on a plain header changes nothing.
     */
    override fun setCartVisibility(visible: Boolean, color: Int?) {
        val model = viewModel

        // A header with media, a top video or a gradient draws behind the status bar
        val hasHeaderData = run {
            val mediaData: Media? = model?.pageHeader?.value?.bgMedia
            if (mediaData != null) true else {
                val topVideoData: TopVideoData? = model?.pageHeader?.value?.topVideoData
                if (topVideoData != null) true else {
                    !CommonExtensions.isNullOrEmpty(model?.pageHeader?.value?.bgGradient?.colors)
                }
            }
        }

        // Expanded, an immersive header keeps the status bar transparent over its media. In any
        // other state the bar turns white with the LIGHT style.
        if (hasHeaderData && !visible) {
            if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
                // The style follows the first gradient colour. For a black first colour
                // isDarkColor is true and the DARK style is chosen. A colour that does not resolve
                // counts as white, which selects LIGHT. With no gradient colour at all the style
                // is DARK.
                model?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()?.let {
                    val colorVal = resolveColorData(this, it)
                    setStatusBarStyle(
                        this,
                        if (ViewUtils.isDarkColor(colorVal ?: ResourceHelper.getColor(R.color.sushi_color_white)))
                            CurrentStatusBar.DARK
                        else
                            CurrentStatusBar.LIGHT
                    )
                } ?: run {
                    setStatusBarStyle(this, CurrentStatusBar.DARK)
                }
            } else {
                ViewUtils.setStatusBarColorSafe(this, R.color.sushi_white)
                setStatusBarStyle(this, CurrentStatusBar.LIGHT)
            }
            return
        }

        if (color != null) {
            // The given colour is applied first, and only the style choice below depends on
            // visible.
            ViewUtils.setStatusBarColor2(this, color)

            // When visible, a dark colour gets the DARK style and a light one the LIGHT style.
            if (visible) {
                setStatusBarStyle(
                    this,
                    if (ViewUtils.isDarkColor(color)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } else {
                setStatusBarStyle(
                    this,
                    if (appBarState == AppBarStateChangeListener.State.COLLAPSED || !isHeaderImmersive())
                        CurrentStatusBar.LIGHT
                    else
                        CurrentStatusBar.DARK
                )
            }
        }
    }

    lateinit var appBarListener: AppBarOffsetListener

    /**
     * Flashes moreIcon: a 300 ms fade-in and a fade-out that begins 4 s later, played together.
     * Without moreIcon nothing starts and animatorSet keeps its old value.
     */
    fun startTitleAnimation() {
        // A running flash is left alone, so repeated plays do not restart it midway.
        if (animatorSet?.isRunning == true)
            return

        
        binding?.moreIcon?.let { icon ->
            animatorSet = AnimatorSet()
            val ltrFadeIn = ViewAnimations
                .fadeIn(icon, ANIMATION_DURATION)
                .setDuration(ANIMATION_DURATION)

            // Fades the icon out again once the delay has passed
            val ltrFadeOut = ViewAnimations
                .fadeOut(icon, hideOnEnd = true)
                .apply {
                    // The fade-out waits for the delay and hides the icon when it ends.
                    startDelay = ANIMATION_DELAY
                    duration = ANIMATION_DURATION
                }
            animatorSet?.playTogether(ltrFadeIn, ltrFadeOut)
            animatorSet?.start()
        }
    }

    /**
     * Sets the toolbar title, title colour, footer visibility and action-button tints for the
     * current app bar state, and paints the backgrounds only when force is true. The icon tint
     * starts from the navigation icon colour, or white when hasTopVideo() and black otherwise, and
     * is replaced on every state other than EXPANDED.
     */
    fun updateToolbarColors(force: Boolean) {
        var toolbarBgColor = getHeaderColor(R.color.sushi_indigo_050)
        var iconTintColor = resolveColorData(this, navigationActions?.iconColor)
            ?: ResourceHelper.getColor(if (hasTopVideo()) R.color.sushi_white else R.color.sushi_black)

        
        // Expanded shows the expanded title. If the helper does not show it, subtitleText is
        // hidden and made fully transparent.
        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            val expandedTitle = viewModel?.navigationHeader?.value?.expandedTitle?.text
            if (!toolbarSectionHelper.updateTitleVisibility(expandedTitle, isToolbarCartEnabled(), isAnimated = !hasPendingUpdate)) {
                binding?.subtitleText?.visibility = View.GONE
                binding?.subtitleText?.alpha = 0f
            }
            menuFragment?.resetSearchState()
            // The header image shows only when navigation actions provide one and no update is
            // pending.
            binding?.roundedImage?.visibility =
                if (navigationActions?.headerImage != null && !hasPendingUpdate) View.VISIBLE else View.GONE

        } else {
            val collapsedTitle = viewModel?.navigationHeader?.value?.collapsedTitle?.text
            
            // When not expanded, the tint follows the colour behind the toolbar. Collapsed, that
            // is white. In IDLE it is the header's bgColor, else its first gradient colour, else
            // white. A dark navy bgColor therefore gives white icons.
            val pageColor = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                whiteColor
            } else {
                resolveColorData(this, viewModel?.pageHeader?.value?.bgColor
                    ?: viewModel?.pageHeader?.value?.bgGradient?.colors?.firstOrNull())
                    ?: whiteColor
            }

            iconTintColor = if (ViewUtils.isDarkColor(pageColor))
                whiteColor
            else
                ResourceHelper.getColor(R.color.sushi_black)

            // Outside EXPANDED the toolbar uses getHeaderColor with white as the fallback colour.
            toolbarBgColor = getHeaderColor(R.color.sushi_white)
            binding?.roundedImage?.visibility = View.GONE
            // If the helper does not show the collapsed title, subtitleText is shown fully opaque
            // in its place.
            if (!toolbarSectionHelper.showTitleForCancellation(collapsedTitle, isToolbarCartEnabled(), isAnimated = !hasPendingUpdate)) {
                binding?.subtitleText?.visibility = View.VISIBLE
                binding?.subtitleText?.alpha = 1f
            }
        }

        // init_mode 1 hides the footer, just as onCreate hides the app bar in that mode.
        binding?.footerLayout?.visibility = if (!isHeaderHidden()) View.VISIBLE else View.GONE

        binding?.subtitleText?.setTextColor(iconTintColor)

        
        // Without force only the title and icon tints change. Backgrounds and the status bar keep
        // their current colours.
        if (force) {
            binding?.toolbar?.setBackgroundColor(toolbarBgColor)
            binding?.appBar?.setBackgroundColor(toolbarBgColor)
            setCartVisibility(false, toolbarBgColor)
        }
        updateActionButtonColors(iconTintColor)
    }

    var initModel2: ResMenuInitModel? = null

    var universalAdapter: UniversalAdapter? = null

    var snippetsAdapter: UniversalAdapter? = null

    var topVideoView: MediaSnippetType1VideoView? = null

    var notificationPermission: NotificationPermissionListener? = null

    /**
     * Never assigned and not read: the notification observer below stores its listener in
     * notificationPermissionListener and launches notificationPermissionLauncher.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    val navigationListener = ScrollOffsetListener(this, 0)

    /**
     * Binds each view-model stream to this activity's lifecycle after the parent class's
     * observers. If viewModel is still null when this runs, nothing in this method is registered.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel?.showFullLoader?.observe(this, ResMenuStateObserver(this, 1))
        viewModel?.tabsLD?.observe(this, ResMenuCartObserver2(this, 0))
        // Shapes footerLayout from the page config. Round-cornered headers get extraSpacing as top
        // padding on white. A positive topRadius rounds the bottom outline by that radius in
        // pixels. A zero, negative or missing radius removes the outline and the vertical padding.
        viewModel?.orpConfig?.observe(this, CartCallbackObserver({ value: Any? ->
            val config = value as OrpConfig?
            binding?.footerLayout?.let { view ->
                if (config?.shouldRoundCornerInHeader == true) {
                    view.updatePadding(top = MenuCartUIHelper.extraSpacing, bottom = 0)
                    view.setBackgroundColor(whiteColor)
                } else if (config?.topRadius != null) {
                    if (config.topRadius!! > 0) {
                        view.setBottomRoundOutline(
                            config.topRadius!!.toPixels().toFloat(),
                        )
                    } else {
                        view.outlineProvider = null
                        view.updatePadding(top = 0, bottom = 0)
                    }
                } else {
                    view.outlineProvider = null
                    view.updatePadding(top = 0, bottom = 0)
                }
            }
            // This runs after the corner handling. The four-sided baseSpacing padding replaces the
            // top and bottom padding set above, and the other case clears only the side padding.
            if (config?.shouldAddPaddingInHeader == true) {
                binding?.footerLayout?.let {
                    it.updatePadding(baseSpacing, baseSpacing, baseSpacing, baseSpacing)
                }
            } else {
                binding?.footerLayout?.updatePadding(left = 0, right = 0)
            }
        }, 9))

        viewModel?.topSnippetsLD?.observe(this, ResMenuCartObserver3(this, 1))

        viewModel?.snippetUpdateLD?.observe(this, ViewModelObserver(this, 1))

        viewModel?.bottomButtonUpdateLD?.observe(this, ResMenuCartObserver(this, 1))

        // Updates the story ring state and opens the stories screen once the stories have loaded
        viewModel?.storiesDataLD?.observe(this, ListenerWrapperH({ it: Resource<ZStoriesResponseData>? ->

            if (!isFinishing && !isDestroyed) {
                // Updates are ignored once the activity is finishing or destroyed, so no stories
                // screen is launched from a closing page.
                when (it?.status) {
                    // On success the ring stops loading, CLICKED if it was tapped during loading
                    // and UNCLICKED otherwise, and then the stories screen opens.
                    Resource.Status.SUCCESS -> {
                        var id: String? = null
                        if (restaurantCardData?.progressiveImageData?.loadingState ==
                            ProgressiveImageView.Status.LOADING_CLICKED) {
                            id = restaurantCardData?.progressiveImageData?.id
                            StoriesHelper.updateStoryState(
                                universalAdapter, ProgressiveImageView.Status.CLICKED, id, false)
                        } else {
                            id = restaurantCardData?.progressiveImageData?.id
                            StoriesHelper.updateStoryState(
                                universalAdapter, ProgressiveImageView.Status.UNCLICKED, id, false)
                        }

                        // The stories screen gets a single wrapper that starts at story 0. It
                        // carries the first story collection, read through getItemAt, and the
                        // click action's postBody.
                        val wrappers = arrayListOf<ZStoryPiggybackData>()
                        val postBody = (restaurantCardData?.progressiveImageData?.clickAction?.actionData
                            as? OpenStoryClickActionData)?.postBody
                        val clickActionData = restaurantCardData?.progressiveImageData?.clickAction?.actionData
                            as? OpenStoryClickActionData
                        val collectionData: ZStoriesCollectionData? = getItemAt(0, it?.data?.storyCollections)
                        wrappers.add(
                            ZStoryPiggybackData(
                                currentStoryIndex = 0,
                                postBackParams = postBody,
                                lockDownStoryData = collectionData,
                                apiCallActionData = clickActionData,
                            )
                        )

                        val wrapper = ZStoriesPiggybackWrapper(
                            storiesData = wrappers
                        )
                        ZStoriesActivity.IntentLauncher.start(this, data = wrapper)
                    }
                    // While the stories load, the ring shows the LOADING state.
                    Resource.Status.LOADING -> {
                        var id: String? = null
                        id = restaurantCardData?.progressiveImageData?.id
                        StoriesHelper.updateStoryState(
                            universalAdapter, ProgressiveImageView.Status.LOADING, id, false)
                    }
                    // An error puts the ring back as in the success case, but opens nothing.
                    Resource.Status.ERROR -> {
                        if (restaurantCardData?.progressiveImageData?.loadingState ==
                            ProgressiveImageView.Status.LOADING_CLICKED) {
                            var id = restaurantCardData?.progressiveImageData?.id
                            StoriesHelper.updateStoryState(
                                universalAdapter, ProgressiveImageView.Status.CLICKED, id, false)
                        } else {
                            var id = restaurantCardData?.progressiveImageData?.id
                            StoriesHelper.updateStoryState(
                                universalAdapter, ProgressiveImageView.Status.UNCLICKED, id, false)
                        }
                    }
                    else -> {}
                }
            }
        }, 13))

        viewModel?.navigationActions?.observe(this, ResMenuCartObserver2(this, 1))

        viewModel?.resMetaData?.observe(this, ResMenuStateObserver(this, 2))

        // The event's bundle is passed to OrderSDK's login-screen action. When no ordering action
        // listener is set, nothing happens.
        viewModel?.openIndividualPhotoEvent?.observe(this, LiveDataEventObserver { bundle: Bundle ->
            OrderSDK.getInstance().orderingActionListener?.openLoginScreen(this@ResMenuCartActivity, bundle)
        })

        viewModel?.blockerItemsLD?.observe(this, ResMenuCartObserver3(this, 2))

        // Rebuilds the header each time the page header changes. Any top video is reset first, and
        // then exactly one path is chosen, in this order: a top video with a URL, a bgColor, a
        // bgGradient, a bgMedia, or the default white or indigo background. Corner rounding and
        // the footer colour are applied after the chosen path.
        viewModel?.pageHeader?.observe(
            this,
            CartCallbackObserver({ value: Any? ->
                val it = value as PageHeaderData?
                loadImageAndToggleVisibilityDefault(binding?.coverImage, it?.topImageData, null)
                binding?.coverImage?.let {
                    it.bringToFront()
                }

                // topVideoView is hidden here. resetTopVideo then pauses and hides videoView, the
                // player that bindTopVideo fills.
                topVideoView?.visibility = View.GONE

                resetTopVideo()

                val videoUrl: String? = (it?.topVideoData?.media?.mediaData as? NetworkVideoData)?.url

                // Only a non-empty URL takes the video path. Top video data without a URL falls
                // through to the colour, gradient and media checks.
                if (!videoUrl.isNullOrEmpty()) {
                    bindTopVideo(this, it!!.topVideoData)
                } else if (it?.bgColor != null) {
                    // A colour that does not resolve falls back to indigo for backgroundView and
                    // to white for the title container and the list.
                    val color = resolveColorData(this, it.bgColor)
                    binding?.backgroundView?.let { view ->
                        view.setBackgroundColor(color ?: MenuCartUIHelper.getIndigoColor())
                    }
                    binding?.titleContainer?.setBackgroundColor(color ?: whiteColor)
                    // fillTopSnippets extends the header colour behind the top snippets list.
                    if (it.fillTopSnippets == true) {
                        recyclerView?.let { list ->
                            setSolidBackground(0f, color ?: whiteColor, list)
                        }
                    }
                    binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)
                } else if (it?.bgGradient != null) {
                    // A gradient header makes the plain backgrounds transparent and draws the
                    // gradient on the title container alone.
                    binding?.titleContainer?.setBackgroundColor(transparentColor)
                    binding?.backgroundView?.setBackgroundColor(transparentColor)
                    binding?.bottomBackgroundView?.setBackgroundColor(transparentColor)

                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(transparentColor)
                    }
                    it.bgGradient.let {
                        binding?.titleContainer?.setGradientBackground(it)
                    }
                    binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)
                } else if (it?.bgMedia != null) {
                    // Media headers make the plain backgrounds transparent, so the image,
                    // animation or video drawn behind them shows through.
                    binding?.titleContainer?.setBackgroundColor(transparentColor)
                    binding?.backgroundView?.setBackgroundColor(transparentColor)
                    binding?.bottomBackgroundView?.setBackgroundColor(transparentColor)

                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(transparentColor)
                    }

                    when (it.bgMedia?.type) {
                        "video" -> {
                            binding?.profileImage?.visibility = View.GONE
                            binding?.lottieView?.visibility = View.GONE

                            (binding?.containerFrame?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                // The container is pinned to the parent's bottom instead of its
                                // top, and scroll offsets go to navigationListener in place of
                                // appBarOffsetListener.
                                topToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                            recyclerView?.let { list -> setSolidBackground(0f, transparentColor, list) }
                            binding?.appBar?.removeOnOffsetChangedListener(appBarOffsetListener)
                            binding?.appBar?.addOnOffsetChangedListener(navigationListener)

                            // The thumbnail's aspect ratio wins over the video's own one
                            val aspectRatio = (it.bgMedia?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
                                ?: (it.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio
                            (it.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio = aspectRatio ?: 1.5f
                            // As in bindTopVideo, the height comes from the screen width and the
                            // resolved ratio. A 1.5 ratio on a 1080 px screen gives 720 px.
                            val videoHeight: Int = (ViewUtils.getScreenWidth() / (aspectRatio ?: 1.5f)).toInt()
                            (it.bgMedia?.mediaData as? NetworkVideoData)?.let { video ->
                                binding?.headerStub?.let { stub ->
                                    if (!stub.isInflated) {
                                        // headerStub inflates only once. Later headers reuse the
                                        // bgVideoView found in the first inflation.
                                        stub.viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                                        bgVideoView =
                                            stub.viewStub?.inflate()?.findViewById(R.id.billboard_video)
                                    }
                                }
                                binding?.profileImage?.visibility = View.GONE
                                bgVideoView?.let { videoView ->
                                    videoView.visibility = View.VISIBLE
                                    videoView.applyDimens()
                                    val params = videoView.layoutParams
                                    params.height = videoHeight
                                    videoView.layoutParams = params
                                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE
                                    // The player data is configured as for the top video: no
                                    // screen-on, no audio focus and no mute button. This player
                                    // reports to a MediaVideoListener.
                                    val videoData = MediaSnippetType1VideoData()
                                    videoData.shouldKeepScreenOn = false
                                    videoData.shouldTakeAudioFocus = false
                                    videoData.setFrom(video)
                                    videoData.snippetVideoConfig?.showMute = 0
                                    val videoVM = MediaSnippetType1VideoVM(
                                        videoView.playerView,
                                        videoData,
                                        videoView.binding,
                                        MediaVideoListener(videoView)
                                    )
                                    videoVM.setItem(videoData)
                                    videoView.binding.viewModel = videoVM
                                    videoView.videoVM = videoVM
                                    // Starts only while the autoplay preference is on.
                                    if (canPlayVideo()) {
                                        playBgVideo()
                                    }
                                    // An impression is tracked each time the background video is
                                    // bound.
                                    UIKitDataTrackerProviderImpl.trackAll(video.baseTrackingData, "impression", null, null, null)
                                }
                            }
                        }

                        "image" -> {
                            binding?.profileImage?.visibility = View.VISIBLE
                            binding?.lottieView?.visibility = View.GONE

                            val imageData = it.bgMedia?.mediaData as? ImageData
                            // Only an image with an aspect ratio changes the constraints and the
                            // listener. Without one the image loads into the existing layout.
                            if (imageData?.aspectRatio != null) {
                                (binding?.profileImage?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                }

                                (binding?.containerFrame?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                    topToTop = ConstraintLayout.LayoutParams.UNSET
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }

                                binding?.appBar?.removeOnOffsetChangedListener(appBarOffsetListener)
                                binding?.appBar?.addOnOffsetChangedListener(navigationListener)
                            }

                            binding?.profileImage?.loadZImage(
                                ZImageData.create(imageData)
                            )
                        }

                        "lottie" -> {
                            // The Lottie case shows the animation view and hides the image view.
                            binding?.profileImage?.visibility = View.GONE
                            binding?.lottieView?.visibility = View.VISIBLE
                            val lottieData = it.bgMedia?.mediaData as? AnimationData
                            binding?.lottieView?.setAnimationFromUrl(lottieData?.url)
                            // When repeat is false, the count is forced to 0 so it plays once.
                            // Otherwise a missing repeatCount loops forever.
                            binding?.lottieView?.repeatCount = if (lottieData?.repeat == false) {
                                0
                            } else {
                                lottieData?.repeatCount ?: LottieDrawable.INFINITE
                            }
                            binding?.lottieView?.repeatMode = LottieDrawable.RESTART
                            binding?.lottieView?.playAnimation()
                        }

                        else -> {
                            // Any other media type attaches the plain offset listener, drops the
                            // title container's padding and hides both media views.
                            binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)
                            binding?.titleContainer?.setPadding(0, 0, 0, 0)
                            binding?.profileImage?.visibility = View.GONE
                            binding?.lottieView?.visibility = View.GONE
                        }
                    }
                } else {
                    // Only the MENU flow with a visible backgroundView uses indigo. Every other
                    // page with no header data gets white.
                    if (initModel2?.flow == ResMenuInitModel.Flow.MENU &&
                        binding?.backgroundView?.visibility == View.VISIBLE) {
                        binding?.titleContainer?.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
                        binding?.backgroundView?.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
                        binding?.bottomBackgroundView?.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
                    } else {
                        binding?.titleContainer?.setBackgroundColor(whiteColor)
                        binding?.backgroundView?.setBackgroundColor(whiteColor)
                        binding?.bottomBackgroundView?.setBackgroundColor(whiteColor)
                    }
                    binding?.profileImage?.visibility = View.GONE
                    binding?.lottieView?.visibility = View.GONE
                    // Clearing the animation stops a Lottie animation left over from an earlier
                    // header.
                    binding?.lottieView?.clearAnimation()
                    binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)

                    recyclerView?.setBackgroundColor(whiteColor)
                    // The MENU flow pads the list by baseSpacing on the left, top and right, but
                    // not at the bottom.
                    if (initModel2?.flow == ResMenuInitModel.Flow.MENU) {
                        recyclerView?.updatePadding(baseSpacing, baseSpacing, baseSpacing, 0)
                    }
                }

                // The footer stays indigo only under a title container rounded by the size24
                // radius. Without rounding it becomes white.
                var bgColor = MenuCartUIHelper.getIndigoColor()
                val rootLayout = binding?.titleContainer
                if (it?.shouldRoundCornerInHeader == true && rootLayout != null) {
                    rootLayout.setRoundOutline(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size24).toFloat(),
                        SideConfig.BOTH
                    )
                } else {
                    binding?.titleContainer?.outlineProvider = null
                    bgColor = whiteColor
                }

                // A top video header is left alone, because bindTopVideo already made the footer
                // transparent.
                if (it?.topVideoData == null) {
                    binding?.footerLayout?.setBackgroundColor(bgColor)
                }
            }, 4)
        )

        val locationHelper = LocationController.getInstance()
        // Changes from the shared location store are forwarded to ViewModelObserver.
        locationHelper.locationStore.updateNotifier.observe(this, ViewModelObserver(this, 0))

        viewModel?.navigationHeader?.observe(this, ResMenuCartObserver(this, 0))

        // Asks for the notification permission either through the system dialog or the in-app sheet
        viewModel?.notificationPermissionLD?.observe(this, ListenerWrapperH({ permissionData: NotificationDialogConfig? ->
            if (permissionData != null) {
                // When the system says a rationale should be shown, the listener is told so and no
                // request is launched.
                if (permissionData.dialogType == NotificationDialogType.SYSTEM) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                        permissionData.listener?.onShouldShowRationale()
                    } else {
                        // The listener is stored before launch, so the launcher's callback can
                        // report grant or denial to it.
                        notificationPermissionListener = permissionData.listener
                        notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                } else {
                    // Any non-system dialog type shows the in-app permission fragment, which
                    // reports to the same listener.
                    NotificationPermissionFragment.show(supportFragmentManager, permissionData.listener)
                }
            }
        }, 12))
    }

     var resMenuInitModel : ResMenuInitModel? = null

    /**
     * Opens the full-screen player with the playback state, so it can continue from the current
     * position.
     */
    override fun onVideoPlaybackInfo(data: BaseVideoData?, info: PlaybackInfo?) {
        activityListener?.openFullScreenVideo(data, info)
    }

    /**
     * The toolbar cart is on when the toolbar section has a cart view to show, that is when the
     * header content (the view handed to the helper as cartView) is present.
     */
    fun isToolbarCartEnabled(): Boolean = toolbarSectionHelper.cartView != null

    /**
     * The header is immersive (drawn behind the status bar) when the page header has media, a top
     * video or a gradient, the same test setCartVisibility makes.
     */
    fun isHeaderImmersive(): Boolean = viewModel?.pageHeader?.value?.let {
        it.bgMedia != null || it.topVideoData != null || !CommonExtensions.isNullOrEmpty(it.bgGradient?.colors)
    } == true

    /**
     * Whether the menu content stays hidden after the cart closes: while the review section is
     * shown in its place; read from the name.
     */
    fun shouldHideMenuContent(): Boolean = binding?.reviewContainer?.visibility == View.VISIBLE

    /**
     * Height the status bar and toolbar cover at the top of the header (the top video sits under
     * both).
     */
    fun getHeaderTopOffset(): Int = ViewUtils.statusBarHeightFromApp + (binding?.toolbar?.height ?: 0)

    /**
     * The scroll distance over which the collapsing toolbar fades to white: the height the header
     * keeps at the top (status bar plus toolbar).
     */
    fun scrollThreshold(): Int = getHeaderTopOffset()

    /**
     * Scales the toolbar cart view up to full size with an overshoot while the menu loads, and
     * down to zero, hidden by ToolbarSectionHideListener at the end, when it is done. The view is
     * made visible first so the scale-up can be seen. Without a toolbar cart nothing happens.
     */
    override fun setMenuLoading(isLoading: Boolean) {
        if (isToolbarCartEnabled()) {
            toolbarSectionHelper.apply {
                cartView?.visibility = View.VISIBLE
                if (isLoading) {
                    ResMenuCartToolbarSectionHelper.animateView(
                        this, cartView,
                        toScale = 1f,
                        interpolator = OvershootInterpolator()
                    )
                } else {
                    ResMenuCartToolbarSectionHelper.animateView(
                        this, cartView,
                        toScale = 0f,
                        listener = ToolbarSectionHideListener(this)
                    )
                }
            }

        }

    }

    /**
     * Tints the share icon and recolours the header's action buttons, then rebuilds the info bar
     * data so the bound views refresh.
     */
    fun updateActionButtonColors(color: Int) {
        val iconView = binding?.shareIcon
        iconView?.setTextColor(color)

        // The action buttons are left untouched while the info bar is hidden.
        val innerRoot = binding?.headerContent?.root
        if (innerRoot != null && innerRoot.visibility == View.GONE) return

        // The button data in navigationActions is changed in place. Buttons with a round border
        // stay black whatever colour is passed in.
        val buttons = navigationActions?.buttons
        buttons?.forEach { userButton ->

            userButton.data?.color = (if (userButton.data?.shouldShowRoundBorder == true)
                ResourceHelper.getColor(R.color.sushi_black) else color)
        }

        // A new ItemResInfoBarData plus notifyChange makes the data-bound info bar redraw with the
        // new colours.
        infoBarViewModel?.run {
            infoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    /**
     * Toggles the top video's mute state, updates the sound icon text and tracks the tap with the
     * restaurant id and the menu tracking session id.
     */
    fun updateVideoTracking() {
        videoView?.videoVM?.onMuteClicked()

        binding?.moreIcon?.text = videoView?.videoVM?.let { VideoAllControlsType1VM.getSoundIconText() }

        val resId = cartViewModel?.getCartRepo()?.resId
        val flowInputId = getMenuFragment()?.menuViewModel?.menuRepository?.menuTrackingSessionId
        // The tracked muted flag is the opposite of the autoplay preference.
        val isMuted = !VideoPreferences.autoPlay

        MenuTrackingImpl.trackMenuHeaderVideoTap(resId, flowInputId, isMuted)
    }

    override fun showTitleText(textData: TextData) {
        if (getMenuFragment() == null) return

        // getItemPosition returns -2 when no tab has id "menu", and getTabAt returns null for such
        // an index, so the method returns without a title.
        val tabView = binding?.resInfoTabs?.getTabAt(getItemPosition(getMenuFragment()!!))?.customView ?: return

        val title: ZTextView? = tabView.findViewById(R.id.title)

        // The title uses text type 24 in white.
        title?.bindTextDataWithDefaults(
            ZTextData.Companion.create(24, textData, textColorRes = R.color.sushi_white)
        )
    }

    override fun addMenuFragment() {
        isInitialized = true
    }

    /**
     * Marks every VoteActionButtonData among the header buttons with the given value, then redraws
     * the info bar as updateActionButtonColors does.
     */
    fun setVoteSelected(isUpVote: Int) {

        val buttons = navigationActions?.buttons
        buttons?.forEach { userButton ->
            userButton?.data?.run {
                if (this is VoteActionButtonData) {
                    isSelected = isUpVote
                }
            }
        }

        infoBarViewModel?.run {
            infoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    /**
     * Opens the search sheet with the title as its text. The search label's click passes null.
     */
    override fun updateTitle(title : String?) {
        openSearchSheet(null, null, title)
    }

    /**
     * Opens SeeAllHelperActivity with the items and the restaurant's name, address and phone.
     * Nothing opens until the curated view model's repository holds a restaurant.
     */
    override fun openFilterSheet(
        pageType: String?,
        pageTitle: String?,
        items: ArrayList<*>,
        isBottomSheetMode: Boolean
    ) {
        menuViewModelImpl?.restaurantRepository?.restaurant?.run {

            val resAddress = metaData?.location?.address
            val resName = metaData?.name

            Bundle().apply {
                putSerializable("ITEMS", items)
                putString("PAGE_TITLE", pageTitle)
                putString("PAGE_TYPE", pageType)
                putString("RESTAURANT_ADDRESS", resAddress)
                putString("RESTAURANT_NAME", resName)
                putBoolean("IS_BOTTOM_SHEET_MODE", isBottomSheetMode)

                // The phone extra is added only when the number is not empty.
                metaData?.resPhoneNumbers?.let {
                    if (it.isNotEmpty()) {
                        putString("res_phone", it)
                    }
                }
                putInt("res_id", initModel2?.resId ?: 0)
                putBoolean("hide_support_action_bar", true)
                val intent = Intent(this@ResMenuCartActivity, SeeAllHelperActivity::class.java)
                // Inside apply, this is the bundle being built, so the intent carries exactly
                // these extras.
                intent.putExtras(this)
                startActivity(intent)
            }
        }
    }

    /**
     * Picks the toolbar and status-bar colour. On a collapsed app bar it is always white.
     * Otherwise a media, top video or gradient header gives transparent, and a plain header gives
     * its resolved bgColor, or white. With no page header the passed resource is used in the MENU
     * flow, and white in any other flow.
     */
    fun getHeaderColor(color : Int) : Int {

        val bgNavigation = viewModel?.pageHeader?.value
        if (bgNavigation != null) {

            // A background image, video or gradient stays visible behind a transparent header until it collapses.
            val statusBarColor = if (bgNavigation.bgMedia != null ||
                bgNavigation.topVideoData != null || !bgNavigation.bgGradient?.colors.isNullOrEmpty()) {
                transparentColor
            } else {
                // A bgColor that does not resolve gives white.
                resolveColorData(this, bgNavigation.bgColor).run {
                    this ?: whiteColor
                }
            }

            return  if (appBarState == State.COLLAPSED) {
                whiteColor
            } else {
                statusBarColor
            }

        }

        return if (initModel2?.flow == ResMenuInitModel.Flow.MENU) ResourceHelper.getColor(color) else whiteColor
    }

    /**
     * The header when navigation actions bring no buttons: the toolbar as updateToolbar sets it up
     * (search bar from the stored navigationActions, action colours, title for the app bar state).
     */
    fun setupSearchApproachUI() {
        // Rebuilds the toolbar through updateToolbar.
        updateToolbar()
    }

    /** Whether the menu runs in the embedded (local) mode the activity holds: MenuCartActivity.isEmbedded(). */
    fun isResMenuLocal(): Boolean = isEmbedded() == true

    /**
     * Prepares the toolbar: a transparent root, action colours, and a search label when the search
     * configuration has a title. It then shows the title that fits the current app bar state. IDLE
     * changes no title.
     */
    fun updateToolbar() {
        val headerBinding = binding
        if (headerBinding != null) {
            headerBinding.rootLayout.setBackgroundColor(transparentColor)

            val actionColor : Int? = resolveColorData(this, navigationActions?.iconColor)

            // Without a navigation icon colour, icons are white on a top video or dark header and
            // black otherwise.
            updateActionButtonColors(actionColor ?: ResourceHelper.getColor(if (hasTopVideo()) R.color.sushi_white else R.color.sushi_black))

            navigationActions?.searchConfig?.titleData?.takeIf { !it.text.isNullOrEmpty() }?.let { title ->

                val bgColor     : Int = resolveColorData(this, navigationActions?.searchConfig?.bgColor) ?: whiteColor
                // Missing search colours fall back to white for the fill and grey 100 for the
                // border. A missing border width uses the pico spacing, and a missing corner
                // radius gives square corners.
                val strokeColor : Int = resolveColorData(this, navigationActions?.searchConfig?.border?.colors?.firstOrNull()) ?: ResourceHelper.getColor(R.color.sushi_grey_100)
                val cornerRadius: Float = navigationActions?.searchConfig?.cornerRadius?.getDensityPixels()?.toFloat() ?: 0f
                val borderWidth : Int = navigationActions?.searchConfig?.border?.width?.toInt() ?: ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

                binding?.titleLabel?.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(23, title, textColorRes = R.color.sushi_grey_700)
                )

                binding?.titleLabel?.visibility = View.VISIBLE
                binding?.titleLabel?.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                // The eight radii are x and y pairs for the four corners, so all corners are
                // rounded alike.
                binding?.titleLabel?.setStrokedRoundedBackground(
                    bgColor,
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                    strokeColor,
                    borderWidth
                )
                // Tapping the label opens the search sheet with no title.
                binding?.titleLabel?.setOnClickListener {
                    updateTitle(null)
                }
            }
        }

        when (appBarState) {
            State.COLLAPSED   -> toolbarSectionHelper.showTitleForCancellation(viewModel?.navigationHeader?.value?.collapsedTitle?.text, isToolbarCartEnabled(), true)
            State.EXPANDED    -> {
                toolbarSectionHelper.updateTitleVisibility(viewModel?.navigationHeader?.value?.expandedTitle?.text, isToolbarCartEnabled(), true)
                getMenuFragment()?.resetSearchState()
            }
            else              -> {}
        }
    }

    override fun shareRestaurant(shareData: ShareData?) {
        presenter?.shareRestaurant(shareData)
    }

    /**
     * True when any top snippet is a promo snippet of type 1, 3 or 4, compared ignoring case. When
     * the restaurant data or the list is missing the comparison gives false, so this never returns
     * null.
     */
    override fun isPanelEnabled(): Boolean? {
        return viewModel?.repo?.restaurantLiveData
            ?.value?.data?.topSnippets?.firstOrNull {
                it.layoutData?.snippetType.equals("promo_snippet_type_1", ignoreCase = true) ||
                it.layoutData?.snippetType.equals("promo_snippet_type_3", ignoreCase = true) ||
                it.layoutData?.snippetType.equals("promo_snippet_type_4", ignoreCase = true)
            }?.layoutData?.snippetType != null
    }

    override fun getParentFragment2(): Fragment? {
        return restaurantFragment
    }

    override fun getDomainData(): RestaurantActivityContract? {
        return activityListener
    }

    override fun getSubcategoryRailView(): View {
        return findViewById<View>(R.id.menuSubcategoryRailContainer)
    }

    private val menuFragmentLazy = lazy<MenuFragment?> { MenuFragment() }

    private val topSectionHeightLazy = lazy { ResourceHelper.getDimensionPixelOffset(R.dimen.size_56) }

    override fun getMetaData(): RestaurantMetaData? {
        return restaurantMetaData
    }

    /**
     * isCartScreenVisible counts the cart as visible only while this is 2 or less.
     */
    var lastTabPosition = 0

    /**
     * handleToolbarTitleVisibility does nothing while this is false.
     */
    var shouldAnimateToolbarTitle = false

    fun toolbarSectionHelper(): ResMenuCartToolbarSectionHelper {
        return toolbarSectionHelper
    }

    override fun getRestaurantInteraction(): RestaurantAdapterInteractionImpl? {
        return adapterInteraction
    }

    /**
     * Only GenericBottomSheetData opens a sheet. Any other action data is ignored.
     */
    override fun onActionItemClicked3(actionItemData: ActionItemData) {
        (actionItemData.actionData as? GenericBottomSheetData)?.let { showGenericBottomSheet(this, it, actionItemData.actionType) }
    }

    override fun onActionItemTapped(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onActionItemLongPressed(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onActionItemSelected(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    /**
     * The parameter is stored as isScrollBlocked, so true blocks scrolling of the app bar. Nothing
     * changes unless the bar uses ResMenuAppbarLayoutBehaviour.
     */
    override fun setFabEnabled(enable: Boolean) {
        val params = binding?.appBar?.layoutParams

        val behavior = (params as? CoordinatorLayout.LayoutParams)?.behavior
        if (behavior is ResMenuAppbarLayoutBehaviour) {
            behavior.isScrollBlocked = enable
        }
    }

    /**
     * Shows the menu fragment's FAB container while the sheet can be dragged and hides it
     * otherwise, through the toolbar section helper.
     */
    override fun setBottomSheetDraggable(isDraggable: Boolean) {
        toolbarSectionHelper().let {
            val fabContainer = it.menuFragment?.fabContainer

            if (isDraggable) {
                ResMenuCartToolbarSectionHelper.showViews(it, arrayOf(fabContainer))
            } else {
                ResMenuCartToolbarSectionHelper.hideViews(it, arrayOf(fabContainer))
            }
        }
    }

    /**
     * Passed to the ordering host, if one is set.
     */
    override fun onActionClick(buttonData: ActionItemData) {
        buttonData?.let { OrderingUtils.orderingHost?.handleItemAction(this, it, null) }
    }

    /**
     * Turns the header into a single action bubble. The button's colours are used when they
     * resolve, blue 500 text on blue 100 otherwise. The info bar is hidden and the bubble takes
     * the button text and click action.
     */
    override fun showActionButton(actionButton: ButtonData?) {
        val textColor = resolveColorData(this, actionButton?.color)
            ?: ResourceHelper.getColor(R.color.sushi_blue_500)
        val container = binding?.contentLayout
        val bgColor = resolveColorData(this, actionButton?.bgColor)
            ?: ResourceHelper.getColor(R.color.sushi_blue_100)
        container?.let {
            ViewUtils.setBubbleBackground(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat(),
                bgColor,
                textColor,
                it
            )
        }
        binding?.headerContent?.root?.visibility = View.GONE
        binding?.backIcon?.setTextColor(textColor)
        binding?.headerTitle?.setTextColor(textColor)
        binding?.headerTitle?.setText(actionButton?.text)
        // A button without a click action leaves the previous click listener on contentLayout.
        actionButton?.clickAction?.let { clickAction ->
            binding?.contentLayout?.setOnClickListener {
                handleClickAction(clickAction)
            }
        }
    }

    /**
     * The position is passed to the info fragment as the review badge to update.
     */
    override fun scrollToSection(pos: Int) {
        restaurantFragment?.updateReviewBadge(pos)
    }

    /**
     * The cart counts as visible only when all of these hold: one of the first three tabs is
     * active, the menu search fragment is absent, the cart fragment is not in FOREGROUND mode, the
     * menu overlay is hidden and the menu button is not selected. With lastTabPosition 3 it is
     * false, whatever the rest.
     */
    fun isCartScreenVisible(): Boolean {
        val cartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        val searchFragment = supportFragmentManager.findFragmentByTag("MenuSearchFragment") as? MenuSearchFragment

        return lastTabPosition <= 2
            && searchFragment == null
            && cartFragment?.cartMode != CartMode.FOREGROUND
            && menuFragment?.isOverlayHidden() == true
            && menuFragment?.menuButton?.isSelected != true
    }

    /**
     * The cart colour is locked while another screen covers the page (cart in the foreground, the
     * search sheet, a menu overlay or a later tab): that screen owns the status bar then.
     */
    fun isCartColorLocked(): Boolean = !isCartScreenVisible()

    /**
     * An immersive header keeps its transparent status bar while expanded, which overrides the
     * scroll colour.
     */
    fun isCartColorOverridden(): Boolean = isHeaderImmersive() && appBarState == State.EXPANDED

    /**
     * Plays the header video, the Lottie animation and the background video while the menu shows
     * and nothing covers the cart. Otherwise the top video and the Lottie animation pause and the
     * background video pauses if it is playing.
     */
    fun updateMenuState(menuVisible: Boolean) {
        if (isCartScreenVisible() && menuVisible) {
            playHeaderVideo()
            playLottieAnimation()
            playTopVideoIfExpanded()
        } else {
            handleTopVideoVisibility()
            binding?.lottieView?.pauseAnimation()
            pauseBgVideo()
        }
    }

    /**
     * Shows the toolbar title in place of the toolbar actions once the bottom of [view] has
     * scrolled above the bottom of the toolbar, and switches back when it scrolls down again.
     */
    fun handleToolbarTitleVisibility(view: RecyclerView?) {
        // Skipped while the feature is off or while the helper animates, so two animations never
        // overlap on the toolbar views.
        if (shouldAnimateToolbarTitle && !toolbarSectionHelper().isAnimationRunning()) {
            val listLocation = IntArray(2)
            val toolbarLocation = IntArray(2)
            binding?.rootLayout?.getLocationOnScreen(toolbarLocation)
            view?.getLocationOnScreen(listLocation)
            // Index 1 of getLocationOnScreen is the y coordinate. A toolbar at y 0 that is 200 px
            // tall ends at 200. A list at y -50 that is 240 px tall ends at 190, which is at or
            // above 200, so it counts as scrolled past.
            val toolbarBottom = getItemAt(1, toolbarLocation.toList())?.let {
                it + (binding?.rootLayout?.height ?: 0)
            }
            val listBottom = getItemAt(1, listLocation.toList())?.let {
                it + (view?.height ?: 0)
            }
            val isScrolledPast = toolbarBottom != null && listBottom != null && listBottom <= toolbarBottom
            // Already in the target state, so no animation starts. This keeps repeated scroll
            // callbacks from restarting the fade.
            if (isScrolledPast && binding?.subtitleText?.visibility == View.VISIBLE) {
                return
            }
            if (!isScrolledPast && binding?.subtitleText?.visibility == View.GONE) {
                return
            }
            hideAnimator?.cancel()
            // Scrolled past, the header content fades out and the subtitle fades in over 300 ms.
            // Scrolling back reverses this. ToolbarTitleAnimationListener gets the direction.
            if (binding?.subtitleText != null && binding?.headerContent?.root != null) {
                val animatorSet = AnimatorSet()
                if (isScrolledPast) {
                    animatorSet.playTogether(
                        ViewAnimations.fadeOut(binding?.headerContent?.root!!, hideOnEnd = true),
                        ViewAnimations.fadeIn(binding?.subtitleText!!, 300L)
                    )
                } else {
                    animatorSet.playTogether(
                        ViewAnimations.fadeIn(binding?.headerContent?.root!!, 300L),
                        ViewAnimations.fadeOut(binding?.subtitleText!!, hideOnEnd = true)
                    )
                }
                hideAnimator = animatorSet
                animatorSet.addListener(ToolbarTitleAnimationListener(this, isScrolledPast))
                hideAnimator?.start()
            }
        }
    }

    /**
     * True when the action visibility is dynamic, or when the menu info explicitly says not to
     * hide the promo button. Missing menu info counts as hidden.
     */
    fun shouldShowPromoButton(): Boolean =
        isVisibilityDynamic() || cartViewModel?.getCartRepo()?.menuInfo?.shouldHidePromoButtonOnMenu() == false

    /**
     * True for a header with a top video, and also for one whose bgColor, or else first gradient
     * colour, is dark. Callers use it to choose white icons. A header with only a light colour, or
     * with nothing, gives false.
     */
    fun hasTopVideo(): Boolean {
        if (viewModel?.pageHeader?.value?.topVideoData != null) {
            return true
        }
        viewModel?.pageHeader?.value?.let { header ->
            val color = resolveColorData(this, header.bgColor ?: header.bgGradient?.colors?.firstOrNull())
            if (color != null) {
                return ViewUtils.isDarkColor(color)
            }
        }
        return false
    }

    fun isVisibilityDynamic(): Boolean = viewModel?.navigationActions?.value?.visibilityDynamic == true

    override fun onRestaurantCardClicked(restaurant: V2RestaurantCardDataType4?) {
        handleClickAction(restaurant?.clickAction)
    }

    /**
     * Toggles the bookmark button of the restaurant cards in the top snippets list. It visits each
     * nested card of horizontal lists, each card of a carousel gallery (with its parent item
     * passed along) and each top-level item. The bookmark id is taken from the data when it is a
     * BookmarkResponseData.
     */
    override fun sendTrackingEvent(
        resId: String,
        data: Any?,
        sourceId: String,
        isBookmarked: Boolean
    ) {
        universalAdapter?.items?.forEachIndexed { index, item ->
            val horizontalList: HorizontalListData? = (item as? HorizontalRvData) ?: (item as? HorizontalSnapRvData)
            horizontalList?.horizontalListItems?.forEachIndexed { itemIndex, horizontalItem ->
                universalAdapter.toggleRescardButtonWithDefaults(
                    horizontalItem,
                    isBookmarked,
                    resId,
                    index,
                    itemIndex,
                    true,
                    value = data,
                    sourceId = sourceId,
                    bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
                )
            }
            (item as? ZCarouselGalleryRvData)?.data?.forEachIndexed { itemIndex, galleryItem ->
                galleryItem.snippetData?.let { content ->
                    universalAdapter.toggleRescardButton(
                        content,
                        isBookmarked,
                        resId,
                        index,
                        itemIndex,
                        false,
                        item,
                        data,
                        sourceId,
                        (data as? BookmarkResponseData)?.bookmarkId
                    )
                }
            }
            universalAdapter.toggleRescardButtonWithDefaults(
                item,
                isBookmarked,
                resId,
                index,
                value = data,
                sourceId = sourceId,
                bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
            )
        }
    }

    fun isRestaurantDelivering(): Boolean =
        cartViewModel?.getCartRepo()?.isRestaurantDelivering == true

    /**
     * Header videos start on their own only while the user's autoplay preference is on.
     */
    fun canPlayVideo(): Boolean = VideoPreferences.autoPlay

    /**
     * Header videos follow the same autoplay rule as the background video.
     */
    fun canPlayHeaderVideo(): Boolean = canPlayVideo()

    /**
     * Resumes without checking the app bar state. playTopVideoIfExpanded does check it.
     */
    fun playBgVideo() {
        bgVideoView?.videoVM?.resumePlayback()
    }

    /**
     * Stops and hides the top video; bindTopVideo shows it again for a header that has one.
     */
    fun resetTopVideo() {
        videoView?.videoVM?.pausePlayback()
        videoView?.visibility = View.GONE
    }

    /**
     * init_mode 1 opens the page without its header (the app bar and section view are hidden).
     */
    fun isHeaderHidden(): Boolean = intent?.extras?.getInt("init_mode") == 1

    /**
     * Both directions act on the background video. Resuming goes through playTopVideoIfExpanded,
     * which plays only with an expanded app bar.
     */
    fun setVideoPlaybackActive(isActive: Boolean) {
        if (isActive) playTopVideoIfExpanded() else pauseBgVideo()
    }

    fun pauseBgVideo() {
        val bgMedia = viewModel?.pageHeader?.value?.bgMedia
        val isMediaTypeVideo = "video" == bgMedia?.type

        // Only a video background has a player to pause.
        if (!isMediaTypeVideo) return

        if (bgVideoView?.visibility == View.VISIBLE) {
            // A player whose state is unknown counts as not playing and is left alone.
            val isVideoPlaying = bgVideoView?.videoVM?.playerHelper?.isPlaying() ?: false
            if (isVideoPlaying) {
                bgVideoView?.videoVM?.pausePlayback()
            }
        }
    }

    override fun onRefresh() {
        refreshPage()
    }

    override fun getCheckoutBarView(): View? = findViewById<FrameLayout>(R.id.frame_menu_res_review_container)

    // Turns off child and padding clipping on the view and all of its parents
    open fun disableClipOnParents(view: View) {
        // A detached view is left unchanged, including the view itself. The walk ends at the first
        // parent that is not a View.
        if (view.parent == null) {
            return
        }
        if (view is ViewGroup) {
            view.clipChildren = false
            view.clipToPadding = false
        }
        if (view.parent is View) {
            disableClipOnParents(view.parent as View)
        }
    }

    override fun setSelectedTab(visibility: Int) {
        // Only View.GONE slides the container away. VISIBLE and INVISIBLE both bring it back.
        if (visibility == View.GONE) {
            // Slide the bottom container down by its own height
            binding?.divider?.height?.toFloat()?.let { containerHeight ->
                binding?.divider?.animate()?.translationY(containerHeight)?.start()
            }
        } else {
            // Reset the bottom container position
            binding?.divider?.animate()?.translationY(0f)?.start()
        }
    }

    /**
     * Pauses the top video if it is visible and playing, and shows the paused look: the moreIcon
     * flash is cancelled and faded out, and the close icon turns to 180 degrees. playHeaderVideo
     * reverses the rotation when playback resumes.
     */
    fun handleTopVideoVisibility() {
        val topVideoData = viewModel?.pageHeader?.value?.topVideoData
        val isMediaTypeVideo = "video" == topVideoData?.media?.type

        if (!isMediaTypeVideo) return

        val isVideoPlaying =
            videoView?.visibility == View.VISIBLE &&
                (videoView?.videoVM?.playerHelper?.isPlaying() ?: false)

        if (isVideoPlaying) {
            animatorSet?.cancel()
            binding?.moreIcon?.let {
                ViewAnimations.FACTORY.fadeOut(it).start()
            }
            binding?.closeIcon?.animate()?.rotation(180f)?.start()
            videoView?.videoVM?.pausePlayback()
        }
    }

    /**
     * Selects the review tab and marks the visit as coming from the rating icon. Nothing happens
     * until the review fragment exists.
     */
    override fun hideProgress() {
        obpFragment?.let {
            val reviewTab = binding?.resInfoTabs?.getTabAt(getItemPosition(it))
            reviewInteractionSource = ReviewInteractionSource.RATING_ICON
            reviewTab?.select()
        }
    }

    /**
     * Collapses the app bar with animation.
     */
    override fun showLoading() {
        binding?.appBar?.setExpanded(false, true)
    }

    override fun onActionItemHandled(actionItemData: ActionItemData?) {
        // Check if the action is for searching restaurants
        if (actionItemData?.actionData is OpenSearchResultBottomsheetData) {
            // The restaurant id is logged as the event data, or an empty string when there is
            // none.
            val resId = initModel2?.resId?.toString() ?: ""
            val builder = CustomEventMetric.builder()
            builder.eventName = "O2MenuOutletSwitcherTapped"
            builder.eventData = resId
            JumboLogger.logEvent(builder.build())
        }

        // Handle the click action
        handleClickAction(actionItemData)
    }

    /**
     * A tab's id is its id string's hash code. A missing tab or id gives 0.
     */
    override fun getTabItemId(position: Int): Long {
        val tabId =
            tabs
                ?.tabList
                ?.let { getItemAt(position, it) }
                ?.id

        return tabId?.hashCode()?.toLong() ?: 0L
    }

    /**
     * Requests for RestaurantRepository, or for any supertype of it, get the view model's
     * repository. All other classes go to the parent class, and the result is cast without a
     * check.
     */
    override fun <T> get(clazz: Class<T>): T? {
        val baseViewModel =
            when {
                // Return RestaurantRepository if the key indicates it
                clazz.isAssignableFrom(RestaurantRepository::class.java) -> viewModel?.repo
                // Otherwise, use the super method
                else -> super.get(clazz)
            }
        return baseViewModel as T?
    }

    /**
     * A null action is ignored.
     */
    override fun handleClickAction(actionItemData: ActionItemData?) {
        if (actionItemData != null) {
            onDeeplinkClicked(actionItemData)
        }
    }

    /**
     * Maps a fragment to the index of its tab id: RestaurantFragment to "info", MenuFragment to
     * "menu", ObpBaseFragment to "review". With tabs [menu, info], a RestaurantFragment gives 1. A
     * missing tab and any other object give -2, the pager's POSITION_NONE, which makes the pager
     * drop the fragment on a data change.
     */
    override fun getItemPosition(`object`: Any): Int {
        // Each null tab is reported on its own, but the lookup below still runs.
        tabs?.tabList?.forEach { tab ->
            if (tab == null) {
                CrashReporter.logException(
                    NullInTabsRestaurant(
                        "Restaurant with resId ${initModel2?.resId?.toString()}is null",
                    ),
                )
            }
        }

        val fragmentPosition =
            when {
                `object` is RestaurantFragment -> {
                    val position =
                        tabs
                            ?.tabList
                            ?.indexOfFirst { it?.id == "info" }
                            ?: -1 // Ensure it returns -1 instead of null if the condition fails
                    if (position == -1) -2 else position
                }

                `object` is MenuFragment -> {
                    val position =
                        tabs
                            ?.tabList
                            ?.indexOfFirst { it?.id == "menu" }
                            ?: -1
                    if (position == -1) -2 else position
                }

                `object` is ObpBaseFragment -> {
                    val position =
                        tabs
                            ?.tabList
                            ?.indexOfFirst { it?.id == "review" }
                            ?: -1
                    if (position == -1) -2 else position
                }

                else -> {
                    -2
                }
            }
        return fragmentPosition
    }

    /**
     * Resumes the background video only when the header is a video, the player is visible and the
     * app bar is EXPANDED.
     */
    fun playTopVideoIfExpanded() {
        val bgMedia = viewModel?.pageHeader?.value?.bgMedia
        val isMediaTypeVideo = "video" == bgMedia?.type

        if (!isMediaTypeVideo) return

        val isVideoVisible = bgVideoView?.visibility == View.VISIBLE

        if (isVideoVisible && appBarState == AppBarStateChangeListener.State.EXPANDED) {
            // A player whose state is unknown counts as playing, so nothing is resumed.
            val isVideoPlaying =
                bgVideoView?.videoVM?.playerHelper?.isPlaying() ?: true
            if (!isVideoPlaying) {
                bgVideoView?.videoVM?.resumePlayback()
            }
        }
    }

    /**
     * Builds the review tab's arguments. The support bundle comes from the intent when
     * createIntent nested one there (the REVIEW flow); otherwise a bundle holding only res_id, 0
     * when missing, is used. Each call adds a new, empty list wrapper.
     */
    override fun getTabBundle(tabId: String): Bundle {
        val bundle =
            intent.extras?.getBundle(ObpBaseFragment.SUPPORT_BUNDLE_KEY) ?: Bundle().apply {
                putInt(
                    "res_id",
                    initModel2?.resId ?: 0,
                )
            }
        return Bundle().apply {
            putString(ObpBaseFragment.TAB_ID_KEY, tabId)
            putBundle(ObpBaseFragment.SUPPORT_BUNDLE_KEY, bundle)
            putSerializable(
                ObpBaseFragment.RECYCLER_VIEW_WRAPPER_KEY,
                ResOBPRecyclerviewWrapper(ArrayList()),
            )
        }
    }

    fun playLottieAnimation() {
        val mediaData = viewModel?.pageHeader?.value?.bgMedia?.mediaData as? AnimationData
        // Resumes only when the animation data allows playing.
        if (mediaData != null && mediaData.shouldPlayLottie()) {
            binding?.lottieView?.resumeAnimation()
        }
    }

    override fun onActionItemLaunched(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    /**
     * Replaces the review list's items, shows the back button in the header on the review tab, and
     * hides the shimmer either way. The item list is cast to UniversalRvData without a check.
     */
    override fun showButtons(
        buttonData: ButtonData?,
        items: List<*>,
    ) {
        adapter?.setItems(items as List<UniversalRvData>, true)
        binding?.headerContainer?.requestLayout()
        val isReviewPage =
            viewModel?.selectedTabId?.equals("review", ignoreCase = true) == true

        if (isReviewPage) {
            binding?.headerContainer?.visibility = View.VISIBLE

            buttonData?.let { button ->
                binding?.backButton?.setButtonData(
                    button,
                    R.dimen.dimen_0,
                )

                // Update visibility of associated views
                binding?.buttonSeparator?.visibility = binding?.backButton?.visibility ?: View.GONE

                binding?.backButton?.setOnClickListener {
                    handleClickAction(button.clickAction)
                }
            }
        }
        findViewById<ShimmerView?>(R.id.shimmerLayout)?.visibility = View.GONE
    }

    override fun showNudge(
        anchorView: View?,
        nudgeInfoData: NudgeInfoData?,
    ) {
        // The tooltip waits 200 ms, posted on the anchor view.
        anchorView?.postDelayed({ showNudgeTooltip(nudgeInfoData, anchorView) }, 200L)
    }

    // The nudge's two buttons run through TooltipClickListener; the helper shows nothing without a title.
    private fun showNudgeTooltip(nudgeInfoData: NudgeInfoData?, anchorView: View) {
        // A null nudge shows nothing.
        val data = nudgeInfoData ?: return
        tooltipHelperLazy.value.showNitroTooltipWithActions(
            this,
            NitroTooltipV2Config(
                anchorView = anchorView,
                titleData = ZTextData.create(type = 13, textData = data.title),
                primaryAction = data.primaryButtonData,
                secondaryAction = data.secondaryButtonData,
                actionListener = TooltipClickListener(this, data)
            )
        )
    }

    override fun getCuratedViewModel(): RestaurantCuratedViewModel? = menuViewModelImpl

    override fun getInitialFilterKeys(): List<String>? = scrollToReviewsData?.postKeys

    /**
     * Throws if setCartLayout has not yet set binding.
     */
    override fun getToolbar(): Toolbar = binding!!.toolbar

    /**
     * Returns the fragment for the tab at a position. "menu" always gives the same lazy
     * MenuFragment. "info" and "review" build a new fragment on each call, replace the stored
     * field and bind it to the shared curated view model. Any other id, or a missing tab, gives an
     * empty Fragment.
     */
    override fun getItem(position: Int): Fragment? {
        val tabId = tabs?.tabList?.let { getItemAt(position, it) }?.id
        return when (tabId) {
            "menu" -> getMenuFragment()
            "info" -> {
                restaurantFragment = RestaurantFragment()
                // Both tabs share one curated view model, created the first time either one is
                // requested.
                if (menuViewModelImpl == null) {
                    menuViewModelImpl = createPresenter()
                }
                restaurantFragment?.bindViewModel(menuViewModelImpl!!)
                restaurantFragment!!
            }

            "review" -> {
                obpFragment =
                    ObpBaseFragment().apply {
                        arguments = getTabBundle(TabEnum.TAB_TYPE_REVIEW.id)
                    }
                if (menuViewModelImpl == null) {
                    menuViewModelImpl = createPresenter()
                }
                obpFragment?.bindViewModel(menuViewModelImpl!!)
                obpFragment!!
            }

            else -> Fragment()
        }
    }

    /**
     * Held as fields so onDestroy can unsubscribe these same instances from EventBus. They take
     * no action on the events.
     */
    val cartEventListener = Observer<Event> { }

    val actionListener = Observer<Event> { }

    /**
     * Resumes the top video only for a video top media whose player is visible, while the app bar
     * is EXPANDED and the player is not already playing. Before it resumes, the close icon turns
     * back to 0 degrees and the moreIcon flash runs.
     */
    fun playHeaderVideo() {
        if ("video" == viewModel?.pageHeader?.value?.topVideoData?.media?.type && videoView?.visibility == View.VISIBLE) {
            videoView?.videoVM
                ?.playerHelper
                ?.takeIf { appBarState == AppBarStateChangeListener.State.EXPANDED && !it.isPlaying() }
                ?.run {
                    binding?.closeIcon?.animate()?.rotation(0f)?.start()
                    startTitleAnimation()
                    videoView?.videoVM?.resumePlayback()
                }
        }
    }

    override fun getFabFromHost(): MenuFab? = findViewById(R.id.menuFabTopRight)

    /**
     * Returns the restaurant id from the init model.
     */
    override fun getSavedScrollPosition(): Int?  = initModel2?.resId

    override fun setCartLayout() {
        // The layout is inflated with rootLayout for its layout parameters but not attached to it.
        // setContentView then installs it, so binding is set from here on.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_res_menu_cart, findViewById(R.id.rootLayout), false, null
        )
        setContentView(binding?.root)
    }

    /**
     * Moves the app bar by its behavior's offset, where a negative value pushes it up. With
     * animation it counts from 0, not from the current offset, to the target over 400 ms, so -300
     * goes 0, ..., -300. Without an AppBarLayout.Behavior nothing moves.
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
        // Result 2334 carries the tags chosen in review search. They go to the review fragment
        // when it handles SearchInteractions. Both paths return, so no fragment sees this result.
        if (requestCode == 2334 && obpFragment != null) {
            val selectedTags = intent?.getSerializableExtra("key_selected_tags")
            if (selectedTags != null) {
                val tags = selectedTags as ArrayList<SearchableTag>
                (obpFragment as? SearchInteractions)?.showSearchTags(tags)
                return
            }
            return
        }
        // Result 572 closes the share flow. The stored tracking JSON is merged with var5 set to
        // share or cancel, the event is logged and the stored data is removed.
        if (requestCode == 572) {
            val shareData = SharedPrefs.getString("tracking_data_sharing", "")
            val singletonMap = hashMapOf<String, Any>("ename" to "O2ShareProceed")
            if (resultCode == Activity.RESULT_OK) {
                singletonMap["var5"] = "share"
            } else {
                singletonMap["var5"] = "cancel"
            }
            TrackingPayloads.mergeJsonInto(shareData, singletonMap)
            JumboLogger.logEvent(UIKitDataTrackerProviderImpl.buildEvent(singletonMap))
            SharedPrefs.remove("tracking_data_sharing")
            return
        }
        // Any other request code is passed to every fragment that is added.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    override fun onBackPressed() {
        val mFragment = FragmentUtils.getPopupFragment(this)
        // A call popup in mid-animation takes the back press and reverses its slide instead of
        // closing the page.
        if (mFragment is RestaurantCallFragment) {
            mFragment.takeIf { it.animationState != 0 }
                ?.run { toggleSlideAnimation(); return }
        }
        super.onBackPressed()
        // The transition is overridden after super.onBackPressed, so it replaces the default exit
        // animation when transition_style is 1.
        val transitionStyle = intent?.extras?.getInt("transition_style")
        if (transitionStyle == 1) { overridePendingTransition(
            R.anim.fade_in, R.anim.slide_out_bottom
            ) }
        // The back event is tracked after the page has started closing.
        backButtonTrackingEvent()
    }

    private fun backButtonTrackingEvent() {
        TrackingHelper.sendJumboEvent(
            "back_button",
            "shopfront",
            eventName = "tapped_back_button"
        )
    }

    override fun onBottomButtonClicked(buttonData: BottomButtons?) {
        viewModel?.onBottomButtonClicked(buttonData)
    }

    /**
     * Sets up the page: restored fragments are dropped, the init model is read (the page finishes
     * without one), and then the view model, the adapters, the lists, the header listeners and the
     * logging are built in order.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The window draws behind the status bar, which is why the status-bar spacer below gets a
        // top margin.
        ViewUtils.setFullscreenLayout(window)
        // Each restored fragment is removed in its own transaction, so every tab fragment is
        // created again through getItem, where it gets bound to its view model.
        if (bundle != null) { // Remove fragments restored from the saved state
            for (fragment: Fragment in supportFragmentManager.fragments) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
        }
        val intent: Intent? = getIntent()
        val extras = intent?.extras
        initModel2 = extras?.get("res_menu_init_model") as? ResMenuInitModel
        isMenuLoaded = extras?.getBoolean(sourceAerobarKey)
            ?: false

        if (initModel2 == null) {
            CrashReporter.logMessage("ResMenuInitModel is null:" + intent?.extras)
            finish()
            return
        }

        // Reset global state
        if (GlobalStateHandler.isNetworkAvailable){
            // These global flags are reset only while isNetworkAvailable is true.
            GlobalStateHandler.isGlideCacheReset = false
            GlobalStateHandler.baseActivity = null
            GlobalStateHandler.isNetworkAvailable = false
        }
        EventBus.subscribe(ActionItemLauncher.instance, cartEventListener)
        EventBus.subscribe(LoginStateTracker, actionListener)
        // The factory takes the init model, a snippet interaction provider and a weak reference to
        // this activity. ViewModelProvider uses it only when no view model of this class exists
        // yet.
        viewModel = ViewModelProvider(
            this,
            ResMenuViewModelImpl.ResMenuViewModelFactory(
                initModel2!!,
                ResMenuSnippetInteractionProvider(this),
                WeakReference(this)
            )
        )[ResMenuViewModelImpl::class.java]
        // The same interaction object drives the info bar view model and the review renderers.
        val interaction = RestaurantAdapterInteractionImpl(this)
        adapterInteraction = interaction
        val infoBar = ResInfoBarViewModel(interaction)
        infoBarViewModel = infoBar
        binding?.setViewModel(infoBar)

        // Post deferred work to the current looper
        Looper.myLooper()?.let {
            // Tasks posted to the current looper run after onCreate returns.
            with(HandlerUtils.createHandler(it)){
                post(DeferredInitTask(this@ResMenuCartActivity, 0))
                post(androidx.activity.g(this@ResMenuCartActivity, 9))
            }
        }

        binding?.apply {
            shareIcon.setOnClickListener(ViewClickDispatcher(this@ResMenuCartActivity, 8))
            headerAction?.setOnClickListener(HeaderClickListener(this@ResMenuCartActivity, 1))
            toolbarAction?.setOnClickListener(ToolbarClickListener(this@ResMenuCartActivity, 1))

            // Offset the status bar spacer by the status bar height
            statusBarSpacer?.setMarginsIfChanged(top = ViewUtils.statusBarHeightFromApp)
            // The spacer keeps the header's content below the status bar that the full-screen
            // layout draws under.
            insetsView?.setOnApplyWindowInsetsListener(InsetsListener(this@ResMenuCartActivity, 1))
        }

        //Initialize new res menu
        recyclerView = findViewById(R.id.recyclerView)

        with(viewModel as BaseSnippetInteractionProvider){
            // Besides the default snippets, the top list renders the restaurant card types 3, 4,
            // 7, 9 and 1.
            universalAdapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    snippetInteractionProvider = this,
                    adapter = listOf(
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

        // The grid's span sizes come from UniversalItemLookup, and the three decorations draw
        // dividers, gradients and borders for the items they select.
        val layoutManager = SpanLayoutConfigGridLayoutManager(this, itemLookup = UniversalItemLookup(this))
        recyclerView?.layoutManager = layoutManager
        recyclerView?.addItemDecoration(GradientDividerDecoration(DividerDecorationProvider(this)))
        recyclerView?.addItemDecoration(GradientDecoration(GradientItemLookup(this)))
        recyclerView?.addItemDecoration(BorderDecoration(BorderItemLookup(this)))
        recyclerView?.addItemDecoration(KnowMoreItemSpacingDecoration())

        // The REVIEW flow hides the top snippets list.
        val listVisibility = if (initModel2?.flow == ResMenuInitModel.Flow.REVIEW) View.GONE else View.VISIBLE
        recyclerView?.visibility = listVisibility

        // Initialize Obp.
        adapterInteraction?.let {
            // The review list gets the OBP renderers plus a tab snippet renderer with this
            // activity as its listener, and RatingDiffCallback compares items on updates.
            val renderers = ObpRendererFactory.createRenderers(it)
            renderers.add(TabSnippetType5Renderer(this, setListenerAfterSetData = true))
            adapter = UniversalAdapter(renderers)
                .also { adapter ->
                    adapter.diffHelper = RatingDiffCallback()
                }
        }

        // The review list is a video container with the default cache manager and player selector,
        // and it scrolls nested inside the coordinator layout.
        binding?.toroContainer?.apply {
            setCacheManager(DefaultCacheManager)
            setPlayerSelector(PlayerSelector.DEFAULT)
        }
        binding?.toroContainer?.addItemDecoration(GradientDividerDecoration(ResMenuDecorationProvider(this)))
        binding?.toroContainer?.setNestedScrollingEnabled(true)

        binding?.toroContainer?.apply {
            this.layoutManager = SpanLayoutConfigGridLayoutManager(
                context = this@ResMenuCartActivity,
                itemLookup = AdapterItemLookup(this@ResMenuCartActivity)
            )
            adapter = this@ResMenuCartActivity.adapter
            setHasFixedSize(true)
            this@ResMenuCartActivity.adapter?.recycledViewPool = RecyclerView.RecycledViewPool()
        }
        adapter?.let {
            // Page side margins for the review list come from
            // RestaurantSpacingConfigurationProvider with the sushi page side spacing.
            val pageSideMargin = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            val margin = RestaurantSpacingConfigurationProvider(pageSideMargin, it)
            binding?.toroContainer?.addItemDecoration(SpacingItemDecoration(margin))
        }
        // The section view is hidden in the REVIEW flow and for init_mode 1. init_mode 1 hides the
        // app bar as well.
        binding?.sectionView?.apply {
            val isReviewFlow = initModel2?.flow == ResMenuInitModel.Flow.REVIEW
            val isInitModeOne = intent?.extras?.getInt("init_mode") == 1
            visibility = if (isReviewFlow || isInitModeOne) View.GONE else View.VISIBLE
        }
        if (intent?.extras?.getInt("init_mode") == 1) {
            binding?.appBar?.visibility = View.GONE
            binding?.sectionView?.visibility = View.GONE
        }
        // Logs whether the notification channel "z_others" is enabled, as a
        // NOTIFICATION_PERMISSION metric.
        val event = CustomEventMetric.Builder().apply {
            type = "NOTIFICATION_PERMISSION"
            NotificationChannelDispatcher(this@ResMenuCartActivity)
            value = NotificationChannelDispatcher.isChannelEnabled(this@ResMenuCartActivity, "z_others").toString()
        }
        JumboLogger.logEvent(event.build())

        // The REVIEW flow paints its header, section and footer backgrounds white.
        if (initModel2?.flow == ResMenuInitModel.Flow.REVIEW) {
            binding?.reviewHeaderBackground?.setBackgroundColor(whiteColor)
            binding?.reviewSectionBackground?.setBackgroundColor(whiteColor)
            binding?.reviewFooterBackground?.setBackgroundColor(whiteColor)
        }

        // View caching runs only on Android O or later, when the Firebase Remote Config flag is on
        // and the top list exists. It is tied to this activity's lifecycle scope.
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
        // Registered recursively, so child fragments are covered too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
    }

    override fun onDestroy() {
        // Back references from the listener and the presenter are dropped first, so neither keeps
        // the activity alive.
        activityListener?.activity = null
        presenter?.run {
            activityRef?.clear()
            activityRef = null
        }
        activityListener = null
        presenter = null

        EventBus.unsubscribe(ActionItemLauncher.instance, cartEventListener)
        EventBus.unsubscribe(LoginStateTracker, actionListener)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
        binding?.footerLayout?.clearAnimation()

        // A failure while releasing the cached views is logged, so super.onDestroy still runs.
        try {
            SnippetViewCacheHelper.releaseCachedViews(cachedViewsList)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        super.onDestroy()
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        handleClickAction(item?.clickAction)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page pauses the background video.
        setVideoPlaybackActive(false)
    }

    override fun onResume() {
        super.onResume()
        // Coming back repaints the status bar for the current header before the background video
        // may resume.
        updateHeaderBackground()
        setVideoPlaybackActive(true)
    }

    override fun onTabSnippetItemClicked(tabSnippetData: BaseTabSnippet?, baseTabSnippetItem: BaseTabSnippetItem?, position: Int?) {
        // An "open_tab" item with a post body shows that one body as review suggestions and tracks
        // the click. Without a post body it does nothing. Any other action type is resolved as a
        // normal action item.
        when (baseTabSnippetItem?.clickAction?.actionType) {
            "open_tab" -> {
                val actionData = baseTabSnippetItem?.clickAction?.actionData as? OpenTabActionData
                actionData?.postBody?.let { postBody ->
                    showTags(listOf(postBody))
                    // Report the tab click through the shared tracking provider, if one is set
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(baseTabSnippetItem)
                }
            }
            else -> resolveActionItemIfPresent(baseTabSnippetItem?.clickAction, getActivity(), null, null)
        }
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    /**
     * Tracks the tap and opens the review screen for this restaurant with its name and location,
     * passing the same arguments bundle as the "Init" extra too. A missing restaurant id becomes
     * 0.
     */
    override fun openReviewsScreen(referrer: String?) {
        RestaurantTracker.sendEvent("ResReviewsTapped", menuViewModelImpl?.restaurantRepository?.resId?.toString(), referrer)
        val resId = (menuViewModelImpl?.restaurantRepository?.resId ?: 0).toInt()
        val resTitle = menuViewModelImpl
            ?.restaurantRepository?.restaurant?.metaData?.name
        val location = menuViewModelImpl
            ?.restaurantRepository?.restaurant?.metaData?.location
        val compactRes = RestaurantCompact(
            resId, resTitle,
            RestaurantLocation(
                location?.address,
                resTitle,
                location?.latitude,
                location?.longitude,
                location?.address,
                location?.city,
                location?.mapUrl,
                location?.locality
            )
        )
        val bundle = ReviewDisplayActivity.createArguments(this, compactRes.id, referrer.orEmpty())
        val intent = ReviewIntentFactory.createReviewIntent(resId, this, bundle)
        intent.putExtra("Init", bundle)
        startActivity(intent)
    }

    override fun getRepository(): RestaurantPageRepository? {
        return menuViewModelImpl?.restaurantRepository
    }

    /**
     * The JVM name differs because the appBarState property already has a generated setter with
     * this signature. Changing the field alone does not repaint anything.
     */
    @JvmName("updateAppBarState")
    fun setAppBarState(state: AppBarStateChangeListener.State) {
        appBarState = state
    }

    override fun onSearchableTagsReceived(searchableTags: ArrayList<SearchableTag>) {
        // Opens review search with the tags, a restaurant id of 0 when missing, and "orp" as the
        // source.
        ReviewsSearchActivity.start(this, initModel2?.resId ?: 0, searchableTags, "orp")

        RestaurantTracker.sendEvent("review_search_bar_tapped", initModel2?.resId.toString(), "orp")
    }

    override fun getMenuFragment(): MenuFragment? {
        return menuFragment
    }

    /**
     * A header with no media, gradient or top video data gets getHeaderColor with indigo 050 as
     * the fallback. Any of those leads to a null colour, so only the immersive rules in
     * setCartVisibility apply. A missing header uses the indigo fallback too.
     */
    fun updateHeaderBackground() {
        viewModel?.pageHeader?.value?.apply {
            if (bgMedia?.mediaData == null && CommonExtensions.isNullOrEmpty(bgGradient?.colors) && topVideoData?.media?.mediaData == null) {
                setCartVisibility(false, getHeaderColor(com.application.zomato.R.color.sushi_indigo_050))
            } else {
                setCartVisibility(false,null)
            }
        } ?: setCartVisibility(false, getHeaderColor(com.application.zomato.R.color.sushi_indigo_050))
    }

    override fun onSearchTextChanged(searchText: String) {
        adapter?.items?.also { itemList ->
            itemList.forEachIndexed { index, universalRvData ->
                if (universalRvData is ReviewTagsPillData) {
                    // Each review tag pill gets the typed text as a payload with false.
                    // showCuisines sends selected cuisines with true.
                    adapter?.notifyItemChanged(index, TagListHolder(listOf(searchText), false))
                }
            }
        }
    }

    override fun getTabsLayout(): ZTabsLayout? {
        return findViewById(com.application.zomato.R.id.menuTabLayout)
    }

    /**
     * Builds the curated view model for the info and review tabs from the intent extras, callbacks
     * that drive this activity's views, and the page view model's repository. It throws if
     * viewModel is not yet set, so it must run after onCreate.
     */
    fun createPresenter(): RestaurantCuratedViewModel {
        val restaurantId =
            intent.extras ?: Bundle()
        return RestaurantCuratedViewModel(
            this,
            object : SectionInteractions {
                // Hides the shimmer. The "orp_response_invalid" error leaves the page blank. Any
                // other error shows the no-content view, typed by the curated view model's page
                // index when online and 0 offline, with a retry that calls onRetry.
                override fun showTitle(errorMessage: String) {
                    val shimmerLayout = findViewById<ShimmerView?>(R.id.res_shimmer_layout)
                    shimmerLayout?.visibility = View.GONE
                    if (errorMessage == "orp_response_invalid") {
                        return
                    }
                    val noContentLayout = findViewById<NoContentView>(R.id.noContentView)
                    noContentLayout?.visibility = View.VISIBLE
                    noContentLayout?.setNoContentViewType(
                        if (NetworkUtils.isNetworkConnected()) {
                            menuViewModelImpl!!.pageIndex
                        } else {
                            0
                        }
                    )
                    noContentLayout?.setOnRefreshClickListener {
                        this@ResMenuCartActivity.onRetry()
                    }
                }

                // Hides the error view and shows the shimmer while new items load.
                override fun clearItems() {
                    val noContentLayout = findViewById<LinearLayout?>(R.id.noContentView)
                    noContentLayout?.visibility = View.GONE
                    val shimmerLayout = findViewById<ShimmerView?>(R.id.res_shimmer_layout)
                    shimmerLayout?.visibility = View.VISIBLE
                }

                override fun addItems(items: ArrayList<UniversalRvData>) {
                    // The items arrive 50 ms later, and the deferred task runs at 100 ms, after
                    // them.
                    Handler().postDelayed({
                        adapter?.setItems(items)
                    }, 50L)
                    Handler().postDelayed(
                        DeferredInitTask(this@ResMenuCartActivity, 1),
                        100L
                    )

                    // open the image menu once for a requested "menu" section
                    menuViewModelImpl?.sectionTypes?.takeIf { it.isNotEmpty() }?.let { sectionTypes ->
                        for (sectionType in ArrayList(sectionTypes)) {
                            // The menu opens once: "menu" is removed after it is handled, and a
                            // copy of the list is iterated so the removal does not disturb the
                            // loop.
                            if (sectionType == "menu") {
                                adapterInteraction?.openMenu()
                                menuViewModelImpl?.sectionTypes?.remove("menu")
                            }
                        }
                    }
                }

                override fun updateButton(id: Int, data: ZButtonItemRendererData) {
                    restaurantFragment?.let {
                        it.adapter?.setItem(id, data)
                    }
                }

                override fun showTabs(snippet: BaseTabSnippet) {
                    val androidHandler = HandlerUtils.createHandler(Looper.getMainLooper())
                    androidHandler.post {
                        // The snippet data is shown through a BaseTabSnippetView, with this
                        // activity as its TabSnippetInteraction.
                        val snippetView = BaseTabSnippetView(this@ResMenuCartActivity).apply {
                            listener = this@ResMenuCartActivity
                            setData(snippet)
                        }
                        binding?.tabSnippetContainer?.let {
                            it.visibility = View.VISIBLE
                            // Clearing first keeps repeated calls from stacking snippets.
                            it.removeAllViews()
                            it.addView(snippetView)
                        }
                        disableClipOnParents(snippetView)
                    }
                }

                override fun hideTabs() {
                }

                override fun updateSection(position: Int, items: ArrayList<UniversalRvData>) {
                    restaurantFragment?.let {
                        it.updateSection(position, items)
                    }
                }

                override fun updateSectionByKey(key: String, items: ArrayList<UniversalRvData>) {
                    restaurantFragment?.let {
                        it.updateSectionByKey(key, items)
                    }
                }

                override fun showRating(data: RestaurantRatingRendererData) {
                    restaurantFragment?.let {
                        it.showRating(data)
                    }
                }

                override fun setItemVisibility(id: Int, index: Int, isVisible: Boolean) {
                }

                // Finds the first item that matches the upload. An existing progress item is
                // rebound with the new state, and a placeholder of the same type is replaced by a
                // progress item.
                override fun showHeader(state: UploadState) {
                    adapter?.items?.forEachIndexed { index, item ->
                        // update upload state
                        if (item is UploadProgressData) {
                            adapter?.notifyItemChanged(index, state)
                            // forEachIndexed is inline, so this return leaves showHeader, which
                            // also stops iterating over a list that was just changed.
                            return
                        }
                        // show upload progress data item at the consumed placeholder data position
                        if (item is DummyViewData && item.placeHolderType == state.type) {
                            adapter?.let {
                                it.removeAt(index)
                                it.addItem(
                                    index,
                                    UploadProgressData(
                                        state = state
                                    )
                                )
                                binding?.videoContainer?.requestLayout()
                                return
                            }
                        }
                    }
                }

                // The reverse of showHeader: the progress item whose type equals the string is
                // swapped back for a placeholder. With no match, indexOfFirst gives -1, which
                // becomes null, and nothing changes.
                override fun showMessage(state: String) {
                    // replace the upload progress data with snippet type dummy data
                    val items = adapter?.items
                    val position = items?.indexOfFirst {
                        (it as? UploadProgressData)?.state?.type == state
                    }?.takeIf {
                        it >= 0
                    }

                    position?.let {
                        adapter?.let {
                            it.removeAt(position)
                            it.addItem(
                                position,
                                DummyViewData(placeHolderType = state)
                            )
                            binding?.videoContainer?.requestLayout()
                        }
                    }
                }

                // Rebuilds the bottom container from the data. It is hidden when there are no
                // buttons; otherwise it is cleared and given an optional snackbar on top and then
                // a row or column of buttons.
                override fun showBottomContainer(container: BottomContainer?) {
                    if (CommonExtensions.isNullOrEmpty(container?.buttonItems?.buttonList)) {
                        binding?.divider?.visibility = View.GONE
                        return
                    }

                    binding?.divider?.context?.let { context ->
                        val buttonContainer =
                            LinearLayout(context).also {
                                it.layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                            }
                        binding?.divider?.visibility = View.VISIBLE
                        // Only "vertical" stacks the buttons. Any other value, including none,
                        // lays them out in a row.
                        buttonContainer.orientation = container?.buttonItems?.orientation.let {
                            if (it == "vertical") {
                                LinearLayout.VERTICAL
                            } else {
                                LinearLayout.HORIZONTAL
                            }
                        }
                        binding?.divider?.setBackgroundColor(
                            resolveColorData(
                                context,
                                container?.bgColor
                            ) ?: ContextCompat.getColor(context, R.color.white)
                        )
                        // Old views are cleared, so repeated calls do not stack containers.
                        binding?.divider?.removeAllViews()

                        container?.snackBarData?.let { snackBarData ->
                            val snackbar = SnackbarSnippetType3(context).also {
                                it.setData(snackBarData.snippetData as? SnackbarSnippetDataType3)
                            }

                            // With a snackbar, the buttons move down and the container gets
                            // padding of the base spacing, and clipping is turned off so the
                            // snackbar can draw past its bounds.
                            val confettiViewHeight =
                                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            binding?.divider?.clipChildren = false
                            binding?.divider?.clipToPadding = false
                            buttonContainer.setPadding(0, confettiViewHeight, 0, 0)
                            binding?.divider?.setPadding(
                                confettiViewHeight,
                                0,
                                confettiViewHeight,
                                confettiViewHeight
                            )
                            binding?.divider?.addView(snackbar)
                            disableClipOnParents(snackbar)
                        }

                        container?.buttonItems?.buttonList?.forEachIndexed { index, buttonData ->
                            val btn = ZMultiLineButton(context).also {
                                // Each button is 48 dp tall, and equal weights share the width.
                                it.layoutParams =
                                    LinearLayout.LayoutParams(
                                        0,
                                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_48),
                                        1f
                                    )
                                it.setMultiLineButtonData(buttonData)
                            }
                            val buttonItems = container.buttonItems
                            // In a row, every button except the last gets the page-side spacing as
                            // its end margin. With three buttons, the first two get it.
                            if (buttonItems != null &&
                                buttonItems.orientation.equals("vertical").not() &&
                                index + 1 != (buttonItems.buttonList?.size ?: 0)
                            ) {
                                btn.setMarginsIfChangedWithDefaults(
                                    end = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                )
                            }

                            btn.setOnClickListener(
                                ActionClickListener(
                                    buttonData,
                                    1,
                                    this@ResMenuCartActivity
                                )
                            )

                            buttonContainer.addView(btn)
                        }
                        binding?.divider?.addView(buttonContainer)
                    }
                }

                // Clears the review suggestions.
                override fun hideBottomContainer() {
                    obpFragment?.showSuggestions(null)
                }

                override fun removeItem(index: Int) {
                    restaurantFragment?.removeItem(index)
                }

            },
            restaurantId,
            viewModel?.repo!!
        )
    }

    override fun getRestaurantFragment(): RestaurantFragment? {
        return restaurantFragment
    }

    /**
     * The first call creates the pager adapter and chooses the tab mode. Later calls only swap the
     * tab list and notify the adapter. The tabs row shows only when there are two or more tabs.
     */
    fun setTabs(list: List<TabData>) {
        tabs.let {
            if (it == null) {
                tabs = TabsPagerAdapter(supportFragmentManager, list, this)
                tabs?.let {
                    binding?.viewPager?.adapter = it
                    binding?.resInfoTabs?.setupWithViewPager(binding?.viewPager)
                    binding?.resInfoTabs?.let {
                        // Measuring with 0 for both specs (unspecified) gives the row's natural
                        // width. If that width plus the loose spacing fits on the screen, the tabs
                        // are fixed; otherwise they scroll.
                        it.measure(0, 0)
                        if (it.measuredWidth + ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose) < ViewUtils.getScreenWidth()) {
                            it.tabMode = TabLayout.MODE_FIXED
                        } else {
                            it.tabMode = TabLayout.MODE_SCROLLABLE
                        }
                    }
                    binding?.resInfoTabs?.disableClipping()
                }
            } else {
                it.tabList = list
                tabs?.notifyDataSetChanged()
            }
        }
        try {
            // Keeps every tab alive. With 3 tabs the limit is 2. For a single tab the value is 0,
            // which the pager raises to 1.
            binding?.viewPager?.offscreenPageLimit = list.size - 1
        } catch (e: Throwable) {
            CrashReporter.logException(e)
            CrashReporter.logException(
                OffScreenSetException(
                    e.localizedMessage ?: "Offscreen set exception"
                )
            )
        }
        binding?.resInfoTabs?.visibility =
            if (list.size > 1) View.VISIBLE else View.GONE
    }

    override fun onRetry() {
        OrderSDK.getInstance().retry(this, "")
    }

    /**
     * The JVM name is changed because the recyclerView property's getter has the same JVM
     * signature. This returns a different list, the menu's top snippets list, not recyclerView.
     */
    @JvmName("getMenuTopSnippetsRecyclerView")
    fun getRecyclerView(): RecyclerView {
        return findViewById(R.id.menuTopSnippetsRecyclerView)
    }

    /**
     * With verticalOffset 300, a 240 px header top and a 16 px baseSpacing, the first test holds,
     * since 60 > 16. The result is false whenever lastOffsetVal equals tempTotalScrollRange.
     */
    fun shouldScroll(verticalOffset: Int, lastOffsetVal: Int, tempTotalScrollRange: Int): Boolean {
        return (verticalOffset - getHeaderTopOffset() > baseSpacing
                || lastOffsetVal > tempTotalScrollRange) && lastOffsetVal != tempTotalScrollRange
    }

    override fun showTags(list: List<String>?) {
        obpFragment?.showSuggestions(list)
    }

    var sourceString: String? = null

    /**
     * Tracks the tap. Tapping the tab that is already selected expands the app bar instead of
     * switching pages.
     */
    fun handleMenuTabClick(position: Int, isCurrentTab: Boolean) {
        MenuTrackingImpl.trackMenuTabClick(
            cartViewModel?.getCartRepo()?.resId,
            viewModel?.selectedTabId,
            isCurrentTab
        )
        if (isCurrentTab) {
            binding?.appBar?.setExpanded(true, true)
            return
        }
        binding?.viewPager?.setCurrentItem(position, true)
    }

    override fun getRestaurantDetails(): RestaurantViewContract? {
        return presenter
    }

    /**
     * Dispatches an action by the type of its data. Sheets, photos, toasts, bookmarks, tab jumps,
     * timings, alerts and navigation sheets are handled here. Otherwise the action type decides:
     * table reservation, a list of actions, page refreshes, or the generic resolver.
     */
    override fun onDeeplinkClicked(actionItemData: ActionItemData) {
        val actionData = actionItemData.actionData
        when {
            actionData is GenericBottomSheetData -> {
                showGenericBottomSheet(actionData)
            }
            actionData is RestaurantAddPhotoData -> {
                // Needs a presenter. It gets a bundle with the restaurant id and name and the
                // PHOTO_UPLOAD source.
                presenter?.apply {
                    val bundle = Bundle()
                    initModel2?.resId?.let {
                        bundle.putInt("res_id", it)
                    }
                    restaurantMetaData?.name?.let {
                        bundle.putString("res_name", it)
                    }
                    bundle.putSerializable(
                        "source",
                        SelectMediaSource.PHOTO_UPLOAD
                    )
                    onNewIntentBundle(bundle)
                }
            }
            // Opens the photo gallery at position 0 with the restaurant's id, name and locality.
            actionData is RestaurantOpenGalleryData -> {
                val bundle = Bundle()
                initModel2?.resId?.let {
                    bundle.putInt("res_id", it)
                }
                restaurantMetaData?.name?.let {
                    bundle.putString("res_name", it)
                }
                restaurantMetaData?.location?.locality?.let {
                    bundle.putString("res_locality_verbose", it)
                }
                bundle.putString("res_thumb_image", "")
                bundle.putInt("position", 0)
                startActivity(
                    Intent(this, PhotosActivity::class.java).apply {
                        putExtras(bundle)
                    }
                )
            }
            actionData is ToastType2ActionData -> {
                // A button on the toast is dispatched through this same method, and the toast is
                // dismissed afterwards.
                ToastDialog.showToastSafely(this, actionData, object : AtomicSnippetListener.ActionListener {
                    override fun handleButtonClickInteraction(data: ActionItemData) {
                        onDeeplinkClicked(data)
                        ToastDialog.dismissCurrent()
                    }
                })
            }
            actionData is ReviewDisabledActionData -> {
                Toast.makeText(this, actionData.disabledString, Toast.LENGTH_LONG).show()
            }
            actionData is SaveBookmarkCollectionModalData -> {
                BookmarkSheets.showCreateCollectionSheet(
                    supportFragmentManager,
                    saveBookmarkCollectionResData = actionData,
                    actionListener = object : BottomSheetBookmarkCollectionAction.BottomSheetActionListener {
                        // Only the secondary action is dispatched. The primary one is ignored.
                        override fun onActionSelected(actionItemData: ActionItemData) {
                        }

                        override fun onSecondaryActionSelected(data: ActionItemData?) {
                            data?.let {
                                onDeeplinkClicked(it)
                            }
                        }
                    }
                )
            }
            // Expands the header, stores the data so getInitialFilterKeys can return its post
            // keys, selects the review tab and clears the suggestions.
            actionData is ScrollToReviewsData -> {
                binding?.appBar?.setExpanded(true)
                scrollToReviewsData = actionData
                hideProgress()
                obpFragment?.showSuggestions(null)
            }
            actionData is ScrollToO2MenuData -> {
                binding?.appBar?.setExpanded(true)
                binding?.resInfoTabs?.getTabAt(getItemPosition(menuFragment))?.select()
            }
            actionData is RatingPopupData -> {
                RatingDetailPopup.showRatingDetailPopup(actionData, this)
            }
            actionData is TabsActionData -> {
                // The action whose tab ids include the selected tab's id is run. With no match the
                // action is null and is ignored.
                val currPos = binding?.resInfoTabs?.selectedTabPosition!!
                val tabItem = tabs?.tabList?.let { getItemAt(currPos, it) }
                val clickAction = actionData.tabs?.firstOrNull {
                    it.tabIds?.contains(tabItem?.id) == true
                }?.clickAction
                handleClickAction(clickAction)
            }
            actionData is RestaurantHeaderTimingsData -> {
                activityListener?.showTimingsPopup(actionData)
            }
            actionData is AlertData -> {
                // The positive button runs the alert's click action. The negative one does
                // nothing.
                AlertDialogHelper.showAlertDialog(
                    actionData,
                    this,
                    {
                        it?.clickAction?.let { clickAction ->
                            handleClickAction(clickAction)
                        }
                    },
                    {}
                )
            }
            actionData is OpenNavigationActionSheetData -> {
                // The navigation sheet opens only when it has actions and the activity is neither
                // finishing nor destroyed.
                takeUnless {
                    actionData.actions.isNullOrEmpty()
                }?.takeIf {
                    it.isFinishing.not() && it.isDestroyed.not()
                }?.let {
                    val sheet = NavigationActionSheet()
                    sheet.arguments = Bundle().apply {
                        putSerializable("init_model", actionData)
                    }
                    sheet.show(it.supportFragmentManager, "NavigationActionSheet")
                }
            }
            else -> {
                when (actionItemData.actionType) {
                    "open_table_reservation" -> {
                        adapterInteraction?.sendBookingRequest(null)
                    }
                    "action_list" -> {
                        (actionData as? List<*>)?.forEach { sub ->
                            sub?.let {
                                // Each entry that is an ActionItemData is dispatched in order.
                                // Other entries are skipped.
                                if (sub is ActionItemData) {
                                    handleClickAction(sub)
                                }
                            }
                        }
                    }
                    "refresh_pages" -> {
                        // Only the first RefreshPagesData in the list decides which refresh runs.
                        when (((actionData as? List<*>)
                            ?.let {
                                getItemAt(0, it)
                            } as? RefreshPagesData)?.refreshPageData) {
                            is MenuRefreshPageData -> {
                                ((actionData as? List<*>)?.let {
                                    // The postback params are written to initModel.sourceTag
                                    // before RefreshDispatcher.dispatchRefresh is called.
                                    getItemAt(0, it)
                                } as? RefreshPagesData)?.refreshPageData
                                    ?.let {
                                        (it as? MenuRefreshPageData)?.deeplinkPostbackParams?.let { postbackParams ->
                                            initModel?.sourceTag = postbackParams
                                        }
                                    }
                                RefreshDispatcher.dispatchRefresh(actionItemData, MenuCartRefreshListener(this))
                            }
                            is ORPRefreshPageData -> {
                                // An ORP refresh reloads the page view model with the post body
                                // parameters. Every other refresh target is ignored here.
                                RefreshDispatcher.dispatchRefresh(actionItemData, object : RefreshDispatcher.RefreshPageView {
                                    override fun showMenu(data: MenuRefreshPageData?) {

                                    }

                                    override fun showOrp(data: ORPRefreshPageData?) {
                                        viewModel?.refresh(data?.postBodyParams)
                                    }

                                    override fun showCart(data: CartRefreshPageData?) {

                                    }

                                    override fun showGenericCart(data: RefreshGenericCartData?) {

                                    }

                                    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {

                                    }

                                    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {

                                    }

                                    override fun showProfile(data: RefreshProfileData?) {

                                    }

                                    override fun showGenericListing(data: GenericRefreshData?) {

                                    }

                                    override fun showSearch(data: SearchRefreshData?) {

                                    }

                                    override fun showContactPermissions() {

                                    }

                                    override fun showRestaurant() {

                                    }
                                })
                            }
                        }
                    }
                    else -> {
                        // Any other action type goes to the generic action resolver.
                        resolveActionItem(this, actionItemData, null)
                    }
                }
            }
        }
    }

    /**
     * Marks the selected cuisines on the review tag pills, then adds them as filters in the review
     * list and refreshes it. A null list adds no filters.
     */
    override fun showCuisines(selectedCuises: List<String>?) {
        adapter
            ?.items
            ?.forEachIndexed { index, any ->
                (any as? ReviewTagsPillData)?.apply {
                    adapter?.notifyItemChanged(index, TagListHolder(selectedCuises, true))
                }
            }
        (obpFragment?.childFragment as? ReviewDisplayFragment)
            ?.viewModel
            ?.apply {
                addAllFilters(selectedCuises.orEmpty().toSet())
                refreshWithAppliedFilters()
            }
    }

    fun getDefaultTab(): String? = null

    fun onFilterReset() {}

    /**
     * Forwards to the no-op action helper, as the other interactionHelper calls below do.
     */
    override fun showCardInfo(card: String) = interactionHelper.showCardInfo(card)

    override fun getSearchText(): String {
        return ""
    }

    /**
     * Search is reported as disabled.
     */
    override fun isSearchEnabled(): Boolean {
        return false
    }

    override fun showBottomSheet(bottomSheetType: BottomSheetType, source: String?) =
        interactionHelper.showBottomSheet(bottomSheetType, source)

    override fun getFloatingWidget(): FloatingWidget? = interactionHelper.getFloatingWidget()

    override fun onSheetDismissed() {}

    override fun onExtrasUpdated(map: LinkedHashMap<*, *>?) {}

    fun shouldShowToolbar(): Boolean {
        return false
    }

    fun onBookmarkClicked() {}

    fun getTabBackgroundColor(): Int? {
        return null
    }

    override fun attachFloatingWidget(layout: CoordinatorLayout?, widget: FloatingWidget?) =
        interactionHelper.attachFloatingWidget(layout, widget)

    override fun detachFloatingWidget(widget: FloatingWidget?) = interactionHelper.detachFloatingWidget(widget)

    override fun onRatingInfoClicked(data: ActionItemData?) = interactionHelper.onRatingInfoClicked(data)

    override fun onTabLayoutScrolled(position: Int) {}

    override fun onTabSnippetItemUnSelected(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?) {}

    override fun onSheetStateChanged(isVisible: Boolean, data: GenericBottomSheetData?) {}

    override fun shouldFixSheetHeight(): Boolean {
        return false
    }

    override fun showTooltip(data: TooltipActionData, position: Int) {}
}
