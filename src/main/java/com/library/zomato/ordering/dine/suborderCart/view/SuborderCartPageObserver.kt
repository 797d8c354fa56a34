/*
 * Applies suborder cart page updates to the fragment's views, and type picks the branch. Type 0
 * renders a DineSuborderCartPageModel, type 1 opens a deep link after payment, and any other type
 * shows a dine bottom sheet. In branch 0, each update flag gates one section (overlay, list,
 * banner or bottom button), so a model can refresh any subset and leave the rest as they are. The
 * fragment's isPendingRetry and isPendingDismiss record that the list and bottom button entrance
 * animations have run. A non-zero overlay type clears both flags, so the next content animates in
 * again.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.utils.SearchTextUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.zdatakit.utils.AppIntentUtils

class SuborderCartPageObserver(private val fragment: DineSuborderCartFragment, val type : Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(type) {
            // Unlike the other branches, this one checks neither isAdded nor the activity and
            // writes straight to the fragment's views.
            0 -> {
                (value as DineSuborderCartPageModel).let { data ->
                    with(fragment) {
                        if (data.updateNitroOverlay) {
                            data.overlayData.let {
                                overlay.setItem(it)
                                // Overlay type 0 keeps the bottom container shown; any other type
                                // hides it and resets both flags. For example, type 1 followed by
                                // a non-empty list replays the list and button animations.
                                if (it.overlayType == 0) {
                                    bottomContainer.visibility = View.VISIBLE
                                } else {
                                    bottomContainer.visibility = View.GONE
                                    isPendingRetry = false
                                    isPendingDismiss = false
                                }
                            }
                        }
                        if (data.updateRvItems) {
                            data.rvItems.let {
                                // An empty list clears the adapter and leaves isPendingRetry
                                // untouched, so the layout animation still plays for the first
                                // non-empty list.
                                if (it.isEmpty()) {
                                    adapter.clearItems()
                                } else {
                                    adapter.replaceItems(it)
                                    // The layout animation runs only for the first non-empty list
                                    // after a reset; later lists replace items without it.
                                    if (!isPendingRetry) {
                                        isPendingRetry = true
                                        rv.scheduleLayoutAnimation()
                                    }
                                }
                            }
                        }
                        if (data.updateCartButtonBanner) {
                            // A null banner, or one whose visible is false, takes the hide path
                            // below.
                            data.cartButtonBanner?.takeIf { it.visible }?.let { bannerData ->
                                bottomButton.setTopShadowVisible(false)
                                bannerImage.loadZImage(bannerData.image)
                                bannerTitle.bindTextDataWithDefaults(bannerData.title)
                                bannerSubtitle.bindTextDataWithDefaults(bannerData.subtitle)
                                // The run below fires both when gradientColor is null and when it
                                // yields no drawable, because the inner let then returns null; in
                                // either case the background is cleared.
                                bannerData.gradientColor?.let {
                                    it.getLinearGradientColorDrawable(cartButtonBannerContainer.context)?.let {
                                        cartButtonBannerContainer.background = it
                                    }
                                } ?: run {
                                    cartButtonBannerContainer.background = null
                                }
                                cartButtonBannerContainer.visibility = View.VISIBLE
                                // The fade-in runs only when alpha is not already 1, so a banner
                                // that is fully shown refreshes without flicker, while a
                                // half-faded one restarts from 0 and reaches 1 over 300 ms.
                                if (cartButtonBannerContainer.alpha != 1f) {
                                    cartButtonBannerContainer.alpha = 0f
                                    cartButtonBannerContainer.animate().alpha(1f).setDuration(300L).start()
                                }
                            } ?: run {
                                // Hiding always starts from alpha 1 and fades to 0 over 300 ms;
                                // visibility becomes GONE only in the end action.
                                bottomButton.setTopShadowVisible(true)
                                cartButtonBannerContainer.alpha = 1f
                                cartButtonBannerContainer.animate().alpha(0f).withEndAction {
                                    cartButtonBannerContainer.visibility = View.GONE
                                }.setDuration(300L).start()
                            }
                        }
                        if (data.updateBottomButton) {
                            data.bottomButtonData?.genericCartButtonData?.let {
                                bottomButton.setCartButtonData(it)
                                bottomContainer.visibility = View.VISIBLE
                                bottomButton.visibility = View.VISIBLE
                                // The slide-in animation plays only the first time after a reset,
                                // guarded by isPendingDismiss.
                                if (!isPendingDismiss) {
                                    isPendingDismiss = true
                                    val animation = AnimationUtils.loadAnimation(bottomButton.context, R.anim.item_animation_slide_from_bottom)
                                    bottomContainer.startAnimation(animation)
                                }
                                // The height is size_100 when the cart message has non-empty text;
                                // a null message or empty text both give size_80.
                                val height = if (it.cartMessageData?.text?.isNotEmpty() == true) R.dimen.size_100 else R.dimen.size_80
                                ViewUtils.setViewHeight(ResourceHelper.getDimensionPixelOffset(height), cartButtonContainer)
                            } ?: run {
                                // Missing button data hides the whole bottom container, not only
                                // the button.
                                bottomContainer.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // A null deep link is ignored; otherwise the link opens, the payment-success event is
            // posted and then the fragment dismisses, in that order.
            1 -> {
                with(fragment) {
                    (value as String?)?.let {
                        if (isAdded) {
                            activity?.let { act ->
                                if (!act.isFinishing && !act.isDestroyed) {
                                    AppIntentUtils.openDeepLink(act, it, null)
                                    EventBus.post(EventMessage(SearchTextUtils, "dine_event_payment_success"))
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                with(fragment) {
                    (value as ZDineBottomSheetData).let {
                        if (isAdded) {
                            activity?.let { act ->
                                if (!act.isFinishing && !act.isDestroyed) {
                                    // The sheet gets a BottomSheetListener built on this fragment
                                    // and is shown on the activity's fragment manager, not on the
                                    // fragment's child manager.
                                    DineBottomSheet(it, BottomSheetListener(this)).show(act.supportFragmentManager, "DineBottomSheet")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
