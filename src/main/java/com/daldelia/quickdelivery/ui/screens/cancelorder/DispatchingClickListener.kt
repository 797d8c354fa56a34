/*
 * Routes a view click to one of many screen, dialog and list-row handlers, picked by the integer
 * clickType fixed at construction. onClick casts target to the class tied to that number and then
 * calls its members, so target and clickType must be created as a matching pair. A mismatch throws
 * ClassCastException when the view is clicked, not when the listener is built. Any clickType
 * without its own branch falls into the else branch and is treated as a CartTipViewHolder. The
 * listener keeps no state of its own and reads every value from target at the moment of the click.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.text.TextUtils
import android.view.View
import java.io.Serializable
import kotlin.random.Random

/**
 * Click listener shared by several screens; [clickType] selects how [target] handles the click.
 */
class DispatchingClickListener(val target: Any, val clickType: Int) : View.OnClickListener {
    /**
     * Branches that return early do nothing more when a field of target they need is null.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val it = target as com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
                it.dismiss()
            }
            1 -> {
                val it = target as com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
                // Without an attached context the click is ignored, before any tracking is sent.
                val context = it.context ?: return
                com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet.trackAgeConsentClick("positive")
                val actionManager = com.daldelia.quickdelivery.base.action.ActionManager
                val data = it.initialActionData.value
                // Runs the actions stored under "positive" in the current initialActionData; if
                // the data or key is missing, null is passed on.
                actionManager.performActions(
                    context,
                    data?.triggerActions?.get("positive")
                )
            }
            2 -> {
                val it = target as com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
                // If viewModel is null the retry is skipped, but the failure view is still hidden.
                it.viewModel?.retryPayment()
                it.pgFailure.visibility = android.view.View.GONE
            }
            3 -> {
                val it = target as com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
                val vm = it.viewModel
                // If fragmentRef.get() yields null, no date range is sent, but the picker is
                // dismissed either way.
                vm.fragmentRef.get()?.onRangeUpdated(
                    vm.startDate,
                    vm.endDate
                )
                it.dismiss()
            }
            4 -> {
                val it = target as com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderView
                it.interaction?.onHeaderAction(
                    it.data?.checkBoxData?.clickActionData,
                    it.data
                )
            }
            5 -> {
                val it = target as com.library.zomato.ordering.dine.commons.snippets.suborderHeader.SubOrderHeaderView
                val headerData = it.headerData ?: return
                val interaction = it.interaction
                // The callback gets -1 and the state before the toggle: a collapsed header reports
                // false, then becomes expanded and animates open. Swapping these steps would hand
                // the callback the new state.
                interaction?.onHeaderAction(headerData, -1, headerData.isExpanded)
                headerData.isExpanded = !headerData.isExpanded
                it.animateExpand(headerData.isExpanded, false)
            }
            6 -> {
                val it = target as com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
                it.onBackPressed()
            }
            7 -> {
                val it = target as com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
                // Re-dispatches as a click on the title container, so that view's own listener
                // does the work.
                it.pageTitleContainer.performClick()
            }
            8 -> {
                val it = target as com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType13ViewHolder
                val data = it.data ?: return
                val callbacks = it.callbacks ?: return
                callbacks.onFeedSnippetType13LayoutClicked(data, data.feedPostTrackingDataList)
            }
            9 -> {
                val it = target as com.library.zomato.ordering.feed.snippet.viewholder.ResultCardViewHolder
                val clickAction = it.data?.clickAction ?: return
                val listener = it.listener ?: return
                listener.onFeedSnippetType4ItemClicked(
                    clickAction,
                    it.data?.feedPostTrackingDataList
                )
            }
            10 -> {
                val it = target as com.library.zomato.ordering.feed.snippet.viewholder.ImageCollageViewHolder
                it.notifyCollageImageClicked(1)
            }
            11 -> {
                val it = target as com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
                // Posting needs SpannableTextUtils.isLegacySessionActive to return true; otherwise
                // the login screen opens with the source string "ReviewAddComment".
                if (com.zomato.ui.android.utils.SpannableTextUtils.isLegacySessionActive()) {
                    val commentText = it.commentField?.editText?.text.toString()
                    // Whitespace-only text is dropped, but the untrimmed text is what gets posted;
                    // the third argument is a fresh random integer as text.
                    if (!TextUtils.isEmpty(commentText.trim())) {
                        it.viewModel?.postComment(
                            commentText,
                            it.postId.orEmpty(),
                            Random.nextInt().toString()
                        )
                        // Emptying the field means a second click finds empty text and posts
                        // nothing again.
                        it.commentField?.editText?.setText("")
                        it.commentField?.editText?.clearFocus()
                        it.currentFocus?.clearFocus()
                        com.zomato.commons.helpers.KeyboardPaddingHelper.hideKeyboardForActivity(
                            it
                        )
                    }
                } else {
                    com.library.zomato.ordering.common.OrderSDK.getInstance()
                        .openLogin(it, "ReviewAddComment")
                }
            }
            13 -> {
                val it = target as com.library.zomato.ordering.feedback.snippets.viewholders.CheckboxViewHolder
                // Without a suffix-icon click action nothing happens, not even haptic feedback.
                val action = it.snippetData?.suffixIcon?.clickAction ?: return
                it.suffixIcon?.performHapticFeedback(1)
                it.listener?.onSuffixIconClick(
                    it.suffixIcon,
                    action,
                    it.snippetData?.suffixIcon
                )
            }
            14 -> {
                val it = target as com.library.zomato.ordering.feedback.snippets.viewholders.FeedbackMediaViewHolder
                val data = it.snippetData ?: return
                // Haptic feedback fires once snippet data exists, even when callback is null and
                // nothing is submitted.
                it.addPhotoButton.performHapticFeedback(1)
                val callback = it.callback ?: return
                // Sends a copy of selectedPhotoList, so the snippet's own list is not shared;
                // extraData that is null or not Serializable is replaced by the string "-1".
                callback.onPhotoListSubmitted(
                    ArrayList(data.selectedPhotoList),
                    (data.extraData as? Serializable) ?: "-1",
                    data.addPhotosBtnData
                )
            }
            15 -> {
                val it = target as com.library.zomato.ordering.instructions.view.InstructionsFragment
                it.retryLoad()
            }
            16 -> {
                val it = target as com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
                val mHfListener = it.listener
                if (mHfListener != null) {
                    mHfListener.onAddAddressClicked()
                }
            }
            17 -> {
                val it = target as com.library.zomato.ordering.location.search.ui.LocationSearchActivity
                it.onBackPressed()
            }
            18 -> {
                val it = target as com.library.zomato.ordering.menucart.gold.views.GoldCardViewHolder
                it.dispatchGoldAction(it.goldStateData?.stateData?.cardData?.buttonData?.clickAction)
            }
            19 -> {
                val it = target as com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
                it.dismiss()
            }
            20 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.CartOfferAvailableStripView
                it.listener?.onStripClicked()
            }
            21 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.SelectableItemViewHolder
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                // bound; it is passed as is.
                it.listener?.onItemSelected(it.bindingAdapterPosition, it.selected)
            }
            22 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardType5ViewHolder
                it.viewModel.menuItemData?.let { item ->
                    it.listener?.onMenuItemImageClicked(
                        item,
                        it.bindingAdapterPosition,
                        it.viewModel.menuItemData?.imageExpanded == true
                    )
                    // Rebinds from menuItemData after the listener runs, so the card shows the
                    // item as it stands after the callback.
                    it.bindMenuItem(it.viewModel.menuItemData)
                }
            }
            23 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.MenuSubcategoryRailItemView
                val mInteraction = it.interaction
                if (mInteraction != null) {
                    mInteraction.onItemSelected(it.currentData)
                }
            }
            24 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.PaymentErrorViewHolder
                it.listener?.onChangeClicked(null)
            }
            25 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.RecommendedItemViewHolder
                it.recommendedItem?.let { item ->
                    it.listener.onMenuItemImageClicked(item, item.positionInRecommendationList, false)
                }
            }
            26 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
                // With a right button, the tap is tracked and onButtonAction gets the button;
                // without one, nothing is tracked and onItemAction gets clickActionData.
                // loaderSourceId falls back to an empty string in both cases.
                if (it.savingsData?.rightButtonData != null) {
                    com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll(
                        it.savingsData?.rightButtonData,
                        "tap",
                        null,
                        null,
                        null
                    )
                    it.listener?.onButtonAction(
                        it.savingsData?.rightButtonData,
                        it.savingsData?.loaderSourceId.orEmpty()
                    )
                } else {
                    it.listener?.onItemAction(
                        it.savingsData?.clickActionData,
                        it.savingsData?.loaderSourceId.orEmpty()
                    )
                }
            }
            27 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionView
                // The tap is tracked before notifying, even when data is null, in which case null
                // is both tracked and passed to onSectionClick.
                com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl.trackAll(
                    it.data?.rightButton,
                    "tap",
                    null,
                    null,
                    null
                )
                it.interaction?.onSectionClick(it.data)
            }
            28 -> {
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
                // If any link down to the suffix icon's click action is null, the run block flips
                // the checkbox instead.
                it.cartLocationData?.bottomCheckboxContainer
                    ?.titleData
                    ?.suffixIcon
                    ?.clickAction
                    ?.let { action ->
                        it.actionListener?.onSecondaryActionClick(action)
                        // Tracking is sent only when a logger and its tracking provider exist; the
                        // action has already run by then.
                        com.zomato.crystal.data.ResourceHelper.logger
                            ?.getTrackingProvider()
                            ?.trackClick(
                                it.cartLocationData?.bottomCheckboxContainer
                                    ?.titleData
                                    ?.suffixIcon
                            )
                        // The let block must yield non-null, or a null from the tracking chain
                        // would also trigger the elvis and toggle the checkbox.
                        Unit
                    } ?: run {
                        // Toggles the checkbox unless a suffix icon action is present
                        it.checkBox.isChecked = !it.checkBox.isChecked
                    }
            }
            else -> {
                // Also catches every clickType without its own branch; a target of any other type
                // throws ClassCastException here.
                val it = target as com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
                it.listener?.onResetTip()
            }
        }
    }
}
