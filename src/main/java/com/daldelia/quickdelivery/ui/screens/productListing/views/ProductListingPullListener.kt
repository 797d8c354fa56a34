/*
 * Reacts to drag and swipe gestures on the product listing by animating the overlays, the products
 * list and both pull switches together. Each call cancels the fragment's running animators before
 * storing the new ones in its animation list, so a later gesture can cancel them. A swipe also
 * logs an analytics event and then selects the neighbouring category.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.plp.PlpAnimationUtil
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.PullDirection
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ActionEvent
import com.zomato.commons.helpers.ResourceHelper

class ProductListingPullListener(private val fragment: ProductListingFragment) : DragAndPullHandler.Listener {

    override fun onAction(action: DragAndPullHandler.Actions, direction: PullDirection, arc: Float, dP1: Int) {
        // Gestures that arrive while the fragment is not attached and resumed are dropped, because
        // the code below touches the bindings and view model directly.
        if (!fragment.isAttachedAndResumed()) return

        val overlays = with(fragment.binding) { listOf(previousOverlay, nextOverlay, loadingErrorOverlay) }

        // Cancelling first stops the previous gesture's animators from competing with the new ones
        // over the same views.
        fragment.cancelAnimations()
        val nextAnimator = PlpAnimationUtil.performAndGetViewListTranslationAnimation(overlays, action, direction, arc, dP1,
            getBottomOffset = fragment.getBottomOffset)

        val productsAnimator = PlpAnimationUtil.performAndGetViewTranslation(fragment.binding.productsRv, action, direction,
            dragOffset = arc, viewHeight = dP1,
            onComplete = RvAnimationAction(fragment))
        fragment.animations.addAll(nextAnimator)
        fragment.animations.add(productsAnimator)

        fragment.binding.previousPullSwitch.let { it.reactToRecyclerViewScroll(it, action, direction, arc, dP1) }
        fragment.binding.nextPullSwitch.let { it.reactToRecyclerViewScroll(it, action, direction, arc, dP1,
            getBottomOffset = fragment.getBottomOffset) }
        // The bottom cart is re-shown only on a downward drag, and only once the bottom offset is
        // at or below the negative offset dimension. Nothing in this method hides it.
        if (fragment.getBottomOffset() <= ResourceHelper.getDimension(R.dimen.qd_bottom_cart_plp_negative_offset)) {
            if (action == DragAndPullHandler.Actions.DRAG && direction == PullDirection.DOWN) {
                fragment.binding.bottomCart.visibility = View.VISIBLE
            }
        }

        if (action == DragAndPullHandler.Actions.SWIPE) {
            val metadata = hashMapOf<String, String?>(
                "event_name" to "Pull Action Category Switch",
                "current_object_id" to fragment.viewModel.selectedCategoryId
            )
            // UP picks the first widget of widgetPair and DOWN picks the second. NONE gives no
            // widget, so no event fires and the category does not change.
            val widget = when (direction) {
                PullDirection.UP -> {
                    metadata["swipe_direction"] = "up"
                    fragment.viewModel.widgetPair.first
                }

                PullDirection.DOWN -> {
                    metadata["swipe_direction"] = "down"
                    fragment.viewModel.widgetPair.second
                }

                PullDirection.NONE -> null
            }
            widget?.data?.let {
                metadata["next_object_id"] = it.id
                // A failure while tracking is logged and swallowed, so the category switch below
                // still happens.
                try {
                    val eventName = metadata["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.track(ActionEvent(eventName, metadata))
                    }
                } catch (e: Exception) {
                    CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                }
                // The !! throws if the neighbouring widget's data has no id.
                fragment.viewModel.selectCategory(it.id!!)
            }
        }
    }
}
