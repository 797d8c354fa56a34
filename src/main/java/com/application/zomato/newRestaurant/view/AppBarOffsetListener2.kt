/*
 * Drives app bar scroll effects for four screens from one listener. kind picks the screen and host
 * is cast to it: 0 is a ResMenuCartActivity, 1 a RestaurantFragment, 2 a ZPLMatchFragment, and any
 * other value a TvShowDetailActivity. A host of the wrong type for its kind throws
 * ClassCastException on the first callback. Each callback turns verticalOffset (0 when expanded,
 * negative while collapsing) into a fraction, alpha or state and writes it to the host, which
 * keeps any state carried between callbacks.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import kotlin.math.abs
import kotlin.math.roundToInt

class AppBarOffsetListener2(
    val host: Any,
    val kind: Int,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {

        when (kind) {
            0 -> {
                val activity = host as ResMenuCartActivity

                // Divisor of the header height that sets over which part of it the collapse progress runs
                val constantInt = if(activity.isHeaderImmersive() && activity.initModel2?.flow == ResMenuInitModel.Flow.MENU){
                    // A round-cornered immersive MENU header uses 14, so a 600 px footer gives a
                    // range of about 43 px instead of 120 px with 5.
                    val isHeaderCornerRound = activity.viewModel?.pageHeader?.value?.shouldRoundCornerInHeader == true
                    if(isHeaderCornerRound)  14f else 5f
                }
                else if(activity.initModel2?.flow == ResMenuInitModel.Flow.MENU && !activity.isHeaderImmersive()){
                    val isHeaderCornerRound = activity.viewModel?.pageHeader?.value?.shouldRoundCornerInHeader == true
                    // Here the rounded case gets the long range: with a 600 px footer, 1.2 gives
                    // 500 px and 20 gives 30 px.
                    if(isHeaderCornerRound)  1.2f else 20f
                }
                else if(activity.isHeaderImmersive() && activity.initModel2?.flow == ResMenuInitModel.Flow.DINING){
                    14f
                }
                else if(!activity.isHeaderImmersive() && activity.initModel2?.flow == ResMenuInitModel.Flow.DINING){
                        20f
                } else{
                    // Any flow other than MENU or DINING, REVIEW included, ends here.
                    if(activity.isHeaderImmersive()) 3f else 1.2f
                }
                // verticalOffset is 0 when fully expanded and goes negative while collapsing. Example: header
                // 600 px with divisor 5 gives a range of 120, so progress stays 0 until verticalOffset passes
                // -120.
                val progressRange =
                    (activity.binding?.footerLayout?.height ?: 0) / constantInt
                // Calculate the progress (ranging from 0 to 1) as the user scrolls
                val scrolledPast = verticalOffset + progressRange
                // Example: range 120 and verticalOffset = -180 give scrolledPast -60, overflow 60 and progress
                // 0.5.
                val overflow = if (scrolledPast < 0f) abs(scrolledPast) else 0f
                // With no scroll range the bar counts as collapsed; progress is only compared with
                // 0 below, so it only tells whether the offset has passed the range.
                val progress =
                    if (layout.totalScrollRange == 0) 1.0f else Math.min(overflow / progressRange, 1.0f)

                // Opacity ramps over the first scrollThreshold pixels. Example: threshold 200 and
                // verticalOffset = -50 give 0.25, which is alpha 64.
                val finalAlpha =Math.min(1f, Math.min(Math.abs(verticalOffset), activity.scrollThreshold()) / activity.scrollThreshold().toFloat())
                // scrollThreshold() has to be nonzero, because 0 / 0f is NaN and roundToInt throws
                // on NaN.
                val alpha = (finalAlpha * 255).roundToInt()
                val currentColor = ColorUtils.setAlphaComponent(Color.WHITE, alpha)

                if (progress == 0f) {
                    // appBarState is checked first, so colors and the lottie animation change only
                    // on a transition, not on every callback.
                    if (activity.appBarState != AppBarStateChangeListener.State.EXPANDED) {
                        activity.setAppBarState(AppBarStateChangeListener.State.EXPANDED)
                        activity.updateToolbarColors(false)
                        activity.playLottieAnimation()
                    }
                } else {
                    if (activity.appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                        activity.setAppBarState(AppBarStateChangeListener.State.COLLAPSED)
                        activity.updateToolbarColors(false)
                        activity.binding?.lottieView?.pauseAnimation()
                    }
                }
                if(verticalOffset!=0) {
                    // Reading value builds the lazy tooltip helper if it does not exist yet.
                    activity.tooltipHelperLazy.value.tooltip?.dismiss()
                }

                if (activity.initModel2?.flow != ResMenuInitModel.Flow.REVIEW) {
                    // The overlay shows only at full opacity, i.e. after at least scrollThreshold
                    // pixels; REVIEW leaves it untouched.
                    if (alpha == 255 && activity.binding?.overlayView?.visibility == View.GONE) {
                        activity.binding?.overlayView?.visibility = View.VISIBLE
                    }
                    else if (alpha != 255 && activity.binding?.overlayView?.visibility == View.VISIBLE){
                        activity.binding?.overlayView?.visibility = View.GONE
                    }
                }

                // Repaints only when the color differs; a background that is not a ColorDrawable
                // reads as null and always counts as different.
                if((activity.binding?.footerLayout?.background as? ColorDrawable)?.color != currentColor){
                    // Update Logic for Colors only when not REVIEW_MODE
                    if (activity.initModel2?.flow != ResMenuInitModel.Flow.REVIEW) {
                        activity.binding?.footerLayout?.setBackgroundColor(currentColor)
                        activity.binding?.toolbar?.setBackgroundColor(
                            activity.transparentColor
                        )

                        // At offset 0 the header background is restored instead of tinting the
                        // cart.
                        if (verticalOffset != 0) activity.setCartVisibility(true, currentColor)
                        else activity.updateHeaderBackground()
                    }
                }
                activity.handleToolbarTitleVisibility(activity.getRecyclerView())
            }
            1 -> {
                val fragment= host as RestaurantFragment
                // A zero range skips everything, so the division below never divides by zero.
                if (layout.totalScrollRange > 0) {
                    val carouselViewModel = fragment.viewModel ?: return
                    // Example: range 300 and verticalOffset -150 give 0.5, so pageScale is 0.5 and
                    // aspectRatio is 0.5.
                    val offset = abs(verticalOffset.toFloat()) / layout.totalScrollRange
                    carouselViewModel.pageScale = offset
                    carouselViewModel.notifyPropertyChanged(232)
                    carouselViewModel.carouselViewModel.aspectRatio = 1 - offset
                    carouselViewModel.carouselViewModel.notifyPropertyChanged(52)
                    val discreteScrollViewOptions = carouselViewModel.carouselViewModel
                    // Paging works only when fully expanded. Example: 5 items at position 4 give
                    // canGoBack true and canGoForward false; with no adapter, both flags keep
                    // their old values.
                    val enabled = offset == 0f

                    discreteScrollViewOptions.adapter?.let {
                        discreteScrollViewOptions.canGoBack = enabled && (discreteScrollViewOptions.currentPosition > 0)
                        discreteScrollViewOptions.canGoForward =
                            enabled && (discreteScrollViewOptions.currentPosition < (it.count - 1))
                    }
                }
            }
            2 -> {
                val activity = host as ZPLMatchFragment

                // Only an adapter that exists and is empty stops here; a null adapter still lets
                // the fade run.
                if (activity.adapter != null && activity.adapter?.itemCount == 0) {
                    return
                }

                activity.activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        // Stays 1 when the range is 0, which makes the header views fully
                        // transparent.
                        var offset = 1f
                        if (layout.totalScrollRange != 0) {
                            offset = abs(verticalOffset.toFloat()) / layout.totalScrollRange
                        }
                        // Example: range 400 and verticalOffset = -100 give alpha 0.75.
                        val newAlpha = 1 - offset
                        activity.lottieAnimationView?.alpha = newAlpha
                        activity.headerTitle?.alpha = newAlpha
                        activity.headerSubtitle?.alpha = newAlpha
                    }
                }
            }

            else -> {
                val activity = host as TvShowDetailActivity
                activity.pageIndex = abs(verticalOffset)
                // -1 marks the ratio as unset. It is filled once with 90% of the first range seen
                // and reused after that.
                if (activity.offsetRatio == -1f) {
                    activity.offsetRatio = layout.totalScrollRange * 0.9F
                }

                var yOffset = 1f
                // Example: range 500 gives ratio 450, and pageIndex 480 gives (500 - 624) / 450 ≈
                // -0.28.
                if (activity.pageIndex > activity.offsetRatio) {
                    yOffset =
                        (layout.totalScrollRange - activity.pageIndex * 1.3f) / activity.offsetRatio
                }

                activity.headerScale = yOffset
                // The theme call runs on every callback.
                if (activity.headerScale < 0.1f){
                    activity.applyLightTheme()
                } else {
                    activity.applyDarkTheme()
                }
                // headerScale can drop below 0.
                activity.bottomSheetTitle.alpha = activity.headerScale
                activity.bottomSheetSubtitle1.alpha = activity.headerScale
                activity.bottomSheetSubtitle2.alpha = activity.headerScale
                activity.bottomSheetSubtitle3.alpha = activity.headerScale
                activity.separator.alpha = activity.headerScale
            }
        }
    }

}
