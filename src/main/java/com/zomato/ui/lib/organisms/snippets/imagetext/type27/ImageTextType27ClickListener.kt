/*
 * One View.OnClickListener class serves many unrelated views, and clickKind picks which click
 * behaviour runs. In each branch, target and owner are cast to the types that branch expects, so
 * the caller must pass the right pair for its kind. Several branches log a tracking click before
 * they forward the event, and most forward through a nullable interaction or listener, so a
 * missing receiver drops the click. Any clickKind outside 0 to 14, negatives included, falls to
 * the last branch and is treated as the wallet user details button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66View
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardView
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ImageTagViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.PopularBankView
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.DualSimButtonsData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData
import payments.zomato.wallet.userdetails.view.ZWalletUserDetailsFragment

// Shared click handler; clickKind selects which view's click logic runs on target and owner.
class ImageTextType27ClickListener(val target:Any?, val clickKind:Int, val owner:Any?):View.OnClickListener{
    /**
     * The casts are unchecked until a click happens: a wrong object type throws
     * ClassCastException, and a non-nullable cast of null fails as well.
     */
    override fun onClick(v: View?) {
        when (clickKind) {
            // A null target ignores the click. The owner must be the snippet itself, and its
            // current snippetData is reported.
            0 -> (target as ImageTextSnippetType27.ImageTextType27ItemListener?)?.onType27ItemClicked((owner as ImageTextSnippetType27).snippetData);
            1 -> {
                // The right button is tracked first, then the whole data object goes to the
                // owner's interaction.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick((target as V2ImageTextSnippetDataType10).rightButton)
                (owner as ZV2ImageTextSnippetType10).interaction?.onImageTextType7V10ActionClick((target as V2ImageTextSnippetDataType10))
            }
            // The target is the view and the owner is the button; only the button's clickAction is
            // forwarded.
            2 -> (target as V2ImageTextSnippetType66View).interaction?.onPrimaryAction((owner as ButtonData).clickAction)
            // If the sticky container's button has a clickAction, the button click is sent.
            // Otherwise the click counts as a tap on the whole snippet, using the owner's
            // currentData.
            3 -> if ((target as MultilineTextType2StickyContainer).button?.clickAction != null) {
                (owner as MultilineTextSnippetType2Actions).interaction?.onMultilineType2BottomContainerButtonClick((target as MultilineTextType2StickyContainer).button)
            } else {
                (owner as MultilineTextSnippetType2Actions).interaction?.onMultilineType2SnippetClick((owner as MultilineTextSnippetType2Actions).currentData)
            }
            4 -> {
                val uiInteraction = (target as ZResCardBaseHelper.BaseViewHolder).interaction
                // An interaction that does not implement ActionItemInteraction makes this click do
                // nothing.
                if (uiInteraction is ActionItemInteraction) {
                    (uiInteraction as ActionItemInteraction?)?.onActionItem2Clicked(
                        (owner as ButtonData).clickAction
                    )
                }
            }
            5 -> {
                // The card's bottomContainer is tracked, and then the owner is passed on as the
                // clicked ActionItemData.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick((target as ZV2RestaurantCardType4).data?.bottomContainer)
                (target as ZV2RestaurantCardType4).interaction?.onBottomContainerClicked(
                    (owner as ActionItemData)
                )
            }
            // The owner is not used here.
            6 -> (target as V2RestaurantCardView.CardClickListener).onCardClicked()
            7 -> {
                // A null anywhere in data, bottomContainerData, buttonData or the button passes a
                // null action to the listener.
                var tlistener = target as TicketSnippetType5View.TicketSnippetType5Listener?
                var tdata = (owner as TicketSnippetType5View).data
                tlistener?.onTicketSnippetType5BottomContainerButtonClicked(
                    tdata?.bottomContainerData?.buttonData?.clickAction
                )
            }
            8 -> {
                var tuiInteraction = (target as TimelineType1View?)?.interaction
                // The safe cast means an item that is not ButtonData reaches the interaction as
                // null, not as an error.
                tuiInteraction?.onTimelineContainerButtonClicked(((owner as TimelineItem?)?.item as? ButtonData?))
            }
            9 -> (target as TextSnippetType2ViewRenderer.TextSnippetType2Interaction).onTextSnippetType2Clicked((owner as ActionItemData))
            10 -> (target as ImageTagViewHolder).listener?.onSingleTagItemClicked((owner as ActionItemData))
            11 -> (target as ImageWithDescriptionViewHolder.ClickListener?)?.onClick((owner as ImageWithDescription))

            // A null listener ignores the header click.
            12 -> (target as SectionTextHeaderViewHolder.SectionTextHeaderListener?)?.onItemClick((owner as TextHeaderData))

            13 -> {
                // Only sim1Button is looked at in this branch; the other fields of the data are
                // not read.
                val buttons = target as DualSimButtonsData
                val activity = owner as UpiActivity
                val clickAction = buttons.sim1Button?.clickAction
                // A button with no click action is neither tracked nor handled.
                if (clickAction != null) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttons.sim1Button)
                    // The second argument to equals is false, so the comparison is case-sensitive.
                    // Other action types are tracked but not acted on.
                    if (clickAction.actionType.equals("deeplink", false)) {
                        activity.handleDeeplinkAction(clickAction)
                    }
                }
            }
            // The roles are reversed here: the owner is the view and the target is the bank data.
            14 -> (owner as PopularBankView).onBank3Clicked(target as PopularBankViewData)

            else -> (target as ZWalletUserDetailsFragment).viewModel.onButtonClicked(owner as ButtonData)
        }
    }
}
