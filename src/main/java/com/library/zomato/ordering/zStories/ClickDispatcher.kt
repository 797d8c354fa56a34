/*
 * Routes a view click to one of many unrelated handlers: the creator fixes caseIndex, and onClick
 * casts receiver and payload to the pair of types that index expects, then calls that pair's
 * interaction, listener, fragment or view-model method. The order of roles varies by branch, so in
 * cases 0, 2, 4, 19, 20 and 24 receiver holds the data or action and payload holds the view or
 * fragment. No state is kept beyond the three constructor values, so an instance runs the same
 * branch on the same objects on every click. Many branches also report the click through
 * UIKitDataTrackerProviderImpl, ChatEventTracker or the tracking provider reached via
 * ResourceHelper.logger.
 */
package com.library.zomato.ordering.zStories

import android.os.Bundle
import android.view.View
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.dashboard.viewholders.EditionSwitchViewHolder
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.viewholders.EditionButtonViewHolder
import com.zomato.library.editiontsp.misc.views.EditionToolbar
import com.zomato.library.mediakit.reviews.writereview.AlertPopupHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.molecules.CellViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardType7View
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.utils.AnimationHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.LazyBannerViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeader
import payments.zomato.paymentkit.recyclerviewcomponents.imageheader.ImageHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment

/**
 * Shared click listener; [caseIndex] selects which owner/data pair [receiver] and [payload] hold.
 */
class ClickDispatcher(
    val receiver: Any?,
    val caseIndex: Int,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * The View argument can be null; only the animation in case 6, the null check in case 14 and
     * the forced unwrap in case 28 read it, and case 25 shadows it with a local of the same name.
     */
    override fun onClick(v: View?) {
        // Each branch casts to concrete types, so a receiver or payload of the wrong class throws
        // ClassCastException at click time. Casts to non-null types also throw when the value is
        // null. Only the nullable targets in cases 1, 20, 26, 27 and 28 accept null.
        when (caseIndex) {
            0 -> run {
                @Suppress("UNCHECKED_CAST")
                val data = receiver as ZStoryType3Data
                @Suppress("UNCHECKED_CAST")
                val holder = payload as ZStoryFragmentType3

                // Resolves the top container's click action against the fragment's activity before
                // tracking. When topContainer is null, a null action and a null tracking target
                // are passed on.
                resolveActionItemIfPresent(data.topContainer?.clickAction, holder.activity, null, null)
                // Tracking runs after the action, and it runs even when no click action was
                // resolved.
                UIKitDataTrackerProviderImpl.trackAll(data.topContainer, "tap", null, null, null)
            }
            1 -> run {
                @Suppress("UNCHECKED_CAST")
                val data = receiver as GiftCardCustomisationFragment
                @Suppress("UNCHECKED_CAST")
                val actionData = payload as ButtonData?

                // Open the cart only while the fragment is attached to a live activity
                if (data.isAdded) {
                    // The cart opens only when the activity exists and is neither finishing nor
                    // destroyed, and a listener is set. If any check fails, nothing opens, but the
                    // tracking below still runs.
                    data.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                        data.listener?.let { listener ->
                            val requestData = data.viewModel?.getRequestData()
                            val cartFragment = GiftCartFragment()
                            cartFragment.arguments = Bundle().apply {
                                putSerializable("init_model", requestData)
                            }
                            // The new GiftCartFragment goes to the listener with the tag
                            // "GiftCartFragment".
                            listener.onTipSelected(cartFragment, "GiftCartFragment")
                        }
                    }
                }
                // Tracking is independent of the cart-opening block above and needs only non-null
                // button data, so it also fires when the fragment is detached.
                actionData?.let { safeActionData ->
                    val card_id: String? = data.viewModel?.getRequestData()?.cardId
                    val amount: String? = data.viewModel?.getRequestData()?.amount?.toString()
                    val message: String = data.viewModel?.getRequestData()?.message ?: ""
                    // Each parameter is added only when its source is present. For example, cardId
                    // "c1", amount 500 and a null message give {var2="c1", var3="500"} with no
                    // var4. A message of "" still adds var4 with the empty string.
                    val customParams = mutableMapOf<String, Any>().apply {
                        if (card_id != null) {
                            put("var2", "$card_id")
                        }
                        if (amount != null) {
                            put("var3", "$amount")
                        }
                        if (data.viewModel?.getRequestData()?.message != null) {
                            put("var4", "$message")
                        }
                    }
                    UIKitDataTrackerProviderImpl.trackEvent(safeActionData, "tap", customParams)
                }
            }
            2 -> run {
                @Suppress("UNCHECKED_CAST")
                val closedClickAction = receiver as ChatBaseAction
                @Suppress("UNCHECKED_CAST")
                val CLOSED_BANNER_CLICK_ACTION =
                    payload as ChatMainWindowFragment

                // The event name is the literal "CLOSED_BANNER_CLICK_ACTION". The local named
                // CLOSED_BANNER_CLICK_ACTION holds the ChatMainWindowFragment.
                val closedActionEvent = "CLOSED_BANNER_CLICK_ACTION"
                // The named event is tracked before the action runs, with parameters built from
                // the same ChatBaseAction.
                ChatEventTracker.INSTANCE.trackNamedEvent(closedActionEvent, ChatJsonUtils.buildActionParams(closedClickAction))
                // The single action is wrapped in a one-item list and run with
                // ActionOrigin.NO_PROGRESS.
                CLOSED_BANNER_CLICK_ACTION.performActions(listOf(closedClickAction), ActionOrigin.NO_PROGRESS)
            }
            3 -> run {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as LocalMediaViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = payload as LocalMediaItemData

                // When the holder has no interaction, the click does nothing.
                holder.interaction?.onItemClicked(data)
            }
            4 -> run {
                @Suppress("UNCHECKED_CAST")
                val data = receiver as ImageBubbleDataInterface

                @Suppress("UNCHECKED_CAST")
                val imageView = payload as ImageBubbleView

                // The callback depends on the bubble's network state. TO_BE_UPLOADED calls
                // imageBubbleUploadButtonClicked, TO_BE_DOWNLOADED and LOCATION both call
                // onRetryUpload, and every other state ignores the click.
                when (data.imageNetworkState) {
                    ImageNetworkState.TO_BE_UPLOADED -> {
                        imageView.interaction?.imageBubbleUploadButtonClicked(data)
                    }
                    ImageNetworkState.TO_BE_DOWNLOADED -> {
                        imageView.interaction?.onRetryUpload(data)
                    }
                    ImageNetworkState.LOCATION -> {
                        imageView.interaction?.onRetryUpload(data)
                    }
                    else -> {}
                }

            }
            5 -> run {
                @Suppress("UNCHECKED_CAST")
                val rateBottomSheet = receiver as RiderRatingBottomSheet
                @Suppress("UNCHECKED_CAST")
                val it = payload as ButtonData
                // Submission goes through RiderRatingBottomSheet.callSubmitApi, with the sheet and
                // the tapped button data passed explicitly.
                RiderRatingBottomSheet.callSubmitApi(rateBottomSheet, it)
            }
            6 -> run {
                @Suppress("UNCHECKED_CAST")
                val feedbackRateView = receiver as FeedbackRateView
                @Suppress("UNCHECKED_CAST")
                val data = payload as FeedbackRateItem

                // The tapped view is scaled before the item is toggled, and a new AnimationHelper
                // is built on every click.
                AnimationHelper(null).scaleView(v, 0.7f, 0.2f, 0.1f)
                // The toggle is applied to the item from this dispatcher, not to one looked up
                // from the view.
                feedbackRateView.toggleItem(data)
            }
            7 -> run {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as EditionSwitchViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = payload as EditionSwitcherModel

                // Only the right-side action of the switcher model is sent. adapterPosition can be
                // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                holder.interaction.onSwitchRightClick(data.rightAction, holder.adapterPosition)
            }
            8 -> run {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as EditionButtonViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = payload as EditionButtonData

                // The button data goes to the interaction together with the holder's current
                // adapter position, which may be -1 once the holder is unbound.
                holder.interaction.onButtonClicked(data, holder.adapterPosition)
            }
            9 -> run {
                @Suppress("UNCHECKED_CAST")
                val view = receiver as EditionToolbar
                @Suppress("UNCHECKED_CAST")
                val data = payload as ButtonData

                // The toolbar's stored activity reference is passed along with the button data. If
                // interaction is null, the click does nothing.
                view.interaction?.onButtonClick(view.activityRef, data)
            }
            10 -> run {
                @Suppress("UNCHECKED_CAST")
                val alert = receiver as AlertPopupHolder
                @Suppress("UNCHECKED_CAST")
                val alertData = payload as AlertData

                // Only the negative action is read here. If alertData.negativeAction is null,
                // onDiscard still fires, with a null click action.
                val communicator = alert.communicator
                val negativeActionData = alertData.negativeAction
                communicator.onDiscard(negativeActionData?.clickAction)
            }
            12 -> run {
                @Suppress("UNCHECKED_CAST")
                val listener = receiver as AtomicSnippetListener
                @Suppress("UNCHECKED_CAST")
                val data = payload as ActionItemData

                // The ActionItemData is forwarded unchanged. If the listener has no interaction,
                // the click does nothing.
                listener.interaction?.handleButtonClickInteraction(data)
            }
            13 -> run {
                @Suppress("UNCHECKED_CAST")
                val view = receiver as RadioButtonType3View
                @Suppress("UNCHECKED_CAST")
                val data = payload as ZRadioButton3Data

                // The radio button data is forwarded unchanged. If interaction is null, the click
                // does nothing.
                view.interaction?.onRadioButtonSnippet3ButtonClicked(data)
            }
            14 -> run {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as CellViewHolder
                @Suppress("UNCHECKED_CAST")
                val data = payload as ZCellData

                // The cell action fires only for a real view. The cell's current state and adapter
                // position are read at click time, not when the listener was created.
                if (v != null) {
                    holder.interaction.onCellAction(data, data.state, holder.adapterPosition)
                }
            }
            15 -> run {
                @Suppress("UNCHECKED_CAST")
                val view = receiver as CrystalSnippetType1
                @Suppress("UNCHECKED_CAST")
                val smallItemData = payload as CrystalSnippetDataType1

                // The interaction is called before tracking. Tracking needs disableClickTracking()
                // to be false and both the logger and its tracking provider to be set.
                view.interaction?.onCrystalSnippet1Clicked(smallItemData)
                if (!smallItemData.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                        tracker.trackClick(smallItemData)
                    }
                }
            }
            16 -> run {
                @Suppress("UNCHECKED_CAST")
                val view = receiver as CrystalSnippetType6View
                @Suppress("UNCHECKED_CAST")
                val it = payload as CrystalSnippetDataType6

                // If interaction is null, the click does nothing.
                view.interaction?.onSnippetClick(it)
            }
            17 -> run {
                @Suppress("UNCHECKED_CAST")
                val view = receiver as CrystalSnippetV2Type1
                @Suppress("UNCHECKED_CAST")
                val it = payload as CrystalSnippetDataType1

                // This follows the same steps as case 15 with the V2 view: callback first, then
                // click tracking unless it is disabled on the data.
                view.interaction?.onCrystalSnippet1Clicked(it)
                if (!it.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                        tracker.trackClick(it)
                    }
                }
            }
            18 -> run {
                @Suppress("UNCHECKED_CAST")
                val adapter = receiver as MultiCarouselView.CarouselPagerAdapter
                @Suppress("UNCHECKED_CAST")
                val it = payload as ZMultiScrollViewRvDataItem

                // The carousel item goes to the adapter's item click listener, if one is set.
                adapter.itemClickListener?.onItemClicked(it)
            }
            19 -> run {
                @Suppress("UNCHECKED_CAST")
                val data = receiver as MultiLineTextSnippetDataType6
                @Suppress("UNCHECKED_CAST")
                val view = payload as MultiLineTextSnippetType6

                // Toggles the mid container's expanded flag: 0 becomes 1, and any other value, for
                // example 1 or 2, becomes 0. A null container or null flag leaves the data
                // unchanged.
                data.midContainer?.let { midContainer ->
                    midContainer.isExpanded?.let { expanded ->
                        val newValue = if (expanded.toInt() == 0) 1 else 0
                        data.midContainer?.isExpanded = (
                            newValue
                        )
                    }
                }
                // The mid container is re-rendered from the data even when no toggle happened. The
                // second argument is passed as true.
                view.showHideMidContainer(data, true)
            }
            20 -> run {
                @Suppress("UNCHECKED_CAST")
                val block = receiver as ZTrailingBlockData?
                @Suppress("UNCHECKED_CAST")
                val view = payload as ZV2RestaurantCardType4

                // Tracking runs before the interaction, and it receives the block even when the
                // block is null.
                ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                    tracker.trackClick(block)
                }
                // Only the block's click action is passed to the card's interaction.
                view.interaction?.onTrailingBlockClicked(block?.clickAction!!)
            }
            21 -> run {
                @Suppress("UNCHECKED_CAST")
                val view = receiver as V2RestaurantCardType7View
                @Suppress("UNCHECKED_CAST")
                val data = payload as V2RestaurantCardDataType7

                // The bottom item is looked up only when an interaction is set. Only index 0 of
                // bottomItems is used, and its click action is passed whether it is null or not.
                view.interaction?.let { interaction ->
                    val item: ImageTitleWithGradientData? = getItemAt(0, data.bottomItems)
                    interaction.onResV2Type7BottomItemClicked(item?.clickAction)
                }
            }
            22 -> run {
                @Suppress("UNCHECKED_CAST")
                val viewSwitcherViewImpl = receiver as CircularViewSwitcherViewImpl
                @Suppress("UNCHECKED_CAST")
                val data = payload as ResBottomContainer

                // The bottom container's click action is fired with a null second argument. If no
                // action listener is set, the click does nothing.
                viewSwitcherViewImpl.actionListener?.fireAction(data.clickAction, null)
            }
            23 -> run {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as TimelineType2VH
                @Suppress("UNCHECKED_CAST")
                val footerContainer = payload as FooterContainer

                // The callback fires only when the right icon carries a click action. Tracking happens only when the icon exists and has not disabled click
                // tracking.
                footerContainer.rightIcon?.clickAction?.let { holder.interaction?.onTimelineFooterRightIconClicked(it) }
                // Tracking is keyed on the right icon itself, so it can run even when that icon
                // has no click action.
                footerContainer.rightIcon?.let { clickableTrackingData ->
                    if (!clickableTrackingData.disableClickTracking()) {
                        ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                            tracker.trackClick(clickableTrackingData)
                        }
                    }
                }
            }
            24 -> run {
                @Suppress("UNCHECKED_CAST")
                val bgLayoutData = receiver as BGLayoutType6Data
                @Suppress("UNCHECKED_CAST")
                val holder = payload as HorizontalListOverlayViewHolder

                // Unlike the trailing-block branch, tracking here uses ResourceHelper.logger.
                // It runs before the listener, and it is skipped when no provider is set.
                ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                    tracker.trackClick(bgLayoutData)
                }
                // The listener is given the layout data's click action, after tracking has run.
                holder.listener?.onBGActionButtonClicked(bgLayoutData.getClickAction())
            }
            25 -> run {
                @Suppress("UNCHECKED_CAST")
                val holder = receiver as ZTextViewItemViewHolder
                @Suppress("UNCHECKED_CAST")
                val v = payload as ZTextView

                // The ZTextView from payload, not the clicked view, is sent together with the
                // holder's renderData as read at click time.
                holder.listener?.onTextClicked(v, holder.renderData)
            }
            26 -> run {
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as LazyBannerViewHolder.BannerCallback?
                @Suppress("UNCHECKED_CAST")
                val it = payload as BannerData

                // A null callback means the click does nothing.
                callback?.onBannerClicked(it)
            }
            27 -> run {
                @Suppress("UNCHECKED_CAST")
                val clickListener =
                    receiver as ImageHeaderViewHolder.ClickListener?
                @Suppress("UNCHECKED_CAST")
                val data = payload as ImageHeader

                // The image header data goes to the click listener, if one exists.
                clickListener?.onClick(data)
            }
            28 -> run {
                @Suppress("UNCHECKED_CAST")
                val listener = receiver as PaymentOptionViewHolder.PaymentOptionListener?
                @Suppress("UNCHECKED_CAST")
                val option = payload as PaymentOption

                // The clicked view and the payment option are forwarded to onItemLongClick, even
                // though this runs on a normal click.
                listener?.onItemLongClick(v!!, option)
            }
            else -> run {
                // Any index not matched above, such as 11, 29 or a negative value, reaches this
                // branch. The receiver and payload must then be a ManageParentFragment and a
                // ButtonData, or the casts throw.
                @Suppress("UNCHECKED_CAST")
                val parent = receiver as ManageParentFragment
                @Suppress("UNCHECKED_CAST")
                val action = payload as ButtonData

                // The submit button's loader is shown first, so it is visible before tracking runs
                // and the action is dispatched.
                parent.submitButton?.showLoader(true)
                ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
                    tracker.trackClick(action)
                }
                // The button's click action is handed to the shared view model, which owns the
                // rest of the flow.
                parent.sharedViewModel.actionItem(action.clickAction)
            }
        }
    }
}
