package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.address.ui.AddressAdapter
import com.library.zomato.ordering.order.address.ui.AddressShareCallback
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressViewHolder
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.RefundTimelineViewHolder
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.chatsdk.chatuikit.data.ActionableIcon
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatHeaderType1ViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.utils.AnimationHelper
import com.zomato.chatsdk.views.FeedbackQuestionView
import com.zomato.crystal.view.snippets.viewholder.RatingTagView
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.ToolTipConfigData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10ViewHolder
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.zdatakit.interfaces.Tagged
import java.lang.ref.WeakReference

// Click listener shared by several views: handlerId selects the handler, receiver and payload are its captured values.
class MenuCartClickDispatcher(
    val receiver: Any?,
    val handlerId: Int,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Each branch casts receiver and payload to the pair its handlerId was built with; a
     * mismatched pair throws ClassCastException on click, and any id not listed falls through to
     * the check-box handler.
     */
    override fun onClick(view: View) {
        when (handlerId) {
            0 -> {
                val fragment = receiver as LocationCorrectionPromptFragment
                val model = payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                fragment.handleButtonClick(model?.primaryButton)
            }
            1 -> {
                val actionItemData = receiver as ActionItemData
                val serverFab = payload as ServerFab
                val state = actionItemData.actionData as? ApiActionDataWithState
                val apiData = state?.apiData
                if (apiData != null) {
                    // Only actions carrying ApiActionDataWithState with non-null apiData get a
                    // completion listener; it is attached before the action is dispatched below.
                    apiData.setCompletionListener(ServerFab.ApiStateCallback(actionItemData, serverFab))
                }
                OrderingUtils.orderingHost?.handleItemAction(serverFab.context, actionItemData, null)
                // The fab is set ACTIVE on every click, whether or not a completion listener was
                // attached.
                serverFab.refreshState(CallServerStates.ACTIVE.value, true)
            }
            2 -> {
                val renderer = receiver as PromoViewRenderer
                val promoData = payload as PromoVHData
                renderer.onPromoClicked(promoData)
            }
            3 -> {
                val holder = receiver as UserAddressViewHolder
                val callback = payload as AddressAdapter.AddressAdapterCallback?
                val item = holder.addressItem
                // With no bound address nothing happens: no analytics event and no share request.
                if (item != null) {
                    // The callback is cast only after the null check; a callback that is not
                    // UserAddressesActivity throws here.
                    val activity = callback as UserAddressesActivity
                    val id = item.userAddress.id
                    val idString = id.toString()
                    val source = LocationSearchSource.ADDRESS_BOOK.source
                    val builder = LocationAnalytics.createBaseEvent()
                    builder.eventName = "ShareAddressTapped"
                    builder.sessionId = LocationSession.getSessionId()
                    builder.eventValue = idString
                    builder.eventSource = source
                    // The event is logged before the share is requested, so it is recorded even if
                    // sharing fails.
                    JumboLogger.log(builder.build())
                    activity.addressManager.shareAddress(id, AddressShareCallback(activity, id))
                }
            }
            4 -> {
                val fragment = receiver as LocationMapFragment
                val markerHolder = payload as LocationMapFragment.PoiMarkerHolder
                val map = fragment.map
                val latLng = markerHolder.promptData?.latLng?.toLatLng()
                // Camera moves over 300 ms; the null callback means no notice on finish or cancel.
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 300, null)
            }
            5 -> {
                val adapter = receiver as OrderSummaryAdapter
                val holder = payload as RefundTimelineViewHolder
                val adapterPosition = holder.adapterPosition
                // The value from holder.C() is used as an index only when it lies within items and
                // that row is a TimelineDataType2; any other position makes the click a no-op.
                if (adapterPosition >= 0 && adapterPosition < adapter.items.size && adapter.items[adapterPosition] is TimelineDataType2) {
                    val footer = (adapter.items[adapterPosition] as TimelineDataType2).footer
                    val listener = adapter.listener
                    val rightIcon = footer?.footerContainer?.rightIcon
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
                // The action runs only while the fragment is added and its activity is neither
                // finishing nor destroyed; otherwise the click is dropped silently.
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        OrderingUtils.orderingHost?.handleItemAction(activity, clickAction, null)
                    }
                }
            }
            8 -> {
                val fragment = receiver as ZStoryFragmentType4
                val storyData = payload as ZStoryType4Data
                // Haptic feedback and tap tracking run before the attached check, so they fire
                // even when the action below is dropped.
                view.performHapticFeedback(1, 2)
                // Tracking reads moreIcon from the fragment's current storyData, while the click
                // action comes from the storyData captured in payload.
                val moreIcon = fragment.storyData?.rightIconsContainer?.moreIcon
                UIKitDataTrackerProviderImpl.trackAll(moreIcon, "tap", null, null, null)
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        val provider = com.zomato.crystal.data.ResourceHelper.logger
                        if (provider != null) {
                            provider.performAction(activity, storyData.rightIconsContainer?.moreIcon?.clickAction)
                        }
                    }
                }
                // Video and animator are paused on every tap, whether or not the click action was
                // dispatched.
                fragment.videoViewModel?.pauseVideo()
                fragment.storyAnimator?.pause()
            }
            9 -> {
                val fragment = receiver as GiftCardOrderSummaryFragment
                val buttonData = payload as ButtonData?
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // A null buttonData or a missing clickAction makes the click a no-op, tracking
                    // included.
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null && buttonData != null) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            OrderingUtils.orderingHost?.handleItemAction(activity, clickAction, null)
                            // Tracking fires only after the action was handed to the host.
                            UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
                        }
                    }
                }
            }
            10 -> {
                val holder = receiver as ChatHeaderType1ViewHolder
                val actionableIcon = payload as ActionableIcon
                val interaction = holder.interaction
                if (interaction != null) {
                    // Passing the anchor as a WeakReference keeps the interaction from holding the
                    // view reachable.
                    interaction.onActionableIconClicked(actionableIcon.action, WeakReference(holder.anchorView))
                }
                // Haptic runs even when no interaction is set.
                view.performHaptic()
            }
            11 -> {
                val bubbleView = receiver as ImageBubbleView
                val imageBubbleData = payload as ImageBubbleDataInterface
                val currentData = bubbleView.bubbleData
                if (currentData != null) {
                    // The bubble's current data is flagged and rebound before the interaction is
                    // told, so the view updates first; the interaction receives the captured
                    // payload, not bubbleData.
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
                    // Missing input or text becomes an empty string; whitespace is trimmed, so "
                    // hi " is sent as "hi".
                    val text = snippet.inputTextField?.text?.toString()?.trim() ?: ""
                    interaction.onPreviewIconClicked(iconType, text, snippet.replyData)
                }
            }
            13 -> {
                val questionView = receiver as FeedbackQuestionView
                val tagData = payload as RatingTagsData
                // The shared helper is created on the first tag click and reused afterwards.
                if (AnimationHelper.instance == null) {
                    AnimationHelper.instance = AnimationHelper(null)
                }
                // Bounce and haptic run even when the question has no id; only onTagClicked is
                // skipped then.
                AnimationHelper.instance?.scaleView(view, 0.85f, 0.1f, 0.05f)
                view.performHaptic()
                val questionId = questionView.questionData?.questionID
                val tagId = tagData.id
                if (questionId != null) {
                    questionView.interaction.onTagClicked(questionId, tagId)
                }
            }
            14 -> {
                val tagData = receiver as RatingTagData
                val tagView = payload as RatingTagView
                val selected = tagData.isSelected
                // A null isSelected counts as unselected, so the first tap sets it to true.
                tagData.isSelected = !(selected ?: false)
                // The listener is told after the flag flips and before the view redraws, so it
                // sees the new state.
                tagView.interaction?.submitSelectedTags()
                val isSelectedNow = tagData.isSelected ?: false
                // A null rating is drawn as 0.
                tagView.updateSelection(tagData.rating ?: 0, isSelectedNow)
            }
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
                        GlowAnimations.getInstance().bounce(likeView, 300L)
                        // The glyph currently shown decides the toggle: filled becomes empty in
                        // white, anything else becomes filled in red.
                        if (likeView.text.equals(filled)) {
                            likeView.text = empty
                            likeView.setTextColor(color)
                        } else {
                            likeView.text = filled
                            likeView.setTextColor(context.resources.getColor(R.color.color_iconfont_red))
                        }
                    }
                    // The listener is told even when likeView is null and nothing was redrawn.
                    listener.onLikeToggled()
                }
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
                    // Without an OpenTipCartAction on the bottom button, onTipRiderButtonClicked
                    // receives null.
                    val clickAction = tipData.bottomButton?.clickAction
                    val action = clickAction?.actionData as? OpenTipCartAction
                    interaction.onTipRiderButtonClicked(action?.defaultTipFlag)
                }
            }
            18 -> {
                val listener = receiver as ImageTextSnippetType29View.Type29Listener?
                val snippetView = payload as ImageTextSnippetType29View
                listener?.onType29ItemClicked(snippetView.currentData)
            }
            19 -> {
                val snippet = receiver as ZV2ImageTextSnippetType10
                val data = payload as V2ImageTextSnippetDataType10
                snippet.interaction?.onBottomButtonClicked(data)
            }
            20 -> {
                val snippetView = receiver as V2ImageTextSnippetType29View
                val data = payload as V2ImageTextSnippetDataType29
                snippetView.interaction?.onV2Type29ItemClicked(data)
            }
            21 -> {
                val data = receiver as V2ImageTextSnippetDataType37
                val snippetView = payload as ImageTextSnippetType37View
                val rightButton = data.rightButton
                if (rightButton != null) {
                    // Tracking is skipped when the button opts out of click tracking, but the
                    // interaction is still called.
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
                if (!headerData.disableClickTracking()) {
                    val provider = com.zomato.crystal.data.ResourceHelper.logger
                    if (provider != null) {
                        val tracker = provider.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(headerData)
                        }
                    }
                }
                // Tracking uses the header data while the interaction gets the view's currentData.
                snippetView.interaction?.onZV2ImageTextSnippetType45Clicked(snippetView.currentData)
            }
            23 -> {
                val snippetView = receiver as V2ImageTextSnippetType68View
                val data = payload as V2ImageTextSnippetType68Data
                snippetView.interaction?.v2ImageTextSnippetType68Clicked(data)
            }
            24 -> {
                val instructionsView = receiver as DeliveryInstructionsV2View
                val rightIcon = payload as IconData
                // Input is dismissed before tracking and the callback, and even when no
                // interaction is set.
                instructionsView.dismissInput()
                // The opt-out only skips tracking; onRightIconClicked still runs.
                if (!rightIcon.disableClickTracking()) {
                    val provider = com.zomato.crystal.data.ResourceHelper.logger
                    if (provider != null) {
                        val tracker = provider.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(rightIcon)
                        }
                    }
                }
                instructionsView.interaction?.onRightIconClicked(instructionsView.instructionData)
            }
            25 -> {
                val buttonData = receiver as ButtonData
                val snippet = payload as MultiLineTextSnippetType5
                // This button is tracked with no disableClickTracking check.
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
                textBox.interaction?.handleClickAction(clickAction)
            }
            27 -> {
                val icon = receiver as IconData
                val snippet = payload as TextSnippetType3View
                // The opt-out only skips tracking; the right-icon click is still forwarded.
                if (!icon.disableClickTracking()) {
                    val provider = com.zomato.crystal.data.ResourceHelper.logger
                    if (provider != null) {
                        val tracker = provider.getTrackingProvider()
                        if (tracker != null) {
                            tracker.trackClick(icon)
                        }
                    }
                }
                // The callback wraps this snippet so the interaction's reply reaches the same
                // view.
                snippet.interaction?.onTextSnippetType3RightIconClick(icon.clickAction, TextSnippetType3View.RightIconCallback(snippet))
            }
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
                        // A null trackingData passes a null list to fromTrackingDataList.
                        tracker.trackClick(BaseTrackingData.getBaseTrackingDataObject(trackingData?.trackingDataList))
                    }
                }
                // The interaction gets only the button's clickAction, which may be null.
                snippet.interaction?.onCheckBoxButtonClicked(buttonData.clickAction)
            }
        }
    }
}
