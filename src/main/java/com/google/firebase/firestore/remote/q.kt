/*
 * Runnable that switches on type to run one deferred UI or logging step on target, which is cast
 * to the class that each branch expects, so a mismatched pair throws ClassCastException. The
 * branches rethrow internal errors, send order-transaction metrics, hide views, scroll lists,
 * advance an auto-scrolling carousel, size a bottom sheet, fade in map POI labels and fire
 * callbacks. Each branch works only on its own target, and the instance keeps no state beyond
 * target and type.
 */
package com.google.firebase.firestore.remote

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleViewHolder
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.zStories.ZStoryFragmentType2
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.locationkit.CustomMapView
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zmediakit.photos.photos.view.CameraXController
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.LoadState
import com.zomato.library.editiontsp.dashboard.viewholders.EditionDashboardCardInfoBox
import com.zomato.sushilib.organisms.stacks.page.ExpandablePageLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import java.util.Locale

class q(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // Types 5, 10 and 11 stand in qUnheldCases.kt (nothing builds q for them).
            1 -> {
                val throwable = target as Throwable

                // This branch always throws. An OutOfMemoryError is replaced by a new one with a
                // message about query size and the original as its cause, and anything else is
                // wrapped in a RuntimeException, so the failure surfaces on whichever thread runs
                // this.
                if (throwable is OutOfMemoryError) {
                    val error =
                        OutOfMemoryError(
                            "Firestore (24.5.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                        )
                    error.initCause(throwable)
                    throw error
                }

                throw RuntimeException(
                    "Internal error in Cloud Firestore (24.5.0).", throwable
                )
            }
            3 -> {
                val handler = target as AppOrderTransactionMetrics
                try {
                    // Serializes the metrics with the logger host and sends them under the
                    // app_order_transaction_metrics name. Any Throwable from either step is
                    // logged, not rethrown.
                    val jsonString = EventJsonMapper.orderTransactionToJson(handler, JumboLogger.host)
                    JumboLogger.sendPayload(
                        "app_order_transaction_metrics",
                        null,
                        jsonString
                    )
                } catch (t: Throwable) {
                    JumboLogger.logError(t)
                }
            }
            4 -> {
                val fragment = (target as DineSuborderCartFragment)
                val cartButtonBannerContainer = fragment.cartButtonBannerContainer

                cartButtonBannerContainer.visibility = View.GONE
            }
            6 -> {
                val fragment = (target as LocationSearchFragment)
                fragment.binding.recyclerView.scrollToPosition(0)
            }
            7 -> {
                val holder = target as CarouselViewHolder

                val customisationData = holder.customisationData
                // When customisationData is null nothing moves and nothing is reposted from here.
                if (customisationData != null) {
                    val data = customisationData.carouselData
                    val currentPosition = holder.customisationData?.currentPosition ?: 0

                    val carouselCount = data?.categoryCount ?: 0
                    // Wraps around at the end: with categoryCount 3 and currentPosition 2, nextPos
                    // becomes 3 and is reset to 0. A null carouselData gives a count of 0, so
                    // nextPos is always 0.
                    var nextPos = currentPosition + 1
                    if (nextPos >= carouselCount) {
                        // restart from the beginning
                        nextPos = 0
                    }
                    holder.binding.pager.setCurrentItem(nextPos, true)
                    holder.customisationData?.currentPosition = nextPos
                    // Clears every pending callback and message on the holder's handler before
                    // reposting scrollRunnable, so only this one delayed scroll stays queued.
                    holder.handler.removeCallbacksAndMessages(null)
                    holder.handler.postDelayed(holder.scrollRunnable, holder.autoScrollDelayMs)
                }
            }
            8 -> {
                val handler = target as PromoCarouselViewHolder

                val items = handler.carouselData?.items
                if (items != null) {
                    val data: MenuPromoV4Data? = CommonExtensions.getOrNull(0, items)
                    if (data != null) {
                        val promo = data.promo
                        // The isTracked flag makes the view event for the first promo fire once;
                        // later runs see the flag and skip it.
                        if (promo != null && !promo.isTracked) {
                            handler.trackPromoViewed(0)
                            data.promo?.isTracked = true
                        }
                    }
                }
            }
            9 -> {
                val handler = target as BaseMenuCustomizationFragment
                // The as? cast drops the call when the layout manager isn't a LinearLayoutManager;
                // otherwise item 1 is placed at the top edge with offset 0.
                val fragment = handler.recyclerView.layoutManager as? LinearLayoutManager
                fragment?.scrollToPositionWithOffset(1, 0)
            }
            12 -> {
                val handler = target as OfferItemSelectionSheetFragment
                val currentHeight = handler.view?.height ?: 0

                // The cap is screen height times heightRatio: with a 2000 px screen and ratio 0.7
                // it is 1400. A 1600 px sheet is clamped to 1400, while a 1200 px one keeps its
                // height. A null view counts as 0 and takes the else path.
                val maxHeight = (ViewUtils.getScreenHeight() * handler.heightRatio).toInt()
                when {
                    currentHeight > maxHeight -> {
                        handler.setSheetState(maxHeight)
                        ViewUtils.setViewHeight(maxHeight, handler.view)
                    }
                    else -> {
                        // In this branch the sheet keeps its measured height, and n(handler, 25)
                        // is posted to the recycler view so that it runs later on the UI thread.
                        handler.recyclerView?.post(com.google.firebase.firestore.local.n(handler, 25))
                        ViewUtils.setViewHeight(currentHeight, handler.view)
                        handler.setSheetState(currentHeight)
                    }
                }
            }
            13 -> {
                val repo = target as ConfirmLocationRepo
                repo.loadState.setValue(LoadState.LOADED)
            }
            14 -> {
                val handler = target as LocationMapFragment
                val poiTitleContainer = handler.binding.poiTitleContainer
                // The transition is begun before positionPoiViews changes the layout, because
                // beginDelayedTransition records the start state and fades in the changes made
                // after it over 300 ms.
                val transition: androidx.transition.Transition = androidx.transition.Fade(androidx.transition.Fade.IN)
                transition.setDuration(300L)
                androidx.transition.TransitionManager.beginDelayedTransition(poiTitleContainer, transition)
                handler.positionPoiViews(handler.poiList)
                handler.binding.poiTitleContainer.requestLayout()
            }
            15 -> {
                val holder = target as ToggleViewHolder
                holder.hideToast()
            }
            16 -> {
                val handler = target as InputTextBottomSheet
                handler.feedbackViewHolder?.inputField?.requestFocus()
            }
            17 -> {
                val handler = target as GenericBottomSheet
                handler.dismissSheet()
            }
            18 -> {
                val handler = target as ZStoryFragmentType2
                handler.storyAnimator?.start()
            }
            19 -> {
                val handler = target as GiftCartFragment
                NoCvvFlowUtils.dismissNoCvvFragment(handler, handler.childFragmentManager)
            }
            20 -> {
                val map = target as CustomMapView
                map.map.uiSettings.setAllGesturesEnabled(true)
            }
            21 -> {
                val callback = target as DineActionAnimationHelper
                DineActionAnimationHelper.hideBottomButton(callback)
            }
            22 -> {
                val handler = target as CameraXController
                handler.overlayView?.visibility = View.GONE
            }
            23 -> {
                val snippet = target as MessageInputSnippet
                snippet.typing = false
            }
            24 -> {
                val handler = target as EditionDashboardCardInfoBox
                // Both sizes come from screen width less the two spacings. With a 1000 px screen,
                // spacingBase 16 and spacingMicro 4, width is 580 and height is 380. The params
                // then get 380 as their width and (1.581 * 580).toInt() = 916 as their height.
                val width = 0.6 * ViewUtils.getScreenWidth() - (handler.spacingBase + handler.spacingMicro)
                val height = 0.4 * ViewUtils.getScreenWidth() - (handler.spacingBase + handler.spacingMicro)

                val layoutParams = FrameLayout.LayoutParams(height.toInt(), (1.581f * width).toInt())
                layoutParams.marginEnd = handler.spacingBase
                layoutParams.marginStart = handler.spacingMicro
                handler.layoutParams = layoutParams
            }
            25 -> {
                val handler = target as ExpandablePageLayout
                handler.pageHelper.update()
            }
            26 -> {
                val handler = target as DeferredUpdateHelper

                // If callback is null, neither path below does anything.
                val layoutManager = handler.recyclerView.itemAnimator
                // When the item animator is non-null and running, it gets
                // animationsFinishedListener; otherwise onUpdate is called right away.
                if (layoutManager != null && layoutManager.isRunning()) {
                    handler.recyclerView.itemAnimator?.isRunning { handler.callback?.onUpdate() }
                } else {
                    handler.callback?.onUpdate()
                }
            }
            27 -> {
                val marker = target as ZImageTextSnippetType3
                marker.updateTagLayout()
            }
            28 -> {
                val handler = target as ZHorizontalListActionView
                handler.listener?.onHorizontalListActionClicked(handler.data)
            }
            else -> {
                // Any type value without its own branch lands here, so target must then be a
                // ZInputTextType4 or the cast throws.
                val handler = target as ZInputTextType4
                handler.showConfetti()
            }
        }
    }
}
