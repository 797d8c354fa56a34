package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.databinding.RestaurantHeaderBinding3
import com.application.zomato.newRestaurant.domain.presenters.RestaurantActivityListenerImpl
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.NoOpRestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.tabs.TabsPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.data.TopVideoData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getTextSizeType
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.getMaxLineCount

open class ResMenuCartActivity : MenuCartActivity(),
    RestaurantActions,
    ActionItemListener,
    TabItemData.TabFragmentPagerAdapter,
    ReviewDisplayFragment.FilterProvider,
    RestaurantPagerAdapter.TabBundleProvider,
    ReviewSearchCallback,
    GenericBottomSheet.GenericBottomSheetListener,
    BottomSheetInteractionListener,
    ResMenuViewModelImpl.ResMenuInteraction,
    NavigationActionSheet.RestaurantInteractionProvider,
    MenuTabFragment.ToolbarProvider,
    TabSnippetInteraction {
    var viewModel: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null
    var activityListener: RestaurantActivityListenerImpl? = null
    var tabs: TabsPagerAdapter? = null
    var menuViewModelImpl: RestaurantCuratedViewModel? = null
    var videoView: MediaSnippetType1VideoView? = null
    var binding: RestaurantHeaderBinding3? = null

    var collapsedOffset = 0
    var previousScrollOffset = 0

    val interactionHelper = NoOpRestaurantActions()

    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
    val transparentColor = ResourceHelper.getColor(R.color.color_transparent)
    val baseSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val appBarStateListener: ResMenuAppBarStateListener
    val appBarOffsetListener: ResMenuAppBarOffsetListener

    companion object {
        @JvmStatic
        fun bindTopVideo(activity: ResMenuCartActivity, data: TopVideoData?) {
            // Every header background layer is made transparent so the top video shows through
            // them.
            activity.binding?.headerBgView?.setBackgroundColor(activity.transparentColor)
            activity.binding?.toolbarBgView?.setBackgroundColor(activity.transparentColor)
            activity.binding?.toolbarContainerBgView?.setBackgroundColor(activity.transparentColor)
            activity.binding?.appBarBgView?.setBackgroundColor(activity.transparentColor)

            // The thumbnail's aspect ratio wins over the video's own one
            val aspectRatio: Float? = (data?.media?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
                ?: (data?.media?.mediaData as? NetworkVideoData)?.aspectRatio
            val ratioTarget = data?.media?.mediaData as? NetworkVideoData
            // The chosen ratio is written back so the player uses the same ratio as the height
            // below; with neither ratio present it falls back to 1.5. Example: a screen width of
            // 1080 at ratio 1.5 gives videoHeight 720.
            ratioTarget?.aspectRatio = aspectRatio ?: 1.5f
            val videoHeight = (ViewUtils.getScreenWidth() / (aspectRatio ?: 1.5f)).toInt()
            // This is the part of the video below the header's top offset, shared by the title
            // block, the bottom gap and the collapse offset.
            val availableHeight = videoHeight - activity.getHeaderTopOffset()
            val minTitleHeight = ResourceHelper.getDimensionPixelOffset(R.dimen.size_56)

            val titleText = data?.titleData?.text
            val titleHeight: Int
            if (!titleText.isNullOrEmpty()) {
                // Size type 2 is used when the title data carries no font.
                var fontSize = 2
                data?.titleData?.font?.let { fontSize = getTextSizeType(it) }
                val textSize = ResourceHelper.getDimensionPixelSize(ZTextView.getTextSizeResource(fontSize))
                activity.binding?.videoTitle?.let {
                    setTextData(it, ZTextData.create(2, data?.titleData))
                }
                // The title block height is the measured line count times the title view's line
                // height. An empty title counts as zero, and the sums below never use less than
                // size_56 for it.
                val lines = listOf(data?.titleData?.text ?: "")
                val typeface: Typeface? = androidx.core.content.res.f.a(R.font.okra_light, ResourceHelper.context)
                val lineCount = getMaxLineCount(
                    activity,
                    lines,
                    -2.1474836E9f,
                    0.0f,
                    typeface!!,
                    textSize,
                    (ViewUtils.getScreenWidth() - ResourceHelper.getDimensionPixelOffset(R.dimen.size76)).toFloat()
                )
                val lineHeight = activity.binding?.videoTitle?.lineHeight ?: 0
                titleHeight = lineCount * lineHeight
            } else {
                titleHeight = 0
            }

            val topRadius = activity.viewModel?.orpConfig?.value?.topRadius
            // The radius is scaled by 1.5 before dp conversion. bottomSpace never drops below
            // size_36, so a missing or small radius still leaves that gap.
            val radiusPx = if (topRadius != null) dpToPx((topRadius * 1.5).toInt()) else 0
            val bottomSpace = Math.max(radiusPx, ResourceHelper.getDimensionPixelOffset(R.dimen.size_36))
            // offset is what is left of the visible video after the title block and bottom gap,
            // and goes negative on short videos. Example: availableHeight 600, title 80 and
            // bottomSpace 100 give offset 420, so collapsedOffset is 520 minus baseSpacing.
            val offset = availableHeight - (Math.max(titleHeight, minTitleHeight) + bottomSpace)
            // previousScrollOffset is the expanded bottom margin of the title and icon, and
            // collapsedOffset the collapsed one. Both are read again further down.
            activity.previousScrollOffset = bottomSpace
            activity.collapsedOffset = bottomSpace + offset - activity.baseSpacing

            activity.binding?.videoContainer?.visibility = View.VISIBLE
            activity.binding?.gradientOverlay?.let {
                setGradientBackground(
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
            activity.binding?.gradientOverlay?.let {
                // The overlay spans three base spacings plus the title block and bottom gap. The
                // height is only written when layout params exist and differ.
                val overlayHeight = activity.baseSpacing * 3 + (Math.max(titleHeight, minTitleHeight) + activity.previousScrollOffset)
                if (it.layoutParams != null && it.layoutParams.height != overlayHeight) {
                    it.layoutParams.height = overlayHeight
                }
            }

            val videoData = data?.media?.mediaData as? NetworkVideoData
            if (videoData != null) {
                // A missing flag counts as expanded; only an explicit false starts collapsed.
                val isExpanded = data?.isExpanded != false
                val stub = activity.binding?.videoStub
                // The stub is inflated once. Later binds reuse the stored videoView, reset it and
                // bind fresh data.
                if (stub != null && !stub.isInflated) {
                    stub.viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                    val inflated = stub.viewStub?.inflate()
                    activity.videoView = inflated?.findViewById<MediaSnippetType1VideoView>(R.id.billboard_video)
                }
                activity.videoView?.let { videoView ->
                    videoView.visibility = View.VISIBLE
                    videoView.reset()
                    val layoutParams = videoView.layoutParams
                    layoutParams.height = videoHeight
                    videoView.layoutParams = layoutParams
                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE

                    val snippetData = MediaSnippetType1VideoData()
                    // The header video neither keeps the screen on nor takes audio focus, and
                    // playback starts muted below.
                    snippetData.shouldKeepScreenOn = false
                    snippetData.shouldTakeAudioFocus = false
                    snippetData.setFrom(videoData)
                    snippetData.snippetVideoConfig?.showMute = 0
                    val vm = MediaSnippetType1VideoVM(
                        videoView.playerView,
                        snippetData,
                        videoView.binding,
                        TopVideoSnippetListener(videoView, activity, isExpanded)
                    )
                    vm.setItem(snippetData)
                    VideoPreferences.setMuted(true)
                    videoView.binding.viewModel = vm
                    videoView.setVideoVM(vm)

                    activity.binding?.videoClickOverlay?.setOnClickListener(HeaderClickListener(activity, 0))
                    val parent = videoView.findViewById<View>(R.id.videoSnippetParent) as? ConstraintLayout
                    parent?.setOnClickListener(ClickActionListener(videoView, 3, activity))
                    // Autoplay happens only when the header is expanded and canPlayHeaderVideo
                    // allows it.
                    if (isExpanded && activity.canPlayHeaderVideo()) {
                        activity.playHeaderVideo()
                    }
                    // An impression is tracked on every bind that reaches a video view.
                    UIKitDataTrackerProviderImpl.trackEvent(videoData, "impression", null, null, null)
                }
            }

            // Collapsing moves the app bar by expandOffset, roughly minus offset plus a mini
            // spacing, which hides most of the video above the title.
            val expandOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) - offset
            activity.binding?.expandIcon?.setOnClickListener(ExpandToggleClickListener(activity, expandOffset))
            activity.recyclerView?.let { rv ->
                val listTop = videoHeight - activity.getHeaderTopOffset()
                val listRadius = activity.viewModel?.orpConfig?.value?.topRadius
                // The list starts at the video's bottom below the header offset, pulled up by
                // topRadius minus 4 dp. Without a radius there is no overlap.
                val listRadiusPx = if (listRadius != null) dpToPx(listRadius - 4) else 0
                setMarginsIfChanged(rv, top = listTop - listRadiusPx)
            }

            // When collapsed, the icon is flipped, the icon and title sit at collapsedOffset, and
            // the app bar moves to expandOffset. Otherwise both use the expanded margin.
            if (data?.isExpanded == false) {
                activity.binding?.expandIcon?.rotation = 180.0f
                activity.binding?.expandIcon?.let { setMarginsIfChanged(it, bottom = activity.collapsedOffset) }
                activity.binding?.videoTitle?.let { setMarginsIfChanged(it, bottom = activity.collapsedOffset) }
                activity.setAppBarOffset(expandOffset, false)
            } else {
                activity.binding?.expandIcon?.let { setMarginsIfChanged(it, bottom = activity.previousScrollOffset) }
                activity.binding?.videoTitle?.let { setMarginsIfChanged(it, bottom = activity.previousScrollOffset) }
                activity.binding?.expandIcon?.rotation = 0.0f
            }

            // While a top video is bound, the offset listener is swapped for the state listener.
            activity.binding?.appBar?.removeOnOffsetChangedListener(activity.appBarOffsetListener)
            activity.binding?.appBar?.addOnOffsetChangedListener(activity.appBarStateListener)
        }

        @JvmStatic
        fun setStatusBarStyle(activity: Activity, statusBar: CurrentStatusBar) {
            if (statusBar == CurrentStatusBar.LIGHT) {
                StatusBarUtils.setLightStatusBar(activity)
            } else {
                StatusBarUtils.setDarkStatusBar(activity)
            }
        }
    }

    /**
     * Marked final, so every action item click is routed through handleClickAction.
     */
    final override fun onActionItemClicked(data: ActionItemData) {
        handleClickAction(data)
    }

    override fun setCartVisibility(visible: Boolean, color: Int?) {
        val model = viewModel

        // A header with media, a top video or a gradient draws behind the status bar
        val hasHeaderData = run {
            val mediaData: Media? = model?.pageHeader?.value?.bgMedia
            if (mediaData != null) true else {
                val topVideoData: TopVideoData? = model?.pageHeader?.value?.topVideoData
                if (topVideoData != null) true else {
                    !CommonExtensions.isEmpty(model?.pageHeader?.value?.bgGradient?.colors)
                }
            }
        }

        // When the header draws behind the status bar and the cart is hidden, the header alone
        // decides the bar, and color is ignored.
        if (hasHeaderData && !visible) {
            // When expanded, the bar is transparent and its icon style follows the darkness of the
            // first gradient color, treating an unresolved color as white. Without a gradient the
            // style is DARK.
            if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
                ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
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
                // A collapsed or idle header gets a white bar with LIGHT style.
                ViewUtils.setStatusBarColorSafe(this, R.color.sushi_white)
                setStatusBarStyle(this, CurrentStatusBar.LIGHT)
            }
            return
        }

        // Without such a header and with a null color, the status bar is left unchanged.
        if (color != null) {
            ViewUtils.setStatusBarColor(this, color)

            // When the cart is visible, the style follows the darkness of the given color.
            if (visible) {
                setStatusBarStyle(
                    this,
                    if (ViewUtils.isDarkColor(color)) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } else {
                // When the cart is hidden, LIGHT is used once the app bar is collapsed or the
                // header is not immersive, and DARK only otherwise.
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

}
