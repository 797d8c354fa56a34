/*
 * Routes clicks from many unrelated screens through one View.OnClickListener, chosen by an integer
 * kind fixed at construction. onClick switches on that kind, casts the two stored values to the
 * types the matching branch expects, and passes the click on to a listener, an interaction, a view
 * model, a tracker or a deeplink. Each instance reads only its own target and payload, so
 * instances share no state beyond the singletons some branches call. Within a branch, order
 * matters: tracking usually runs before the click is forwarded, and a few branches change a field
 * or dismiss UI before calling back.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Dialog
import android.view.View
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.CallRestaurantViewHolder
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.viewholders.AutoSuggestActionButtonView
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.library.zomato.ordering.zStories.data.ZStoriesTopContainer
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePickerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.viewholders.EditionCardViewHolder
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.AlertPopupHolder
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.restaurantkit.newRestaurant.viewmodel.BaseMenuItemViewModel
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.RatingBlockView
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetType4View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.zdatakit.utils.AppIntentUtils
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Click listener shared by several views; [actionType] selects which handler runs,
 * with [target] and [payload] as that handler's two captured values.
 */
class MultiActionClickListener(val target: Any?, val actionType: Int, val payload: Any?) :
    View.OnClickListener {
    /**
     * Each branch uses unchecked `as` casts, so the pair given at construction must match the
     * branch's types or the click throws ClassCastException. Nullable casts (`as X?`) are the only
     * places a null target or payload is allowed.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Tracking and navigation need a non-null fragment context. The dismissal further
                // down runs even when the context is null.
                val fragment = this.target as UpdateLocationPromptFragment
                val initModel = this.payload as UpdateLocationPromptFragment.LocationPromptInitModel?
                val context = fragment.context
                if (context != null) {
                    // Track the tap on the button's own tracking data, else send the generic prompt event
                    val trackedButton = (initModel?.secondaryButton as? AtomicTrackingInteraction)
                        ?.takeIf { it.trackingDataList != null }
                    // The button is used for tracking only when it implements
                    // AtomicTrackingInteraction and its trackingDataList is non-null. An empty
                    // list still counts, so it takes this branch.
                    if (trackedButton != null) {
                        UpdateLocationPromptFragment.trackPromptEvent(trackedButton, "tap")
                    } else {
                        LocationAnalytics.trackPromptAction(0, StringUtils.getNonNullString(initModel?.type))
                    }
                    // A non-blank deeplink is opened directly; otherwise the click action goes to the interaction
                    val deeplinkData = initModel?.secondaryButton?.clickAction?.actionData as? DeeplinkActionData
                    // A blank URL such as "  " counts as absent, so the click action goes to the
                    // fragment listener instead of opening a link.
                    val url = deeplinkData?.url?.takeIf { !it.isBlank() }
                    if (url != null) {
                        AppIntentUtils.openDeepLink(context, url, null)
                    } else {
                        initModel?.secondaryButton?.clickAction?.let { fragment.listener?.onSecondaryActionClicked(it) }
                    }
                }
                // This runs after any navigation. A prompt set to dismiss on this action therefore
                // closes only once the link or listener call has been made.
                if (initModel != null && initModel.dismissOnSecondaryActionClick) {
                    fragment.dismiss()
                }
            }
            1 -> {
                // The payload may be null, and the renderer receives it unchanged.
                val impl = this.target as PromoViewRenderer
                val pVHData = this.payload as PromoVHData?
                impl.onPromoClicked(pVHData)
            }
            2 -> {
                val holder = this.target as OrderHistoryViewHolder
                val data = this.payload as OrderItemCardData
                val interaction = holder.itemListener
                data.tabId
                holder.adapterPosition
                // The holder's interaction is the adapter's listener; the click is routed to the adapter's order listener
                // (OrderHistoryAdapter's item listener looks the card up at the holder's position; action 0).
                // With no order listener set, the click has no effect.
                if (interaction != null) {
                    interaction.onItemAction(holder.adapterPosition, 0)
                }
            }
            3 -> {
                // Here the target is the adapter and the payload is the view holder, the reverse
                // of branch 2.
                val adapter = this.target as OrderSummaryAdapter
                val holder2 = this.payload as CallRestaurantViewHolder
                if (adapter.callListener != null) {
                    // The holder's current adapter position indexes callDataList, so the entry
                    // there must be an OrderSummaryCallData. The same entry is read again on the
                    // next line for the masking flag.
                    val phoneNumbers = (adapter.callDataList[holder2.adapterPosition] as OrderSummaryCallData).phoneNumbers
                    val callMaskingEnabled =
                        (adapter.callDataList[holder2.adapterPosition] as OrderSummaryCallData).isCallMaskingEnabled
                    val callListener = adapter.callListener
                    val resId = adapter.resId
                    // The adapter's call listener must be the activity's CallClickListener. The
                    // code reaches the enclosing activity through its outer-instance field and
                    // writes call state onto it.
                    val activityListener = callListener as OrderSummaryActivity.CallClickListener
                    val activity = activityListener.`this$0`
                    activity.phoneNumbers = phoneNumbers
                    // If the conversion throws, resIdString is set to "-1" so the activity always
                    // has some value.
                    try {
                        activity.resIdString = Integer.toString(resId)
                    } catch (e: Exception) {
                        activityListener.`this$0`.resIdString = "-1"
                    }
                    val activity1 = activityListener.`this$0`
                    activity1.isCallMaskingEnabled = callMaskingEnabled
                    // The phone numbers, resId string and masking flag are written to the activity
                    // before this check. They stay set even when the check returns false and no
                    // call is placed.
                    if (PermissionHelper.ensureCallPhonePermission(activity1)) {
                        val activity2 = activityListener.`this$0`
                        // A masked call goes through the activity's helper with its masked-call
                        // key. Otherwise a new PhoneCallHelper dials the numbers directly with the
                        // restaurant id.
                        if (callMaskingEnabled) {
                            activity2.callMaskingHelper.startMaskedCall(activity2.maskedCallKey, phoneNumbers)
                        } else {
                            val phoneCallHelper = PhoneCallHelper(activity2, phoneNumbers, resId)
                            phoneCallHelper.dialPhone()
                        }
                    }
                }
            }
            4 -> {
                val fragment = this.target as OrderForSomeOneFragment
                val buttonData = this.payload as ButtonData
                val viewModel = fragment.viewModel
                // With no view model the click does nothing. A click action that is not an
                // ApiCallActionData reaches handleApiCallAction as null.
                if (viewModel != null) {
                    val actionData = buttonData.clickAction?.actionData
                    viewModel.handleApiCallAction(actionData as? ApiCallActionData)
                }
            }
            5 -> {
                val buttonData2 = this.target as ButtonData
                val itemView = this.payload as AutoSuggestActionButtonView
                // The click is tracked before the interaction is notified. Either step is skipped
                // silently when its logger, provider or interaction is null.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData2)
                itemView.interaction?.autoSuggestActionButtonCardButtonClicked(buttonData2)
            }
            6 -> {
                val container = this.target as ZStoriesTopContainer
                val fragment = this.payload as ZStoryFragmentType4
                // The container's click action is resolved first, against the fragment's activity.
                // Tracking follows: first the story's own tracking list, then its bottom
                // container, each as a "tap".
                resolveActionItemIfPresent(container.clickAction, fragment.activity, null, null)
                val trackingData: BaseTrackingData? = fragment.storyData
                UIKitDataTrackerProviderImpl.trackAll(
                    BaseTrackingData.getBaseTrackingDataObject(trackingData?.trackingDataList),
                    "tap",
                    null,
                    null,
                    null
                )
                val storyData = fragment.storyData
                UIKitDataTrackerProviderImpl.trackAll(storyData?.bottomContainer, "tap", null, null, null)
            }
            7 -> {
                // The BooleanRef is shared with whatever built this listener. It is set to true
                // before onDismiss is called, so code that reads the ref during or after that
                // callback sees true.
                val tooltipDismissedFromCrossButton = this.target as BooleanRef
                val helper = this.payload as NitroTooltipHelper
                tooltipDismissedFromCrossButton.element = true
                helper.tooltipListener?.onDismiss()
            }
            8 -> {
                val action = this.target as ChatBaseAction
                val chatMainWindowFragment = this.payload as ChatMainWindowFragment
                // The action is serialised to JSON for the event, then carried out as a
                // one-element list with the NO_PROGRESS origin.
                ChatEventTracker.trackEvent("CLOSED_BANNER_CLICK_ACTION", ChatJsonUtils.toJson(action))
                chatMainWindowFragment.performActions(listOf(action), ActionOrigin.NO_PROGRESS)
            }
            9 -> {
                val pickerView = this.target as ChatDateRangePickerView
                val listener = this.payload as ChatDateRangePickerView.DateRangePickerListener?
                val viewData = pickerView.viewData
                // The picker fires only when its view data, that data's id and the listener are
                // all non-null. Otherwise the tap is dropped.
                if (viewData != null) {
                    val id = viewData.id
                    if (id != null && listener != null) {
                        listener.onPickerAction(id)
                    }
                }
            }
            10 -> {
                // Forwards the tapped media item to the holder's interaction, if one is set.
                val holder3 = this.target as LocalMediaViewHolder
                val data2 = this.payload as LocalMediaItemData
                holder3.interaction?.onItemClicked(data2)
            }
            // Kinds 11, 24 and 28 stand in MultiActionClickListenerUnheldCases.kt: nothing builds this listener with them.
            12 -> {
                val permissionCallbackDialog = this.target as Dialog
                val callback = this.payload as PermissionUtils.PermissionCallback
                // The dialog is dismissed before the callback's onCancel is called.
                permissionCallbackDialog.dismiss()
                callback.onCancel()
            }
            13 -> {
                val holder4 = this.target as EditionCardViewHolder
                val data4 = this.payload as EditionCardDisplayModel
                // The interaction here is used without a null check, unlike most branches.
                holder4.interaction.onCardClicked(data4)
            }
            14 -> {
                val holder5 = this.target as AlertPopupHolder
                val alertData = this.payload as AlertData
                // The neutral action's click action is passed even when it is null. onDiscard
                // receives null in that case.
                holder5.communicator.onDiscard(alertData.neutralAction?.clickAction)
            }
            15 -> {
                val tagsLayout = this.target as ClickableTagsLayout
                val data5 = this.payload as ReviewTagItemData
                // Forwards the tapped review tag to the layout's tag listener, if one is set.
                tagsLayout.tagListener?.onTagClicked(data5)
            }
            16 -> {
                val impl2 = this.target as BaseMenuItemViewModel<*>
                // The listener may be null. When present, it gets the menu item data taken from
                // the view model in the target.
                val variantItemClickListener = this.payload as BaseMenuItemViewModel.ItemClickListener?
                variantItemClickListener?.onItemSelected(impl2.getMenuItemData())
            }
            17 -> {
                val data6 = this.target as AeroBarData
                val listener2 = this.payload as AeroBarListener?
                if (data6.isCompleteAeroBarTappable && listener2 != null) {
                    listener2.onBodyClicked(data6)
                    AeroBarTracker.trackClick(data6, "Body")
                    AeroBarTracker.trackBodyClick(data6)
                }
            }
            18 -> {
                val snippetListener = this.target as AtomicSnippetListener
                val action3 = this.payload as ActionItemData
                // Skipped when the snippet listener has no interaction.
                snippetListener.interaction?.handleButtonClickInteraction(action3)
            }
            19 -> {
                val interaction = this.target as RatingBlockView.RatingInteraction
                val actionData = this.payload as ActionItemData
                // The rating interaction is the target itself, so it is called without a null
                // check.
                interaction.onAction(actionData)
            }
            20 -> {
                val listener4 = this.target as TooltipSnippetView.TooltipClickListener?
                val tooltipView = this.payload as TooltipSnippetView
                // The target listener may be null. It receives the tooltip view's current snippet
                // data.
                listener4?.onTooltipSnippetType1Clicked(tooltipView.snippetData)
            }
            21 -> {
                val v3 = this.target as CrystalSnippetType4View
                val data8 = this.payload as CrystalSnippetDataType4?
                v3.interaction.onSnippetAction(data8)
            }
            22 -> {
                val data9 = this.target as CrystalSnippetDataType3
                val v4 = this.payload as CrystalSnippetType3View
                // Tracking is skipped only when disableClickTracking() returns true. A null
                // bottomButton gives null, which is not true, so trackClick is still called, with
                // null.
                if (data9.bottomButton?.disableClickTracking() != true) {
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data9.bottomButton)
                }
                // The click action may be null. The whole snippet data goes with it so the
                // interaction knows its source.
                v4.interaction?.onActionItemType3Clicked(data9.bottomButton?.clickAction, data9)
            }
            23 -> {
                val data10 = this.target as TagLayoutItemDataType1
                val v5 = this.payload as TagLayoutType1View
                // The tag data is tracked as the click, then handed to the view's interaction.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data10)
                v5.interaction?.onTagLayoutType1Clicked(data10)
            }
            25 -> {
                val buttonData4 = this.target as ButtonData
                val v6 = this.payload as V2ImageTextSnippetType47View
                // The button is tracked, but the interaction receives the view's snippet data
                // rather than the button.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData4)
                v6.interaction?.onZV2ImageTextSnippetType47BottomButtonClick(v6.snippetData)
            }
            26 -> {
                val v7 = this.target as V2ImageTextSnippetView
                val data11 = this.payload as ZV2ImageTextSnippetDataType55?
                v7.interaction?.onImageTextSnippet55BottomButtonClicked(data11)
            }
            27 -> {
                val v8 = this.target as V2ImageTextSnippetType66View
                val textData = this.payload as TextData
                // Only the suffix icon's click action is forwarded. It is null when the text has
                // no suffix icon or the icon has no action.
                v8.interaction?.onSecondaryAction(textData.suffixIcon?.clickAction)
            }
            else -> {
                // Any kind not matched above lands here, including 11, 24, 28 and values outside
                // the listed range. The pair must therefore be a ButtonData and an
                // OrderHistorySnippetType2View.
                val buttonData3 = this.target as ButtonData
                val v9 = this.payload as OrderHistorySnippetType2View
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttonData3)
                // The view's own data goes to the interaction together with the button's click
                // action, after the button click is tracked.
                v9.interaction?.onOrderHistoryType2ButtonClicked(v9.data, buttonData3.clickAction)
            }
        }
    }
}
