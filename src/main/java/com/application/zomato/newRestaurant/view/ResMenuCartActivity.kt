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
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutAdapter
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import kotlinx.coroutines.delay

/**
 * Any RestaurantActions member not overridden in this class is answered by the delegated
 * NoOpRestaurantActions instance.
 */
open class ResMenuCartActivity : MenuCartActivity(),
    RestaurantActions by NoOpRestaurantActions(),
    ActionItemListener,
    CustomTabLayoutAdapter.TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider,
    TabsPagerAdapter.TabBundleProvider,
    ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener,
    ResMenuViewModelImpl.ResMenuInteraction,
    NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {

    var initModel: ResMenuInitModel? = null
    var lastResId: String? = null
    var isInitialized = false
    var viewModel: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var scrollToReviewsData: ScrollToReviewsData? = null
    var restaurantAdapter: UniversalAdapter? = null
    var restaurantCardData: V2RestaurantCardDataType4? = null
    var secondaryAdapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var animatorSet: AnimatorSet? = null
    var presenter: RestaurantPagePresenter? = null
    var hideAnimator: AnimatorSet? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var pagerAdapter: RestaurantPagerAdapter? = null
    var previousScrollOffset: Int = 0
    var infoBarViewModel: ResInfoBarViewModel? = null
    var obpFragment: ObpBaseFragment? = null
    var restaurantFragment: RestaurantFragment? = null
    var bgVideoView: MediaSnippetType1VideoView? = null
    var videoView: MediaSnippetType1VideoView? = null
    var binding: RestaurantHeaderBinding3? = null
    var currentScrollY: Int = 0
    var toolbarHeight: Int = 0
    var curatedViewModel: RestaurantCuratedViewModel? = null
    var notificationPermissionListener: NotificationPermissionListener? = null
    var restaurantMetaData: RestaurantMetaData? = null
    var navigationActions: NavigationActions? = null
    var isMenuLoaded = false
    var hasPendingUpdate = false
    var resName: String? = null

    private val menuFragment by lazy { MenuFragment() }
    /**
     * -1 lies outside every valid tab index.
     */
    var selectedTabIndex: Int = -1
    var reviewInteractionSource = ReviewInteractionSource.TAB_ICON
    var appBarState = AppBarStateChangeListener.State.IDLE
    private val rgbEvaluator by lazy { ArgbEvaluator() }
    val whiteColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    val transparentColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    val baseSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * The toolbar starts with a transparent background and a white tint, the same values as
     * transparentColor and whiteColor.
     */
    var bgColor: Int = transparentColor
    var tintColor: Int = whiteColor
    private val tooltipHelper by lazy { TooltipHelper() }
    private val cachedViewsList by lazy { mutableListOf<View>() }
    private val topSectionHeight: Int by lazy {
        ResourceHelper.getDimensionPixelOffset(R.dimen.res_snippet_menu_top_section_height)
    }
    val menuObserver = ResMenuCartObserver(this, 0)
    val scrollListener = ResMenuCartScrollListener(this, 0)

    /**
     * The launcher is registered as a field initializer because AndroidX only allows
     * registerForActivityResult before the activity is started. If no listener is set when the
     * result arrives, the result is dropped.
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
     * This is lazy, so the views are captured on first access. If that happens before binding is
     * assigned, the helper keeps nulls for those views for the life of the activity.
     */
    private val toolbarSectionHelper by lazy {
        ResMenuCartToolbarSectionHelper(
            getMenuFragment(),
            binding?.toolbarTitle,
            null,
            binding?.toolbarHeader?.root,
            null,
            binding?.tabLayout,
            binding?.shimmerView,
            binding?.tabContainer,
            findViewById<MenuFab>(R.id.menuFabTopRight)?.findViewById<View>(R.id.fabButton),
            binding?.toolbarContainer
        )
    }

    private val fragmentLifecycleCallback by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
        }
    }

    val layoutListener = ResMenuCartLayoutListener(this, 0)
    val clickListener = ResMenuCartClickListener(this, 0)
    val runnable = ResMenuCartRunnable(this, 0)

    companion object {
        // @JvmField exposes this to Java as a plain static field instead of through a getter.
        @JvmField
        var sourceAerobarKey: String = "isSourceAerobar"

        @JvmStatic
        fun animateTopSection(
            activity: ResMenuCartActivity,
            shouldShow: Boolean
        ) {
            // Showing slides the container in from the right edge. On a 1080 px wide screen it
            // starts 1080 px to the right and ends at its laid-out position.
            val translationAnimation = if (shouldShow) {
                TranslateAnimation(
                    getScreenWidthPx(activity).toFloat(),
                    0F,
                    0F,
                    0F
                )
            } else {
                // Hiding slides the container from its position to one screen width to the right.
                // The listener runs when the slide ends.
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

            // The 70 ms duration applies to both the show and the hide slide.
            translationAnimation.duration = 70
            activity.binding?.topContainer?.startAnimation(translationAnimation)
        }

        // Runs the initial story loader animation at most five times
        @JvmStatic
        suspend fun animateStoriesFirstTime(activity: ResMenuCartActivity) {
            // Without progressive image data there is nothing to animate, and returning here
            // leaves the counter unchanged.
            if (activity.restaurantCardData?.progressiveImageData == null) {
                return
            }

            // The count is read and written under one fixed key, not per restaurant, so all
            // restaurants share the same five runs.
            val currentCount = SharedPrefs.getInt("initial_res_story_loader", 0)
            if (currentCount >= 5) {
                return
            }

            // The counter is bumped before the delay, so a run cancelled during the wait still
            // uses up one of the five. For example, a stored 4 becomes 5 here, and every later
            // call returns early.
            SharedPrefs.putInt(currentCount + 1, "initial_res_story_loader")

            // The loader state is kept for two seconds before the story state is rewritten.
            delay(2000L)
            var status: ProgressiveImageView.Status? = activity.restaurantCardData?.progressiveImageData?.loadingState
            // Only LOADING_CLICKED becomes CLICKED. Any other state, including null, is reset to
            // UNCLICKED.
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
    }

}
