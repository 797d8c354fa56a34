/*
 * Runs one deferred UI or logging action, picked by the integer code given at construction,
 * against the single object held alongside it. Each call to run() casts that object to the type
 * its branch expects and touches nothing else, so a code and its object must be paired correctly
 * when the runnable is built. The branches share no state with each other. Most of them read view
 * sizes or fragment and activity state, so they do their work when the runnable is executed, for
 * example after being posted to a handler, rather than when it is created.
 */
package com.google.firebase.firestore.local

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daldelia.quickdelivery.common.custom.ZoomLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AuthMetrics
import com.library.zomato.jumbo2.tables.PingRecord
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSnappingTracker
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.DishSearchMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.menucart.views.PostBooleanEventRunnable
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.repo.SaveAddressRepo
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.LoaderUtils
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getItemAt


/**
 * Runs one of several deferred actions on [b], chosen by [a_5].
 */
class n(@JvmField val b: Any, @JvmField val a_5: Int) : Runnable {
    override fun run() {
        // Each branch casts b to one fixed type, so b must match the code. The else branch covers
        // every code not listed, so any unlisted code is treated as the referral scratch card
        // case.
        when (a_5) {
            // Cases 14, 17, 22, 24, 26 and 27 stand in nUnheldCases.kt (nothing builds n for them).
            9 -> {
                val zoomLayout = b as ZoomLayout
                val zoomedView = zoomLayout.zoomedView
                // Moves the zoomed view back only when it is still attached somewhere; otherwise
                // only the zoom state is reset.
                if (zoomedView != null && zoomedView.getParent() != null) {
                    (zoomLayout.zoomedView?.getParent() as ViewGroup).removeView(zoomLayout.zoomedView)
                    val container = zoomLayout.containerView
                    if (container != null) {
                        // Puts the view back at its saved index, or at 0 if none was saved, with
                        // its saved layout params, then removes the close control from the
                        // container.
                        container.addView(zoomLayout.zoomedView, zoomLayout.insertIndex ?: 0, zoomLayout.originalLayoutParams)
                        zoomLayout.containerView?.removeView(zoomLayout.closeView)
                    }
                    zoomLayout.reset()
                } else {
                    zoomLayout.reset()
                }
            }
            10 -> {
                val sheet = b as GenericBottomSheet
                val contentView = sheet.getView()
                if (contentView != null) {
                    val height = contentView.getHeight()
                    // Caps the sheet at a fraction of the physical screen height. For example,
                    // with a 1800 px screen and heightRatio 0.9, maxHeight is 1620, so content
                    // measured at 2000 px peeks at 1620 while content at 900 px keeps 900.
                    val maxHeight = (Resources.getSystem().displayMetrics.heightPixels * sheet.heightRatio).toInt()
                    val heightPx = if (height > maxHeight) maxHeight else height
                    // The bottom sheet behaviour lives on the content view's parent, not on the
                    // content view itself.
                    val behaviour = BottomSheetBehavior.from(contentView.getParent() as View)
                    behaviour.setPeekHeight(heightPx)
                    val lp = contentView.getLayoutParams()
                    // Layout params are rewritten only when the height actually changes, which
                    // avoids an extra layout request.
                    if (lp != null && lp.height != heightPx) {
                        lp.height = heightPx
                        contentView.setLayoutParams(lp)
                    }
                }
            }
            11 -> {
                val model = b as AuthMetrics
                // Any failure while building or sending the auth metrics payload is caught and
                // logged, so it never propagates out of run().
                try {
                    JumboLogger.sendPayload("app_auth_metrics", null, EventJsonMapper.authMetricsToJson(model, JumboLogger.host))
                } catch (e: Throwable) {
                    JumboLogger.logError(e)
                }
            }
            12 -> {
                val model = b as PingRecord
                // Ping records are handled the same way as auth metrics: they are mapped to JSON
                // for the current logger host, and any error is logged rather than thrown.
                try {
                    JumboLogger.sendPayload("ping_tracking", null, EventJsonMapper.locationPingToJson(model, JumboLogger.host))
                } catch (e: Throwable) {
                    JumboLogger.logError(e)
                }
            }
            13 -> {
                val activity = b as PostOrderPaymentActivity
                val fragmentManager = activity.getSupportFragmentManager()
                // The fragment is removed only while the activity is neither finishing nor
                // destroyed.
                val noCvvFragment = if (!activity.isFinishing() && !activity.isDestroyed()) activity else null
                if (noCvvFragment != null) {
                    val fragment = fragmentManager.findFragmentByTag("NoCvvFragment")
                    if (fragment != null) {
                        // Hides the container (visibility 8 is View.GONE) before the fragment is
                        // removed in its own transaction.
                        activity.findViewById<FrameLayout?>(R.id.no_cvv_flow_container)?.setVisibility(8)
                        val ft = fragmentManager.beginTransaction()
                        ft.remove(fragment)
                        ft.commit()
                    }
                }
            }
            15 -> {
                val board = b as LeaderBoardFragment
                // Acts only while the offset is still below 1. It then becomes the height of the
                // user bottom container, or stays at 1.0 if any view in the binding chain is
                // missing. For example, an offset of 0 with a 240 px container becomes 240.
                if (board.scrollOffset < 1.0f) {
                    var offset = 1.0f
                    val binding = board.binding
                    if (binding != null) {
                        val llUserInfo = binding.llUserInfo
                        if (llUserInfo != null) {
                            val llBottomContainer = llUserInfo.llBottomContainer
                            if (llBottomContainer != null) {
                                val flUserBottomContainer = llBottomContainer.flUserBottomContainer
                                if (flUserBottomContainer != null) {
                                    offset = flUserBottomContainer.getHeight().toFloat()
                                }
                            }
                        }
                    }
                    board.scrollOffset = offset
                }
            }
            16 -> {
                val holder = b as PromoViewHolder2
                val imageContainer = holder.promoData?.promo?.imageContainer
                if (imageContainer != null) {
                    // Counts one more play of the animation, treating a missing count as 0.
                    imageContainer.animationPlayedCurrentCount = (holder.promoData?.promo?.imageContainer?.animationPlayedCurrentCount ?: 0) + 1
                }
                // The next image index is the current one plus 1. If the current index is unknown,
                // it is 0.
                val position = holder.promoData?.promo?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0
                val images = holder.promoData?.promo?.imageContainer?.images
                val imageData = if (images != null) getItemAt(position, images) else null
                if (imageData != null) {
                    holder.bindImage(imageData, position)
                } else {
                    // Falls back to the first image when the next one is missing.
                    val firstImages = holder.promoData?.promo?.imageContainer?.images
                    holder.bindImage(if (firstImages != null) getItemAt(0, firstImages) else null, 0)
                }
                // The animation is restarted after every bind, including the fallback to the first
                // image.
                holder.playImageAnimation()
            }
            18 -> {
                val fragment = b as AddOnRecommendationFragment
                // In full-page mode the layout manager is expected to be a grid. The safe casts
                // turn any other manager type into null, and the positions then fall back to 0.
                val layoutManager: LinearLayoutManager? = if (fragment.isFullPage) {
                    fragment.recyclerView?.getLayoutManager() as? GridLayoutManager
                } else {
                    fragment.recyclerView?.getLayoutManager() as? LinearLayoutManager
                }
                var firstVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0
                var itemCount = 0
                val adapter = fragment.adapter
                if (adapter != null) {
                    itemCount = adapter.getItemCount()
                }
                // Does nothing for an empty list when no position could be read.
                if (itemCount == 0 && firstVisibleItemPosition == 0) return
                val lastVisibleItemView = layoutManager?.findViewByPosition(lastVisibleItemPosition)
                // If the last partly visible item actually ends above the bottom separator, it
                // counts as fully visible.
                if (firstVisibleItemPosition != lastVisibleItemPosition) {
                    val lastVisibleItemRect = Rect()
                    lastVisibleItemView?.getGlobalVisibleRect(lastVisibleItemRect)
                    val bottomSeparatorRect = Rect()
                    fragment.rvBottomSeparator?.getGlobalVisibleRect(bottomSeparatorRect)
                    if (lastVisibleItemRect.bottom < bottomSeparatorRect.top) {
                        firstVisibleItemPosition = lastVisibleItemPosition
                    }
                }
                // When every item fits, the bottom padding is cleared. For example, with 5 items
                // and last visible position 4, 5 is not more than 4 + 1, so the bottom padding is
                // set to 0.
                if (itemCount <= firstVisibleItemPosition + 1) {
                    val recyclerView = fragment.recyclerView
                    if (recyclerView != null) {
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), fragment.recyclerView?.getPaddingTop() ?: 0, fragment.recyclerView?.getPaddingRight() ?: 0, 0)
                    }
                    return
                }
                // The list does not fit: keep the last items clear of the bottom views.
                val recyclerView = fragment.recyclerView
                if (recyclerView != null) {
                    val paddingLeft = recyclerView.getPaddingLeft()
                    val paddingTop = fragment.recyclerView?.getPaddingTop() ?: 0
                    val paddingRight = fragment.recyclerView?.getPaddingRight() ?: 0
                    val space = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4
                    // Bottom padding is twice the sum of the button height, the separator height
                    // and four base spacings. For example, with a 100 px button, a 2 px separator
                    // and 32 px of spacing, the padding is (100 + 2 + 32) * 2 = 268.
                    recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, ((fragment.actionButton?.getHeight() ?: 0) + (fragment.rvBottomSeparator?.getHeight() ?: 0) + space) * 2)
                }
            }
            19 -> {
                val fragment = b as BaseCartFragment
                // Clears the payment failure state by passing false with no payload.
                fragment.showPaymentFailure(false, null)
            }
            20 -> {
                val fragment = b as BaseMenuCustomizationFragment
                val dialog = fragment.getDialog()
                val window: Window? = dialog?.getWindow()
                // Applies the bottom sheet animation style only if the dialog and its window
                // already exist.
                window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            }
            21 -> {
                val fragment = b as CartFullPageFragment
                // Stretches the loader overlay to the full screen height.
                LoaderUtils.setOverlayHeight(ViewUtils.getScreenHeight(), fragment.getOverlay())
            }
            23 -> {
                val activity = b as MenuCartActivity
                val gsh = GlobalStateHandler.baseActivity
                // Forwards the result only when a current base activity is recorded. It then posts
                // a PostBooleanEventRunnable on the activity's handler after 200 ms.
                if (gsh != null) {
                    activity.cartViewModel?.onActivityResult(gsh)
                    activity.handler.postDelayed(PostBooleanEventRunnable(), 200L)
                }
            }
            25 -> {
                val sheet = b as OfferItemSelectionSheetFragment
                val layoutManager = sheet.recyclerView?.getLayoutManager()
                var firstVisibleItemPosition: Int
                var lastVisibleItemPosition: Int
                // Any layout manager that is not linear leaves both positions at 0, so an empty
                // adapter makes this branch return at once.
                if (layoutManager is LinearLayoutManager) {
                    firstVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                } else {
                    firstVisibleItemPosition = 0
                    lastVisibleItemPosition = 0
                }
                var itemCount = 0
                val adapter = sheet.adapter
                if (adapter != null) {
                    itemCount = adapter.getItemCount()
                }
                if (itemCount == 0 && firstVisibleItemPosition == 0) return
                val lastVisibleItemView = if (layoutManager is LinearLayoutManager) {
                    layoutManager.findViewByPosition(lastVisibleItemPosition)
                } else null
                // As in the add-on list, an item cut off only below the separator is counted as
                // fully visible before the fit check.
                if (firstVisibleItemPosition != lastVisibleItemPosition) {
                    val lastVisibleItemRect = Rect()
                    lastVisibleItemView?.getGlobalVisibleRect(lastVisibleItemRect)
                    val bottomSepRect = Rect()
                    sheet.bottomSeparator?.getGlobalVisibleRect(bottomSepRect)
                    if (lastVisibleItemRect.bottom < bottomSepRect.top) {
                        firstVisibleItemPosition = lastVisibleItemPosition
                    }
                }
                val recyclerView = sheet.recyclerView
                // Clears the bottom padding when all items fit, so that no blank space is left
                // under a short list.
                if (itemCount <= firstVisibleItemPosition + 1) {
                    recyclerView?.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), 0)
                    return
                }
                if (recyclerView != null) {
                    val left = recyclerView.getPaddingLeft()
                    val top = recyclerView.getPaddingTop()
                    val right = recyclerView.getPaddingRight()
                    val spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 4
                    // Reserves twice the button container height plus the separator height plus
                    // four base spacings, so the last items can scroll clear of the bottom
                    // controls.
                    recyclerView.setPadding(left, top, right, ((sheet.buttonContainer?.getHeight() ?: 0) + (sheet.bottomSeparator?.getHeight() ?: 0) + spacing) * 2)
                }
            }
            28 -> {
                val fragment = b as LocationMapFragment
                // Makes the map fragment's content visible.
                fragment.setContentVisible(true)
            }
            else -> {
                val fragment = b as ReferralScratchCardFragment
                // Clicks on the scratch card are allowed again from this point on.
                fragment.canClick = true
            }
        }
    }
}
