/*
 * Routes a tap from many different screens through one View.OnClickListener: the constructor fixes
 * an actionId, an owner and a payload, and onClick picks a branch by actionId and casts owner and
 * payload to the types that branch expects. Each branch then forwards the event to a listener,
 * view model, fragment or helper reached through the owner, often with tracking, lifecycle checks
 * or a small animation around the call. The pairing of id, owner type and payload type is the
 * contract callers must keep, because a wrong pairing fails at the cast. Ids without their own
 * branch fall into the carousel handling at the end.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLinkViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.referralScratchCard.data.DetailedScratchCardData
import com.library.zomato.ordering.referralScratchCard.view.DetailedScratchCardActivity
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zStories.ScreenshotActionCallback
import com.library.zomato.ordering.zStories.ViewSnapshotView
import com.library.zomato.ordering.zStories.ZStoryFragmentType2
import com.library.zomato.ordering.zStories.ZStoryFragmentType3
import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.genericsheet.SheetButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.LoopPagerAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.zdatakit.utils.AppIntentUtils
import com.zomato.ui.lib.utils.AnimationHelper
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

/**
 * Holds the three values each click needs. actionId selects the branch, owner is the object whose
 * listener or model receives the event, and payload carries the data. In most branches owner is
 * the holder, fragment or view and payload is the data. For ids 13, 17, 25 and 28 the roles are
 * swapped: owner is the data and payload is the activity, fragment or holder. Callers must pass
 * arguments in the order that the branch casts them.
 */
class ClickActionDispatcher(
    val owner: Any?,
    val actionId: Int,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Each branch casts with `as`, so a non-null value of the wrong type throws
     * ClassCastException. Where the target type is nullable (`as T?`), a null value is accepted
     * and the branch skips its work through safe calls. The clicked view v is read only by the
     * product-story, feedback-rate and social-action branches.
     */
    override fun onClick(v: View) {
        // Any id not matched below, including DISPATCH_CAROUSEL_ITEM and any number outside 0 to
        // 28, goes to the else branch.
        when (actionId) {
            // Hands the group's data to the holder's communicator as an add click.
            DISPATCH_CUSTOMISATION -> {
                (owner as CustomisationGroupViewHolder)
                    .communicator.onAddClicked(payload as MenuCustomisationGroupTemplate1Data)
            }
            DISPATCH_PROMO_HEADER -> {
                val holder = owner as PromoHeaderViewHolder
                val data = payload as PromoHeaderDataWrapper
                // The listener is optional: when it is null the click action is dropped, but the
                // tap is still tracked on the next line, even when promoHeaderData or its button
                // is null.
                holder.listener?.onActionClicked(data.promoHeaderData?.button?.clickAction)
                UIKitDataTrackerProviderImpl.trackAll(data.promoHeaderData?.button, "tap", null, null, null)
            }
            DISPATCH_CART_CREDITS -> {
                val holder = owner as CartCreditsVH
                val data = payload as CartCreditsData
                // With no popup object the tap does nothing; otherwise the popup goes to
                // creditsClickListener.
                data.popupObject?.let {
                    holder.creditsClickListener.onPopupClicked(it)
                }
            }
            DISPATCH_CART_HEADER -> {
                val holder = owner as CartHeaderViewHolder
                val data = payload as CartHeaderData
                // bottomButton is read without a safe call, and only its clickAction is passed on;
                // a null actionListener drops it.
                holder.actionListener?.onItemAction(data.bottomButton.clickAction)
            }
            DISPATCH_CART_LOCATION -> {
                val holder = owner as CartLocationViewHolder
                val data = payload as CartLocationData
                // When primaryaction is missing, null is passed to onActionClick, as long as the
                // listener exists.
                holder.actionListener?.onActionClick(data.primaryaction?.clickAction)
            }
            DISPATCH_CART_ITEM_EDIT -> {
                val holder = owner as CartItemViewHolder
                val orderItem = payload as OrderItem
                // Passes the item together with the holder's current position and the literal
                // true.
                holder.listener?.onClickEditCustomizations(orderItem, holder.getItemPosition(), true)
            }
            DISPATCH_CART_LINK -> {
                val holder = owner as CartLinkViewHolder
                val data = payload as CartApplyPromoData
                // All three apply-promo fields are passed as they are, whichever of them is null.
                holder.listener?.onLinkClicked(data.applyPopupObject, data.clickAction, data.state)
            }
            // Closes the out-of-stock recommendation sheet after one of two paths: it either posts
            // the button's own click action or replaces cart entries with the recommended items.
            DISPATCH_OOS_RECOMMEND_DISMISS -> {
                val fragment = owner as CartOosRecommendationFragment
                // A null button, or one without a clickAction, takes the replace-cart path below.
                val buttonData = payload as ButtonData?
                fragment.resolveDismissAction = false
                // Setting resolveDismissAction to false is not conditional: it happens on every
                // path, and before dismiss(). Without a viewModel, the fragment still dismisses
                // and the cart stays unchanged.
                fragment.viewModel?.let { model ->
                    if (buttonData?.clickAction != null) {
                        // The action is posted to actionItemLiveData for its observers, and the
                        // cart is left untouched on this path.
                        model.actionItemLiveData.value = buttonData.clickAction
                    } else {
                        // Replace the cart's selection with the recommended items
                        val selectedItems = model.repo.parentSharedModel.selectedItems
                        // For each recommended key, the key is first dropped from the map returned
                        // by cartRepo.selectedItems, then every recommended item is added
                        // with its own quantity. For example, recommendation {A: [x×2]} drops A
                        // and adds x with quantity 2.
                        for ((key, value) in model.repo.childSharedModel.selectedItems) {
                            if (selectedItems.containsKey(key)) {
                                selectedItems.remove(key)
                            }
                            for (item in value) {
                                // Each item keeps its own quantity, so recommending x×2 and y×1
                                // under one key makes two separate add calls.
                                model.repo.parentSharedModel.addOrderItemInCart(item, item.quantity)
                            }
                        }
                        // refreshCart runs once after every key has been processed, not once per
                        // item.
                        model.repo.parentSharedModel.refreshCart()
                    }
                }
                fragment.dismiss()
            }
            // A null payload passes null as the secondary button.
            DISPATCH_LOCATION_CORRECTION -> {
                (owner as LocationCorrectionPromptFragment)
                    .handleButtonClick((payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?)?.secondaryButton)
            }
            DISPATCH_AUDIO_WAVE -> {
                val audioPlayerViewModel = owner as SeekBarViewModel
                val gate = payload as AudioRecordingGate?
                if (audioPlayerViewModel.isPaused.value == 1) audioPlayerViewModel.pause() else audioPlayerViewModel.play()
                // The label sent to the gate comes from isPaused as read after that call. A 1
                // sends "play", a 0 sends "pause", and any other value, including null, sends
                // nothing.
                if (audioPlayerViewModel.isPaused.value == 1) {
                    gate?.setAudioPath("play")
                } else if (audioPlayerViewModel.isPaused.value == 0) {
                    gate?.setAudioPath("pause")
                }
            }
            DISPATCH_ORDER_HISTORY_AUDIO -> {
                val holder = owner as OrderHistoryViewHolder
                val data = payload as OrderItemCardData
                // Reports the holder's adapter position with a literal 0 to the item listener;
                // with no listener the tap does nothing.
                holder.itemListener?.let {
                    data.tabId
                    it.onItemAction(holder.adapterPosition, 0)
                }
            }
            DISPATCH_POC_ACTION -> {
                val fragment = owner as POCFragment
                val data = payload as ButtonData
                // onButtonClick runs before handleAction, and both calls use the same button.
                // handleAction receives the button's click action and a null second argument.
                fragment.viewModel.onButtonClick(data)
                fragment.viewModel.handleAction(
                    data.clickAction,
                    null
                )
            }
            DISPATCH_SCRATCH_COPY -> {
                val activity = owner as ReferralScratchCardDetailActivity
                val container = payload as ScratchCardCopyContainer
                // The copied text is taken only when the copy icon's action data is
                // CopyToClipboardData; otherwise the text argument is null, and the order_copied
                // string is still passed as the message.
                AppIntentUtils.copyToClipboard(
                    activity,
                    (container.copyIcon?.clickAction?.actionData as? CopyToClipboardData)?.text,
                    ResourceHelper.getString(R.string.order_copied)
                )
            }
            DISPATCH_DETAILED_SCRATCH_BUTTON -> {
                val data = owner as DetailedScratchCardData.BottomContainerData
                val activity = payload as DetailedScratchCardActivity
                // Without a click action on the button, neither tracking nor the action runs.
                data.button?.clickAction?.let { action ->
                    UIKitDataTrackerProviderImpl.trackAll(data.button, "tap", null, null, null)
                    // The action is resolved only while the activity is neither finishing nor
                    // destroyed, but tracking has already happened by this point.
                    activity.takeIf { !(it.isFinishing or it.isDestroyed) }?.let {
                        resolveActionItemWithDefaults(action, it)
                    }
                }
            }
            DISPATCH_FILTER_CHECKBOX -> {
                // A null row skips the click entirely.
                val rowData = owner as FilterObject.FilterItem?
                val box = payload as Ref.ObjectRef<View>
                // The box's element must be a ZCheckBox. performClick runs that checkbox's own
                // click handling, so tapping the row behaves like tapping the box.
                if (rowData != null) {
                    (box.element as ZCheckBox).performClick()
                }
            }
            DISPATCH_TV_SHARE -> {
                (owner as TvShowDetailActivity).let {
                    // Delegates to the activity's static shareTvShow with the payload cast to
                    // ShareData.
                    TvShowDetailActivity.shareTvShow(it, payload as ShareData)
                }
            }
            DISPATCH_OFFERS_STORY_SHARE -> {
                // Nothing in this branch runs unless the fragment's activity exists and is neither
                // finishing nor destroyed.
                val holder = owner as ZStoryFragmentType2
                val data = payload as ZStoryType2Data?
                (holder.activity?.takeIf { !(it.isFinishing or it.isDestroyed) })?.let {
                    // tracking
                    UIKitDataTrackerProviderImpl.trackAll(data?.bottomContainer, "tap", null, null, null)
                    // data and bottomContainer are asserted non-null, so a null payload throws
                    // after tracking has run. Only actionType "screenshot" builds a snapshot;
                    // every other type goes to SnippetInteractionProvider.
                    if (data!!.bottomContainer!!.clickAction?.actionType == "screenshot") {
                        (data.bottomContainer?.clickAction?.actionData as? ScreenshotActionData)?.let { screenshotData ->
                            var parentLayout: FrameLayout? = null
                            // Snapshot views are built only while the fragment is attached and its
                            // activity is alive. Otherwise parentLayout stays null, and the
                            // screenshot data receives a WeakReference that holds null.
                            if (holder.isAdded && !(holder.activity?.isFinishing ?: false)
                                && !(holder.activity?.isDestroyed ?: false)) {
                                holder.activity?.let { activity ->
                                    // Off-screen copy of the story views used for the screenshot
                                    val frameLayout = FrameLayout(activity).apply {
                                        // The frame fills the parent's width and takes its height
                                        // from its content.
                                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT)
                                    }
                                    // parentLayout keeps the frame outside this block so it can be
                                    // handed to the screenshot data afterwards.
                                    parentLayout = frameLayout
                                    // The vertical layout stacks the foreground snapshots,
                                    // centered horizontally and positioned with CENTER_VERTICAL
                                    // gravity inside the frame.
                                    val snapshotLayout = LinearLayout(activity).apply {
                                        orientation = LinearLayout.VERTICAL
                                        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT).also {
                                            it.gravity = Gravity.CENTER_VERTICAL
                                        }
                                        gravity = Gravity.CENTER_HORIZONTAL
                                    }
                                    frameLayout.removeAllViews()
                                    snapshotLayout.removeAllViews()
                                    // The background snapshot is added to the frame first, so it
                                    // is drawn beneath the vertical layout that is added after it.
                                    holder.backgroundImage?.let {
                                        val viewSnapShot = ViewSnapshotView(it.context, it).apply {
                                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.MATCH_PARENT)
                                        }
                                        frameLayout.addView(viewSnapShot)
                                    }
                                    // Each view that exists is copied into a ViewSnapshotView and
                                    // stacked in this order: top image, title, tag, snippet list.
                                    // A missing view is skipped along with its margins.
                                    holder.topImageView?.let {
                                        val viewSnapShot = ViewSnapshotView(it.context, it).apply {
                                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                holder.resources.getDimensionPixelSize(R.dimen.size_40)).apply {
                                                topMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                leftMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                rightMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            }
                                        }
                                        snapshotLayout.addView(viewSnapShot)
                                    }
                                    holder.titleView?.let {
                                        val viewSnapShot = ViewSnapshotView(it.context, it).apply {
                                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                topMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                leftMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                rightMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            }
                                        }
                                        snapshotLayout.addView(viewSnapShot)
                                    }
                                    holder.storyTag?.let {
                                        val viewSnapShot = ViewSnapshotView(it.context, it).apply {
                                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                // The tag and the snippet list use the loose top
                                                // spacing, while the top image and title use the
                                                // extra spacing. Only the snippet list also gets a
                                                // bottom margin.
                                                topMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                leftMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                rightMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            }
                                        }
                                        snapshotLayout.addView(viewSnapShot)
                                    }
                                    holder.snippetRecyclerView?.let {
                                        val viewSnapShot = ViewSnapshotView(it.context, it).apply {
                                            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                                topMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                leftMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                rightMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                bottomMargin = holder.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                            }
                                        }
                                        snapshotLayout.addView(viewSnapShot)
                                    }
                                    // Adding the layout last places it above the background
                                    // snapshot in the frame.
                                    frameLayout.addView(snapshotLayout)
                                    // Alpha 0 keeps the copy invisible while attaching it to
                                    // containerLayout lets it be laid out.
                                    frameLayout.alpha = 0f
                                    // When containerLayout is null, the frame is never attached,
                                    // but it is still handed to the screenshot data.
                                    holder.containerLayout?.addView(frameLayout)
                                }
                            }
                            // A WeakReference does not keep the frame alive on its own.
                            // shouldShare is set whether or not a frame was built.
                            screenshotData.view = WeakReference(parentLayout)
                            screenshotData.shouldShare = true
                        }
                        // The host receives the click action with a ScreenshotActionCallback for
                        // the same action and fragment. This runs even when the action data is not
                        // ScreenshotActionData, and nothing runs when host is null.
                        OrderingUtils.host?.handleItemAction(
                            it,
                            data.bottomContainer?.clickAction,
                            ScreenshotActionCallback(data.bottomContainer?.clickAction, holder))
                    } else {
                        // Non-screenshot actions go through a SnippetInteractionProvider tagged
                        // with the zstories interaction source.
                        val interaction = SnippetInteractionProvider(
                            activity = it,
                            interactionSource = "key_interaction_source_zstories_page")
                        interaction.handleClick(data.bottomContainer?.clickAction)
                    }
                }
            }
            DISPATCH_PRODUCT_STORY_SHARE -> {
                val data = owner as ZStoryType3Data
                val holder = payload as ZStoryFragmentType3
                // FLAG_IGNORE_GLOBAL_SETTING makes the haptic feedback play even when the user's
                // haptic setting is off. It fires before, and regardless of, the checks below.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                // Tracking runs only when a share icon exists, and it runs even if the fragment is
                // detached.
                data.shareIcon?.let { shareIcon ->
                    UIKitDataTrackerProviderImpl.trackAll(shareIcon, "tap", null, null, null)
                }
                (holder.takeIf { holder.isAdded })?.let {
                    // The share click action is performed through the logger only while the
                    // fragment is attached and its activity is neither finishing nor destroyed.
                    it.activity?.takeIf { activity -> !activity.isFinishing and !activity.isDestroyed }?.let { activity ->
                        com.zomato.crystal.data.ResourceHelper.logger?.performAction(activity, data.shareIcon?.clickAction)
                    }
                }
            }
            DISPATCH_GIFT_CARD_BUTTON -> {
                val fragment = owner as GiftCardCustomisationFragment
                val data = payload as ButtonData
                (fragment.takeIf { fragment.isAdded })?.let {
                    it.activity?.takeIf { activity -> !activity.isFinishing and !activity.isDestroyed }?.let { activity ->
                        data.clickAction?.let { action ->
                            OrderingUtils.host?.handleItemAction(activity, action, null)
                            // Tracking follows the host call and happens only with a click action
                            // and a live activity. It still runs when host is null.
                            UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
                        }
                    }
                }
            }
            DISPATCH_TOOLTIP_DISMISS -> {
                val listener = owner as NitroTooltip.ActionListener?
                val helper = payload as NitroTooltipHelper
                // A null listener leaves the tooltip open; otherwise the primary click runs before
                // the helper's tooltip is dismissed.
                listener?.let {
                    it.onPrimaryClick()
                    helper.tooltip?.dismiss()
                }
            }
            // Passes the header data, possibly null, to the fragment's switch-order handler.
            DISPATCH_ORDERS_SWITCH_ORDER -> {
                (owner as CrystalFragmentV2).onSwitchOrderClicked(payload as HeaderData?)
            }
            DISPATCH_SUSHI5_FEEDBACK_RATE -> {
                val view = owner as FeedbackRateView
                val item = payload as FeedbackRateItem
                // The scale animation runs on the tapped view v, not on the FeedbackRateView, and
                // toggleItem is called right away without waiting for it.
                AnimationHelper(null).scaleView(v, 0.85f, 0.1f, 0.05f)
                view.toggleItem(item)
            }
            DISPATCH_SUSHI5_TAG_INPUT -> {
                val layout = owner as TagInputLayout
                val tag = payload as ReviewTagItemData
                // With no inputListener the selected tag is dropped.
                layout.inputListener?.onTagSelected(tag)
            }
            DISPATCH_SOCIAL_ACTION -> {
                val snippet = owner as SocialActionSnippet
                // The network check applies only when actionNetworkDependent is true. If the
                // action depends on the network and there is no connection, the tap does nothing.
                if (!snippet.actionNetworkDependent || NetworkUtils.isNetworkConnected(snippet.context)) {
                    // Without an active session, the login screen opens with source "ReviewLike"
                    // if an activity can be found from the context, and the like state stays as it
                    // was.
                    if (!SpannableTextUtils.isLegacySessionActive()) {
                        CommonUtils3.findActivity(snippet.context)?.let { AppNavigator.openLogin(false, it, "ReviewLike", null) }
                    } else {
                        // The like state is flipped locally and animated before the payload
                        // listener hears of the click. The payload is cast to ViewClickListener
                        // only on this path.
                        snippet.updateLikeState(!snippet.liked, true)
                        GlowAnimations.getInstance().playScaleSpring(snippet.likeContainer, 100, 0.7f, 0.2f, 0.1f)
                        (payload as ViewClickListener).onClick(v)
                    }
                }
            }
            DISPATCH_SNIPPET_ACTION_BUTTON -> {
                val listener = owner as AtomicSnippetListener
                val action = payload as ActionItemData
                // A null interaction drops the action item.
                listener.interaction?.handleButtonClickInteraction(action)
            }
            DISPATCH_ZBUTTON_TRACK_AND_PERFORM_ACTION -> {
                val buttonData = owner as ZButtonItemData
                val holder = payload as ZButtonViewHolder
                // Click tracking runs first, whether or not the button has a click action.
                com.zomato.crystal.data.ResourceHelper.logger
                    ?.trackingProvider
                    ?.let { provider ->
                        provider.trackClick(buttonData)
                    }
                buttonData.clickAction?.let {
                    // The second argument is true only when the button's identifier is
                    // OPEN_O2_MENU.
                    holder.clickHandler?.onActionItemClicked(
                        it,
                        buttonData.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU)
                }
                // A DinePaymentStatusActionRunnable built with the holder and 25 is posted on the
                // button 100 ms later, whether or not a click action was dispatched.
                holder.zButton.postDelayed(DinePaymentStatusActionRunnable(holder, 25), 100)
            }
            DISPATCH_CRYSTAL_TYPE1_LEFT_IMAGE -> {
                val crystalView = owner as CrystalSnippetV2Type1
                val data = payload as CrystalSnippetDataType1?
                val cb = crystalView.interaction
                // onLeftImageClicked runs only when both the data and the view's interaction are
                // non-null.
                data?.let { cb?.onLeftImageClicked(it) }
            }
            DISPATCH_CRYSTAL_TYPE2_LEFT_IMAGE -> {
                val crystalView = owner as CrystalSnippetView
                val data = payload as CrystalSnippetDataType2?
                val cb = crystalView.interaction
                // Same rule as the type 1 branch, for the type 2 snippet view and data.
                data?.let { cb?.onLeftImageClicked(it) }
            }
            DISPATCH_SHEET_BUTTON -> {
                val data = owner as ActionSheetButtonData
                val holder = payload as SheetButtonViewHolder
                // Only a button that has a click action reaches the holder's listener, and a null
                // listener drops it.
                data.clickAction?.let {
                    holder.listener?.onActionClicked(it)
                }
            }
            else -> {
                // Reached for DISPATCH_CAROUSEL_ITEM and for every id without its own branch. Any
                // such id must therefore come with a LoopPagerAdapter owner and a
                // CarouselGalleryItem payload, or the cast throws.
                val adapter = owner as LoopPagerAdapter
                val item = payload as CarouselGalleryItem
                adapter.interaction?.onCarouselGalleryItemClicked(item)
            }
        }
    }

    /**
     * Ids 0 to 29, each distinct. The when in onClick matches ids 0 to 28 by name, and the last id
     * is left to the else branch.
     */
    companion object {
        const val DISPATCH_CUSTOMISATION = 0
        const val DISPATCH_PROMO_HEADER = 1
        const val DISPATCH_CART_CREDITS = 2
        const val DISPATCH_CART_HEADER = 3
        const val DISPATCH_CART_LOCATION = 4
        const val DISPATCH_CART_ITEM_EDIT = 5
        const val DISPATCH_CART_LINK = 6
        const val DISPATCH_OOS_RECOMMEND_DISMISS = 7
        const val DISPATCH_LOCATION_CORRECTION = 8
        const val DISPATCH_AUDIO_WAVE = 9
        const val DISPATCH_ORDER_HISTORY_AUDIO = 10
        const val DISPATCH_POC_ACTION = 11
        const val DISPATCH_SCRATCH_COPY = 12
        const val DISPATCH_DETAILED_SCRATCH_BUTTON = 13
        const val DISPATCH_FILTER_CHECKBOX = 14
        const val DISPATCH_TV_SHARE = 15
        const val DISPATCH_OFFERS_STORY_SHARE = 16
        const val DISPATCH_PRODUCT_STORY_SHARE = 17
        const val DISPATCH_GIFT_CARD_BUTTON = 18
        const val DISPATCH_TOOLTIP_DISMISS = 19
        const val DISPATCH_ORDERS_SWITCH_ORDER = 20
        const val DISPATCH_SUSHI5_FEEDBACK_RATE = 21
        const val DISPATCH_SUSHI5_TAG_INPUT = 22
        const val DISPATCH_SOCIAL_ACTION = 23
        const val DISPATCH_SNIPPET_ACTION_BUTTON = 24
        const val DISPATCH_ZBUTTON_TRACK_AND_PERFORM_ACTION = 25
        const val DISPATCH_CRYSTAL_TYPE1_LEFT_IMAGE = 26
        const val DISPATCH_CRYSTAL_TYPE2_LEFT_IMAGE = 27
        const val DISPATCH_SHEET_BUTTON = 28
        /**
         * Has no branch of its own, so it is handled by the else branch.
         */
        const val DISPATCH_CAROUSEL_ITEM = 29
    }
}
