/*
 * Routes a view click to one of ten branches, chosen by the routeId fixed at construction, so one
 * listener class can serve rescards, snackbars, tickets, section headers and payment screens. Each
 * branch casts firstTarget and secondTarget to the types it expects and hands the click to an
 * interaction, listener, fragment or view model, usually with a clickAction taken from the data.
 * The code that creates the listener must pair each routeId with targets of matching types; a
 * wrong pairing is only detected as a cast exception when the click happens.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetView
import com.zomato.ui.lib.organisms.snippets.ticket.type5.TicketSnippetType5View
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.views.PayInfoPageFragment
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.PopularBankView
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData
import payments.zomato.wallet.userdetails.view.ZWalletPollingFragment

/**
 * Both targets are held as Any?, and which one is the receiver and which the payload differs per
 * route: route 1 has the data first and the view second, while route 0 has the view holder first.
 */
class RescardClickRouter(@JvmField val firstTarget: Any?, @JvmField val routeId: Int, @JvmField val secondTarget: Any?) : android.view.View.OnClickListener {
    // routeId selects which captured pair of targets handles the click
    override fun onClick(view: View) {
        when (routeId) {
            0 -> {
                // The interaction is cast with as?, so an interaction that is not an
                // ActionItemInteraction makes this click do nothing.
                val baseViewHolder = firstTarget as ZResCardBaseHelper.BaseViewHolder
                // This is a non-null cast, so a null secondTarget fails here rather than passing a
                // null action on.
                val buttonData = secondTarget as com.zomato.ui.atomiclib.data.button.ButtonData
                (baseViewHolder.interaction as? com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction)?.onActionItem1Clicked(buttonData.clickAction)
            }

            1 -> {
                val data = firstTarget as V2RestaurantCardDataType8
                val type8View = secondTarget as V2RestaurantCardType8View
                // Haptic feedback is played before tracking and before the story-open callback, so
                // it fires even when no interaction is set.
                view.performHapticFeedback(1, 2)
                // trackClick receives bottomRightImage even when it is null; the later callback
                // then also gets a null clickAction.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(data.bottomRightImage)
                type8View.interaction?.onV2ResCardType8StoryOpenClicked(data.bottomRightImage?.clickAction)
            }

            2 -> {
                val snackbarView = firstTarget as SnackbarSnippetView
                // The cast is nullable, so a missing tag still calls onSecondaryActionClick, with
                // a null action.
                val tagData = secondTarget as TagData?
                snackbarView.interaction?.onSecondaryActionClick(tagData?.clickAction)
            }

            3 -> {
                val listener = firstTarget as TicketSnippetType5View.TicketSnippetType5Listener?
                val ticketView = secondTarget as TicketSnippetType5View
                // ticketView.data is read at click time, so the action comes from whatever data is
                // bound when the user taps, not when the listener was built.
                listener?.onTicketSnippetType5Clicked(ticketView.data?.clickAction)
            }

            4 -> {
                val viewHolder = firstTarget as SectionHeaderViewHolder
                val item = secondTarget as SectionHeaderVR.Data
                // The whole header item is forwarded, leaving the listener to pick the bottom
                // button's action.
                viewHolder.listener?.onBottomButtonClicked(item)
            }

            5 -> {
                val listener = firstTarget as TextHeaderV2ViewHolder.TextHeaderListener?
                val item = secondTarget as TextHeaderV2
                listener?.onHeaderClick(item)
            }

            6 -> {
                val container = firstTarget as PayInfoPageResponseContainer
                val fragment = secondTarget as PayInfoPageFragment
                // Tracking runs before the null checks, so a right button with no clickAction is
                // still tracked but the fragment is not called.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(container.bottomSnippet?.rightButton)
                container.bottomSnippet?.rightButton?.clickAction?.let { fragment.handleClickAction(it) }
            }

            // Forwards straight to the popular bank view's onBank3Clicked with the captured bank
            // data.
            7 -> {
                (firstTarget as PopularBankView).onBank3Clicked(secondTarget as PopularBankViewData)
            }

            8 -> {
                val changePaymentLambda = firstTarget as kotlin.jvm.functions.Function0<kotlin.Unit>
                val paymentFailureView = secondTarget as View
                // The change-payment callback runs first and only then is the failure view hidden
                // with GONE, so it stops taking layout space.
                changePaymentLambda.invoke()
                paymentFailureView.visibility = View.GONE
            }

            else -> {
                // Every routeId not matched above lands here, so an unknown id is treated as a
                // wallet polling button.
                val fragment = firstTarget as ZWalletPollingFragment
                val buttonData = secondTarget as ButtonData
                // The button goes to the fragment's view model instead of an interaction.
                fragment.viewModel.onButtonClicked(buttonData)
            }
        }
    }
}
