/*
 * Routes taps from many unrelated screens, snippets and adapters through one View.OnClickListener.
 * An integer id picks the branch, and two untyped captured values supply the objects that branch
 * works on. Each branch casts those values and then does one of three things: forwards to an
 * interaction or listener callback, runs an action through the ordering host or the crystal logger
 * provider, or changes local view state. Several branches first record the click with a tracking
 * provider. Others act only while a fragment is still added and its activity is neither finishing
 * nor destroyed. No state is kept between clicks.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.RefundTimelineViewHolder
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.crystal.view.snippets.viewholder.RatingTagView
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.ToolTipConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2

// Click listener shared by several views: handlerId selects the handler, receiver and payload are its captured values.
class MenuCartClickDispatcher(
    val receiver: Any?,
    val handlerId: Int,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts receiver and payload to the pair its handlerId was built with; a
     * mismatched pair throws ClassCastException on click, and any id not listed does nothing (the
     * check-box handler stands in the UnheldCases sibling).
     */
    override fun onClick(view: View) {
        when (handlerId) {
            // Ids 3, 4, 9, 10, 13, 15, 18, 20, 23, 24, 27, 28 and the check-box fall-through stand in
            // MenuCartClickDispatcherUnheldCases.kt: nothing builds this listener with them.
            0 -> {
                val fragment = receiver as LocationCorrectionPromptFragment
                // The nullable cast accepts a null payload, in which case handleButtonClick
                // receives null instead of a primary button.
                val model = payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                fragment.handleButtonClick(model?.primaryButton)
            }
            1 -> {
                val actionItemData = receiver as ActionItemData
                val serverFab = payload as ServerFab
                // The safe cast yields null for any action data that is not
                // ApiActionDataWithState, so no completion callback is attached and the action
                // still runs.
                val state = actionItemData.actionData as? ApiActionDataWithState
                val apiData = state?.apiData
                if (apiData != null) {
                    // The completion listener is attached before the action is dispatched below,
                    // so it is already in place when the API action runs.
                    apiData.completionListener = ServerFab.ApiStateCallback(actionItemData, serverFab)
                }
                // If orderingHost is null, no action runs, but the FAB is still moved to the
                // ACTIVE state on the next line.
                OrderingUtils.orderingHost?.handleItemAction(serverFab.context, actionItemData, null)
                // The FAB switches to ACTIVE right after the action is handed off, whether or not
                // a host existed to run it.
                serverFab.refreshState(CallServerStates.ACTIVE.value, true)
            }
            2 -> {
                val renderer = receiver as PromoViewRenderer
                val promoData = payload as PromoVHData
                renderer.onPromoClicked(promoData)
            }
            5 -> {
                val adapter = receiver as OrderSummaryAdapter
                val holder = payload as RefundTimelineViewHolder
                // adapterPosition is negative (NO_POSITION) when the holder is no longer bound,
                // which the range check below rejects.
                val adapterPosition = holder.adapterPosition
                // Requires a valid index and a timeline item. With 3 items, position 3 or -1 is
                // rejected, and position 1 holding a non-TimelineDataType2 item is also ignored.
                if (adapterPosition >= 0 && adapterPosition < adapter.items.size && adapter.items[adapterPosition] is TimelineDataType2) {
                    val footer = (adapter.items[adapterPosition] as TimelineDataType2).footer
                    val listener = adapter.listener
                    val rightIcon = footer?.footerContainer?.rightIcon
                    // Both a listener and a footer right icon must be present, otherwise the tap
                    // is dropped silently.
                    if (listener != null && rightIcon != null) {
                        listener.onFooterRightIconClicked(rightIcon)
                    }
                }
            }
            6 -> {
                val actionItem = receiver as ActionItemData
                val activity = payload as ReferralScratchCardDetailActivity
                resolveActionItemWithDefaults(actionItem, activity)
            }
            7 -> {
                val fragment = receiver as SearchV14Fragment
                val clickAction = payload as ActionItemData
                // Skips detached fragments, whose activity may already be null.
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // The inner if-expression returns the activity only when it is not finishing
                    // and not destroyed. The whole test therefore means the activity exists and is
                    // alive before the action is dispatched.
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        OrderingUtils.orderingHost?.handleItemAction(activity, clickAction, null)
                    }
                }
            }
            8 -> {
                val fragment = receiver as ZStoryFragmentType4
                val storyData = payload as ZStoryType4Data
                view.performHapticFeedback(1, 2)
                // Tracking reads the fragment's own storyData, while the action below uses the
                // captured payload, so the two can refer to different data. The tracking call runs
                // before the attach check, so taps on a detached fragment are still tracked.
                val moreIcon = fragment.storyData?.rightIconsContainer?.moreIcon
                UIKitDataTrackerProviderImpl.trackAll(moreIcon, "tap", null, null, null)
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        // The crystal logger provider performs the more-icon click action. If it
                        // is null, nothing is dispatched, but the pauses below still run.
                        val provider = com.zomato.crystal.data.ResourceHelper.logger
                        if (provider != null) {
                            provider.performAction(activity, storyData.rightIconsContainer?.moreIcon?.clickAction)
                        }
                    }
                }
                // Video and story animation pause on every tap of this icon, even when no action
                // was dispatched.
                fragment.videoViewModel?.pauseVideo()
                fragment.storyAnimator?.pause()
            }
            11 -> {
                val bubbleView = receiver as ImageBubbleView
                val imageBubbleData = payload as ImageBubbleDataInterface
                // The view's current bound data, not the payload, is marked for download and
                // rebound. The payload is only reported to the interaction, which is called even
                // when the current data is not an image bubble.
                val currentData = bubbleView.bubbleData as? ImageBubbleDataInterface
                if (currentData != null) {
                    currentData.shouldDownload = true
                    bubbleView.bindImage(currentData)
                }
                bubbleView.interaction?.onImageDownloadRequested(imageBubbleData)
            }
            12 -> {
                val snippet = receiver as MessageInputSnippet
                val icon = payload as AttachmentIconData
                val interaction = snippet.interaction
                if (interaction != null) {
                    val iconType = icon.iconType
                    // Input text is trimmed. It falls back to an empty string when the field or
                    // its text is missing.
                    val text = snippet.inputTextField?.text?.toString()?.trim() ?: ""
                    interaction.onPreviewIconClicked(iconType, text, snippet.replyData)
                }
            }
            14 -> {
                val tagData = receiver as RatingTagData
                val tagView = payload as RatingTagView
                val selected = tagData.isSelected
                // A null selection counts as unselected, so null and false both become true and
                // true becomes false.
                tagData.isSelected = !(selected ?: false)
                // The tags are submitted after the toggle, so the interaction sees the new
                // selection.
                tagView.interaction?.submitSelectedTags()
                val isSelectedNow = tagData.isSelected ?: false
                // A missing rating is passed as 0 together with the toggled state.
                tagView.updateSelection(tagData.rating ?: 0, isSelectedNow)
            }
            16 -> {
                val holder = receiver as MenuFab.FabViewHolder
                val toolTip = payload as ToolTipConfigData
                holder.showToolTip(toolTip)
            }
            17 -> {
                val tipView = receiver as RiderTipSnippetView
                val tipData = payload as RiderTipSnippetData
                val interaction = tipView.interaction
                if (interaction != null) {
                    val clickAction = tipData.bottomButton?.clickAction
                    // defaultTipFlag is null when the bottom button or its action is missing or
                    // the action is not OpenTipCartAction. The callback still fires with null.
                    val action = clickAction?.actionData as? OpenTipCartAction
                    interaction.onTipRiderButtonClicked(action?.defaultTipFlag)
                }
            }
            19 -> {
                val snippet = receiver as ZV2ImageTextSnippetType10
                val data = payload as V2ImageTextSnippetDataType10
                snippet.interaction?.onBottomButtonClicked(data)
            }
            21 -> {
                val data = receiver as V2ImageTextSnippetDataType37
                val snippetView = payload as ImageTextSnippetType37View
                val rightButton = data.rightButton
                if (rightButton != null) {
                    // Tracking is skipped when the button disables click tracking, but the
                    // right-button callback still fires. A null right button makes the whole
                    // branch do nothing.
                    if (!rightButton.disableClickTracking()) {
                        val provider = com.zomato.crystal.data.ResourceHelper.logger
                        if (provider != null) {
                            val tracker = provider.getTrackingProvider()
                            if (tracker != null) {
                                tracker.trackClick(rightButton)
                            }
                        }
                    }
                    snippetView.interaction?.onV2ImageTextSnippetType37RightButtonClicked(rightButton.clickAction)
                }
            }
            22 -> {
                val headerData = receiver as V2ImageTextSnippetDataType45.TopContainer
                val snippetView = payload as V2ImageTextSnippetType45View
                // Same tracking rule as the type 37 branch, but the callback always runs here
                // because the header cannot be null after the cast.
                if (!headerData.disableClickTracking()) {
                    val provider = com.zomato.crystal.data.ResourceHelper.logger
                    if (provider != null) {
                        val tracker = provider.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(headerData)
                        }
                    }
                }
                // Passes the view's currentData rather than the captured header, which is used
                // only for tracking.
                snippetView.interaction?.onZV2ImageTextSnippetType45Clicked(snippetView.currentData)
            }
            25 -> {
                val buttonData = receiver as ButtonData
                val snippet = payload as MultiLineTextSnippetType5
                // Unlike the type 37 and type 45 branches, this click is tracked without checking
                // disableClickTracking. Tracking is skipped only when the provider or its tracker
                // is null.
                val provider = com.zomato.crystal.data.ResourceHelper.logger
                if (provider != null) {
                    val tracker = provider.getTrackingProvider()
                    if (tracker != null) {
                        tracker.trackClick(buttonData)
                    }
                }
                snippet.interaction?.onMultilineType4ButtonClicked(buttonData)
            }
            26 -> {
                val textBox = receiver as FormFieldTextBox
                val clickAction = payload as ActionItemData
                // The click action is dropped when the text box has no interaction attached.
                textBox.interaction?.handleClickAction(clickAction)
            }
        }
    }
}
