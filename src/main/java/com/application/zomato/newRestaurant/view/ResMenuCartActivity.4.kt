package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.feedingindia.cartPage.domain.CartCallbackObserver
import com.application.zomato.feedingindia.cartPage.domain.FunctionObserver
import com.application.zomato.feedingindia.cartPage.domain.ListenerWrapperH
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantPagePresenter
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.location.OrderingLocationHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.zStories.StoriesHelper
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.commons.common.LiveDataEventObserver
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionData
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionListener
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

class ResMenuCartActivity : MenuCartActivity(), RestaurantActions, ActionItemListener, TabItemData.TabFragmentPagerAdapter, ReviewDisplayFragment.FilterProvider, RestaurantPagerAdapter.TabBundleProvider, ReviewSearchCallback, GenericBottomSheet.GenericBottomSheetListener, BottomSheetInteractionListener, ResMenuViewModelImpl.ResMenuInteraction, NavigationActionSheet.RestaurantInteractionProvider, MenuTabFragment.ToolbarProvider, TabSnippetInteraction {

    companion object {
        @JvmField
        var KEY_IS_SOURCE_AEROBAR = "isSourceAerobar"
    }

    var initModel2: ResMenuInitModel? = null
    var viewModel: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var universalAdapter: UniversalAdapter? = null
    var restaurantCardData: V2RestaurantCardDataType4? = null
    var snippetsAdapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var presenter: RestaurantPagePresenter? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var obpFragment: ObpBaseFragment? = null
    var bgVideoView: MediaSnippetType1VideoView? = null
    var topVideoView: MediaSnippetType1VideoView? = null
    var binding: RestaurantHeaderBinding3? = null
    var notificationPermission: NotificationPermissionListener? = null
    var navigationActions: NavigationActions? = null

    /**
     * These values are resolved once per instance, when the fields are initialized.
     */
    val whiteColor: Int = ResourceHelper.getColor(R.color.sushi_white)
    val transparentColor: Int = ResourceHelper.getColor(R.color.color_transparent)
    val baseSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /**
     * Both the launcher and the two offset listeners are lateinit. They must be assigned before
     * any notification or page-header emission reaches the observers below, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var appBarOffsetListener: HeaderOffsetListener
    lateinit var navigationListener: MediaHeaderOffsetListener

    /**
     * Registers the restaurant-page observers after the base class has registered its own. All are
     * bound to this activity's lifecycle. If viewModel is null, only the location observer below
     * is attached.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.showFullLoader?.observe(this, ResMenuStateObserver(this, 1))
        viewModel?.tabsLD?.observe(this, ResMenuCartObserver2(this, 0))
        viewModel?.orpConfig?.observe(this, CartCallbackObserver({ config: OrpConfig? ->
            binding?.headerView?.let { view ->
                if (config?.shouldRoundCornerInHeader == true) {
                    setRoundedBackground(MenuCartUIHelper.extraSpacing, 0, view)
                    view.setBackgroundColor(whiteColor)
                } else if (config?.topRadius != null) {
                    // A positive radius rounds the bottom corners. Zero, a negative value or no
                    // radius at all clears the outline and the top and bottom padding.
                    if (config.topRadius!! > 0) {
                        view.setBottomRoundOutline(
                            config.topRadius!!.toPixels(),
                        )
                    } else {
                        view.outlineProvider = null
                        view.setViewPadding(top = 0, bottom = 0)
                    }
                } else {
                    view.outlineProvider = null
                    view.setViewPadding(top = 0, bottom = 0)
                }
            }
            if (config?.shouldAddPaddingInHeader == true) {
                binding?.headerView?.let {
                    it.setViewPadding(baseSpacing, baseSpacing, baseSpacing, baseSpacing)
                }
            } else {
                // Only the horizontal padding is reset here. Top and bottom padding are left to
                // the radius branch above.
                binding?.headerView?.setViewPadding(left = 0, right = 0)
            }
        }, 9))

        viewModel?.topSnippetsLD?.observe(this, ResMenuCartObserver3(this, 1))

        viewModel?.snippetUpdateLD?.observe(this, ViewModelObserver(this, 1))

        viewModel?.bottomButtonUpdateLD?.observe(this, ResMenuCartObserver(this, 1))

        // Updates the story ring state and opens the stories screen once the stories have loaded
        viewModel?.storiesDataLD?.observe(this, ListenerWrapperH({ it: Resource<ZStoriesResponseData>? ->

            if (!isFinishing && !isDestroyed) {
                when (it?.status) {
                    Resource.Status.SUCCESS -> {
                        var id: String? = null
                        // A tap that arrived while stories were loading is shown as CLICKED. Any
                        // other state returns the ring to UNCLICKED.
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

                        val wrappers = arrayListOf<ZStoryPiggybackData>()
                        val postBody = (restaurantCardData?.progressiveImageData?.clickAction?.actionData
                            as? OpenStoryClickActionData)?.postBody
                        val clickActionData = restaurantCardData?.progressiveImageData?.clickAction?.actionData
                            as? OpenStoryClickActionData
                        // Only the first story collection is handed over, starting at index 0.
                        val collectionData: ZStoriesCollectionData? = getItemAt(0, it?.data?.storyCollections)
                        wrappers.add(
                            ZStoryPiggybackData(
                                currentIndex = 0,
                                postBody = postBody,
                                collectionData = collectionData,
                                clickActionData = clickActionData,
                            )
                        )

                        val wrapper = ZStoriesPiggybackWrapper(
                            piggyBacks = wrappers
                        )
                        // The stories screen opens on every successful load, whichever ring state
                        // was set above.
                        ZStoriesActivity.IntentLauncher.start(this, piggyBackWrapper = wrapper)
                    }
                    Resource.Status.LOADING -> {
                        var id: String? = null
                        id = restaurantCardData?.progressiveImageData?.id
                        StoriesHelper.updateStoryState(
                            universalAdapter, ProgressiveImageView.Status.LOADING, id, false)
                    }
                    // On failure the ring is restored by the same rule as on success, but the
                    // stories screen is not opened.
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

        // Each event opens the login screen with the event's bundle.
        viewModel?.openIndividualPhotoEvent?.observe(this, LiveDataEventObserver { bundle: Bundle ->
            OrderSDK.getInstance().orderingActionListener?.openLoginScreen(this@ResMenuCartActivity, bundle)
        })

        viewModel?.blockerItemsLD?.observe(this, ResMenuCartObserver3(this, 2))

        viewModel?.pageHeader?.observe(
            this,
            FunctionObserver({ it: PageHeaderData? ->
                setImageData(binding?.topImageView, it?.topImageData, null)
                binding?.topImageView?.let {
                    // Keeps the top image above the video layer that may be set up below.
                    it.bringToFront()
                }

                // The previous top video is hidden and reset on every emission, before deciding
                // whether a new one is set up. Without this, a header without video would keep
                // showing the last one.
                topVideoView?.visibility = View.GONE

                resetTopVideo()

                val videoUrl: String? = (it?.topVideoData?.media?.mediaData as? NetworkVideoData)?.url

                // Only one background source is applied, checked in order: top video URL, bgColor,
                // bgGradient, bgMedia, then the plain default.
                if (!videoUrl.isNullOrEmpty()) {
                    // The non-null assertion holds because a non-empty videoUrl can only come from
                    // a non-null header.
                    setupTopVideo(this, it!!.topVideoData)
                } else if (it?.bgColor != null) {
                    val color = getColorFromData(this, it.bgColor)
                    binding?.backgroundView?.let { view ->
                        view.setBackgroundColor(color ?: MenuCartUIHelper.getIndigoColor())
                    }
                    binding?.rootLayout?.setBackgroundColor(color ?: whiteColor)
                    if (it.fillTopSnippets == true) {
                        recyclerView?.let { list ->
                            setBackgroundWithRadius(0f, color ?: whiteColor, list)
                        }
                    }
                    // AppBarLayout skips a listener that is already registered, so repeated
                    // emissions do not stack this one.
                    binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)
                } else if (it?.bgGradient != null) {
                    binding?.rootLayout?.setBackgroundColor(transparentColor)
                    binding?.backgroundView?.setBackgroundColor(transparentColor)
                    binding?.bottomBackgroundView?.setBackgroundColor(transparentColor)

                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(transparentColor)
                    }
                    it.bgGradient.let {
                        binding?.rootLayout?.setGradientBackground(it)
                    }
                    binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)
                } else if (it?.bgMedia != null) {
                    binding?.rootLayout?.setBackgroundColor(transparentColor)
                    binding?.backgroundView?.setBackgroundColor(transparentColor)
                    binding?.bottomBackgroundView?.setBackgroundColor(transparentColor)

                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(transparentColor)
                    }

                    when (it.bgMedia?.type) {
                        "video" -> {
                            binding?.mediaImage?.visibility = View.GONE
                            binding?.mediaLottie?.visibility = View.GONE

                            (binding?.videoContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                topToTop = ConstraintLayout.LayoutParams.UNSET
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                            recyclerView?.let { list -> setBackgroundWithRadius(0f, transparentColor, list) }
                            // Media headers swap the plain app bar listener for
                            // navigationListener.
                            binding?.appBar?.removeOnOffsetChangedListener(appBarOffsetListener)
                            binding?.appBar?.addOnOffsetChangedListener(navigationListener)

                            // The thumbnail's aspect ratio wins over the video's own one
                            val aspectRatio = (it.bgMedia?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
                                ?: (it.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio
                            (it.bgMedia?.mediaData as? NetworkVideoData)?.aspectRatio = aspectRatio ?: 1.5f
                            // The height follows the screen width and the aspect ratio. For
                            // example, a 1080 px wide screen with no ratio from either source uses
                            // 1.5 and gives 720 px.
                            val videoHeight: Int = (ViewUtils.getScreenWidth() / (aspectRatio ?: 1.5f)).toInt()
                            (it.bgMedia?.mediaData as? NetworkVideoData)?.let { video ->
                                binding?.mediaStub?.let { stub ->
                                    if (!stub.isInflated) {
                                        stub.viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                                        bgVideoView =
                                            stub.viewStub?.inflate()?.findViewById(R.id.billboard_video)
                                    }
                                }
                                binding?.mediaImage?.visibility = View.GONE
                                bgVideoView?.let { videoView ->
                                    videoView.visibility = View.VISIBLE
                                    videoView.applyDimens()
                                    val params = videoView.layoutParams
                                    params.height = videoHeight
                                    videoView.layoutParams = params
                                    // A background video shows no playback or seek controls.
                                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE
                                    val videoData = MediaSnippetType1VideoData()
                                    // Background playback neither keeps the screen awake nor takes
                                    // audio focus away from other apps.
                                    videoData.shouldKeepScreenOn = false
                                    videoData.shouldTakeAudioFocus = false
                                    videoData.setFrom(video)
                                    // Assigned after setFrom, so this value is the last one
                                    // written.
                                    videoData.snippetVideoConfig?.showMute = 0
                                    val videoVM = MediaSnippetType1VideoVM(
                                        videoView.playerView,
                                        videoData,
                                        videoView.binding,
                                        BgVideoInteractionListener(videoView)
                                    )
                                    videoVM.setItem(videoData)
                                    videoView.binding.viewModel = videoVM
                                    videoView.videoVM = videoVM
                                    // The player is wired up either way but starts only when
                                    // canPlayVideo allows it. The impression below is tracked even
                                    // when playback does not start.
                                    if (canPlayVideo()) {
                                        playBgVideo()
                                    }
                                    UIKitDataTrackerProviderImpl.trackEvent(video, "impression", null, null, null)
                                }
                            }
                        }

                        "image" -> {
                            binding?.mediaImage?.visibility = View.VISIBLE
                            binding?.mediaLottie?.visibility = View.GONE

                            val imageData = it.bgMedia?.mediaData as? ImageData
                            // Only an image with a known aspect ratio is unpinned from the bottom
                            // and switches the app bar to navigationListener. Without a ratio, the
                            // listener set-up is left untouched.
                            if (imageData?.aspectRatio != null) {
                                (binding?.mediaImage?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                }

                                (binding?.videoContainer?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                                    topToTop = ConstraintLayout.LayoutParams.UNSET
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                }

                                binding?.appBar?.removeOnOffsetChangedListener(appBarOffsetListener)
                                binding?.appBar?.addOnOffsetChangedListener(navigationListener)
                            }

                            binding?.mediaImage?.loadZImage(
                                ZImageData.create(imageData)
                            )
                        }

                        "lottie" -> {
                            binding?.mediaImage?.visibility = View.GONE
                            binding?.mediaLottie?.visibility = View.VISIBLE
                            val lottieData = it.bgMedia?.mediaData as? AnimationData
                            binding?.mediaLottie?.setAnimationFromUrl(lottieData?.url)
                            // When repeat is false, the count is forced to 1. Otherwise a missing
                            // repeatCount loops forever.
                            binding?.mediaLottie?.repeatCount = if (lottieData?.repeat == false) {
                                1
                            } else {
                                lottieData?.repeatCount ?: LottieDrawable.INFINITE
                            }
                            binding?.mediaLottie?.repeatMode = LottieDrawable.RESTART
                            binding?.mediaLottie?.playAnimation()
                        }

                        else -> {
                            // Unknown media types fall back to the plain app bar listener, zero
                            // padding and no media views.
                            binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)
                            binding?.rootLayout?.setPadding(0, 0, 0, 0)
                            binding?.mediaImage?.visibility = View.GONE
                            binding?.mediaLottie?.visibility = View.GONE
                        }
                    }
                } else {
                    // Indigo is used only in the MENU flow while the background view is visible.
                    // Every other case gets white.
                    if (initModel2?.flow == ResMenuInitModel.Flow.MENU &&
                        binding?.backgroundView?.visibility == View.VISIBLE) {
                        binding?.rootLayout?.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
                        binding?.backgroundView?.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
                        binding?.bottomBackgroundView?.setBackgroundColor(MenuCartUIHelper.getIndigoColor())
                    } else {
                        binding?.rootLayout?.setBackgroundColor(whiteColor)
                        binding?.backgroundView?.setBackgroundColor(whiteColor)
                        binding?.bottomBackgroundView?.setBackgroundColor(whiteColor)
                    }
                    binding?.mediaImage?.visibility = View.GONE
                    binding?.mediaLottie?.visibility = View.GONE
                    binding?.mediaLottie?.clearAnimation()
                    binding?.appBar?.addOnOffsetChangedListener(appBarOffsetListener)

                    recyclerView?.setBackgroundColor(whiteColor)
                    // Only the MENU flow pads the list, on left, top and right, with no bottom
                    // padding.
                    if (initModel2?.flow == ResMenuInitModel.Flow.MENU) {
                        recyclerView?.setViewPadding(baseSpacing, baseSpacing, baseSpacing, 0)
                    }
                }

                // The header background becomes indigo only when the header has rounded corners.
                // Otherwise the outline is cleared and white is used.
                var bgColor = MenuCartUIHelper.getIndigoColor()
                val rootLayout = binding?.rootLayout
                if (it?.shouldRoundCornerInHeader == true && rootLayout != null) {
                    rootLayout.setRoundOutline(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size24),
                        SideConfig.BOTH
                    )
                } else {
                    binding?.rootLayout?.outlineProvider = null
                    bgColor = whiteColor
                }

                // With top video data present, the header background keeps whatever color it
                // already had.
                if (it?.topVideoData == null) {
                    binding?.headerBackgroundView?.setBackgroundColor(bgColor)
                }
            }, 4)
        )

        val locationHelper = OrderingLocationHelper.getInstance()
        // The location observer does not depend on viewModel and is registered even when viewModel
        // is null.
        locationHelper.baseLocationManager.locationLiveData.observe(this, ViewModelObserver(this, 0))

        viewModel?.navigationHeader?.observe(this, ResMenuCartObserver(this, 0))

        // Asks for the notification permission either through the system dialog or the in-app sheet
        viewModel?.notificationPermissionLD?.observe(this, ListenerWrapperH({ permissionData: NotificationPermissionData? ->
            if (permissionData != null) {
                if (permissionData.dialogType == NotificationDialogType.SYSTEM) {
                    // The system reports no rationale both before the first request and after the
                    // user chose not to be asked again. In both cases the launcher is used.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                        permissionData.listener?.onShouldShowRationale()
                    } else {
                        // The listener is stored before launching, so the permission result can be
                        // passed back to it.
                        notificationPermission = permissionData.listener
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                } else {
                    // Non-system dialog types use the in-app permission sheet instead of the
                    // system prompt.
                    NotificationPermissionFragment.show(supportFragmentManager, permissionData.listener)
                }
            }
        }, 12))
    }
}
