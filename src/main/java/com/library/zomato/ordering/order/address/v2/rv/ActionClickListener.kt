/*
 * Routes every click from many unrelated screens and snippets through one View.OnClickListener,
 * choosing the behaviour by the integer action code given at construction. Each branch casts the
 * stored receiver and argument to the types that branch expects, then forwards the click to a
 * callback, fragment, activity or tracker. The creator of a listener must pair each code with
 * matching receiver and argument types, because a mismatched or unexpectedly null value makes the
 * cast throw when the view is clicked. Codes 0 through 28 have their own branches, and any other
 * value falls through to the delivery-instruction branch.
 */
package com.library.zomato.ordering.order.address.v2.rv

import android.animation.AnimatorInflater
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.google.android.play.core.assetpacks.h1
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterContainerViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.zStories.ZStoryFragmentType4
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.SeekBarViewModel
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.ToolTipConfigData
import com.zomato.ui.android.overlay.OverlayHelper
import com.zomato.ui.android.overlay.data.ActiveOrderDBWrapper
import com.zomato.ui.android.overlay.data.ActiveOrderTable
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.snippets.TextButton1View
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetType7View
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.LoopPagerAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetView as ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetView as ImageTextSnippetType35View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetType47View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetView as V2ImageTextSnippetType55View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * The three constructor values are fixed for the listener's lifetime and are read again on each
 * click. Which of receiver and argument is the owning object and which is the data varies by
 * branch: in most branches the receiver is the view or fragment, but codes 1, 7, 12, 21, 25 and 28
 * put the data or callback in receiver.
 */
class ActionClickListener(
    val receiver: Any?,
    val action: Int,
    val argument: Any?
) : View.OnClickListener {

    /**
     * The clicked view may be null and is only read by codes 2 (haptic feedback) and 11 (forwarded
     * to the snippet click listener).
     */
    override fun onClick(view: View?) {
        // The action code alone picks the branch; receiver and argument are never type-checked
        // before the casts below.
        when (action) {
            0 -> {
                val receiver = receiver as SeekBarViewModel
                // The nullable cast lets the argument be absent, in which case only the player
                // reset happens.
                val argument = argument as AudioRecordingGate?

                receiver.resetPlayer()
                // Passes the literal string "delete" as the audio path after the player has been
                // reset.
                argument?.setAudioPath("delete")
            }
            1 -> // FilterContainerViewHolder code
                {
                // A null receiver is allowed here and makes the whole branch a no-op.
                val filterContainer = receiver as FilterObject.FilterContainer?
                val filterContainerViewHolder = argument as FilterContainerViewHolder

                if (filterContainer != null) {
                    // A position of -1 means the holder is not currently bound, so the click is
                    // dropped rather than reported for a stale item.
                    val newContainer: FilterObject.FilterContainer? = if (filterContainerViewHolder.adapterPosition != -1) {
                        filterContainer
                    } else {
                        null
                    }
                    newContainer?.let { container ->
                        filterContainerViewHolder.listener?.let {
                            filterContainerViewHolder.adapterPosition
                            // The callback receives the container object captured at construction,
                            // not one looked up by position.
                            it.onFilterContainerClicked(container)
                        }
                    }
                }
            }
            2 -> // ZStoryFragmentType4 code
                {
                // The receiver is the story fragment itself despite the local name.
                val materialCardV1Data = receiver as ZStoryFragmentType4
                val data = argument as ZStoryType4Data

                // FLAG_IGNORE_GLOBAL_SETTING makes the vibration happen even when the user has
                // turned system haptics off.
                view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                val source = "tap"

                // Tracking runs before the isAdded check, so a tap is tracked even when the
                // fragment is detached and no action follows. The tracked icon comes from the
                // fragment's storyData, while the performed action below comes from the argument's
                // share icon.
                UIKitDataTrackerProviderImpl.trackAll(
                    materialCardV1Data.storyData?.rightIconsContainer?.shareIcon, source, null, null, null
                )
                // Acting only while the fragment is added keeps activity from being read on a
                // detached fragment.
                val newMaterialCardV1Data = if (materialCardV1Data.isAdded) {
                    materialCardV1Data
                } else {
                    null
                }
                // A finishing or destroyed activity is skipped so no action is launched against
                // it.
                newMaterialCardV1Data?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    ResourceHelper.logger?.performAction(
                        it, data.rightIconsContainer?.shareIcon?.clickAction
                    )
                }
            }
            3 -> // GiftCardLandingPageFragment code
                {
                val giftCardLandingPageFragment = receiver as GiftCardLandingPageFragment
                val zButtonFontWithBadgeCountData = argument as ZButtonFontWithBadgeCountData

                // Same guard as code 2: only an added fragment with a live activity can handle the
                // button.
                val newObject = if (giftCardLandingPageFragment.isAdded) {
                    giftCardLandingPageFragment
                } else {
                    null
                }
                newObject?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    // Both the action and the tracking call are skipped when the button has no
                    // clickAction, so a button without an action is never tracked.
                    zButtonFontWithBadgeCountData.clickAction?.let { action ->
                        OrderingUtils.orderingHost?.handleItemAction(it, action, null)
                        UIKitDataTrackerProviderImpl.trackAll(zButtonFontWithBadgeCountData, "tap", null, null, null)
                    }
                }
            }
            4 -> // NitroTooltipHelper code
                {
                val tooltip = receiver as NitroTooltip.ClickListener?
                val tooltipHelper = argument as NitroTooltipHelper

                // A null tooltip listener leaves the tooltip showing; the dismiss only happens
                // after the listener has been told of the click.
                if (tooltip != null) {
                    tooltip.onTooltipClicked()
                    tooltipHelper.tooltip?.dismiss()
                }
            }
            5 -> // ErrorStateBannerView code
                {
                val bannerActionListener = receiver as ErrorStateBannerView.BannerActionListener
                val errorStateBannerView = argument as ErrorStateBannerView

                // The banner key is read at click time, so a key changed after the listener was
                // attached is the one reported.
                bannerActionListener.onBannerAction(errorStateBannerView.bannerKey)
            }
            6 -> // CrystalFragmentV2 code
                {
                val crystalFragmentV2 = receiver as CrystalFragmentV2
                // Null header data is passed through unchanged to the fragment.
                val headerData = argument as HeaderData?

                crystalFragmentV2.onSwitchOrderClicked(headerData)
            }
            7 -> // CrystalMapView code
                {
                val buttonData = receiver as ButtonData?
                val runnable = argument as Runnable

                // Tracking is skipped when no logger or tracking provider is set, but the runnable
                // still runs in every case.
                val amplitudeTracker = ResourceHelper.logger
                amplitudeTracker?.getTrackingProvider()?.let {
                    it.trackClick(buttonData)
                }
                // The runnable runs after tracking, so tracking sees the click before any work the
                // runnable does.
                runnable.run()
            }
            8 -> // PhotosActivity code
                {
                val photosActivity = receiver as PhotosActivity
                val bundle = argument as Bundle

                // SelectMediaActivity is started with the caller's bundle plus the source entry
                // added here.
                val intent = Intent(photosActivity, SelectMediaActivity::class.java)
                // This writes into the argument bundle itself, so the "source" key is added to, or
                // replaces any value in, the bundle the caller still holds.
                bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                intent.putExtras(bundle)

                // The result comes back to PhotosActivity's onActivityResult with request code
                // 2331, so that handler must check for the same number.
                photosActivity.startActivityForResult(intent, 2331)
            }
            9 -> // MenuFab code
                {
                val fabViewHolder = receiver as MenuFab.FabViewHolder

                val toolTipConfigData = argument as ToolTipConfigData?
                // Posted on the tooltip's dismiss button.
                fabViewHolder.dismissTooltip(toolTipConfigData)
            }
            10 -> // ActiveOrderDBWrapper code
                {
                // The receiver is the table row and the argument supplies the context used to open
                // links.
                val activeOrderTable = receiver as ActiveOrderTable
                val dbWrapper = argument as ActiveOrderDBWrapper

                if (activeOrderTable.data != null) {
                    // The application context is used, so the link is opened without tying it to
                    // the wrapper's own context.
                    AppIntentUtils.openDeepLink(dbWrapper.context.applicationContext, "exampleapp://t/" + activeOrderTable.orderId, null)
                    OverlayHelper.Companion.showOverlay(
                        "order_clicked_from_error_page", activeOrderTable.orderId, "", ""
                    )
                } else if (FirebaseRemoteConfig.getInstance().getBoolean("IS_ONE_SUPPORT_ENABLED_O2")) {
                    AppIntentUtils.openDeepLink(dbWrapper.context.applicationContext, "exampleapp://chat?service_type=delivery" + "&tab_id=" + activeOrderTable.orderId, null)
                    OverlayHelper.Companion.showOverlay("support_clicked_from_error_page", activeOrderTable.orderId, "", "")
                }
            }
            11 -> // SocialActionSnippet code
                {
                val snippet = receiver as SocialActionSnippet
                val actionItem = argument as SnippetClickListener

                // Only an active legacy session forwards the click to the snippet's own listener;
                // otherwise the user is sent to login instead.
                if (SpannableTextUtils.isLegacySessionActive()) {
                    actionItem.onClick(view)
                } else {
                    // fails when the communicator has not been initialized
                    h1.g
                    // The !! below throws if the snippet's context does not resolve to an
                    // activity.
                    val activity = CommonUtils3.findActivity(snippet.context)
                    // "ReviewComment" is passed to the login screen as its source label.
                    AppNavigator.openLogin(
                        false, activity!!, "ReviewComment", null
                    )
                }
            }
            12 -> // VSearchBar code
                {
                val clickListener = receiver as View.OnClickListener?
                val vSearchBar = argument as VSearchBar

                // The listener is handed the search bar's edit text, not the view that was
                // clicked, so it sees the same view whichever part of the bar was tapped.
                clickListener?.onClick(vSearchBar.editText)
            }
            13 -> // TextButtonSnippet code
                {
                val textButtonSnippet = receiver as TextButton1View
                val data = argument as ZTextButton1Data

                // No interaction set means the click is silently dropped.
                textButtonSnippet.interaction?.onButtonClicked(data)
            }
            14 -> // AccordionSnippetType7View code
                {
                // This local view shadows the onClick parameter for the rest of the branch.
                val view = receiver as AccordionSnippetType7View
                val data = argument as IconData

                // Toggling first means tracking, the callback, the icon rotation and the image
                // animation all see the new state; for example expanded false becomes true, the
                // right icon rotates to its expanded position and animateLeftImage receives true.
                view.data?.let { it.apply { expanded = expanded.not() } }
                // Tracking honours the icon's own opt-out, unlike code 17 which always tracks.
                if (!data.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(data) }
                }
                // The callback gets the already toggled data, or null when the view has no data,
                // in which case nothing was toggled and expanded reads as false below.
                view.interaction?.handleAccordionSnippetType7Tap(view.data)
                val iconView = view.rightIconView
                if (iconView != null) {
                    // Rotation is skipped when the view has no right icon, but the left image
                    // animation and expanded-state update still run.
                    TimelineBinder.rotateIcon(iconView, view.data?.expanded == true)
                }
                view.animateLeftImage(view.data?.expanded ?: false)
                // applyExpandedState is called with true on every tap, whichever way the state was
                // toggled.
                view.applyExpandedState(true)
            }
            15 -> // CrystalSnippetType1 code
                {
                val snippetType1 = receiver as CrystalSnippetType1
                // A null data value skips the callback entirely.
                val data = argument as CrystalSnippetDataType1?

                data?.let { snippetType1.interaction?.onLeftImageClicked(it) }
            }
            16 -> // CrystalSnippetType2View code
                {
                val view = receiver as CrystalSnippetView
                val iconData = argument as IconData

                // The action callback runs only when a clickAction exists, while tracking below
                // does not depend on it.
                iconData.clickAction?.let { view.interaction?.onActionClicked(it) }
                if (!iconData.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(iconData) }
                }
            }
            17 -> // ImageTextActionSnippetType3 code
                {
                val snippetType3 = receiver as ActionSnippetType3
                val buttonData = argument as ButtonData

                // The clickAction may be null and is passed on as is.
                snippetType3.interaction?.onActionSnippetType3ButtonClick(buttonData.clickAction)
                // Tracking here has no disableClickTracking check, so every tap on this button is
                // tracked.
                ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(buttonData) }
            }
            18 -> // TagSnippetType3ViewRenderer code
                {
                val type3 = receiver as TagLayoutItemView
                val data = argument as TagLayoutItemDataType3?

                type3.interaction?.onTagLayoutType3ActionClicked(data)
            }
            19 -> // CarouselGalleryViewPagerAdapter code
                {
                val galleryViewPagerAdapter = receiver as LoopPagerAdapter
                val data = argument as CarouselGalleryItem

                // A missing interaction makes the click a no-op.
                val interaction = galleryViewPagerAdapter.interaction
                interaction?.onCarouselGalleryItemClicked(data)
            }
            20 -> // ImageTextSnippetType24VR code
                {
                val viewHolder = receiver as ImageTextSnippetType24Actions
                val data = argument as ImageTextSnippetDataType24

                // This branch reports the item as dismissed rather than clicked.
                viewHolder.interaction?.onSnippetDismissed(data)
            }
            21 -> // ImageTextSnippetType28Item code
                {
                // Here the callback is the receiver and the view is the argument; a null callback
                // drops the click.
                val callback = receiver as ImageTextSnippetType28View.OnType28ItemClickedListener?
                val type28Item = argument as ImageTextSnippetType28View

                // snippetData is read from the view at click time, so it reflects the view's
                // current binding.
                callback?.onType28ItemClicked(type28Item.snippetData)
            }
            22 -> // ImageTextSnippetType35View code
                {
                val imageTextSnippetType35View = receiver as ImageTextSnippetType35View
                val imageTextSnippetDataType35 = argument as ImageTextSnippetDataType35?

                imageTextSnippetType35View.interaction?.onImageTextType35Click(imageTextSnippetDataType35)
            }
            23 -> // ZV2ImageTextSnippetType10 code
                {
                val zV2ImageTextSnippetType10 = receiver as ZV2ImageTextSnippetType10
                val v2ImageTextSnippetDataType10 = argument as V2ImageTextSnippetDataType10?

                zV2ImageTextSnippetType10.interaction?.onImageTextType7V10ActionClick(v2ImageTextSnippetDataType10)
            }
            24 -> // ImageTextSnippetType28VR code
                {
                // The nullable data is forwarded unchanged, so the interaction must accept null.
                val viewHolder = receiver as V2ImageTextSnippetType28
                val data = argument as V2ImageTextSnippetDataType28?

                viewHolder.interaction?.onClick(data)
            }
            25 -> // ImageTextSnippetType47Item code
                {
                // The data is tracked even when null, before the card callback receives the same
                // value.
                val imageTextSnippetDataType2 = receiver as V2ImageTextSnippetDataType2?
                val item = argument as V2ImageTextSnippetType47View

                ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(imageTextSnippetDataType2) }
                item.interaction?.onZV2ImageTextSnippetType47ResCardClick(
                    imageTextSnippetDataType2
                )
            }
            26 -> // ImageTextSnippetType55VR code
                {
                val viewHolder = receiver as V2ImageTextSnippetType55View
                val data = argument as ZV2ImageTextSnippetDataType55?

                viewHolder.interaction?.onImageTextSnippet55RightButtonClicked(data)
            }
            27 -> // ImageTextSnippetType6VR code
                {
                val viewHolder = receiver as V3ImageTextSnippetType6View
                val item = argument as ActionItemData

                // True only when button data exists and has not opted out of tracking; missing
                // button data counts as false.
                val trackingProvider = viewHolder.snippetData?.buttonData?.run { disableClickTracking().not() } ?: false
                if (trackingProvider) {
                    ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(viewHolder.snippetData?.buttonData) }
                }
                // The clicked action item is passed together with the snippet's current data,
                // which may be null.
                viewHolder.interaction?.onV3ImageTextSnippetType6ButtonClicked(
                    item, viewHolder.snippetData
                )
                // The button container's state list animator is reloaded on each click, after the
                // callback has run.
                viewHolder.buttonContainer.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    viewHolder.context, R.animator.sushi_text_button_click_animator
                )
            }
            28 -> // InfoRailType3VR code
                {
                val infoRailType3VR = receiver as InfoRailType3
                // As with code 21, the data is the receiver and the view the argument.
                val infoRailType3 = argument as InfoRailType3View

                // The rail data is always tracked before the callback, with no opt-out check.
                ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(infoRailType3VR) }
                val interaction = infoRailType3.interaction
                // The click action and the full rail data are both passed, so the callback can use
                // fields beyond the action.
                interaction?.onInfoRailType3Clicked(infoRailType3VR.clickAction, infoRailType3VR)
            }
            else -> {
                // RightInstructionsVR code
                val rightInstructionsVR = receiver as CartDeliveryInstructionView
                // Any action code outside 0 to 28 lands here, so an unknown code is treated as a
                // delivery-instruction click.
                val cartDeliveryInstructionData = argument as CartDeliveryInstructionData?

                val interaction = rightInstructionsVR.interaction
                // Both the interaction and the instruction data must be present; a missing one
                // drops the click without error.
                if (interaction != null && cartDeliveryInstructionData != null) {
                    interaction.onInstructionSelected(cartDeliveryInstructionData)
                }
            }
        }
    }
}
