package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.TypeAspirationCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonImageTextSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelActionListener
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.j
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.AnalyticsEventAdapter
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceDefaults
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemView
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferAvailableStripView
import com.library.zomato.ordering.menucart.rv.viewholders.InterstitialItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationGroupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2

/**
 * Shared click listener that dispatches the click to [target] depending on [clickId].
 */
class AddClickListener(val target: Any, val clickId: Int) : View.OnClickListener {
    /**
     * clickId picks which type target is cast to, so the two must be set as a pair: a mismatch
     * throws ClassCastException on click, and any clickId outside 0..28 falls to the last branch.
     */
    override fun onClick(view: View): Unit {
        when (clickId) {
            0 -> {
                val holder = target as CartOrderItemViewHolder
                holder.listener?.onTypeProductImageClicked(holder.cartOrderItemData)
            }
            1 -> {
                val holder = target as TypeAspirationCardView
                holder.interaction?.onTypeBaseProductCardItemClicked(holder.cardData)
            }
            2 -> {
                val holder = target as CompoundButtonImageTextSnippet
                holder.toggle()
                if (holder.isChecked) {
                    CompoundButtonImageTextSnippet.applyColors(
                        holder, backgroundColorAttr = R.attr.themeColor100, borderColorAttr = R.attr.themeColor400
                    )
                } else {
                    CompoundButtonImageTextSnippet.applyColors(holder, R.color.sushi_white, R.color.sushi_grey_300)
                }
            }
            3 -> {
                val holder = target as ProductCardView
                holder.interactionCallback?.onTypeBaseProductCardItemClicked(holder.productData)
            }
            4 -> {
                val listener = target as PageLevelActionListener
                listener.onToolbarActionClicked()
            }
            5 -> {
                val holder = target as CTInAppNativeInterstitialFragment
                if (!holder.C0) {
                    // The three layout params are stored before the views are detached, while they
                    // are still attached to their old parents.
                    holder.M0 = holder.E0.layoutParams
                    holder.L0 = holder.H0.layoutParams
                    holder.K0 = holder.J0.layoutParams
                    (holder.H0.parent as ViewGroup).removeView(holder.H0)
                    (holder.E0.parent as ViewGroup).removeView(holder.E0)
                    (holder.J0.parent as ViewGroup).removeView(holder.J0)
                    holder.D0.addContentView(
                        holder.H0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                    // C0 is set only after the view is moved, so the next click takes the else
                    // branch.
                    holder.C0 = true

                    holder.D0.show()
                } else {
                    holder.jf()
                }
            }
            6 -> {
                j.a(target as j)
            }
            7 -> {
                val holder = target as AnalyticsEventAdapter.EventViewHolder
                val position = holder.adapterPosition
                val activityEventDetail = Intent(holder.itemView.context, ActivityEventDetail::class.java)
                activityEventDetail.putExtra("event_key", holder.adapter.items.get(position))
                holder.itemView.context.startActivity(activityEventDetail)
            }
            8 -> {
                val holder = target as PdpGalleryFragment
                holder.activity?.onBackPressed()
            }
            9 -> {
                val holder = target as CalvizoPrintPreviewFragment
                with(holder) {
                    // Quantities scale with the job: 2 copies of 5 pages gives minQuantity 10, and
                    // a price of 100 gives unitWeightGram 50 and productValueUnit 10.0. A null
                    // price counts as 0, and copies and pages are divisors, so they must not be
                    // zero.
                    val cartItem = CartActionItem(
                        Product(
                            productId = printPreviewPageViewModel.productId,
                            prices = emptyList(),
                            imageUrl = printPreviewPageViewModel.previewImageUrl.value,
                            unit = printPreviewPageViewModel.copies.toString(),
                            minQuantity = printPreviewPageViewModel.copies * printPreviewPageViewModel.pages,
                            unitWeightGram = (printPreviewPageViewModel.currentPrice ?: 0).div(
                                printPreviewPageViewModel.copies
                            ),
                            productValueUnit = (printPreviewPageViewModel.currentPrice ?: 0).div(
                                printPreviewPageViewModel.copies * printPreviewPageViewModel.pages
                            ).toDouble()
                        )
                    )

                    PrintCartManager.addToCart(
                        cartItem = cartItem,
                        printId = printPreviewPageViewModel.printId,
                        nopOfCopies = printPreviewPageViewModel.copies,
                        orientationSelection = printPreviewPageViewModel.orientationSelection,
                        colorSelection = printPreviewPageViewModel.colorSelection,
                        sideSelection = printPreviewPageViewModel.sideSelection
                    )

                    // The flag is set only after addToCart returns, so a throw there leaves it
                    // false.
                    printPreviewPageViewModel.addedToCart = true
                    val eventMap = hashMapOf<String, Any?>(
                        "event_name" to AnalyticsEvent.CartFooterStripClicked.event
                    )
                    // Analytics runs last and inside its own catch, so a failure there never
                    // undoes the cart add or the flag.
                    try {
                        // The entry source is refreshed before the event is sent.
                        EntrySourceDefaults.defaultEntrySource = EntrySourceDefaults.createDefaultEntrySource()
                        eventMap["event_name"]?.let {
                            AnalyticsManager.track(ErrorEvent(it as String, eventMap))
                        }
                    } catch (e: Exception) {
                        CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                    }
                }
            }
            10 -> {
                val holder = target as ProductBuyMoreBottomSheet
                // Nothing happens, not even dismissal, when no button is selected.
                val item = holder.selectedButtonData
                item?.let {
                    // Without a context the action and the event are skipped, but the sheet is
                    // still dismissed.
                    holder.context?.let { context ->
                        it.clickAction?.let { clickAction ->
                            ActionManager.performAction(context, clickAction)
                        }
                        val clickedItem = it as? CompoundButtonDataTypeProductBuyMore
                        val eventMap = HashMap<String, Any?>()
                        (clickedItem?.clickAction?.actionData as? CalvizoModifyCartActionData)
                            ?.let { actionData ->
                                actionData.payload?.let { payload ->
                                    payload.add_item?.let { addCartItem ->
                                        val currentQty =
                                            (QuickDeliveryLib.cartDBManager.cartItems.value
                                                ?: emptyList())
                                                .firstOrNull { cartItem ->
                                                    cartItem.productId == addCartItem.productId
                                                }?.quantity ?: 0
                                        // The reported quantity is the change, not the total. If
                                        // the target is 3 and the cart holds 1, 2 is reported. An
                                        // item not in the cart counts as 0, and a null target
                                        // quantity reports 1.
                                        eventMap.putAll(
                                            ProductAnalyticsMaps.getProductClickedAnalytics(
                                                addCartItem,
                                                addCartItem.quantity?.minus(currentQty) ?: 1
                                            )
                                        )
                                    }
                                }
                            }
                        clickedItem?.widgetMeta?.let { widgetMetaData ->
                            eventMap.putAll(WidgetTrackingHelper.buildWidgetMap(widgetMetaData, false))
                        }
                        clickedItem?.widgetMeta?.customData?.let { customDataMap ->
                            eventMap.putAll(customDataMap)
                        }
                        // These keys go in last, so event_name and final_quantity override any
                        // same keys from the widget map or the custom data.
                        eventMap.putAll(
                            mapOf(
                                "event_name" to AnalyticsEvent.BuyMoreProductAdded.event,
                                "final_quantity" to clickedItem?.titleData?.text
                            )
                        )
                        try {
                            eventMap["event_name"]?.let {
                                AnalyticsManager.track(ErrorEvent(it as String, eventMap))
                            }
                        } catch (e: Exception) {
                            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                        }
                    }
                    holder.dismiss()
                }
            }
            11 -> {
                val holder = target as PostOrderPaymentBottomSheet
                // The callback runs before the flag is set, and resultDelivered is already true
                // when dismiss() runs.
                holder.callback?.onPaymentSuccessClosed()
                holder.resultDelivered = true
                holder.dismiss()
            }
            12 -> {
                val holder = target as DateRangePickerFragment
                holder.dismiss()
            }
            13 -> {
                val holder = target as SuborderDishView
                holder.interaction?.onClick()
            }
            14 -> {
                val holder = target as ZDineUserItemView
                holder.apply {
                    // A disabled item still forwards its action, but its selection and tick stay
                    // unchanged.
                    if (data?.isEnabled == false) {
                        interaction?.onItemAction(data?.clickAction, data)
                    } else {
                        // A null disableClick counts as false, so the click toggles.
                        if (!(data?.disableClick ?: false)) {
                            data?.let {
                                it.isSelected = !it.isSelected
                            }
                            // The tick follows the new state, and the listener is called after the
                            // toggle, so it sees the updated item.
                            selectedTick.visibility = if (data?.isSelected == true) View.VISIBLE else View.GONE
                            interaction?.onItemAction(data?.clickAction, data)
                        }
                    }
                }
            }
            15 -> {
                val timeLineHandler = target as DineTimelineActivity
                timeLineHandler.onBackPressed()
            }
            16 -> {
                val holder = target as DineTableSanitizationBottomSheet
                holder.listener?.onDismiss()
            }
            17 -> {
                val holder = target as FeedSnippetType12ViewHolder
                // With no bound data the click is ignored.
                holder.data?.let {
                    holder.callbacks?.onFeedSnippetType12LayoutClicked(
                        it, it.feedPostTrackingDataList
                    )
                }
            }
            18 -> {
                val holder = target as PersonCardViewHolder
                holder.onCardClicked()
            }
            19 -> {
                val holder = target as ImageCollageViewHolder
                holder.notifyCollageImageClicked(0)
            }
            20 -> {
                val holder = target as TruncatedTextViewHolder
                holder.snippetData?.let {
                    holder.listener?.onTruncatedTextSnippetViewMoreClicked(
                        it, it.feedPostTrackingDataList
                    )
                }
            }
            21 -> {
                val holder = target as FeedbackFragment
                // This writes the LiveData value directly, which LiveData allows only on the main
                // thread, where click handlers run.
                holder.sharedViewModel?.backPressLiveData?.value = null
            }
            22 -> {
                val holder = target as RatingViewHolder
                // A click here always records a vote of false, and haptic feedback follows the
                // vote.
                holder.onVote(false)
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            23 -> {
                val holder = target as LocationSearchActivity
                holder.onBackPressed()
            }
            24 -> {
                val holder = target as GoldUnlockPopupViewHolder
                with(holder) {
                    // Retry is asked for only while the animation is unfinished, but the progress
                    // animation is cleared in both cases.
                    if (!animationFinished) {
                        listener?.onRetry()
                    }
                    progressBar.clearAnimation()
                }
            }
            25 -> {
                MakeOrderCancelDialogV2.handleCancelClick(target as MakeOrderCancelDialogV2, view)
            }
            26 -> {
                (target as CartOfferAvailableStripView).apply {
                    // The bottom button action is preferred, and actionData is the fallback when
                    // either is missing.
                    listener?.onActionClicked(
                        stripData?.bottomButton?.clickAction ?: stripData?.actionData
                    )
                }
            }
            27 -> {
                with(target as InterstitialItemViewHolder) {
                    itemData?.let {
                        interactionListener?.onMenuItemClicked(it, adapterPosition)
                    }
                }
            }
            28 -> {
                val holder = target as MenuCustomizationGroupViewHolder
                // The callback fires only when IsVisible is true; a null anywhere in the chain
                // counts as not visible. Reaching the let proves customizationData non-null for
                // the !! below.
                holder.customizationData?.zMenuItem?.IsVisible?.takeIf { isVisible -> isVisible }?.let {
                    holder.communicator.onCustomizationViewed(holder.customizationData!!)
                }
            }
            else -> {
                with(target as MenuItemImageViewHolder2) {
                    // postPendingEvent runs only after the listener call and only when itemData is
                    // present. A null imageExpanded is passed as false.
                    viewModel.itemData?.let {
                        listener?.onMenuItemImageClicked(
                            it,
                            adapterPosition,
                            viewModel.itemData?.imageExpanded ?: false,
                        )
                        postPendingEvent()
                    }
                }
            }
        }
    }
}
