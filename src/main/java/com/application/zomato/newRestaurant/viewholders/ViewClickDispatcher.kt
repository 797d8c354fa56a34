/*
 * Routes clicks from many unrelated views through one View.OnClickListener. Each instance carries
 * an integer kind in decorator, a sender and two untyped parameters. onClick casts these three to
 * the types that kind expects, calls the sender's interaction or listener, and in most kinds also
 * records tracking. The primary constructor takes all four values directly, while the two
 * secondary constructors fix the kind (12 and 3) and place their arguments in the slots that kind
 * reads. The dispatcher never changes its own fields; the only state changed is in the objects
 * passed in, such as the masked/unmasked toggle of kind 10.
 */
package com.application.zomato.newRestaurant.viewholders

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselPagerAdapter
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarView3
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider.AtomicTrackingHelper
import com.zomato.ui.atomiclib.utils.recyclerview.AlertViewHolder
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.BottomSnippetData

/**
 * Click listener shared by several views; [decorator] selects which view's click is handled.
 */
class ViewClickDispatcher(
    @JvmField val sender: Any?,
    @JvmField val decorator: Int,
    @JvmField val firstParam: Any?,
    @JvmField val secondParam: Any?,
) : View.OnClickListener {

    /**
     * Decorator 12 has no case of its own, so it falls to the else branch, which casts firstParam
     * to ManageParentFragment and secondParam to ButtonData. That is why the fragment goes second
     * and the button last in the delegation: swapping them would make the click throw
     * ClassCastException.
     */
    constructor(
        bottomSnippetData: BottomSnippetData?,
        rightButton: ButtonData?,
        manageParentFragment: ManageParentFragment?,
    ) : this(bottomSnippetData, 12, manageParentFragment, rightButton)

    /**
     * The crystal type 6 right icon tap (CrystalSnippetType6View builds it so): decorator 3, with the
     * icon in firstParam and the snippet data in secondParam.
     */
    constructor(
        snippetView: CrystalSnippetType6View?,
        iconData: IconData?,
        data: CrystalSnippetDataType6?,
    ) : this(snippetView, 3, iconData, data)

    /**
     * Every branch uses as-casts that are only checked at click time. A dispatcher built with a
     * decorator whose sender or parameters have other types is accepted at construction and only
     * throws when tapped. Only kinds 4 and 7 cast their listener to a nullable type; elsewhere a
     * null parameter also throws.
     */
    override fun onClick(view: View) {
        when (decorator) {
            0 -> {
                // The bare cast smart-casts sender for the rest of the branch; every case opens
                // this way.
                sender as DiningDetailsView
                val itemData = firstParam as ActionItemData
                val buttonData = secondParam as ButtonData
                // The action item is forwarded with false as the second argument. The ButtonData
                // is used only for trackAll with "tap", which runs even when interaction is null.
                sender.interaction?.onActionItemClicked(itemData, false)
                UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
            }
            1 -> {
                sender as CartDeliveryInstructionView
                val cartDeliveryInstructionData = firstParam as CartDeliveryInstructionData
                val buttonData = secondParam as ButtonData
                // The click action comes from the data's own topRightButton, not from the
                // ButtonData in secondParam. If topRightButton is null, null is passed as the
                // action.
                sender.interaction?.onCartDeliveryInstructionButtonClicked(
                    cartDeliveryInstructionData,
                    cartDeliveryInstructionData.topRightButton?.clickAction,
                )
                // This runs after the callback and also when interaction is null.
                sender.checkBottomItemCount()
                // Tracking is skipped when the button opts out. Otherwise it needs both a logger
                // and a tracking provider and does nothing if either is null. Kinds 2, 8 and 9
                // repeat this pattern.
                if (!buttonData.disableClickTracking()) {
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            buttonData,
                            null,
                        )
                    }
                }
            }
            2 -> {
                sender as CrystalSnippetType2View
                val crystalSnippetDataType2 = firstParam as CrystalSnippetDataType2
                val buttonData = secondParam as ButtonData
                // Unlike kind 1, only the snippet data is passed, with no separate click action,
                // and no follow-up call on the view.
                sender.interaction?.onCrystalSnippetType2MidButtonClicked(crystalSnippetDataType2)
                if (!buttonData.disableClickTracking()) {
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            buttonData,
                            null,
                        )
                    }
                }
            }
            3 -> {
                sender as CrystalSnippetType6View
                val topRightIcon = firstParam as IconData
                val crystalSnippetDataType6 = secondParam as CrystalSnippetDataType6
                // The interaction is called only when the icon has a click action. Tracking below
                // still runs for an icon without one.
                topRightIcon.clickAction?.let {
                    sender.interaction?.onCrystalSnippetType6RightItemClicked(it, crystalSnippetDataType6)
                }
                // Here both the opt-out flag and the tracked object are the icon itself rather
                // than a ButtonData.
                if (!topRightIcon.disableClickTracking()) {
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            topRightIcon,
                            null,
                        )
                    }
                }
            }
            4 -> {
                sender as AlertActionData
                val interator = firstParam as GoldPlanActionListener?
                val goldAction = secondParam as GoldActionData
                // The listener is told only when the positive item exists and is not a default
                // action. A null item makes the comparison null == false, which is false, so it is
                // skipped, as is a default action. This kind records no tracking.
                if (sender.postivedialogActionItem?.isDefaultAction() == false) {
                    interator?.onGoldDialogActionClicked(
                        goldAction.source,
                        sender.postivedialogActionItem?.type,
                    )
                }
            }
            5 -> {
                sender as BaseBubbleData
                val fragment = firstParam as ChatMainWindowFragment
                val deleteOptionsDialog = secondParam as Dialog
                // The tap is logged before the status update, so it is recorded even if the view
                // model below is null.
                ChatEventTracker.trackEvent(
                    "CLICKED_DELETE_FAILED_MESSAGES",
                    sender.messageId,
                    null,
                    null,
                    26,
                )
                // The view model is reached through the fragment. If it is null nothing is
                // updated, but the dialog below is still closed.
                fragment.viewModel?.updateMessageStatus(
                    sender.messageId,
                    true,
                )
                // Checking isShowing first means a dialog that is already gone is not dismissed
                // again.
                if (deleteOptionsDialog.isShowing) {
                    deleteOptionsDialog.dismiss()
                }
            }
            6 -> {
                sender as CarouselPagerAdapter
                val carouselViewEntity = firstParam as CarouselViewEntity
                val videoData = secondParam as NetworkVideoData
                // Nothing happens unless the adapter has a page callback. That callback must then
                // be a PhotoCarouselViewModel, or the cast below throws.
                if (sender.pageCallback != null) {
                    carouselViewEntity.video?.url
                    // Full screen is opened with the video from secondParam and a
                    // default-constructed PlaybackInfo.
                    val videoAllControlsType1Data = VideoAllControlsType1Data(videoData)
                    val interaction =
                        (sender.pageCallback as PhotoCarouselViewModel).listener
                    if (interaction != null) {
                        interaction.getCarouselVideoInteraction()?.onFullScreenClicked(
                            videoAllControlsType1Data, PlaybackInfo())
                    }
                }
            }
            7 -> {
                sender as AeroBarView3
                val aeroBarListener = firstParam as AeroBarListener?
                val aeroBarData = secondParam as AeroBarData
                // onSwipe works as a veto. When a parent-child interaction exists and onSwipe
                // returns true for the view's own data, nothing else runs. With no interaction, or
                // when onSwipe returns false, the listener path below runs.
                val aeroBarParentChildInteraction =
                    sender.multiCardAeroBarParentChildInteraction
                if ((aeroBarParentChildInteraction == null || !aeroBarParentChildInteraction.onSwipe(
                        sender.data))
                ) {
                    // Without a listener, neither the callback nor any of the tracking below runs.
                    if (aeroBarListener != null) {
                        aeroBarListener.onViewClicked(aeroBarData)
                        val aeroBarId = aeroBarData.id
                        // Worked cases: an id that is null or "" is tracked as "rightContainer".
                        // An id of "saved_cart" in any letter case calls onLongPress if a
                        // parent-child interaction exists, otherwise it is tracked as "cta2". Any
                        // other id is tracked as "rightContainer".
                        if (aeroBarId.isNullOrEmpty()) {
                            AeroBarTracker.trackClick(aeroBarData, "rightContainer")
                        } else if (aeroBarId.equals("SAVED_CART", true)) {
                            val shownDelayMillis: Long? = AeroBarHelper.shownDelayMillis
                            // The property is read again after onViewClicked has run, instead of
                            // reusing the local read before the swipe check.
                            val aeroBarParentChildInteraction2 =
                                sender.multiCardAeroBarParentChildInteraction
                            if (aeroBarParentChildInteraction2 != null) {
                                aeroBarParentChildInteraction2.onLongPress(aeroBarData)
                            } else {
                                AeroBarTracker.trackClick(aeroBarData, "cta2")
                            }
                        } else {
                            AeroBarTracker.trackClick(aeroBarData, "rightContainer")
                        }
                        // Once the listener path is taken, this runs for every id, in addition to
                        // the click tracked above.
                        AeroBarTracker.trackLeftActionClick(aeroBarData)
                    }
                }
            }
            8 -> {
                sender as AlertViewHolder
                val alertData = firstParam as AlertData
                val buttonData = secondParam as ButtonData
                // The communicator receives the alert's neutralAction; the ButtonData in
                // secondParam is used only for tracking.
                sender.communicator.onTertiaryAction(alertData.neutralAction)
                if (!buttonData.disableClickTracking()) {
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            buttonData,
                            null,
                        )
                    }
                }
            }
            9 -> {
                sender as CrystalSnippetV2Type1
                val crystalSnippetDataType1 = firstParam as CrystalSnippetDataType1
                val buttonData = secondParam as ButtonData
                // Mirrors kind 2, but for the bottom button of the V2 type 1 snippet.
                sender.interaction?.onBottomButtonClicked(crystalSnippetDataType1)
                if (!buttonData.disableClickTracking()) {
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            buttonData,
                            null,
                        )
                    }
                }
            }
            10 -> {
                sender as RightContainerData
                val snippetType4 = firstParam as MultilineTextSnippetType4
                val rightContainer = secondParam as LinearLayout
                // Each tap toggles between two states held in currentState. Example: when it
                // equals maskedTag, the masked button is tracked, the text and button switch to
                // the unmasked data, and currentState becomes unmaskedTag; the next tap takes the
                // else branch and reverses all of this. Any value other than maskedTag, null
                // included, is handled as unmasked.
                if (sender.currentState == snippetType4.maskedTag) {
                    // The button tracked is the one of the state being left, recorded before the
                    // views are rewritten.
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            sender.maskedState?.buttonData,
                            null,
                        )
                    }
                    (rightContainer.getChildAt(0) as? ZTextView)?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            type = 22,
                            textData = sender.unMaskedState?.titleData,
                            text = null,
                            prefixText = null,
                            suffixText = null,
                            prefixIconCode = null,
                            suffixIconCode = null,
                            colorAttr = Int.MIN_VALUE,
                            colorRes = Int.MIN_VALUE,
                            colorData = null,
                            iconColorAttr = Int.MIN_VALUE,
                            iconColorRes = Int.MIN_VALUE,
                            prefixIconSize = null,
                            suffixIconSize = null,
                            trimLength = 0,
                            gravity = 0,
                            visibility = View.VISIBLE,
                            maxLines = Int.MIN_VALUE,
                            isMarkdown = 0,
                            markdownVersion = null,
                            ellipsize = null,
                            textAlignment = null,
                            letterSpacing = null,
                            lineSpacingMultiplier = null,
                        ),
                        ifNullState = View.GONE,
                        isMarkdown = false,
                        isClickable = false,
                        markDownVersion = null,
                    )
                    (view as? ZButton)?.setButtonData(sender.unMaskedState?.buttonData,
                        R.dimen.dimen_0)
                    // currentState changes whether or not the view updates above took effect. The
                    // text update needs the first child of rightContainer to be a ZTextView, and
                    // the button update needs the clicked view to be a ZButton.
                    sender.currentState = snippetType4.unmaskedTag
                } else {
                    // Unmasked to masked: the mirror of the branch above, tracking the unmasked
                    // button and showing the masked title and button.
                    ResourceHelper.logger?.trackingProvider?.let {
                        AtomicTrackingHelper.track(
                            it,
                            sender.unMaskedState?.buttonData,
                            null,
                        )
                    }
                    (rightContainer.getChildAt(0) as? ZTextView)?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            type = 22,
                            textData = sender.maskedState?.titleData,
                            text = null,
                            prefixText = null,
                            suffixText = null,
                            prefixIconCode = null,
                            suffixIconCode = null,
                            colorAttr = Int.MIN_VALUE,
                            colorRes = Int.MIN_VALUE,
                            colorData = null,
                            iconColorAttr = Int.MIN_VALUE,
                            iconColorRes = Int.MIN_VALUE,
                            prefixIconSize = null,
                            suffixIconSize = null,
                            trimLength = 0,
                            gravity = 0,
                            visibility = View.VISIBLE,
                            maxLines = Int.MIN_VALUE,
                            isMarkdown = 0,
                            markdownVersion = null,
                            ellipsize = null,
                            textAlignment = null,
                            letterSpacing = null,
                            lineSpacingMultiplier = null,
                        ),
                        ifNullState = View.GONE,
                        isMarkdown = false,
                        isClickable = false,
                        markDownVersion = null,
                    )
                    (view as? ZButton)?.setButtonData(sender.maskedState?.buttonData,
                        R.dimen.dimen_0)
                    // Setting maskedTag here makes the next tap take the first branch again.
                    sender.currentState = snippetType4.maskedTag
                }
            }
            // Kind 11 (timer snippet type 2) stands in ViewClickDispatcherUnheldCases.kt: nothing builds it.
            else -> {
                // Reached by decorator 12 from the first secondary constructor, and by any other
                // value without its own case. The tracked button is sender.rightButton, but the
                // click action comes from the ButtonData in secondParam.
                sender as BottomSnippetData
                val rightButton = secondParam as ButtonData
                val manageParentFragment = firstParam as ManageParentFragment
                ResourceHelper.logger?.trackingProvider?.let {
                    AtomicTrackingHelper.track(it,
                        sender.rightButton,
                        null,
                    )
                }
                // With a null clickAction no bottom sheet opens, but tracking above has already
                // run.
                rightButton.clickAction?.let { manageParentFragment.openActionBottomSheet(it) }
            }
        }
    }
}
