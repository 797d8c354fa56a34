// Kinds 2, 4 to 6, 8 to 12, 15, 16, 19 to 21 and 23 to 28 of AddClickListener. Nothing in the source builds
// an AddClickListener with these kinds (the built kinds are 0, 1, 3, 7 and 29, the last reaching the
// else branch), and these cases name members or classes that are not in the build, so they stay
// outside it. AddClickListener does not call this function; the cases' lines stand here as they
// stood in its when.
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.View
import android.content.Intent
import android.view.ViewGroup
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonImageTextSnippet
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.PageLevelActionListener
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.ui.j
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
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferAvailableStripView
import com.library.zomato.ordering.menucart.rv.viewholders.InterstitialItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationGroupViewHolder

/**
 * Each case casts target to the type it expects, so a target of any other type makes the cast
 * throw ClassCastException.
 */
internal fun AddClickListener.onUnheldClick(view: View) {
        // There is no else branch, so a clickId that is not listed falls through with no effect.
        when (clickId) {
            2 -> {
                val holder = target as CompoundButtonImageTextSnippet
                // toggle() runs first, so isChecked below already holds the new state. Checked
                // uses the theme attributes for fill and border; unchecked uses the white and grey
                // colour resources.
                holder.toggle()
                if (holder.isChecked) {
                    CompoundButtonImageTextSnippet.applyColors(
                        holder, backgroundColorAttr = R.attr.themeColor100, borderColorAttr = R.attr.themeColor400
                    )
                } else {
                    CompoundButtonImageTextSnippet.applyColors(holder, R.color.sushi_white, R.color.sushi_grey_300)
                }
            }
            4 -> {
                val listener = target as PageLevelActionListener
                listener.onToolbarActionClicked()
            }
            5 -> {
                val holder = target as CTInAppNativeInterstitialFragment
                // C0 chooses between the two paths. When it is false, the detach-and-show sequence
                // runs and sets it. When it is true, jf is called instead.
                if (!holder.C0) {
                    // Each view's layoutParams are saved before removeView, while the views still
                    // hold them.
                    holder.M0 = holder.E0.layoutParams
                    holder.L0 = holder.H0.layoutParams
                    holder.K0 = holder.J0.layoutParams
                    (holder.H0.parent as ViewGroup).removeView(holder.H0)
                    (holder.E0.parent as ViewGroup).removeView(holder.E0)
                    (holder.J0.parent as ViewGroup).removeView(holder.J0)
                    // Only H0 is re-added, at MATCH_PARENT in both directions. E0 and J0 stay
                    // detached.
                    holder.D0.addContentView(
                        holder.H0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                    // C0 is set before show(), so the next click takes the jf branch.
                    holder.C0 = true

                    holder.D0.show()
                } else {
                    holder.jf()
                }
            }
            6 -> {
                j.a(target as j)
            }
            8 -> {
                val holder = target as PdpGalleryFragment
                // When the fragment has no activity, nothing happens.
                holder.activity?.onBackPressed()
            }
            9 -> {
                val holder = target as CalvizoPrintPreviewFragment
                with(holder) {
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

                    // The cart entry and the print options from the same view model are handed to
                    // PrintCartManager together.
                    PrintCartManager.addToCart(
                        cartItem = cartItem,
                        printId = printPreviewPageViewModel.printId,
                        nopOfCopies = printPreviewPageViewModel.copies,
                        orientationSelection = printPreviewPageViewModel.orientationSelection,
                        colorSelection = printPreviewPageViewModel.colorSelection,
                        sideSelection = printPreviewPageViewModel.sideSelection
                    )

                    // addedToCart is set only after addToCart returns. If addToCart throws, the
                    // flag stays unchanged.
                    printPreviewPageViewModel.addedToCart = true
                    val eventMap = hashMapOf<String, Any?>(
                        "event_name" to AnalyticsEvent.CartFooterStripClicked.event
                    )
                    // The entry-source reset and the tracking call share one try. An exception
                    // from either is logged through the delegate, if one is set, rather than
                    // thrown.
                    try {
                        EntrySourceDefaults.defaultEntrySource = EntrySourceDefaults.createDefaultEntrySource()
                        eventMap["event_name"]?.let {
                            // The event name is cast to String for ErrorEvent, and the whole map,
                            // name included, is passed along with it.
                            AnalyticsManager.track(ErrorEvent(it as String, eventMap))
                        }
                    } catch (e: Exception) {
                        CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
                    }
                }
            }
            10 -> {
                val holder = target as ProductBuyMoreBottomSheet
                // Without a selected button the whole case is skipped, including dismiss().
                val item = holder.selectedButtonData
                item?.let {
                    // With no context, the action and the tracking are skipped but the sheet is
                    // still dismissed.
                    holder.context?.let { context ->
                        it.clickAction?.let { clickAction ->
                            ActionManager.performAction(context, clickAction)
                        }
                        // This is a safe cast. For any other button type clickedItem is null, and
                        // only event_name and a null final_quantity go into the map.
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
                                        // The reported quantity is the add_item quantity minus
                                        // what the cart already holds for that product, or 1 when
                                        // add_item has no quantity. For example, if the cart holds
                                        // 2 and add_item asks for 5, 3 is reported. A product
                                        // absent from the cart, or a null cart list, counts as 0.
                                        eventMap.putAll(
                                            ProductAnalyticsMaps.getProductClickedAnalytics(
                                                addCartItem,
                                                addCartItem.quantity?.minus(currentQty) ?: 1
                                            )
                                        )
                                    }
                                }
                            }
                        // Later putAll calls overwrite keys set earlier. Widget fields replace
                        // product fields of the same name, and custom data replaces both.
                        clickedItem?.widgetMeta?.let { widgetMetaData ->
                            eventMap.putAll(WidgetTrackingHelper.buildWidgetMap(widgetMetaData, false))
                        }
                        clickedItem?.widgetMeta?.customData?.let { customDataMap ->
                            eventMap.putAll(customDataMap)
                        }
                        // Because these are put last, event_name and final_quantity win over any
                        // same-named key from the maps above. final_quantity is the button's title
                        // text.
                        eventMap.putAll(
                            mapOf(
                                "event_name" to AnalyticsEvent.BuyMoreProductAdded.event,
                                "final_quantity" to clickedItem?.titleData?.text
                            )
                        )
                        // A failed tracking call, including a name that is not a String, is logged
                        // and does not stop the dismiss below.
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
                // The callback is told before resultDelivered is set and before the sheet is
                // dismissed. A null callback skips only the notification.
                holder.callback?.onPaymentSuccessClosed()
                holder.resultDelivered = true
                holder.dismiss()
            }
            12 -> {
                val holder = target as DateRangePickerFragment
                holder.dismiss()
            }
            15 -> {
                val timeLineHandler = target as DineTimelineActivity
                timeLineHandler.onBackPressed()
            }
            16 -> {
                val holder = target as DineTableSanitizationBottomSheet
                // Only the listener is told; this case does not dismiss the sheet itself.
                holder.listener?.onDismiss()
            }
            19 -> {
                val holder = target as ImageCollageViewHolder
                // The first image, index 0, is always reported, whichever view was clicked.
                holder.notifyCollageImageClicked(0)
            }
            20 -> {
                val holder = target as TruncatedTextViewHolder
                // Only a non-null snippetData reaches the listener, together with its own tracking
                // list.
                holder.snippetData?.let {
                    holder.listener?.onTruncatedTextSnippetViewMoreClicked(
                        it, it.feedPostTrackingDataList
                    )
                }
            }
            21 -> {
                val holder = target as FeedbackFragment
                // The null write is skipped when sharedViewModel or backPressLiveData is null.
                holder.sharedViewModel?.backPressLiveData?.value = null
            }
            23 -> {
                val holder = target as LocationSearchActivity
                holder.onBackPressed()
            }
            24 -> {
                val holder = target as GoldUnlockPopupViewHolder
                with(holder) {
                    // onRetry fires only while the animation has not finished. The progress bar's
                    // animation is cleared in both cases.
                    if (!animationFinished) {
                        listener?.onRetry()
                    }
                    progressBar.clearAnimation()
                }
            }
            25 -> {
                // The dialog and the clicked view are both handed to the dialog's
                // handleCancelClick.
                MakeOrderCancelDialogV2.handleCancelClick(target as MakeOrderCancelDialogV2, view)
            }
            26 -> {
                (target as CartOfferAvailableStripView).apply {
                    // The bottom button's action is preferred, falling back to the strip's
                    // actionData. Null is passed when both are absent or stripData is null.
                    listener?.onActionClicked(
                        stripData?.bottomButton?.clickAction ?: stripData?.actionData
                    )
                }
            }
            27 -> {
                with(target as InterstitialItemViewHolder) {
                    itemData?.let {
                        // The item is reported with the holder's adapterPosition at the moment of
                        // the click.
                        interactionListener?.onMenuItemClicked(it, adapterPosition)
                    }
                }
            }
            28 -> {
                val holder = target as MenuCustomizationGroupViewHolder
                // takeIf passes only a true IsVisible, so null or false skips the call.
                // customizationData!! holds because the chain on this line already read it as
                // non-null.
                holder.customizationData?.zMenuItem?.IsVisible?.takeIf { isVisible -> isVisible }?.let {
                    holder.communicator.onCustomizationViewed(holder.customizationData!!)
                }
            }
        }
}
