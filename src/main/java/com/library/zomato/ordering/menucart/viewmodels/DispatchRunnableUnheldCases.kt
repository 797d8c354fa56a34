// Kinds 10, 15, 20, 22 and 23 of DispatchRunnable: the edition-card upgrade sheet animation, the
// gallery auto-scroll, the snackbar title height and two video-player steps. Nothing in the source
// builds a DispatchRunnable with these kinds, and the classes they reach hold no such members
// (BottomSheetAnimationListener of editiontsp, ToroMediaItem, CarouselGalleryView.runAutoScrollPost,
// SnackbarSnippetType3.refreshTitleHeight, BaseVideoVM.playerContext/preparePlayer,
// VideoTextSnippetType2ViewModel.autoHideControls/overlayAnimation), so these cases stay outside the
// build. DispatchRunnable does not call this function; the cases' lines stand here as they stood in
// its when.
package com.library.zomato.ordering.menucart.viewmodels

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.view.animation.DecelerateInterpolator
import com.application.zomato.R
import com.application.zomato.genericcart.GenericCartAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewAnimatorListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.library.editiontsp.upgrade.BottomSheetAnimationListener
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextSnippetType2ViewModel
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroMediaItem

/**
 * Runs the step chosen by actionType against target, which each branch casts to the type it needs.
 * An actionType that matches no branch does nothing, and a target of another type throws
 * ClassCastException.
 */
internal fun DispatchRunnable.runUnheldKind() {
        when (actionType) {
            // Kind 10 animates the edition card in and sizes the bottom sheet so that it rests
            // just below the subtitle and footer.
            10 -> {
                val tVal = target as EditionCardUpgradeFragment
                // If snippetView or its subtitleView is null, getLocationOnScreen is skipped and
                // location stays {0, 0}.
                val location = IntArray(2)
                tVal.snippetView?.subtitleView?.run {
                    getLocationOnScreen(location)
                }

                // The scale goes from 0.8 to 1, and the elevation value below goes from 0 to 1.
                // Each listener is built on the fragment and gets every animated value.
                val scaleAnimator = ValueAnimator.ofFloat(0.8f, 1f).apply {
                    addUpdateListener(AssistedBuyingViewAnimatorListener(tVal, 3))
                }
                val elevationAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(GenericCartAnimatorListener(tVal, 5))
                }
                // Both animators share the set's 2000 ms duration and the strongly decelerating
                // interpolator. start() only schedules the frames, so the peek height below is set
                // in the same call, before the first update.
                AnimatorSet().apply {
                    playTogether(scaleAnimator, elevationAnimator)
                    duration = 2000
                    interpolator = DecelerateInterpolator(5f)
                    addListener(BottomSheetAnimationListener(tVal))
                    start()
                }

                // This is the screen y of the subtitle's top plus the footer height. For example,
                // a subtitle at 400 and a footer of 120 give 520.
                val parentY =
                    location[1] + (tVal.footerContainer?.height ?: 0)
                val parentLoc = IntArray(2)
                tVal.bottomView?.getLocationOnScreen(parentLoc)
                val padding =
                    tVal.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 2
                // The peek is the gap from parentY down to bottomView's top, less the subtitle
                // height and two extra spacings. For example, 1800 − 520 − 60 − 2×16 gives 1188. A
                // bottomView at y 0, or a missing bottomView, gives a peek of 0.
                val peekHeight =
                    if (parentLoc[1] != 0) (parentLoc[1] - parentY - (tVal.snippetView?.subtitleView?.height
                        ?: 0)) - padding else 0
                tVal.bottomSheetBehavior?.setPeekHeight(
                    peekHeight
                )
                // Collapsed, the sheet rests at that peek, and setHideable(false) stops a drag
                // from dismissing it.
                tVal.bottomSheetBehavior?.setState(
                    BottomSheetBehavior.STATE_COLLAPSED
                )
                tVal.bottomSheetBehavior?.setHideable(false)
                // A pivot of 0 keeps the top section's top edge fixed while it is scaled.
                tVal.topSectionLayout?.pivotY = 0f
            }
            // Kind 15 hands the gallery view to its own auto-scroll step.
            15 -> {
                CarouselGalleryView.runAutoScrollPost(target as CarouselGalleryView)
            }
            // Kind 20 has the snackbar snippet recompute its title height.
            20 -> {
                SnackbarSnippetType3.refreshTitleHeight(target as SnackbarSnippetType3)
            }
            // Kind 22 builds a media item from the view model's player context, video url and
            // video config. The player is prepared only when the builder returns an item.
            22 -> {
                val tVal = (target as BaseVideoVM)
                val builder = ToroMediaItem.Builder()
                builder.playerContext = tVal.playerContext
                builder.uri = Uri.parse(tVal.videoData?.url)
                builder.videoConfig = tVal.videoData?.snippetVideoConfig
                val mediaItem = builder.build()
                if (mediaItem != null) {
                    tVal.preparePlayer(mediaItem)
                }
            }
            // Kind 23 acts only when controls auto-hide. It unmutes, cancels the pending auto-hide
            // and fades the overlay to alpha 0.
            23 -> {
                val tVal = (target as VideoTextSnippetType2ViewModel)
                if (tVal.autoHideControls) {
                    tVal.setMuted(false)
                    tVal.cancelAutoHide()
                    tVal.overlayAnimation?.fadeTo(0f)
                }
            }
        }
}
