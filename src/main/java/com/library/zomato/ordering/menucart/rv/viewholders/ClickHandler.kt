/*
 * Routes one click callback to a per-screen behaviour picked by actionId, so a single listener
 * class serves view holders, views, fragments and activities. Cases 0 to 28 each cast target to
 * one type and call into it, and every other actionId falls to the final branch, which treats
 * target as a CallbackActivity. The handler keeps no state of its own beyond the target and id
 * given at construction, so the caller must pair each id with an object of the matching type.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.text.TextUtils
import android.view.View
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder2
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.library.zomato.ordering.menucart.viewmodels.AddOnRecommendationViewModel2
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.offerwall.view.PromoCardType2View
import com.library.zomato.ordering.offerwall.view.promoview3.PromoCardType3View
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestResViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackResolveDialogListener
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * Shared click listener; [actionId] selects which handling is applied to [target].
 */
class ClickHandler(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * Nothing runs after the when, so the explicit returns in some branches end the method just as
     * falling through would.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // Each branch uses an unchecked cast with as, so a target of the wrong type throws
                // ClassCastException when the click happens, not when the handler is built.
                val targetContext = target as PromoViewHolder2
                val promoData = targetContext.promoData
                // A holder with no promo data ignores the click, and a null listener is skipped
                // silently by the safe call below.
                if (promoData == null) {
                    return
                }
                targetContext.listener?.onPromoClicked(promoData)
            }

            1 -> {
                val targetContext = target as NutritionalDataViewHolder
                // The flag is flipped in place before anyone is notified, so the listener and
                // setExpandedState both get the new value; for example, false becomes true, and
                // the listener and view receive true, with true passed as setExpandedState's
                // second argument.
                targetContext.data?.let { it.currentlyExpanded = !it.currentlyExpanded }
                targetContext.listener?.onItemExpanded(targetContext.data?.nutritionSnippetPosition, targetContext.data?.currentlyExpanded!!)
                targetContext.setExpandedState(targetContext.data?.currentlyExpanded!!, true)
                return
            }
            2 -> {
                val targetContext = target as PaySuccessViewHolder
                targetContext.interaction.onDoneClicked()
            }

            3 -> {
                val targetContext = target as MenuRecommendedItemView
                // With no bound item data the tap is dropped before the listener is reached.
                val data = targetContext.recommendedItemData ?: return
                targetContext.listener.onItemTapped(data)
            }

            4 -> {
                val targetContext = target as SearchBarViewHolder
                targetContext.listener.onSearchBarClicked()
            }

            5 -> {
                val targetContext = target as RecommendedDishViewHolder
                val data = targetContext.menuItemData ?: return
                // The item's position in the recommendation list is sent along with the item
                // itself.
                targetContext.listener?.onMenuItemImageClicked(
                    data,
                    data.positionInRecommendationList,
                    false
                )
            }

            6 -> {
                val targetContext = target as CartItemViewHolder2
                // GUESS: the row's own click (MultiActionClickListener 3) is the secondary action.
                targetContext.listener.onPrimaryAction()
            }

            7 -> {
                val targetContext = target as CartTipViewHolder
                targetContext.listener?.onResetTip()
            }


            8 -> {
                val targetContext = target as AddOnRecommendationFragment
                // Clicks on a disabled view are ignored completely, so no event is logged, nothing
                // is added to the cart and the fragment stays open.
                if (v.isEnabled) {
                    // The flag is set before dismiss() is called, so it already reads true during
                    // the dismissal.
                    targetContext.dismissHandled = true
                    targetContext.viewModel?.let { vm ->
                        if (vm.helper.isFullPageOrSheet()) {
                            val helper = vm.helper
                            // The text falls back to an empty string when the live data holds no
                            // value yet; only the pair's first part is used.
                            val buttonText = vm.bottomTextLiveData.value?.first?.toString() ?: ""
                            val totalItems = helper.getTotalSelectedQuantity()
                            val currentSubTotal =
                                helper.sharedModel.getDiscountedSubtotal(helper.selectedAddOnRecommendations)
                            // A null serialization is logged as an empty items string, so the
                            // event is still sent.
                            val itemsBody = AddOnRecommendationViewModel2.serializeItems(
                                helper.selectedAddOnRecommendations, false
                            ) ?: ""
                            // Every metric field is converted to a string before the event is
                            // built.
                            val trackingEvent = CustomEventMetric.Builder().apply {
                                eventName = "O2MenuInterstitialCheckoutTapped"
                                resId = helper.sharedModel.resId.toString()
                                this.buttonText = buttonText
                                itemCount = totalItems.toString()
                                subtotal = currentSubTotal.toString()
                                items = itemsBody
                            }.build()
                            JumboLogger.logEvent(trackingEvent)
                        }
                    }

                    // The order is log, add items, call dismissCallback, then dismiss, so the
                    // callback runs while the fragment is still showing.
                    targetContext.viewModel?.helper?.addSelectedItemsToCart()
                    targetContext.dismissCallback?.invoke()
                    targetContext.dismiss()
                }
            }

            9 -> {
                val targetContext = target as MenuCartActivity
                targetContext.animateCartOut()
            }

            10 -> {
                val targetContext = target as RepeatCustomisationFragment
                targetContext.dismissIfNoItems()
            }

            11 -> {
                val targetContext = target as PromoActivity
                // The keyboard is hidden first so that it is no longer open when the back press is
                // handled.
                KeyboardPaddingHelper.hideKeyboardForActivity(targetContext)
                targetContext.onBackPressed()
            }

            12 -> {
                val targetContext = target as PromoVHData
                targetContext.voucher.voucherCode
            }

            13 -> {
                val targetContext = target as PromoCardType2View
                targetContext.handleApplyClick()
                // Tracking runs after the apply handling and uses the bottom container's right
                // button; if any link in that chain is null, null is passed.
                UIKitDataTrackerProviderImpl.trackAll(targetContext.snippetData?.bottomContainer?.rightButton, "tap", null, null, null)
                return
            }

            14 -> {
                val targetContext = target as PromoCardType3View
                targetContext.handleClick()
                UIKitDataTrackerProviderImpl.trackAll(targetContext.promoData, "tap", null, null, null)
                return
            }

            15 -> {
                val targetContext = target as LocationMapFragment
                // The back-button analytics event is put on the search view model before
                // navigating back; if the reference or its value is null, no event is set but the
                // back press still runs.
                targetContext.listenerRef?.get()?.getSearchViewModel()?.setAnalyticsEvent(targetContext.backButtonEvent)
                // A fragment with no attached activity does nothing here.
                targetContext.activity?.onBackPressed()
            }

            16 -> {
                val targetContext = target as SaveAddressFragment
                targetContext.communicator.onLocationSearchClosed()
            }

            17 -> {
                // The click is handed to the adapter's listener, not to the adapter.
                val targetContext = (target as OrderSummaryAdapter).listener
                targetContext.onRestaurantNameClicked()
            }

            18 -> {
                val targetContext = target as ReferralScratchCardFragment
                targetContext.activity?.onBackPressed()
            }

            19 -> {
                val targetContext = target as AutoSuggestResViewHolder
                val data = targetContext.data
                // The URL becomes empty when there is no click action or its data is not a
                // DeeplinkActionData.
                val filterApplied: String = (data?.clickAction?.actionData as? DeeplinkActionData)?.url.orEmpty()
                // A filter is applied only for a non-empty URL, and only when an action listener
                // is set.
                if (!TextUtils.isEmpty(filterApplied)) {
                    targetContext.actionListener?.let { listener ->
                        data?.recentSearchData
                        // The URL, the secondary click actions and the postback params all come
                        // from the same row data.
                        listener.onSearchFilterApplied(
                            filterApplied,
                            data?.secondaryClickActions,
                            (data?.clickAction?.actionData as? DeeplinkActionData)?.postbackParams
                        )
                    }
                }
            }

            20 -> {
                val targetContext = target as ClearCartBottomSheet
                targetContext.dismiss()
            }

            21 -> {
                val targetContext = target as ZCheckableStripWithTags
                targetContext.checkableStrip?.performClick()
            }

            22 -> {
                val targetContext = target as GenericSnippetDialogFragment
                // let is called without a safe call, so the block runs even for a null button; the
                // null check inside makes tracking happen only for a present button that does not
                // disable click tracking.
                targetContext.dialogData?.footer?.bottomButton2.let {
                    if(it!=null && !it.disableClickTracking()) {
                        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(
                            targetContext.dialogData?.footer?.bottomButton2
                        )
                    }
                }
                // equals on a nullable String returns false for null, so a missing action type
                // goes to the listener branch, which may receive a null click action.
                if(targetContext.dialogData?.footer?.bottomButton2?.clickAction?.actionType.equals("dismiss")){
                    targetContext.dismiss()
                }else {
                    targetContext.actionListener?.onActionItemSelected(targetContext.dialogData?.footer?.bottomButton2?.clickAction)
                }
            }

            23 -> {
                val targetContext = target as FullScreenVideoPlayer1Activity
                targetContext.showBottomSheet()
            }

            24 -> {
                val targetContext = target as FullScreenVideoPlayer2Activity
                targetContext.onBackPressed()
            }

            25 -> {
                val targetContext = target as WebViewActivity
                targetContext.onBackPressed()
            }

            26 -> {
                val targetContext = target as ZTextInputField
                // Puts the cursor at the end of the text; null text gives position 0.
                targetContext.editText.setSelection(targetContext.editText.text?.length ?: 0)
            }

            27 -> {
                val targetContext = target as CameraPreviewView
                // Without a preview item the interaction is not called.
                targetContext.previewItem?.let { itemData ->
                    targetContext.interaction.onPreviewClicked(itemData)
                }
            }

            28 -> {
                val targetContext = target as AudioInputBottomSheetChatSDKFragment
                // With no audio player view model the tap has no effect.
                targetContext.audioPlayerViewModel?.togglePlayback()
            }

            else -> {
                // Every actionId outside 0 to 28, including negative ones, ends up here.
                val targetContext = target as CallbackActivity
                // The restart event is tracked before the dialog is built, so it is recorded even
                // if showing the dialog fails.
                ChatEventTracker.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
                val alertData = targetContext.resolvedPopup
                // The dialog copies its fields from resolvedPopup; a null popup gives a dialog
                // with null content that is not blocking, since isBlocking falls back to false.
                ChatSDKDialogFragment.ChatSDKDialogBuilder(targetContext).apply {
                    viewData =
                        ChatSDKDialogViewData(
                            alertData?.image,
                            alertData?.title,
                            null,
                            alertData?.positiveAction,
                            alertData?.neutralAction,
                            alertData?.isBlocking ?: false
                        )
                    // The dialog's listener is bound to this activity, so the dialog's actions are
                    // handled through it.
                    listener = CallbackResolveDialogListener(targetContext)
                }.show()
            }
        }
    }
}
