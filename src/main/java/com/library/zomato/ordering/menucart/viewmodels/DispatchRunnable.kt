/*
 * Packs one deferred step into a Runnable. The constructor fixes a target object and an integer
 * code. run() switches on that code, casts the target to the single type the code expects and
 * performs one small step on it. Steps include saving a cart, setting a view's pressed state,
 * starting an animation and sizing a bottom sheet. Only the two constructor values are kept, so
 * running the same instance again repeats the same step on the same target. Callers must pair each
 * code with a target of the matching type, because the casts are checked only when run() executes.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

import com.application.zomato.R
import com.application.zomato.genericcart.GenericCartAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingViewAnimatorListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleViewHolder
import com.zomato.commons.network.LoadState
import com.zomato.android.zmediakit.photos.photos.view.CameraXController
import com.zomato.android.zmediakit.photos.photos.view.PreviewLayoutListener
import com.zomato.android.zmediakit.photos.photos.view.ZoomScaleListener
import com.zomato.library.editiontsp.EditionTooltipController
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeFragment
import com.zomato.ui.android.snippets.IconSnippetViewHolder
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.overflowindicator.DashLongIndicatorProvider
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57Helper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.TitleShineAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoTextSnippetType2ViewModel
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

import java.net.UnknownHostException

import kotlin.math.min

import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.onboarding.fragments.bottom_sheet.UpiGenericBottomSheetWithoutRV
import payments.zomato.upibind.generic.qrscreen.viewmodel.QrScannerVMImpl
import payments.zomato.upibind.upiui.popularbankview.ZPopularBankView
import payments.zomato.upibind.utils.UpiViewHelper

/**
 * Runs one of several deferred UI actions, chosen by [actionType], against [target].
 */
class DispatchRunnable(val target: Any?, val actionType: Int) : Runnable {

    /**
     * Every branch casts target to the type its actionType expects, so a mismatched pair throws
     * ClassCastException; any actionType outside 0 to 28, and 10, 15, 20, 22 and 23 (whose cases
     * are in DispatchRunnableUnheldCases.kt), falls to the else branch and is treated as a
     * ZPopularBankView.
     */
    override fun run() {
        when (actionType) {
            0 -> {
                // The cast is non-nullable, so a null target fails here before the repository is
                // asked to save the cart.
                val tVal = (target as MenuCartViewModelImpl)
                tVal.repository.saveCart()
            }
            1 -> {
                val tVal = target as MenuFragmentViewModelImpl
                // The menu is reloaded, and the curator flag set, only when a curator model
                // exists.
                // The same steps as ActionRunnable kind 2 on this view model.
                if (tVal.menuRepository.curatorModel != null) {
                    tVal.updateCurator("curation_source_filter_update")
                    tVal.booleanLiveData.value = true
                }
            }
            2 -> {
                val tVal = target as ConfirmLocationRepo
                // The load state is set straight to LOADED, whatever state it held before.
                tVal.loadState.value = LoadState.LOADED
            }
            3 -> {
                val tVal = target as DetailedScratchCardActivity
                // Nothing starts when no shimmer animation has been built, or when the binding's
                // tvShimmer view is null.
                tVal.shimmerAnimation?.let {
                    tVal.binding.tvShimmer?.startAnimation(it)
                }
            }
            4 -> {
                val tVal = target as SearchV14Fragment
                // Replays the search bar's action item as a click. If searchBarData is null, both
                // the action data and the tracking list are passed as null.
                tVal.handleActionItemClick(
                    tVal.searchBarData?.actionItemData,
                    tVal.searchBarData?.trackingDataList,
                    null,
                    tVal.searchConfig().enableAutoCompleteFlag
                )
            }
            5 -> {
                val tVal = target as ToggleViewHolder
                // The switch is forced off whatever its current state.
                tVal.goldSwitch.isChecked = false
            }
            6 -> {
                val tVal = target as IconSnippetViewHolder
                // GONE rather than INVISIBLE, so the dot also stops taking layout space.
                tVal.notificationDot.visibility = View.GONE
            }
            7 -> {
                val tVal = (target as CameraXController)
                // A new detector is built on each run and handed to the layout listener together
                // with the preview view and the controller.
                val scaleGestureDetector =
                    ScaleGestureDetector(tVal.context, ZoomScaleListener(tVal))
                // When previewView is null, no layout listener is added, but the overlay step
                // below still runs.
                tVal.previewView?.run {
                    viewTreeObserver.addOnGlobalLayoutListener(
                        PreviewLayoutListener(
                            this,
                            tVal,
                            scaleGestureDetector
                        )
                    )
                }
                if (tVal.overlayView != null) {
                    // OverlayUpdater is an inner class bound to this controller. It is created
                    // only when an overlay view exists; otherwise overlayUpdater keeps its earlier
                    // value.
                    tVal.overlayUpdater = tVal.OverlayUpdater()
                }
            }
            8 -> {
                (target as Throwable?)?.let {
                    // Host-name resolution failures are not recorded; every other throwable is. A
                    // null target is skipped by the safe call above.
                    if (it !is UnknownHostException) {
                        try {
                            // Records the throwable as a non-fatal on the Crashlytics background worker
                            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(it)
                        } catch (ex: Exception) {
                            // An Exception from the reporting call is only printed, so it does not
                            // escape run().
                            ex.printStackTrace()
                        }
                    }
                }
            }
            9 -> {
                val tVal = target as EditionTooltipController
                tVal.dismissTooltip()
            }
            // Kind 10 (the edition-card upgrade sheet animation) stands in DispatchRunnableUnheldCases.kt.
            11 -> {
                // Nullable cast: a null target is skipped, but a target of another type still
                // throws. FOCUS_DOWN scrolls to the bottom of the content.
                val tVal = target as ScrollView?
                tVal?.fullScroll(View.FOCUS_DOWN)
            }
            12 -> {
                val tVal = target as DashLongIndicatorProvider
                // Only requests a redraw of the host view; nothing happens when hostView is null.
                tVal.hostView?.run {
                    invalidate()
                }
            }
            13 -> {
                // Same nullable-cast rule as code 11: null is skipped, any other type throws.
                val tVal = target as Container?
                tVal?.updatePlayback()
            }
            14 -> {
                val tVal = (target as ImageTextSnippetView)
                // The image's height at run time becomes this view's height. If the image has not
                // been laid out yet, that height is 0.
                tVal.layoutParams.height = tVal.imageView.height
            }
            // Kind 15 (the gallery auto-scroll) stands in DispatchRunnableUnheldCases.kt.
            16 -> {
                (target as V2ImageTextType57Helper).rootView.isPressed = true
            }
            17 -> {
                val tVal = (target as V3ImageTextSnippetType6View)
                // The shine overlay is made visible and given a left-to-right gradient of the
                // shimmer colors before its animator is built.
                tVal.titleShine.visibility = View.VISIBLE
                ViewStyleUtils.setGradientBackground(
                    tVal.titleShine,
                    (tVal.shimmerColors),
                    0,
                    0,
                    GradientDrawable.Orientation.LEFT_RIGHT
                )
                // The shine slides from 0 to the bottom title's measured width minus the size_25
                // dimension. For example, a 300 px title with a 40 px offset ends at 260 px. An
                // unmeasured title gives a negative end.
                tVal.shineAnimator = ObjectAnimator.ofFloat(
                    tVal.titleShine,
                    View.TRANSLATION_X,
                    0f,
                    tVal.bottomTitleView.measuredWidth.toFloat() - tVal.context.resources.getDimensionPixelOffset(
                        R.dimen.size_25
                    )
                )
                // Each pass lasts 1500 ms. A repeatCount of 2 plays it three times in all.
                tVal.shineAnimator?.duration = 1500
                tVal.shineAnimator?.repeatCount = 2
                // A null interpolator makes the motion linear.
                tVal.shineAnimator?.interpolator = null
                // The listener is attached before start(), so it also receives the start callback.
                tVal.shineAnimator?.addListener(TitleShineAnimatorListener(tVal))
                tVal.shineAnimator?.start()
            }
            18 -> {
                val tVal = (target as V2ResCardCarouselView)
                tVal.isPressed = true
            }
            19 -> {
                (target as V2RestaurantCardType8View).isPressed = true
            }
            // Kind 20 (the snackbar title height) stands in DispatchRunnableUnheldCases.kt.
            21 -> {
                val tVal = (target as ZLottieAnimationView)
                tVal.playAnimation()
            }
            // Kinds 22 and 23 (the video player preparation and overlay) stand in DispatchRunnableUnheldCases.kt.
            24 -> {
                val tVal = (target as HorizontalListOverlayViewHolder)
                // Only a list holding exactly one item has its first child resized; any other
                // count leaves the layout unchanged.
                if (tVal.adapter.items.size == 1) {
                    val type4width = tVal.type4Container.measuredWidth
                    val padding =
                        tVal.recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 2
                    // The single child takes the width left beside the type-4 container. For
                    // example, a 1080 px screen, a 300 px container and 2 × 16 px spacing give
                    // 1080 − 300 − 32 = 748 px. If no child is attached yet, both safe calls skip.
                    tVal.recyclerView.getChildAt(0)?.layoutParams?.width =
                        getScreenWidth() - type4width - padding
                    tVal.recyclerView.getChildAt(0)?.requestLayout()
                }
            }
            25 -> {
                val tVal = (target as NativeOTPActivity)
                // Finishing is skipped when the activity is already finishing or destroyed, so a
                // late run does nothing.
                if (!tVal.isFinishing && !tVal.isDestroyed) {
                    tVal.finish()
                }
            }
            26 -> {
                val tVal = (target as PayInfoPageFragment)
                val editText = tVal.amount.editText
                // Nothing happens when the amount field has no edit text.
                if (editText != null) {
                    val manager =
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    // SHOW_IMPLICIT makes a non-forced keyboard request. The as? cast leaves
                    // manager null, and the call skipped, if the service is not an
                    // InputMethodManager.
                    manager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            27 -> {
                val tVal = target as UpiGenericBottomSheetWithoutRV
                // Runs only when the fragment's view exists.
                tVal.view?.let {
                    // The height is capped at sheetHeightRatio of the screen height. With a 2000
                    // px screen and a ratio of 0.6 the cap is 1200 px, so a 1500 px view becomes
                    // 1200 px and an 800 px view stays at 800 px.
                    val height =
                        min(it.height, (tVal.resources.displayMetrics.heightPixels * tVal.sheetHeightRatio).toInt())
                    val behavior =
                        BottomSheetBehavior.from(it.parent as View)
                    // Peek height and the view's own height get the same value, so the sheet peeks
                    // at its full capped height.
                    behavior.setPeekHeight(height)
                    UpiViewHelper.setViewHeight(height, it)
                }
            }
            28 -> {
                val tVal = target as QrScannerVMImpl
                // The flag is cleared unconditionally, with no check of the scanner's other state.
                tVal.scanInProgress = false
            }
            else -> {
                // Every unmatched code lands here, so a target that is not a ZPopularBankView
                // throws on this cast.
                ZPopularBankView.adjustBottomImageMargin(target as ZPopularBankView)
            }

        }
    }
}
