// Action ids of ActionClickListener that nothing in the source constructs: the project builds the listener
// only for 26 (PaymentsOtpEditTextBox) and 29 (the else branch, PaymentSnippetType1View). These ids need
// classes and members the source does not hold (PlanWidgetSnippetType4View, ZSavingSnippetType1,
// ZShareSnippetType1, SnackbarSnippetType2, ZTicketSnippetType1, TextTagViewRenderer and members of the other
// targeted views), so they stay outside the build. The listener does not call this function; the ids' lines
// stand here as they stood in its when.
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View as ZInfoRailType8
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoView3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4View as TextButtonSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3View as ZTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View as ZTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type1.ZTicketSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View as TimelineSnippetType1
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetView
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2View
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagViewRenderer
import payments.zomato.atoms.PaymentsOtpEditTextBox
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

/**
 * Dispatches a click by actionId. Each branch casts target to the one type that id serves and
 * calls that object's interaction or its own handler, so an id paired with a target of another
 * type throws ClassCastException. Ids with no branch (3, 5, 6 and any above 25) do nothing. The
 * view argument is read only by id 22.
 */
internal fun ActionClickListener.onUnheldClick(view: View) {
        when (this.actionId) {
            0 -> {
                val snippetView = this.target as V3ImageTextSnippetType26View
                // The overlay container is tracked before its click action reaches the
                // interaction. With no logger or tracking provider, tracking is skipped but the
                // interaction is still called.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.data?.overlayContainer)
                snippetView.interaction?.onOverlayContainerClicked(snippetView.data?.overlayContainer?.clickAction)
            }
            1 -> {
                val snippetView = this.target as V3ImageTextSnippetType29View
                // Nothing is tracked here. The top container's icon goes straight to the
                // interaction, and it is null if the data, the container or the icon is absent.
                snippetView.interaction?.onV3ImageTextSnippetType29IconClicked(snippetView.data?.topContainer?.icon)
            }
            2 -> {
                val snippetView = this.target as V3ImageTextSnippetType1View
                // Tracking uses the data view's current data, while the interaction receives
                // snippetView.data. These are two separate reads.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.dataView.getCurrentData())
                snippetView.interaction?.onV3ImageTextSnippetType1Clicked(snippetView.data)
            }
            4 -> {
                // Delegates to a companion handler of the rail, passing the cast target.
                ZInfoRailType8.onRailClicked(this.target as ZInfoRailType8)
            }
            7 -> {
                val snippetView = this.target as PlanWidgetSnippetType4View
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.data?.bottomContainer?.rightButton)
                // Tracking runs first. Then the right button's click action, which may be null,
                // goes to the interaction.
                snippetView.interaction?.onBottomRightButtonClicked(snippetView.data?.bottomContainer?.rightButton?.clickAction)
            }
            8 -> {
                val cardView = this.target as ZV2ResCardType12
                val data = cardView.data
                // With no bound data the interaction is not called at all, whereas branch 11
                // passes a null action in the same case.
                if (data != null) {
                    cardView.interaction?.onZV2ResType12BottomContainerClicked(data.bottomContainerData?.clickAction)
                }
            }
            9 -> {
                val cardView = this.target as ZV2ResCardType13
                val data = cardView.data
                if (data != null) {
                    cardView.interaction?.onZV2ResType13RightButtonClicked(data.ratingContainerData?.rightButton?.clickAction)
                }
            }
            10 -> {
                val cardView = this.target as ZV2ResCardVideoView3
                // The safe cast means a card holding any other data type skips the toggle. The
                // mute callback below reads the data again with a plain cast.
                val cardData = cardView.getCurrentData() as? ZV2ResCardVideoData3
                // The sound can only be toggled for videos that have audio
                if (cardData?.videoData?.snippetVideoConfig?.hasAudio == 1) {
                    // The new state inverts the shared VideoPreferences value, not a per-card
                    // flag. For example, if the shared state is true, the card is set to false and
                    // the interaction is told false.
                    val soundState = !VideoPreferences.currentSoundState
                    cardView.setSoundState(soundState)
                    val interaction = cardView.interaction
                    // Only an interaction that implements ZV2ResCardVideoView3.Interaction hears
                    // about the change. The card's sound state is set either way.
                    if (interaction is ZV2ResCardVideoView3.Interaction) {
                        interaction.onMuteButtonClicked(cardView.getCurrentData() as ZV2ResCardVideoData3, soundState)
                    }
                }
            }
            11 -> {
                val cardView = this.target as V2RestaurantCardType8View
                cardView.interaction?.onV2ResCardType8Clicked(cardView.data?.clickAction)
            }
            12 -> {
                val snippetView = this.target as ZSavingSnippetType1
                // Both the bottom button's click action and the whole data are passed, and either
                // may be null.
                snippetView.interaction?.onSavingsSnippetBottomContainerClicked(
                    snippetView.data?.bottomContainer?.button?.clickAction,
                    snippetView.data
                )
            }
            13 -> {
                val animView = this.target as ScratchCardIntroAnimView
                // Dismissal runs in this order: stop the view animation, stop the inner animation
                // view, hide the view, then notify the listener. The listener therefore sees the
                // intro already gone.
                animView.clearAnimation()
                animView.animationView.stopAnimation()
                animView.visibility = View.GONE
                animView.listener?.onDismissed()
            }
            14 -> {
                val snippetView = this.target as ZShareSnippetType1
                snippetView.interaction?.onShareButtonTapped(snippetView.data)
            }
            15 -> {
                val snackbarView = this.target as SnackbarSnippetType2
                // The snackbar interaction takes no arguments, so nothing from the view's data is
                // passed.
                snackbarView.interaction?.onSnackbarClicked()
            }
            16 -> {
                val snippetView = this.target as TextButtonSnippetType4
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.data?.firstButton)
                snippetView.interaction?.onFirstButtonClicked(snippetView.data?.firstButton?.clickAction)
            }
            17 -> {
                val snippetView = this.target as ZTextSnippetType3
                // The whole bound data is handed over, possibly null.
                snippetView.interaction?.onTextSnippetType3Click(snippetView.data)
            }
            18 -> {
                val snippetView = this.target as ZTextSnippetType15
                val titleButtonData = snippetView.data?.titleButtonData
                // Tracking is skipped when there is no title button or the button opts out through
                // disableClickTracking. The interaction is called in every case, possibly with a
                // null action.
                if (titleButtonData != null && !titleButtonData.disableClickTracking()) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.data?.titleButtonData)
                }
                snippetView.interaction?.onTextSnippetType15TitleButtonClicked(snippetView.data?.titleButtonData?.clickAction)
            }
            19 -> {
                val snippetView = this.target as ZTextSnippetType5
                // The interaction takes a non-null action, so it is called only when both the data
                // and its click action exist.
                if (snippetView.data?.clickAction != null) {
                    snippetView.interaction?.onTextSnippetType5Clicked(snippetView.data!!.clickAction!!)
                }
            }
            20 -> {
                val snippetView = this.target as ZTicketSnippetType1
                snippetView.interaction?.onZTicketSnippetType1Clicked(snippetView.data)
            }
            21 -> {
                (this.target as TimelineSnippetType1).onTimelineClicked()
            }
            // Unlike the other branches, this one forwards the clicked view to the target's own
            // handler.
            22 -> {
                (this.target as ViewPagerSnippetView).onSnippetClicked(view)
            }
            23 -> {
                ViewPagerSnippetType2View.onPagerClicked(this.target as ViewPagerSnippetType2View)
            }
            // Here the target is the cart button listener itself, not a view.
            24 -> {
                (this.target as GenericCartButton.CartButtonListener).onCheckoutClicked()
            }
            25 -> {
                val viewHolder = this.target as TextTagViewRenderer.ViewHolder
                val data = viewHolder.data
                // A view holder with no bound data ignores the tap.
                if (data != null) {
                    viewHolder.interaction?.onTextTagClicked(data)
                }
            }
        }
}
