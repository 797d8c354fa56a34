/*
 * Handles a click on behalf of one of two fragments, with kind choosing which one. Kind 1 backs
 * out of the cart. Any other kind runs the menu's view-cart flow, in this order: it either tracks
 * the click or tells the view model about it, then stamps the click time. Next, inside a run
 * block, it either shows the choose-sides sheet and stops, or closes that sheet and goes on to
 * add-on recommendations or straight to the cart. After the block it always ends the menu button's
 * glow and handles the freebie auto-add.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.android.animations.GlowAnimations

/**
 * The type of target must match kind: a CartFragment for kind 1 and a MenuFragment for every other
 * value. Otherwise the cast in onClick throws ClassCastException.
 */
class ActionClickListener2(
    val target: Any,
    val kind: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0, 2 and 3 stand in ActionClickListener2UnheldCases.kt: nothing builds this listener with them.
            1 -> {
                val fragment = target as CartFragment
                // The view model is told about the back press before the activity acts on it. A
                // null viewModel or a detached activity makes the matching step a no-op.
                fragment.viewModel?.handleBackPress(false)
                fragment.activity?.onBackPressed()
            }
            else -> {
                val fragment = target as MenuFragment
                // A null anywhere in this chain gives false, so the non-tracking branch runs. On
                // the tracking path onViewCartClicked is never called.
                val isTrackingFlow =
                    fragment.menuViewModel?.menuRepository?.initModel?.shouldTrackViewCartClick() == true
                if (isTrackingFlow) {
                    fragment.menuViewModel?.trackingHelper?.trackViewCartClick(
                        fragment.menuViewModel?.menuRepository?.restaurant?.id,
                        fragment.menuViewModel?.menuRepository?.let { it.getLocalSubtotal(it.selectedItems) },
                        fragment.menuViewModel?.menuRepository?.isProMember,
                        fragment.menuViewModel?.menuRepository?.selectedItems
                    )
                } else {
                    fragment.menuViewModel?.let {
                        // requireActivity throws IllegalStateException if the fragment is
                        // detached. The search fragment counts as open only when the tag resolves
                        // to a MenuSearchFragment.
                        val searchFragment = fragment.requireActivity().supportFragmentManager
                            .findFragmentByTag("MenuSearchFragment")
                        it.onViewCartClicked(
                            (searchFragment as? MenuSearchFragment) != null,
                            fragment.menuButton.getButtonType()
                        )
                    }
                }
                // This is stamped on both branches above, before any sheet, recommendation or cart
                // step runs.
                fragment.menuViewModel?.menuRepository?.viewCartClickTimestamp = System.currentTimeMillis()
                // Both values are read once, before the block, so every later check sees the state
                // at the moment of the click.
                val isChooseSidesOpen = fragment.communicator.isChooseSidesOpen()
                val chooseSidesData = fragment.menuViewModel?.getChooseSidesData()
                run {
                    // The choose-sides sheet is shown once before moving on
                    if (!isChooseSidesOpen && fragment.menuViewModel?.isChooseSidesShown() == false) {
                        val sides = chooseSidesData?.first
                        // A null list or one whose joined text is empty skips the sheet and falls
                        // through to the steps below.
                        if (sides != null && !StringUtils.isEmpty(sides.joinToString())) {
                            fragment.menuButton.swapVisibility(0, 4)
                            fragment.menuViewModel?.menuRepository?.chooseSidesBottomSheetShown = true
                            // Clearing the recommendation data here happens only on the path that
                            // shows the sheet.
                            fragment.menuViewModel?.menuRepository?.recommendedData = null
                            fragment.communicator.showChooseSides(fragment.menuButton.getMenuDataContainerHeight())
                            fragment.menuViewModel?.trackingHelper?.trackChooseSidesShown(
                                sides.size,
                                fragment.menuViewModel?.menuRepository?.resId.toString()
                            )
                            // This leaves only the run lambda, not onClick, so the glow and
                            // freebie steps below still run after the sheet is shown.
                            return@run
                        }
                    }
                    // A click while the sheet is open closes it. The dismissal is tracked only
                    // when the sheet is found, added and has no selected items.
                    if (isChooseSidesOpen) {
                        val chooseSidesFragment = fragment.fragmentManager?.findFragmentByTag("ChooseSidesFragment")
                        if (chooseSidesFragment != null && chooseSidesFragment.isAdded &&
                            !(chooseSidesFragment as ChooseSidesFragment).hasSelectedItems()
                        ) {
                            fragment.menuViewModel?.trackingHelper?.trackChooseSidesDismissed(
                                fragment.menuViewModel?.menuRepository?.resId.toString()
                            )
                        }
                        fragment.communicator.closeChooseSides()
                    }
                    // Any existing recommendation dialog is dismissed first, so at most one is
                    // shown. When the host is detached, the activity is finishing or destroyed, or
                    // the model is null, nothing is shown and the cart is not opened.
                    if (fragment.menuViewModel?.shouldShowInterstitialRecommendations() == true) {
                        val addOnFragment = (if (fragment.isAdded) fragment.childFragmentManager else null)
                            ?.findFragmentByTag("AddOnRecommendationFragment") as? AddOnRecommendationFragment
                        if (addOnFragment != null && addOnFragment.isAdded) {
                            addOnFragment.dismissAllowingStateLoss()
                        }
                        val hostFragment: Fragment? = if (fragment.isAdded) fragment else null
                        if (hostFragment != null) {
                            val activity: Activity? = hostFragment.activity
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                fragment.menuViewModel?.getAddOnRecommendationModel()?.let { model ->
                                    val recommendationFragment = AddOnRecommendationFragment.newInstance(model)
                                    // Proceeding runs the same two calls as the direct path below,
                                    // but only after the user acts in the dialog.
                                    recommendationFragment.onProceed = {
                                        fragment.menuViewModel?.onProceedToCart()
                                        fragment.communicator.openCart(false)
                                    }
                                    recommendationFragment.show(
                                        hostFragment.childFragmentManager,
                                        "AddOnRecommendationFragment"
                                    )
                                }
                            }
                        }
                    } else {
                        fragment.menuViewModel?.onProceedToCart()
                        fragment.communicator.openCart(false)
                    }
                }
                // Logs a tap while the glow animation is still running
                if (GlowAnimations.isInactiveLongEnough(fragment.menuButton.glowAnimationTriggeredTimeStamp) &&
                    fragment.menuButton.glowAnimationTriggeredTimeStamp != 0L
                ) {
                    // Resetting to 0 makes the check above fail on later taps until a new
                    // timestamp is set, so each glow trigger is logged at most once.
                    fragment.menuButton.glowAnimationTriggeredTimeStamp = 0L
                    GlowAnimations.trackGlowImpression(
                        "GlowTap",
                        "menu_next",
                        null,
                        GlowAnimations.repeatCount.toString(),
                        GlowAnimations.inactiveDelaySeconds.toString()
                    )
                }
                // The glow is stopped on every click in this branch, whether or not the tap was
                // logged.
                GlowAnimations.stopGlow(fragment.menuButton.animator, "menu_next")
                val freebie: ZMenuItem? = fragment.menuViewModel?.menuRepository?.freebieAvailedByUser
                if (freebie == null) {
                    fragment.menuViewModel?.menuRepository?.autoAddFreebie()
                    // The popup is shown only when the flag is exactly false. A null repository or
                    // view model skips it.
                    if (fragment.menuViewModel?.menuRepository?.autoAddFreebiePopupShown == false) {
                        fragment.menuViewModel?.showAutoAddFreebiePopup()
                    }
                }
            }
        }
    }
}
