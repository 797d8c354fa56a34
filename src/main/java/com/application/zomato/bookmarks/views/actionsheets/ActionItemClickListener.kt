/*
 * Routes clicks for several unrelated screens through one View.OnClickListener: the integer kind
 * picks a branch, and that branch casts the untyped payload, owner and target slots to its own
 * types. Most branches record a tap through a tracking helper and then hand an action, item or
 * message to the owning sheet, view holder, view or fragment. Whoever builds the listener must
 * pass objects that match the chosen kind's casts, or onClick throws ClassCastException on the
 * first click. A kind with no matching branch makes the click do nothing.
 */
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
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder

// Shared click listener; kind selects which screen's handler runs.
class ActionItemClickListener(
    val payload: Any?,
    val kind: Int,
    val owner: Any?,
    val target: Any?
) : View.OnClickListener {

    /**
     * Takes owner and target first and the button data third, then reorders them so the button
     * data lands in payload; callers of either constructor must follow its own argument order.
     */
    constructor(owner: Any?, target: Any?, data: ButtonData?, kind: Int) : this(data, kind, owner, target)

    /**
     * Each branch does all its casts before any side effect, so a mismatched slot fails before
     * tracking or delegation happens.
     */
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                val buttonData = payload as ButtonData
                val receiver = owner as BottomSheetBookmarkCollectionAction
                val actionItemData = target as ActionItemData
                // Tracking runs before the keyboard is hidden and before the sheet acts on the
                // item, so the tap is logged even if handling fails.
                BookmarkUiTracker.trackUiEvent(buttonData)
                // The keyboard is hidden only while the sheet still has a view; with a null view
                // that step is skipped, but the action item is still handled.
                receiver.view?.let {
                    KeyboardPaddingHelper.hideKeyboard(
                        receiver.context,
                        it
                    )
                }
                receiver.handleActionItem(actionItemData)
            }
            // Kinds 1, 9, 11 and the else branch stand in ActionItemClickListenerUnheldCases.kt (nothing builds
            // ActionItemClickListener for them).
            2 -> {
                val receiver = owner as CrystalSnippetType2View
                val snippetData = target as CrystalSnippetDataType2
                val clickableAction = payload as ButtonData
                // The snippet's interaction hears about the click first, and a null interaction
                // skips only that call; tracking then runs unless the button turns click tracking
                // off.
                receiver.interaction?.onCrystalSnippetType2FirstButtonClicked(snippetData)
                if (!clickableAction.disableClickTracking()) {
                    // A missing logger or tracking provider skips tracking without any error.
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackClick(clickableAction)
                    }
                }
            }
            3 -> {
                val instance = payload as LocationFragment
                val iconData = owner as IconData
                val actionItem = target as ActionItemData
                // The icon tap is tracked before the fragment handles the location action.
                UIKitDataTrackerProviderImpl.trackAll(iconData, "tap", null, null, null)
                instance.onLocationActionClicked(actionItem)
            }
            4 -> {
                // The item data may be null, and then the tap is dropped; the owner and target
                // casts have already run by then, so wrong types still throw.
                val itemData = payload as MenuItemData?
                val viewHolder = owner as ItemsCardViewHolder
                val orderItem = target as OrderItem
                itemData?.let {
                    val listener = viewHolder.listener
                    listener.onIndividualItemCardTapped(it, orderItem)
                }
            }
            5 -> {
                val bottomContainer = payload as OnTimeOrFree.BottomContainer
                val viewHolder = owner as CartOnTimeOrFreeViewHolder2
                val actionItem = target as ActionItemData
                // Tracks the bottom container itself, while the view holder's listener gets the
                // separate action item from target.
                AtomicTrackingHelper.trackEvent(UIKitDataTrackerProviderImpl, bottomContainer, "tap")
                val listener = viewHolder.listener
                listener.onBottomContainerClicked(actionItem)
            }
            6 -> {
                val popupData = payload as CustomAlertPopupData
                val viewHolder = owner as CustomisationViewHolder
                val activityRef = target as WeakReference<Activity>
                // A popup with no action button or no click action skips the action, but the tap
                // tracking and the cross-click call below still run.
                val actionButton = popupData.actionButton
                if (actionButton != null) {
                    val clickAction = actionButton.clickAction
                    if (clickAction != null) {
                        // A custom_alert action opens a popup only when its action data is
                        // AlertData; any other data shows nothing.
                        if (clickAction.actionType == "custom_alert") {
                            (clickAction.actionData as? AlertData)?.let {
                                OfferPopupHelper.showAlertPopup(
                                    ResourceHelper.getContext(),
                                    activityRef.get(),
                                    it, null
                                )
                            }
                        } else {
                            // The weak reference may already be cleared, so the application
                            // context is the fallback for the general action handler.
                            val context = activityRef.get() ?: ResourceHelper.getContext()
                            OrderingUtils.orderingCommunicator?.handleItemAction(context, clickAction, null)
                        }
                    }
                }
                // Runs even when the action button is null, and then passes null to the tracker.
                UIKitDataTrackerProviderImpl.trackAll(popupData.actionButton, "tap", null, null, null)
                val listener = viewHolder.listener
                // The cross click is always the last step, so the customisation view gets its
                // close callback whatever the action did.
                listener?.onCrossClick()
            }
            7 -> {
                val dialog = payload as Dialog
                val fragment = owner as ChatMainWindowFragment
                val baseBubbleData = target as BaseBubbleData
                // Dismisses only a dialog that is still showing, then retries sending the failed
                // bubble.
                if (dialog.isShowing)
                    dialog.dismiss()
                fragment.resendFailedMessage(baseBubbleData)
            }
            8 -> {
                // The payload is a function called at click time, so tracking uses the interaction
                // current at the tap rather than at construction.
                val trackInteraction = payload as () -> AtomicTrackingInteraction?
                val listener = owner as View.OnClickListener
                val clicked = target as View
                val interaction = trackInteraction()
                if (interaction != null && !interaction.disableClickTracking()) {

                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackClick(interaction)
                    }
                }
                // The wrapped listener always runs after tracking, including when the interaction
                // is null or tracking is off.
                listener.onClick(clicked)
            }
            10 -> {
                val receiver = owner as CartDeliveryInstructionView
                val snippetData = target as CartDeliveryInstructionData
                val clickableAction = payload as ButtonData
                // The interaction gets the snippet's top-right button action rather than the
                // payload's, and audio players are paused after it.
                receiver.interaction?.onInstructionActionClicked(snippetData, snippetData.topRightButton?.clickAction)
                receiver.pauseAudioPlayers()
                if (!clickableAction.disableClickTracking()) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                        it.trackClick(clickableAction)
                    }
                }
            }
        }
    }
}
