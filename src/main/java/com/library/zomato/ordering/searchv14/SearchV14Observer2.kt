/*
 * Renders one kind of update onto a SearchV14Fragment, chosen by `mode`. Mode 0 turns
 * BillBoardData into a billboard: a video, an animated image or a static image, plus title and
 * subtitle, a background strip and an optional overlay. Mode 1 shows the first item of a snippet
 * list in the same billboard layout. Any other mode shows or removes the aerobar from
 * AerobarConfigData. Every branch writes straight into the fragment's views and fields, such as
 * billboardVideoView, statusBarStyle and hasAerobar. Modes 0 and 1 share billboardLayout, so each
 * one resets what the other may have set.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import android.view.Gravity
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.AppUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.buildSymbolTextWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.loadImageIntoView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each value is cast with `as?`, so a value of the wrong type for the mode becomes null. Null
 * input removes the billboard in mode 0 and does nothing in the other modes.
 */
class SearchV14Observer2(val fragment: SearchV14Fragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(mode){
            0 -> {
                // The billboard info is kept only if it has a non-empty image URL, any media, or a
                // non-empty animation URL. Otherwise the update is handled like an empty one.
                val data = value as? SearchViewModel.BillBoardData
                val info = data?.billBoardInfo?.takeIf {
                    !it.image?.url.isNullOrEmpty() ||
                            it.media != null ||
                            !it.image?.animationData?.url.isNullOrEmpty() }

                // Removal path. The null transition makes TransitionManager use its default
                // transition to animate the hide. Video mode is switched off, but the billboard
                // views keep their current content.
                if (data == null || info == null) {
                    // View Removal Transition
                    fragment.billboardLayout?.let { TransitionManager.beginDelayedTransition(it, null) }
                    fragment.billboardPlaceholder?.visibility = View.GONE
                    fragment.setBillboardVideoMode(false)
                    return
                }

                // Hides the snippet view and drops its background, undoing what mode 1 may have
                // put on the shared layout.
                fragment.snippetView?.visibility = View.GONE
                fragment.billboardLayout?.background = null // Clear snippet background

                // Calculate Height
                val aspectRatio = data.billBoardInfo?.image?.aspectRatio
                val mediaAspectRatio = (data.billBoardInfo?.media?.mediaData as? NetworkVideoData)?.aspectRatio
                // The image aspect ratio wins over the video's, with 3:2 as the fallback. For
                // example, with no ratios on a 1080 px wide screen the height is 1080 / 1.5 = 720
                // px.
                val finalAspectRatio = aspectRatio ?: mediaAspectRatio ?: (3f / 2f)
                val dynamicHeight = (ViewUtils.getScreenWidth() / finalAspectRatio).toInt()

                // Apply Layout & Placeholder Transition
                fragment.billboardLayout?.let { TransitionManager.beginDelayedTransition(it, Fade(1)) }
                // The image and the container get the same height, so the billboard takes the same
                // space whichever of them is shown.
                fragment.billboardImage?.layoutParams?.height = dynamicHeight
                fragment.billboardContainer?.layoutParams?.height = dynamicHeight
                fragment.billboardPlaceholder?.visibility = View.VISIBLE

                val videoMediaData = data.billBoardInfo?.media?.mediaData as? NetworkVideoData
                // Video path: the static image is hidden and the video view is shown in its place.
                if (videoMediaData != null) {
                    fragment.billboardImage?.visibility = View.GONE

                    // A ViewStub can be inflated only once, so the view is inflated on the first
                    // video update and stored on the fragment. Later updates reuse it.
                    if (fragment.billboardVideoView == null) {
                        // Inflate the stub as the video view; setup is skipped if that fails
                        (fragment.billboardVideoStub?.inflate() as? MediaSnippetType1VideoView)?.let {
                            fragment.billboardVideoView = it
                        }
                    }

                    fragment.billboardVideoView?.apply {
                        visibility = View.VISIBLE
                        applyDimens()

                        // Assigning layoutParams back, instead of only changing the height, makes
                        // the view request a new layout with the new height.
                        val lp = layoutParams
                        lp.height = dynamicHeight
                        layoutParams = lp

                        // 1. Hide the playback controls
                        findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                        findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE

                        // 2. Build the Data Object
                        val videoData = MediaSnippetType1VideoData().apply {
                            // Playback keeps neither the screen on nor audio focus. The mute
                            // setting in the snippet config is set to 0.
                            shouldKeepScreenOn = false
                            shouldTakeAudioFocus = false
                            setFrom(videoMediaData)
                            snippetVideoConfig?.showMute = 0
                        }

                        // Release the previous player before a new one is built
                        videoVM?.releasePlayer()

                        // 3. Construct VM with the View's PlayerView
                        val mediaVM = MediaSnippetType1VideoVM(
                            playerView,
                            videoData,
                            binding,
                            VideoSnippetListener(fragment)
                        )

                        // 4. Attach Data and Bind
                        mediaVM.setItem(videoData)
                        // The binding reads from the new VM. The VM is also stored as videoVM, so
                        // the next update, or the image path below, can release its player.
                        binding.viewModel = mediaVM

                        // Store references to manage lifecycle
                        videoVM = mediaVM

                        // This runs on every video emission, so each rebind fires another
                        // impression event with the video's tracking data.
                        fragment.onVideoBound()
                        UIKitDataTrackerProviderImpl.trackAll(
                            videoMediaData.baseTrackingData,
                            "impression",
                            null,
                            null,
                            null
                        )
                    }
                    // Video mode is switched on only after binding finishes. The image paths below
                    // and the removal path set it back to false.
                    fragment.setBillboardVideoMode(true)
                }
                else{
                    // Switching from video to an image releases the old player and hides the video
                    // view. If the stub was never inflated, these safe calls do nothing.
                    fragment.billboardVideoView?.videoVM?.releasePlayer()
                    fragment.billboardVideoView?.visibility = View.GONE
                    // Animated billboard
                    val animationUrl = data.billBoardInfo?.image?.animationData?.url
                    if (!animationUrl.isNullOrEmpty()) {
                        // The animated setup runs on the main thread in the fragment's lifecycle
                        // scope and gets the filtered info. The empty exception handler discards
                        // any exception thrown there, so it does not reach the thread's default
                        // handler.
                        AppUtils.getLifecycleScope(fragment).launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
                            fragment.setupBillboardImageView(info)
                        }
                    } else {
                        // Static Image Logic
                        val url = data.billBoardInfo?.image?.url ?: (data.billBoardInfo?.media?.mediaData as? ImageData)?.url
                        // On the static path the image view is shown and the container is hidden.
                        fragment.billboardImage?.visibility = View.VISIBLE
                        fragment.billboardContainer?.visibility = View.GONE
                        // The placeholder drawable is built from the image's placeHolderColor.
                        fragment.billboardImage?.let { billboardImage ->
                            ZImageLoader.loadIntoGradient(
                                billboardImage,
                                url,
                                createPlaceholderDrawableDefault(data.billBoardInfo?.image?.placeHolderColor, billboardImage)
                            )
                        }
                    }
                    fragment.setBillboardVideoMode(false)
                }

                // Text Setup
                fragment.billboardTitle.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        type = 26,
                        textData = data.billBoardInfo?.title,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                )
                // The title uses the theme's primary text color and the subtitle its secondary
                // one, unless the text data sets its own.
                fragment.billboardSubtitle.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        type = 13,
                        textData = data.billBoardInfo?.subtitle,
                        colorAttr = android.R.attr.textColorSecondary
                    )
                )

                // If the text has no alignment, the gravity falls back to START.
                fragment.billboardTitle?.gravity = data.billBoardInfo?.title?.alignment?.getGravityFromString() ?: Gravity.START
                fragment.billboardSubtitle?.gravity = data.billBoardInfo?.subtitle?.alignment?.getGravityFromString() ?: Gravity.START

                // Background Logic
                val hasTitle = !data.billBoardInfo?.title?.text.isNullOrEmpty()
                val hasSubtitle = !data.billBoardInfo?.subtitle?.text.isNullOrEmpty()
                // The background strip is shown only when the title or the subtitle has text. Its
                // color comes from bgColor and falls back to sushi_grey_050 when that does not
                // resolve or the context is null.
                if (!hasTitle && !hasSubtitle) {
                    fragment.billboardBackground?.visibility = View.GONE
                } else {
                    fragment.billboardBackground?.visibility = View.VISIBLE
                    val bgColor = fragment.context?.resolveColorData(data.billBoardInfo?.bgColor) ?: ResourceHelper.getColor(R.color.sushi_grey_050)
                    fragment.billboardBackground?.setBackgroundColor(bgColor)
                }

                // Overlay Data Logic
                val overlay = data.billBoardInfo?.overlayData
                // With no overlay data the overlay container is hidden. Otherwise its image, title
                // and subtitle are filled in white.
                if (overlay != null) {
                    fragment.overlayContainer?.visibility = View.VISIBLE
                    fragment.overlayImage?.let { loadImageIntoView(overlay.bottomStartImage, it, R.dimen.size24, null) }

                    // The bottom-start title is read once and reused for the markdown text, the
                    // icon colors and the gravity.
                    var txt = overlay.bottomStartTitle;

                    fragment.overlayTitle.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            type = 58,
                            textData = txt,
                            colorResId = R.color.sushi_white
                        )
                    )

                    // The icon text is rebuilt only when a suffix icon code exists and the view
                    // has a context. The prefix icon is added only in that case too.
                    val suffixIconCode = txt?.suffixIcon?.code
                    if (!suffixIconCode.isNullOrEmpty() && fragment.overlayTitle?.context != null) {

                        // Clears any start and end drawables so that the only icons left are the
                        // symbols inside the rebuilt text.
                        fragment.overlayTitle?.setTextDrawableStart(null)
                        fragment.overlayTitle?.setTextDrawableEnd(null)

                        fragment.overlayTitle?.apply {
                            val ctx = context
                            // The text color is taken from the title's color, with white as the
                            // fallback. The icon color is taken from the suffix icon's color, then
                            // the title's color, then white.
                            val defaultTitleColor = ctx.resolveColorData(txt?.color) ?: ContextCompat.getColor(ctx, R.color.sushi_white)
                            // This builds on this.text, which the markdown call above has just
                            // set. That call must come first, or the icons would be added to stale
                            // text.
                            this.text = buildSymbolTextWithDefaults(
                                context = ctx,
                                text = this.text,
                                textColor = defaultTitleColor,
                                suffixIcon = txt?.suffixIcon?.code,
                                prefixIcon = txt?.prefixIcon?.code,
                                textSize = this.textSize, // Use standard text size
                                iconColors = listOf(
                                    ctx.resolveColorData(txt?.suffixIcon?.color)
                                        ?: ctx.resolveColorData(txt?.color) ?: ContextCompat.getColor(ctx, R.color.sushi_white)
                                )
                            )
                        }
                    }

                    fragment.overlaySubtitle.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            type = 58,
                            textData = overlay.bottomStartSubtitle1,
                            colorResId = R.color.sushi_white
                        )
                    )

                    fragment.overlayTitle?.gravity = txt?.alignment.getGravityFromString()
                    fragment.overlaySubtitle?.gravity = overlay.bottomStartSubtitle1?.alignment.getGravityFromString()

                    // Without an overlay alignment, the container sits at the bottom start of the
                    // billboard.
                    if(overlay.alignment.isNullOrEmpty()) {
                        fragment.overlayContainer?.gravity = Gravity.START or Gravity.BOTTOM
                    } else {
                        fragment.overlayContainer?.gravity = overlay.alignment.getGravityFromString()
                    }
                } else {
                    fragment.overlayContainer?.visibility = View.GONE
                }
            }
            1 -> {
                val dataItem = value as? SnippetResponseData
                // Only the first list item is used, and only if it is a
                // V2ImageTextSnippetDataType53. An empty list, a different type or null input
                // leaves every view unchanged.
                val itemData = (dataItem?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let { CommonExtensions.getOrNull(0, it) } as? V2ImageTextSnippetDataType53

                if (itemData != null) {
                    fragment.billboardLayout?.let { TransitionManager.beginDelayedTransition(it, Fade(1)) }
                    // Snippet mode sets a light status bar and hides the image and placeholder
                    // views, so that the snippet view shows alone.
                    fragment.statusBarStyle = CurrentStatusBar.LIGHT
                    fragment.billboardLayout?.visibility = View.VISIBLE
                    fragment.snippetView?.visibility = View.VISIBLE
                    fragment.snippetView?.setData(itemData)
                    fragment.billboardImage?.visibility = View.GONE
                    fragment.placeholderView?.visibility = View.GONE

                    // A gradient takes priority over bgColor. The return ends onChanged, so
                    // bgColor is skipped, but only when billboardLayout exists. If it is null, the
                    // code falls through to the bgColor step, which then also does nothing.
                    itemData.gradientColorData?.let {
                        fragment.billboardLayout?.let { bl ->
                            bl.setGradientOrColorBackground(
                                it,
                                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            )
                            return
                        }
                    }

                    fragment.context?.resolveColorData(itemData.bgColor)?.let {
                        fragment.billboardLayout?.setBackgroundColor(it)
                    }
                }
            }
            else -> {
                // The aerobar is changed only when the host activity is a BaseActivity. A null or
                // mistyped config is ignored.
                val config = value as? AerobarConfigData
                if (config != null) {
                    if (fragment.activity is BaseActivity) {
                        fragment.activity?.let {
                            // When the config allows the aerobar, the fragment flags it, the
                            // SearchV14Activity flag is set, the container is shown, and the bar
                            // is shown with the config's notified value.
                            if (config.canShowAerobar) {
                                fragment.hasAerobar = true
                                (fragment.activity as? SearchV14Activity)?.aerobarEnabled?.set(true)
                                fragment.aerobarContainer?.visibility = View.VISIBLE

                                AeroBarHelper.showAeroBar(it as BaseActivity, config.notified, false)
                            }
                            else{
                                (fragment.activity as? SearchV14Activity)?.aerobarEnabled?.set(false)
                                fragment.aerobarContainer?.visibility = View.GONE
                                AeroBarHelper.removeAeroBar(it as BaseActivity)
                            }
                        }
                    }
                }
            }
        }
    }
}
