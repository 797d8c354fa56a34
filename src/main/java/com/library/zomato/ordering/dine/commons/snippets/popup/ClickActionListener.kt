/*
 * Routes a click to one of many screens, fragments, views and list rows, choosing the action by
 * the integer `type` given at construction. `onClick` casts `target` to the class that belongs to
 * that code and then calls that class's own listener, view model or navigation method. One
 * instance therefore serves exactly one target, and the pairing of code and class is fixed in the
 * `when` below. Any code from 0 to 28 has its own branch; every other value falls to the `else`
 * branch.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import android.view.HapticFeedbackConstants
import android.view.View
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeader
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalTagsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.snippets.FeedbackTogglePill
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.rv.viewholders.InfoToolTipViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationAccordionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV4View
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SearchFilterViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.LocationViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCardView
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckBoxViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.animations.GlowAnimations

/**
 * `target` must be an instance of the class its `type` expects. A wrong pairing makes the cast in
 * `onClick` throw ClassCastException on the first tap, not at construction.
 */
class ClickActionListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as ZDinePopupView).apply {
                    interaction.invoke()
                }
            }
            1 -> {
                (target as ZDineTimelineHeader).apply {
                    interaction?.onActionClick(data?.clickAction)
                }
            }
            2 -> (target as DineTableReviewActivity).apply {
                onBackPressed()
            }
            // If the person image has a click action and a listener is set, the listener gets that
            // action and the `return` leaves `onClick`, so `onCardClicked` is skipped. If either
            // value is null, the click falls through to `onCardClicked`.
            3 -> (target as PersonCardViewHolder).run {
                viewModel?.personData?.imageData?.clickAction?.run {
                    listener?.let {
                        // Inside `run` on the click action, `this` is the click action, not the
                        // view holder.
                        it.onFeedSnippetType3PersonDetailsClicked(this, null)
                        return
                    }
                }
                onCardClicked()
            }
            4 -> (target as HorizontalTagsViewHolder).run {
                // Without snippet data the click does nothing.
                snippetData?.let {
                    listener?.onHorizontalTagsSnippetLayoutClicked(it, it.feedPostTrackingDataList)
                }
            }
            5 -> (target as ImageCollageViewHolder).run {
                // The post id is required, but the tracking list is read again from `snippetData`
                // and may be null.
                snippetData?.postId?.let { postId ->
                    listener?.onCollageImageLayoutClicked(postId, snippetData?.feedPostTrackingDataList)
                }
            }
            6 -> (target as FeedbackFragment).apply {
                // The haptic feedback comes from the clicked view `v`, not from the fragment's
                // root view.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                viewModel?.onSubmit()
            }
            7 -> (target as FeedbackTogglePill).apply {
                // Flips the pill's current state. For example, an active pill becomes inactive.
                setIsActive(!data.isActive)
            }
            8 -> (target as RatingViewHolder).apply {
                // The vote is recorded before the haptic feedback.
                onVote(true)
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            9 -> (target as LocationSearchAdapter).apply {
                listener?.showError("location_page")
            }
            10 -> (target as LocationSearchFragment).apply {
                activity?.onBackPressed()
            }
            11 -> (target as SearchFilterViewHolder).apply {
                listener?.onSearchBarClicked()
            }
            12 -> (target as InfoToolTipViewHolder).apply {
                listener?.onTooltipDismissed()
            }
            13 -> {
                (target as MenuCustomizationAccordionViewHolder).run {
                    // The flag is inverted in place first, so `setExpanded` receives the new
                    // state. If `groupData` is null, `setExpanded` receives null.
                    groupData?.let {
                        it.currentlyExpanded = !it.currentlyExpanded
                    }
                    setExpanded(groupData?.currentlyExpanded, true)
                }
            }
            14 -> {
                (target as MenuItemImageViewHolder).run {
                    viewModel.menuItemData?.apply {
                        // The listener gets imageExpanded as read before the toggle runs. This
                        // holder draws no expanded image, so the listener's redraw is the toggle.
                        carouselItemCallbacks?.onMenuItemImageClicked(this,
                            adapterPosition,
                            imageExpanded)
                    }
                }
            }
            15 -> (target as MenuPromoV4View).apply {
                data?.let {
                    // The promo communicator is told first, then the parent interaction. Neither
                    // is called without data.
                    communicator?.onPromoClicked(it)
                    parentInteraction?.onAction()
                }
            }
            16 -> {
                (target as PromoCarouselViewHolder).apply {
                    // The pager position is reduced modulo the adapter's item count. For example,
                    // position 7 with 3 items gives index 1. Without an adapter, the index is -1.
                    val currentItemIndex =
                            if (pagerAdapter == null) -1 else currentPosition % pagerAdapter!!.items.size
                    // The index is looked up in `carouselData.items`, not in the adapter's list.
                    // Auto-scroll stops and the promo is reported only when that lookup finds a
                    // promo.
                    carouselData?.items?.let { CommonExtensions.getOrNull(currentItemIndex, it) }?.let { promo ->
                        disableAutoScroll()
                        communicator?.onPromoClicked(promo)
                    }
                }
            }
            17 -> {
                (target as PromoViewHolder).apply {
                    // The tap is tracked before the promo action runs.
                    UIKitDataTrackerProviderImpl.track(orderPromo?.displayCodeTagData, "tap", null, null, null)
                    onPromoActionClicked()
                }
            }
            18 -> {
                (target as QuickNavViewHolder).apply {
                    // Here `listener` is used without a null check. Only the strip's action data
                    // is optional.
                    stripData?.actionData?.let { listener.onQuickNavSectionClicked(it) }
                }
            }
            19 -> {
                (target as SavingsViewHolder).apply {
                    // The same button data goes to tracking and then to the listener, even when it
                    // is null.
                    UIKitDataTrackerProviderImpl.track(savingsData?.bottomButtonData, "tap", null, null, null)
                    listener?.onRightButtonAction(savingsData?.bottomButtonData)
                }
            }
            20 -> {
                (target as LocationViewHolder).apply {
                    communicator.onLocationChangeClicked()
                }
            }
            21 -> {
                (target as SuperHitCardView).apply {
                    currentData?.let {
                        // A super-hit card always reports position 0 and `true`, whatever its
                        // place in the list.
                        interaction.onMenuItemImageClicked(it, 0, true)
                    }
                }
            }
            22 -> {
                (target as CartBillItemViewHolder).apply {
                    val helper = dropdownHelper
                    val item = billItem
                    // Toggle the dropdown only when it has snippets to show
                    if (item != null && !item.dropdownSnippetList.isNullOrEmpty()) {
                        // If `isExpanded` is null, `?.not()` yields null and the flag stays null.
                        item.dropdownData?.let { dropdownData ->
                            dropdownData.isExpanded = item.dropdownData?.isExpanded?.not()
                        }
                        // The expand or collapse follows the value just written: renderDropdown
                        // redraws the item from it, animated, as a user change (not a restore).
                        helper.renderDropdown(item, true, false)
                    }
                }
            }
            23 -> {
                (target as CartCheckBoxViewHolder).apply {
                    // Tapping the row flips the box. For example, unchecked becomes checked.
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            24 -> {
                (target as CartLocationViewHolder).apply {
                    // Tapping the row flips the location check box the same way as in case 23.
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            25 -> {
                (target as CartItemViewHolder).apply {
                    cartOrderItemData?.let {
                        listener?.onImageClick(it.orderItem, adapterPosition)
                    }
                }
            }
            26 -> {
                (target as BaseCartFragment).run {
                    // The back tap is tracked with `false` before the activity handles back.
                    viewModel?.trackBackButtonTapped(false)
                    activity?.onBackPressed()
                }
            }
            27 -> {
                (target as BaseMenuCustomizationFragment).apply {
                    // A `lastShineTime` of 0 means no glow is pending. The impression is recorded
                    // once, and the reset stops later taps from recording it again.
                    if (lastShineTime != 0L && GlowAnimations.isInactiveLongEnough(lastShineTime)) {
                        lastShineTime = 0L // reset timer
                        GlowAnimations.trackGlowImpression("GlowTap",
                            "customization_add",
                            null,
                            GlowAnimations.repeatCount.toString(),
                            GlowAnimations.inactiveDelaySeconds.toString())
                    }
                    // The glow is stopped on every tap, whether or not an impression was tracked.
                    GlowAnimations.stopGlow(shineAnimator, "customization_add")

                    val itemId = getViewModel()?.getItemId()
                    // A non-null item id leads to an error message for that item, and the screen
                    // stays open.
                    if (itemId != null) {
                        getViewModel()?.showErrorMessage(itemId, "button")
                    } else {
                        // The selected item is cloned into `menuItem` before `dismissIfNoItems`
                        // runs. A failed clone or cast is logged, and the dismiss check still
                        // runs.
                        try {
                            if (getViewModel()?.getSelectedMenuItem() != null) {
                                menuItem = getViewModel()?.getSelectedMenuItem()?.clone() as ZMenuItem
                            }
                        } catch (t: Throwable) {
                            CrashReporter.logException(t)
                        }
                        dismissIfNoItems()
                    }
                }
            }
            28 -> {
                (target as EDVFragment).apply {
                    // A missing view model counts as checkout enabled, so the fragment stays open.
                    // It is dismissed only when checkout is disabled and the fragment is still
                    // added.
                    val isCheckoutEnabled = viewModel?.isCheckoutEnabled() ?: true
                    if (!isCheckoutEnabled && isAdded) {
                        target.dismissAllowingStateLoss()
                    }
                }
            }
            else -> {
                (target as LocationCorrectionPromptFragment).apply {
                    // Any code that is not listed above lands here. Such a listener must wrap a
                    // `LocationCorrectionPromptFragment`.
                    dismiss()
                }
            }
        }
    }
}
