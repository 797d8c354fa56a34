// Kinds of ActionItemClickListener that nothing in the source constructs: the project builds
// ActionItemClickListener only for kinds 0, 4 and 6. Kinds 1, 9, 11 and the else branch need classes and
// members the source does not hold (the review snippet's write-review callback, TimerType2Snippet, the alert
// action handler), so they stay outside the build. onClick does not call this function; the kinds' lines
// stand here as they stood in its when.
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.view.View
import com.application.zomato.bookmarks.BookmarkUiTracker
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemsCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder2
import com.library.zomato.ordering.menucart.views.CustomisationViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.init.providers.TrackingProvider.AtomicTrackingHelper
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.recyclerview.AlertViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2Snippet
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder

/**
 * Dispatches a click by kind, casting owner, target and payload to the classes each kind expects;
 * a mismatch throws ClassCastException. Kinds other than 1, 9 and 11 fall to the else branch,
 * which validates the text typed into an expandable payment option.
 */
internal fun ActionItemClickListener.unheldOnClick(it: View) {
        when (kind) {
            // Kind 1, restaurant menu/cart: owner is an adapter source string, target the activity
            // and payload the button.
            1 -> {
                val adapterSource = owner as String
                val activity = target as ResMenuCartActivity
                val buttonData = payload as ButtonData
                // For "review", the button's click action goes to the activity's adapter
                // interaction with the "res_page_write_a_review" source, and the function returns
                // early when that interaction is null. Any other source resolves the click action
                // directly against the activity.
                if (adapterSource == "review")
                    (activity.adapterInteraction
                        ?: return).onWriteReviewClicked("res_page_write_a_review", -2147483648.0, buttonData.clickAction)
                else
                    resolveActionItemIfPresent(buttonData.clickAction, activity, null, null)
            }
            // Kind 9, alert row: owner is the view holder, target the alert and payload the tapped
            // button.
            9 -> {
                val viewHolder = owner as AlertViewHolder
                val alertData = target as AlertData
                val buttonData = payload as ButtonData
                val positiveCommunicator = viewHolder.communicator
                // The alert's negativeAction is the action handed to the holder's communicator
                // here.
                positiveCommunicator.handleAlertAction(alertData.negativeAction)
                // Tracking runs after the action. It is skipped when the button disables click
                // tracking or when no logger or tracking provider is present.
                if (!buttonData.disableClickTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackClick(buttonData)
                    }
                }
            }
            // Kind 11, timer snippet: forwards the action and the snippet's position to its
            // interaction, which is skipped when null. The button click is then tracked either
            // way.
            11 -> {
                val snippet = owner as TimerType2Snippet
                val actionItemData = target as ActionItemData
                val data = payload as ButtonData
                snippet.interaction?.onButtonClicked(actionItemData, snippet.position)
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                    it.trackClick(data)
                }
            }
            else -> {
                // Default kind: payload is the view holder, owner the payment option, and target
                // an optional action listener.
                val viewHolder = payload as ExpandablePaymentViewHolder
                val expandablePaymentOption = owner as ExpandablePaymentOption
                val callbackListener =
                    target as ExpandablePaymentViewHolder.OptionActionListener?
                // Stays null when nothing was handled, in which case the error is shown
                var handled: Unit? = null
                var text: Editable? = viewHolder.inputEditText.text
                // TextUtils.isEmpty treats null and zero-length input alike, so empty input skips
                // validation and reaches the error path below.
                if (TextUtils.isEmpty(viewHolder.inputEditText.text)) {
                    text = null
                }
                if (text != null) {

                    val string = text.toString()

                    val regex = expandablePaymentOption.regex
                    // Input is valid only when the option has a regex and find() matches anywhere
                    // in the text, not the whole string. For example, regex "\d{4}" accepts
                    // "ab1234". With no regex, every input is invalid.
                    val isValid = (regex != null &&
                            Pattern.compile(regex).matcher(string).find())
                    // Valid input clears the error flag and hides the error container (8 is
                    // View.GONE), then hands the option to the listener.
                    if (isValid) {
                        expandablePaymentOption.showErrorMessage = false
                        viewHolder.errorContainer.value.setVisibility(8)
                        // With no listener, handled stays null, so the final block shows the error
                        // even though the input matched.
                        if (callbackListener != null) {
                            callbackListener.onAction(expandablePaymentOption)
                            handled = Unit
                        }
                    } else {
                        // Invalid input sets the error flag and shows the container (0 is
                        // View.VISIBLE). Setting handled keeps the final block from repeating
                        // this.
                        expandablePaymentOption.showErrorMessage = true
                        viewHolder.errorContainer.value.setVisibility(0)
                        handled = Unit
                    }
                }
                // Reached with handled null only for empty input, or for valid input with no
                // listener. Both cases end with the error flag set and the container shown.
                if (handled == null) {
                    expandablePaymentOption.showErrorMessage = true
                    viewHolder.errorContainer.value.setVisibility(0)
                }
            }
        }
}
