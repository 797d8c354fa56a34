/*
 * Dispatches a view click to one of twelve branches picked by routeId, built the same way as
 * RescardClickRouter: each branch casts the two captured targets and calls the handler that fits
 * them. Most branches only forward a click action to a listener or interaction. Some also change
 * state: route 0 turns off carousel scrolling on type-3 card data after opening a restaurant, and
 * route 7 flips an expandable payment option between expanded and collapsed. The fallback branch
 * asks for runtime permissions. Tracking goes through the optional ResourceHelper.logger, so it is
 * skipped when no logger is set.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.utils.TooltipPopupLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ImageTagViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterData2
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.views.PopularBankView
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.DualSimButtonsData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

/**
 * As in RescardClickRouter, the order of receiver and payload varies by route; routes 5 and 9 put
 * the data first.
 */
class RescardExtraClickRouter(@JvmField val firstTarget: Any?, @JvmField val routeId: Int, @JvmField val secondTarget: Any?) : android.view.View.OnClickListener {
    // routeId selects which captured pair of targets handles the click
    override fun onClick(view: View) {
        when (routeId) {
            0 -> {
                val baseViewHolder = firstTarget as ZResCardBaseHelper.BaseViewHolder
                val actionItemData = secondTarget as ActionItemData?
                (baseViewHolder.interaction!! as RestaurantInteraction).onRestaurantClick(baseViewHolder.data, null, actionItemData)
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(baseViewHolder.data as? AtomicTrackingInteraction)
                // Only ZV2ResCardData3 carries these carousel flags; for any other card data the
                // steps below are skipped.
                val resCardData = baseViewHolder.data as? ZV2ResCardData3
                if (resCardData != null) {
                    // Both flags are cleared on the shared data model, so the change lasts
                    // wherever that model is bound again.
                    resCardData.carouselData?.shouldAutoScroll = false
                    resCardData.enableScrolling = false
                }
            }

            1 -> {
                val cardView = firstTarget as ZV2RestaurantCardType4
                val actionItemData = secondTarget as ActionItemData
                // The card's bottomContainer is tracked, but the callback receives the separately
                // captured actionItemData.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(cardView.data?.bottomContainer)
                cardView.interaction?.onBottomContainerClicked(actionItemData)
            }

            2 -> {
                val interaction = firstTarget as TimelineType1View.TimelineInteraction?
                val buttonData = secondTarget as ButtonData
                // A null interaction drops the click without error.
                interaction?.onTimelineContainerButtonClicked(buttonData)
            }

            3 -> {
                // Haptic feedback comes before the item callback, and a null menu item is passed
                // through unchanged.
                val popupLayout = firstTarget as TooltipPopupLayout
                val menuItem = secondTarget as PopupMenuItemData?
                view.performHapticFeedback(6)
                popupLayout.interaction?.onItemClick(menuItem)
            }

            4 -> {
                val viewHolder = firstTarget as HorizontalListOverlayViewHolder
                val model = secondTarget as BGLayoutType3Data
                // A missing action button gives a null clickAction, which the listener still
                // receives.
                viewHolder.listener?.onBGActionButtonClicked(model.actionButton?.clickAction)
            }

            5 -> {
                val model = firstTarget as BGLayoutType4Data
                val viewHolder = secondTarget as HorizontalListOverlayViewHolder
                // The whole model is tracked and its own clickAction is forwarded.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(model)
                viewHolder.listener?.onBGActionButtonClicked(model.clickAction)
            }

            6 -> {
                val viewHolder = firstTarget as ImageTagViewHolder
                val clickAction = secondTarget as ActionItemData
                // The action captured when the tag was bound is forwarded as is.
                viewHolder.listener?.onSingleTagItemClicked(clickAction)
            }

            7 -> {
                val viewHolder = firstTarget as ExpandablePaymentViewHolder
                val paymentOption = secondTarget as ExpandablePaymentOption
                // The down chevron means the option is currently collapsed
                if (viewHolder.rightIconView.text == viewHolder.itemView.context.resources.getString(R.string.icon_font_chevron_down_large)) {
                    // The state is read from the icon text, so updateExpandedState must keep the
                    // icon in step: a down chevron expands and sets showExpanded to true, while
                    // any other text, an up chevron for example, collapses. The model flag is set
                    // after the view so a later rebind shows the same state.
                    viewHolder.updateExpandedState(true, paymentOption)
                    paymentOption.showExpanded = true
                } else {
                    viewHolder.updateExpandedState(false, paymentOption)
                    paymentOption.showExpanded = false
                }
            }

            8 -> {
                val listener = firstTarget as SectionFooterViewHolder.SectionFooterListener?
                val item = secondTarget as SectionFooterData2
                // The footer item is forwarded only when a listener exists.
                listener?.onFooterClick(item)
            }

            9 -> {
                val buttons = firstTarget as DualSimButtonsData
                val upiActivity = secondTarget as UpiActivity
                // Only the second SIM button is handled here; with no click action, nothing is
                // tracked or run.
                val clickAction = buttons.sim2Button?.clickAction
                if (clickAction != null) {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(buttons.sim2Button)
                    // The comparison is case-sensitive, since ignoreCase is false, so only an
                    // action type of exactly "deeplink" reaches the activity; other types are
                    // tracked but ignored.
                    if (clickAction.actionType.equals("deeplink", false)) {
                        upiActivity.handleDeeplinkAction(clickAction)
                    }
                }
            }

            // Forwards to the popular bank view's onBank0Clicked with the captured bank data.
            10 -> {
                (firstTarget as PopularBankView).onBank0Clicked(secondTarget as PopularBankViewData)
            }

            else -> {
                // Every routeId above 10 or below 0 comes here.
                val activity = firstTarget as Activity
                val permissions = secondTarget as Array<String>
                // 9004 is the request code that the activity gets back in its permission result
                // callback.
                ActivityCompat.requestPermissions(activity, permissions, 9004)
            }
        }
    }
}
