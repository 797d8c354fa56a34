// Ids 3, 4, 9, 10, 13, 15, 18, 20, 23, 24, 27 and 28 of MenuCartClickDispatcher, and its check-box
// fall-through for any other id. Nothing in the source builds a MenuCartClickDispatcher with these ids
// (the built ids are 1, 6, 7, 8, 12, 14 and 16), and their receivers hold no such members, so these
// cases stay outside the build. MenuCartClickDispatcher does not call this function; the cases' lines
// stand here as they stood in its when (in id order, the fall-through last).
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.ui.AddressAdapter
import com.library.zomato.ordering.order.address.ui.AddressShareCallback
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressViewHolder
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderType1ViewHolder
import com.zomato.chatsdk.utils.AnimationHelper
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.zdatakit.interfaces.Tagged
import java.lang.ref.WeakReference

/**
 * Handles a click on view for handlerId, casting receiver and payload to the types each branch
 * needs. Any id not listed falls to the last branch, which requires a ZCheckBoxType3Snippet
 * receiver and a non-null ButtonData payload.
 */
internal fun MenuCartClickDispatcher.onUnheldClick(view: View) {
        when (handlerId) {
            // Id 3 shares a saved address. The callback must be the UserAddressesActivity itself,
            // and nothing happens while the holder has no address item.
            3 -> {
                val holder = receiver as UserAddressViewHolder
                val callback = payload as AddressAdapter.AddressAdapterCallback?
                val item = holder.addressItem
                if (item != null) {
                    val activity = callback as UserAddressesActivity
                    val id = item.userAddress.id
                    val idString = id.toString()
                    val source = LocationSearchSource.ADDRESS_BOOK.source
                    // The event carries the session id, the address id as its value and the
                    // address-book source. It is logged before the share starts.
                    val builder = LocationAnalytics.createBaseEvent()
                    builder.eventName = "ShareAddressTapped"
                    builder.sessionId = LocationSession.getSessionId()
                    builder.eventValue = idString
                    builder.eventSource = source
                    JumboLogger.log(builder.build())
                    activity.addressManager.shareAddress(id, AddressShareCallback(activity, id))
                }
            }
            // Id 4 moves the map camera to the tapped marker's prompt position over 300 ms, with
            // no completion callback.
            4 -> {
                val fragment = receiver as LocationMapFragment
                val markerHolder = payload as LocationMapFragment.PoiMarkerHolder
                val map = fragment.map
                val latLng = markerHolder.promptData?.latLng?.toLatLng()
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 300, null)
            }
            // Id 9 runs the button's click action through the ordering host and tracks a "tap".
            // This happens only while the fragment is added and buttonData and its clickAction are
            // non-null.
            9 -> {
                val fragment = receiver as GiftCardOrderSummaryFragment
                val buttonData = payload as ButtonData?
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // The inner if yields the activity or null. The test therefore passes only for
                    // an activity that is neither finishing nor destroyed.
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null && buttonData != null) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            OrderingUtils.orderingHost?.handleItemAction(activity, clickAction, null)
                            UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
                        }
                    }
                }
            }
            // Id 10 passes the icon's action and a weak reference to the anchor view to the
            // interaction, so the listener does not keep the view alive. The haptic runs even
            // without an interaction.
            10 -> {
                val holder = receiver as ChatHeaderType1ViewHolder
                val actionableIcon = payload as ActionableIcon
                val interaction = holder.interaction
                if (interaction != null) {
                    interaction.onActionableIconClicked(actionableIcon.action, WeakReference(holder.anchorView))
                }
                view.performHaptic()
            }
            // Id 13 creates the shared AnimationHelper on first use. It then pulses the tapped tag
            // view down to 0.85 scale and plays a haptic.
            13 -> {
                val questionView = receiver as FeedbackQuestionView
                val tagData = payload as RatingTagsData
                if (AnimationHelper.instance == null) {
                    AnimationHelper.instance = AnimationHelper(null)
                }
                AnimationHelper.instance?.scaleView(view, 0.85f, 0.1f, 0.05f)
                view.performHaptic()
                val questionId = questionView.questionData?.questionID
                val tagId = tagData.id
                // The tag click is reported only when the question has an id.
                if (questionId != null) {
                    questionView.interaction.onTagClicked(questionId, tagId)
                }
            }
            // Id 15 toggles the thumb-up glyph and then tells the listener. Nothing happens when
            // there is no listener.
            15 -> {
                val snippet = receiver as ReviewTextSnippetForList
                val listener = payload as Tagged?
                if (listener != null) {
                    val context = snippet.context
                    val likeView = snippet.likeView
                    val color = context.resources.getColor(R.color.color_white)
                    if (likeView != null) {
                        val filled = context.resources.getString(R.string.thumb_up_filled)
                        val empty = context.resources.getString(R.string.thumb_up_empty)
                        // The bounce starts first. A view showing the filled glyph then switches
                        // to empty in white, and any other text switches to filled in red.
                        GlowAnimations.getInstance().bounce(likeView, 300L)
                        if (likeView.text.equals(filled)) {
                            likeView.text = empty
                            likeView.setTextColor(color)
                        } else {
                            likeView.text = filled
                            likeView.setTextColor(context.resources.getColor(R.color.color_iconfont_red))
                        }
                    }
                    // The listener is told even when there is no like view to redraw.
                    listener.onLikeToggled()
                }
            }
            // Here the receiver is the optional listener and the payload is the view, so a null
            // listener makes the click do nothing.
            18 -> {
                val listener = receiver as ImageTextSnippetType29View.Type29Listener?
                val snippetView = payload as ImageTextSnippetType29View
                listener?.onType29ItemClicked(snippetView.currentData)
            }
            // Ids 20 and 23 forward the snippet's data to the view's interaction, if one is set.
            20 -> {
                val snippetView = receiver as V2ImageTextSnippetType29View
                val data = payload as V2ImageTextSnippetDataType29
                snippetView.interaction?.onV2Type29ItemClicked(data)
            }
            23 -> {
                val snippetView = receiver as V2ImageTextSnippetType68View
                val data = payload as V2ImageTextSnippetType68Data
                snippetView.interaction?.v2ImageTextSnippetType68Clicked(data)
            }
            // Id 24 hides the input first, then tracks the icon unless its click tracking is
            // disabled. Tracking needs both the logger and its tracking provider.
            24 -> {
                val instructionsView = receiver as DeliveryInstructionsV2View
                val rightIcon = payload as IconData
                instructionsView.dismissInput()
                if (!rightIcon.disableClickTracking()) {
                    val provider = com.zomato.crystal.data.ResourceHelper.logger
                    if (provider != null) {
                        val tracker = provider.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(rightIcon)
                        }
                    }
                }
                // The interaction gets the whole instruction data, not the icon.
                instructionsView.interaction?.onRightIconClicked(instructionsView.instructionData)
            }
            // Id 27 reverses the usual roles: the receiver is the icon and the payload is the
            // snippet.
            27 -> {
                val icon = receiver as IconData
                val snippet = payload as TextSnippetType3View
                if (!icon.disableClickTracking()) {
                    val provider = com.zomato.crystal.data.ResourceHelper.logger
                    if (provider != null) {
                        val tracker = provider.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(icon)
                        }
                    }
                }
                // The snippet gets the icon's click action plus an API listener built on the
                // snippet.
                snippet.interaction?.onTextSnippetType3RightIconClick(icon.clickAction, com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3ApiListener(snippet))
            }
            // Id 28 hands the data to the holder's own click handling.
            28 -> {
                val holder = receiver as TextSnippetType10ViewHolder
                val data = payload as TextSnippetType10Data
                holder.onSnippetClicked(data)
            }
            else -> {
                val snippet = receiver as ZCheckBoxType3Snippet
                val buttonData = payload as ButtonData
                val provider = com.zomato.crystal.data.ResourceHelper.logger
                if (provider != null) {
                    val tracker = provider.getTrackingProvider()
                    if (tracker != null) {
                        val trackingData = snippet.trackingData
                        tracker.trackClick(BaseTrackingData.getBaseTrackingDataObject(trackingData?.trackingDataList))
                    }
                }
                snippet.interaction?.onCheckBoxButtonClicked(buttonData.clickAction)
            }
        }
}
