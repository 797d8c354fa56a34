/*
 * Renders checkout cart state into the fragment, with the constructor's type choosing the input:
 * type 0 is a page model, type 1 an action handed to the ordering host, and any other type the
 * cart button data. The page model and cart button branches share the fragment flags
 * isVisibleOnStart and hasShownAnimation. A non-zero overlay type sets the first and clears the
 * second, so the next list fill animates once and the next cart button slides in once.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

class PageModelObserver(
    private val fragment: DineCheckoutCartFragment,
    private val type : Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val newPageModel = value as DineCheckoutCartPageModel
                fragment.apply {

                    // Each update flag gates one part, so a model can change the list without
                    // touching the header or overlay.
                    if (newPageModel.updatePageHeader) {
                        pageHeader?.setData(newPageModel.pageHeaderData)
                    }

                    if (newPageModel.updateNitroOverlay) {
                        (overlay as NitroOverlay<NitroOverlayData>).setItem(newPageModel.nitroOverlayData)
                        // A non-zero overlay type hides the header and bottom container and arms
                        // both animations; overlay type 0 shows those views again.
                        if (newPageModel.nitroOverlayData.overlayType != 0) {
                            isVisibleOnStart = true
                            bottomContainer?.visibility = View.GONE
                            pageHeader?.visibility = View.GONE
                            hasShownAnimation = false
                        } else {
                            bottomContainer?.visibility = View.VISIBLE
                            pageHeader?.visibility = View.VISIBLE
                        }
                    }

                    if (newPageModel.updateRvItems) {
                        // Example: after a non-zero overlay emission, a model with 3 items
                        // replaces the list and schedules the layout animation. A later model with
                        // items skips the animation because isVisibleOnStart is now false. An
                        // empty list only clears the adapter.
                        if (newPageModel.rvItems.isEmpty()) {
                            adapter.clearItems()
                        } else {
                            adapter.replaceItems(newPageModel.rvItems)
                            // Animate the list in once after the overlay has been hidden
                            if (isVisibleOnStart) {
                                recyclerView?.scheduleLayoutAnimation()
                                isVisibleOnStart = false
                            }
                        }
                    }
                    // Payloads are applied on every page model, whatever the update flags say, and
                    // the model is then told they were consumed.
                    val payloads = newPageModel.rvPayloads
                    DineUtils.applyRvPayloads(adapter, payloads.toMutableList())
                    newPageModel.rvDataPayloadConsumed()
                }
            }
            1 -> {
                val actionData = value as ActionItemData
                val activity = fragment.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Nothing happens if the ordering host is null or the activity is no longer
                    // usable.
                    OrderingUtils.orderingHost?.handleItemAction(
                        activity,
                        actionData,
                        null
                    )
                }
            }
            else -> {
                val cartBtnConfigData = value as GenericCartButton.CartButtonData?
                if (cartBtnConfigData != null) {
                    fragment.bottomContainer?.visibility = View.VISIBLE
                    fragment.cartButton?.setCartButtonData(cartBtnConfigData)
                    // The slide-in plays only for the first non-null button data since the last
                    // non-zero overlay, because only that branch resets the flag.
                    if (!fragment.hasShownAnimation) {
                        fragment.hasShownAnimation = true
                        val animation = AnimationUtils.loadAnimation(fragment.bottomContainer?.context, R.anim.item_animation_slide_from_bottom)
                        fragment.bottomContainer?.startAnimation(animation)
                    }
                } else {
                    fragment.bottomContainer?.visibility = View.GONE
                }
            }
        }
    }
}
