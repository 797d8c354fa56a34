/*
 * Routes one click to a handler chosen by the integer branchId fixed at construction. There are 29
 * numbered handlers plus an else handler for any other value, and each casts owner and payload to
 * the types it expects. Whoever creates an instance supplies a branch number, the object that
 * reacts to the tap and an extra value, then installs it as a view's click listener. onClick
 * re-runs the same branch on every tap. Most branches forward to a listener or interaction held by
 * the owner, often after a tracking call; a few change view or model state directly, and nothing
 * is stored beyond the three constructor values.
 */
package com.library.zomato.ordering.restaurant.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterRadioButtonViewHolder
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.utils.ActionItemListener
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.performHaptic
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleView
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.chatsdk.utils.AnimationHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.dashboard.viewholders.EditionSwitchViewHolder
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextVerticalViewHolder
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewViewHolder
import com.zomato.library.mediakit.reviews.writereview.AlertPopupHolder
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.ToolTipConfigData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.ZInfoRailSnippetItemTypeI
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

// Shared click listener for views, view holders and fragments; branchId selects how owner and payload are handled
class RestaurantViewHolderClickListener(
    val owner: Any?,
    val branchId: Int,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * Every branch uses as-casts, so an owner or payload whose type does not match the branchId
     * throws ClassCastException on the first click, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Only the feedback-rating branch reads v. A branchId outside 0..28 falls through to the
        // else branch, which expects a ZTextViewItemViewHolder owner.
        when (branchId) {
            // A null deeplink is sent as an empty string rather than skipped.
            BRANCH_CORE_FEATURES -> (owner as CoreFeaturesViewHolder)
                .listener
                .openCoreFeaturesBottomSheetWrapperOnActivity(
                    (payload as RestaurantCoreFeatureItemData).deeplink.orEmpty(),
                )
            // If the holder has no listener the tap does nothing; a null deeplink still becomes an
            // empty string.
            BRANCH_INFO_CORE_FEATURES -> (owner as RestaurantBasicInfoViewHolder)
                .listener
                ?.openInfoCoreFeatures(
                    (payload as RestaurantCoreFeatureItemData).deeplink.orEmpty(),
                )
            // The payload is the search text and may be null; the search bar's action picks one of
            // three paths below.
            BRANCH_SEARCH_PERFORM -> (owner as SearchV14Fragment).run {
                val searchText = payload as String?
                if (searchBarData?.actionItemData?.actionType == null) {
                    // With no action type at all, the search bar click is handled with a null
                    // action item.
                    handleSearchBarClick(
                        null,
                        searchBarData?.trackingDataList,
                        searchText,
                        getSearchViewModel().enableAutoCompleteFlag,
                    )
                } else if (searchBarData?.actionItemData?.actionData is OpenSearchClickActionData) {
                    // Open-search action data is handed through together with the tracking list
                    // and search text.
                    handleSearchBarClick(
                        searchBarData?.actionItemData,
                        searchBarData?.trackingDataList,
                        searchText,
                        getSearchViewModel().enableAutoCompleteFlag,
                    )
                } else {
                    // For any other action type the view model handles the action alone, and the
                    // search text is not used.
                    getSearchViewModel().handleClickAction(searchBarData?.actionItemData)
                }
            }
            // A null filter item makes the tap a no-op; otherwise the radio holder's listener
            // receives it.
            BRANCH_FILTER_SELECTED -> (owner as FilterObject.FilterItem?)?.let {
                (payload as FilterRadioButtonViewHolder).listener?.onFilterItemSelected(it)
            }
            BRANCH_BACK_PRESSED -> {
                // An action type of "dismiss_page" closes the screen through the activity's back
                // press; any other action is resolved against the fragment's activity, and a null
                // clickAction does nothing.
                if ((owner as IconData).clickAction?.actionType == "dismiss_page") {
                    (payload as AutoSuggestionTabsFragment).activity?.onBackPressed()
                } else {
                    (owner).clickAction?.resolveActionItemIfPresent(
                        (payload as AutoSuggestionTabsFragment).activity,
                        null,
                        null,
                    )
                }
            }
            // Haptic feedback fires before the listener call, so a pill with no pillListener still
            // vibrates; the listener gets the state's modalKey plus the state itself.
            BRANCH_FILTER_PILL_CLICKED -> (owner as PillView).triggerHapticFeedback().also {
                (payload as FilterObject.FilterButtonState).let {
                    (owner).pillListener?.onFilterPillClicked(it.modalKey, it)
                }
            }
            // The floating view data must be ButtonData; a null owner means no action is sent.
            BRANCH_TAB_FLOATING_VIEW -> (owner as ActionItemListener?)
                ?.onAction(
                    ((payload as TabFloatingViewData).floatingViewData as ButtonData).clickAction,
                )
            // Owner is the button and payload the activity that resolves its action.
            BRANCH_BALANCE_PAGE_BUTTON -> (owner as ButtonData).let {
                val activity = payload as GiftCardBalanceActivity
                // Tracking runs before the action is resolved, so the tap is logged even if
                // resolving has no effect.
                UIKitDataTrackerProviderImpl.trackEvent(it, "tap", null)
                it.clickAction.resolveActionItemIfPresent(activity, null, null)
            }
            // The tap is ignored unless the fragment is added and its activity is neither
            // finishing nor destroyed.
            BRANCH_GIFT_CARD_ORDER_SUMMARY -> {
                (owner as GiftCardOrderSummaryFragment).takeIf { it.isAdded }
                    ?.activity?.takeUnless {
                        // The non-short-circuit or evaluates both checks, but the result is the
                        // same as with ||.
                        it.isFinishing or it.isDestroyed
                    }?.let { activity ->
                        (payload as ButtonData).clickAction?.let { actionItemData ->
                            OrderingUtils.orderingHost?.handleItemAction(
                                activity,
                                actionItemData,
                                null,
                            )
                            // Tracking here runs only after the host has handled a non-null
                            // clickAction, unlike the balance-page branch, which tracks first.
                            UIKitDataTrackerProviderImpl.trackEvent(payload, "tap", null)
                        }
                    }
            }
            // The chosen action is forwarded and the sheet is then dismissed, even when listener
            // is null.
            BRANCH_ACTION_INPUT_SUBMIT -> (owner as ActionInputBottomSheetFragmentType1).apply {
                listener?.onActionSubmitted((payload as ActionableButton).action)
                dismiss()
            }
            // The bubble data comes from the payload, not from the view, and goes to the view's
            // interaction if it has one.
            BRANCH_BUBBLE_CLICK -> (payload as ImageBubbleDataInterface).let {
                ((owner as ImageBubbleView).interaction)?.onBubbleClicked(it)
            }
            // The interaction is notified with the payload data, which is a separate reference
            // from the view's imageChatBubbleData.
            BRANCH_IMAGE_DOWNLOAD -> (payload as ZiaImageChatBubbleDataInterface).let {
                ((owner as ZiaImageChatBubbleView).apply {
                    // Setting the flag and then rebinding lets the bubble redraw in its download
                    // state before the interaction is told.
                    imageChatBubbleData?.shouldDownload = true
                    // bindImage runs only when the view holds bubble data.
                    imageChatBubbleData?.let(this::bindImage)
                }.interaction)?.onImageDownloadRequested(it)
            }
            // When ratingEnabled is false the whole branch is a no-op: no animation, haptic or
            // callback.
            BRANCH_FEEDBACK_RATE_VIEW -> (payload as FeedbackRatingViewData).run {
                if ((owner as FeedbackRateView).ratingEnabled) {
                    // The shared AnimationHelper is created on first use and reused on later taps.
                    if (AnimationHelper.instance == null) {
                        AnimationHelper.instance = AnimationHelper(null)
                    }
                    // The scale animation and haptic act on the tapped view v, not on the rating
                    // container.
                    AnimationHelper.instance?.scaleView(v, 0.7f, 0.2f, 0.1f)
                    v?.performHaptic()
                    // Single selection: tapping an unselected item clears every item and then
                    // selects it, while tapping the selected item leaves it selected.
                    if (!selected) {
                        owner.ratingItems?.forEach {
                            it.selected = false
                        }
                        // Within this branch selected is false, so the flip always sets it to
                        // true.
                        selected = !selected
                    }
                    // The listener is called on every enabled tap, including repeat taps on the
                    // current choice.
                    owner.listener?.onRatingSelected(this)
                    // Child views are paired with ratingItems by index, so child order must match
                    // the list; a child that is not an ImageView is skipped.
                    owner.ratingItems?.forEachIndexed { index, feedbackRatingViewData ->
                        (owner.getChildAt(index) as? ImageView)?.loadImageWithDefaults(
                            if (feedbackRatingViewData.selected)
                                feedbackRatingViewData.selectedData
                            else
                                feedbackRatingViewData.unSelectedData,
                        )
                    }
                }
            }
            // Only the model's leftAction is sent, together with the holder's adapter position.
            BRANCH_SWITCH_ACTION -> (owner as EditionSwitchViewHolder).interaction.onSwitchLeftClick((payload as EditionSwitcherModel).leftAction, (owner).adapterPosition)
            BRANCH_IMAGE_TEXT_VERTICAL_CLICK -> (owner as EditionImageTextVerticalViewHolder).apply {
                // The footer button is tracked even when the payload listener is null.
                ResourceHelper.logger?.trackingProvider?.trackClick(model?.footerButton)
                (payload as EditionImageTextVerticalViewHolder.ButtonClickListener?)?.onButtonClick(model?.footerButton)
            }
            // The whole item is passed to onItemClick, and only when its action data is
            // CrystalDeliveryRatingClickActionData with a non-empty tabId.
            BRANCH_WRITE_REVIEW_ITEM_CLICK -> (owner as DeliveryOrderItemData).run {
                // Any other action data becomes null, which also fails the tabId check and stops
                // the chain.
                clickAction?.actionData
                    .takeIf { it is CrystalDeliveryRatingClickActionData }
                    ?.let { it as? CrystalDeliveryRatingClickActionData }
                    .takeIf { !it?.tabId.isNullOrEmpty() }
                    ?.let { (payload as WriteReviewViewHolder).listener?.onItemClick(this) }
            }
            // If the alert has no positive action, onSubmit still runs and receives null.
            BRANCH_WRITE_REVIEW_POPUP_SUBMIT -> (owner as AlertPopupHolder).communicator.onSubmit(
                ((payload as AlertData).positiveAction)?.clickAction,
            )
            // Posted on the FAB root, the dimmed overlay while the tooltip shows: a tap there
            // dismisses the tooltip.
            BRANCH_MENU_FAB_SHOW_TOOLTIP -> (owner as MenuFab.FabViewHolder)
                .dismissTooltip(
                    payload as ToolTipConfigData,
                )
            // Payload must be a non-null CharSequence; the tap replaces the owner's text with it.
            BRANCH_TEXT_VIEW_SET_TEXT -> {
                (owner as TextView).text = payload as CharSequence
            }
            // The click is dropped when interaction is null or its get() returns null.
            BRANCH_INFO_RAIL_SNIPPET_ITEM_CLICKED -> (owner as ZInfoRailSnippetItemTypeI).apply {
                interaction?.get()?.onItemClicked(payload as RailItemsData)
            }
            BRANCH_IMAGE_TEXT_SNIPPET_TYPE_29 ->
                (owner as ImageTextSnippetType29View).run {
                    // The end button is tracked first, then its clickAction, possibly null, goes
                    // to the listener passed as payload.
                    ResourceHelper.logger?.trackingProvider?.trackClick(
                        snippetData?.bottomContainer?.endButtonData,
                    )
                    (payload as ImageTextSnippetType29View.Type29Listener?)?.onType29ButtonClicked(
                        snippetData?.bottomContainer?.endButtonData?.clickAction,
                    )
                }
            BRANCH_IMAGE_TEXT_SNIPPET_TYPE_36 ->
                (owner as ImageTextSnippetType36View).apply {
                    // The view's interaction receives the payload data, not the view's own data.
                    interaction?.onMenuItemDescriptionExpanded(payload as ImageTextSnippetDataType36)
                }
            BRANCH_INFO_RAIL_TYPE_4 ->
                (owner as InfoRailType4Data?).let {
                    it?.let {
                        // Only the payload view's interaction receives the action.
                        it.clickAction?.let { clickAction ->
                            (payload as InfoRailType4View).interaction.onInfoRailType4Clicked(
                                clickAction,
                            )
                        }
                    }
                }
            BRANCH_MULTILINE_TEXT_6 -> (owner as MultiLineTextSnippetDataType6).run {
                // The end icon click is tracked on every tap, before expansion changes.
                ResourceHelper.logger?.trackingProvider?.trackClick(
                    midContainer?.endIcon,
                )
                // Toggles expansion: 0 becomes 1 and any other value becomes 0, for example 1
                // becomes 0. A null value is left as is, but the container is still redrawn below.
                midContainer?.isExpanded?.toInt()?.let {
                    midContainer?.isExpanded = if (it == 0) 1 else 0
                }
                (payload as MultiLineTextSnippetType6).showHideMidContainer(this, true)
            }
            // If interaction is null, the argument is never evaluated. Otherwise the !! requires
            // both the owner and its clickAction to be non-null, or the tap throws.
            BRANCH_IMAGE_TEXT_TYPE_24 -> (owner as ZTrailingBlockData?).run {
                ResourceHelper.logger?.trackingProvider?.trackClick(this)
                (payload as ZV2RestaurantCardType4)
                    .interaction
                    ?.onTrailingBlockClicked(this?.clickAction!!)
            }
            // The bottom container's action is fired with a null second argument.
            BRANCH_VIEW_SWITCHER ->
                (owner as CircularViewSwitcherViewImpl).actionListener?.fireAction(
                    (payload as ResBottomContainer).clickAction,
                    null,
                )
            BRANCH_TEXT_BUTTON_TYPE_5 ->
                (owner as ButtonData).run {
                    // The button is tracked before its clickAction, possibly null, goes to the
                    // snippet view's interaction.
                    ResourceHelper.logger?.trackingProvider?.trackClick(this)
                    (payload as TextButtonSnippetType5View).interaction?.onTextButtonSnippetType5Clicked(this.clickAction)
                }
            BRANCH_TEXT_SNIPPET_17 -> {
                (owner as TextSnippetType17Item).apply {
                    // As with the type-5 button, the item is tracked first and then its
                    // clickAction is forwarded.
                    ResourceHelper.logger?.trackingProvider?.trackClick(this)
                    (payload as TextSnippetType17View).interaction?.onTextSnippetType17ItemClicked(this.clickAction)
                }
            }
            BRANCH_CHECK_BOX_TYPE_3_LISTENER -> {
                (owner as ZCheckBoxType3Snippet).apply {
                    // The tracking data is built from the snippet data's tracking list, which may
                    // be null when data is null.
                    ResourceHelper.logger?.trackingProvider?.trackClick(BaseTrackingData.createTrackingData(data?.trackingDataList))
                    // When the snippet has no clickAction of its own but the checkbox has click
                    // data, the tap only toggles the checkbox. In every other case, including null
                    // data, onSuffixClick receives the payload action, which may be null.
                    if (data?.clickAction == null && data?.checkBoxData?.clickActionData != null) {
                        checkBox.toggle()
                    } else {
                        interaction?.onSuffixClick(payload as ActionItemData?)
                    }
                }
            }
            else ->
                (owner as ZTextViewItemViewHolder)
                    .listener.let {
                        // The listener may be null. Payload must be the tapped ZTextView, and it
                        // is sent along with the holder's renderData.
                        it?.onTextClicked(payload as ZTextView, owner.renderData)
                    }
        }
    }

    /**
     * These private ids match the when branches one to one and run from 0 to 28 with no gaps.
     */
    companion object {
        private const val BRANCH_CORE_FEATURES = 0
        private const val BRANCH_INFO_CORE_FEATURES = 1
        private const val BRANCH_SEARCH_PERFORM = 2
        private const val BRANCH_FILTER_SELECTED = 3
        private const val BRANCH_BACK_PRESSED = 4
        private const val BRANCH_FILTER_PILL_CLICKED = 5
        private const val BRANCH_TAB_FLOATING_VIEW = 6
        private const val BRANCH_BALANCE_PAGE_BUTTON = 7
        private const val BRANCH_GIFT_CARD_ORDER_SUMMARY = 8
        private const val BRANCH_ACTION_INPUT_SUBMIT = 9
        private const val BRANCH_BUBBLE_CLICK = 10
        private const val BRANCH_IMAGE_DOWNLOAD = 11
        private const val BRANCH_FEEDBACK_RATE_VIEW = 12
        private const val BRANCH_SWITCH_ACTION = 13
        private const val BRANCH_IMAGE_TEXT_VERTICAL_CLICK = 14
        private const val BRANCH_WRITE_REVIEW_ITEM_CLICK = 15
        private const val BRANCH_WRITE_REVIEW_POPUP_SUBMIT = 16
        private const val BRANCH_MENU_FAB_SHOW_TOOLTIP = 17
        private const val BRANCH_TEXT_VIEW_SET_TEXT = 18
        private const val BRANCH_INFO_RAIL_SNIPPET_ITEM_CLICKED = 19
        private const val BRANCH_IMAGE_TEXT_SNIPPET_TYPE_29 = 20
        private const val BRANCH_IMAGE_TEXT_SNIPPET_TYPE_36 = 21
        private const val BRANCH_INFO_RAIL_TYPE_4 = 22
        private const val BRANCH_MULTILINE_TEXT_6 = 23
        private const val BRANCH_IMAGE_TEXT_TYPE_24 = 24
        private const val BRANCH_VIEW_SWITCHER = 25
        private const val BRANCH_TEXT_BUTTON_TYPE_5 = 26
        private const val BRANCH_TEXT_SNIPPET_17 = 27
        private const val BRANCH_CHECK_BOX_TYPE_3_LISTENER = 28
    }
}
