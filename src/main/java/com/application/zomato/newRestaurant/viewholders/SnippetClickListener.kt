/*
 * Sends a view click to one of several snippet-specific handlers, chosen by the integer type and
 * then by overload resolution on the payload types. onClick casts the three untyped payloads to
 * the classes its branch expects and calls the matching private handleOnClickListener overload.
 * Most handlers forward the click to the snippet's interaction callback, and most log a click
 * through ResourceHelper's tracking provider, with some skipping the log when the item disables
 * tracking. The payloads are fixed at construction, so the runtime classes of the three values
 * must fit the chosen type.
 */
package com.application.zomato.newRestaurant.viewholders

import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.IconDataWithHighlight
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View as ZCrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.BottomSnippetData

/**
 * Shared click listener; [type] selects which snippet's click handling runs on the three payloads.
 */
class SnippetClickListener(val firstPayload: Any?, val type: Int, val secondPayload: Any?, val thirdPayload: Any?) : View.OnClickListener {
    /**
     * Each cast throws if a payload is of another class, or is null where the target is non-null.
     * Only the card data of type 0, the listener of type 4 and the snippet data of types 7, 8, 9
     * and 10 accept null.
     */
    override fun onClick(v: View) {
        // Any type not listed below, including 3, 6, 11 and negative values, falls to the else
        // branch and is handled as a bottom snippet click.
        when (type) {
            0 -> handleOnClickListener(v, firstPayload as BaseAdditionalActionCardData?, secondPayload as CardStackViewHolder, thirdPayload as ActionCardItemRendererData)
            1 -> handleOnClickListener(v, firstPayload as DiningDetailsView, secondPayload as ActionItemData, thirdPayload as ButtonData)
            2 -> handleOnClickListener(v, firstPayload as CrystalSnippetType6View, secondPayload as IconDataWithHighlight, thirdPayload as CrystalSnippetDataType6)
            // Kinds 3, 6 and 11 stand in SnippetClickListenerUnheldCases.kt: nothing builds them.
            4 -> handleOnClickListener(v, firstPayload as AlertActionData, secondPayload as GoldPlanActionListener?, thirdPayload as GoldActionData)
            5 -> handleOnClickListener(v, firstPayload as ContactSectionItem, secondPayload as ActionItemData, thirdPayload as ContactSectionView)
            7 -> handleOnClickListener(v, firstPayload as CrystalSnippetType1, secondPayload as CrystalSnippetDataType1?, thirdPayload as ButtonData)
            // Type 8 uses the ui.lib CrystalSnippetType6View and CrystalSnippetDataType6, which
            // share simple names with the calvizo classes of type 2. The import alias and the full
            // name keep the two overloads apart.
            8 -> handleOnClickListener(v, firstPayload as ZCrystalSnippetType6View, secondPayload as IconData, thirdPayload as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6?)
            9 -> handleOnClickListener(v, firstPayload as CrystalSnippetV2Type1, secondPayload as ButtonData, thirdPayload as CrystalSnippetDataType1?)
            10 -> handleOnClickListener(v, firstPayload as CrystalSnippetView, secondPayload as CrystalSnippetDataType2?, thirdPayload as ButtonData)
            12 -> handleOnClickListener(v, firstPayload as V2RestaurantCardDataType4, secondPayload as ZV2RestaurantCardType4, thirdPayload as ActionItemData)
            else -> handleOnClickListener(v, firstPayload as BottomSnippetData, secondPayload as ButtonData, thirdPayload as ManageParentFragment)
        }
    }

    /**
     * Opens the card action as a bottom sheet. It builds the launch extras, sets the anchor view,
     * then passes the card's type and renderer data to the holder's listener.
     */
    private fun handleOnClickListener(v: View, additionalActionCardData: BaseAdditionalActionCardData?, viewHolder: CardStackViewHolder, childRendererData: ActionCardItemRendererData) {
        // Only acts when isEnabled is exactly true (as in SnippetClickListener2 case 1). Null card data, or false, makes the
        // click do nothing.
        if (additionalActionCardData?.isEnabled() == true) {
            // The receiver gets bottom sheet mode on, pull-to-collapse off, and the clicked view's
            // rect as computed by ViewFinder.
            val bundle = Bundle()
            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
            bundle.putBoolean("enable_pull_collapse", false)
            bundle.putParcelable("expand_from_rect", ViewFinder.getViewRect(v))
            // The anchor is set before onCardAction, so it is already in place when the listener
            // handles the action.
            viewHolder.cardStackView.anchorView = v
            // The tracking id is the renderer's itemTypeIdentifier. When actionCardData is null,
            // both the click action and the card data are passed as null.
            viewHolder.restaurantInteractionListener.onCardAction(
                additionalActionCardData?.getType(),
                bundle,
                additionalActionCardData,
                childRendererData.itemTypeIdentifier,
                childRendererData.actionCardData?.clickAction,
                childRendererData.actionCardData
            )
        }
    }

    /**
     * Passes the action to the dining view's interaction with false as the second argument. It
     * then tracks the button as a tap whether or not an interaction is set.
     */
    private fun handleOnClickListener(v: View, diningDetailsView: DiningDetailsView, action: ActionItemData, btn: ButtonData) {
        diningDetailsView.interaction?.onActionItemClicked(action, false)
        UIKitDataTrackerProviderImpl.trackAll(btn, "tap", null, null, null)
    }

    /**
     * Forwards to the interaction only when the icon has a click action, but tracking still runs
     * when there is none.
     */
    private fun handleOnClickListener(v: View, snippetView: CrystalSnippetType6View, item: IconDataWithHighlight, data: CrystalSnippetDataType6) {
        item.iconData?.clickAction?.let { snippetView.interaction?.onCrystalSnippetType6RightItemClicked(it, data) }
        // Because the test is != true, a null iconData counts as not disabled, so trackClick is
        // then called with null.
        if (item.iconData?.disableClickTracking() != true) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(item.iconData)
        }
    }

    /**
     * Only the negative dialog action is reported, and only when it exists, is not the default
     * action and a listener was given. Otherwise the click does nothing, and no tracking happens
     * here.
     */
    private fun handleOnClickListener(v: View, popupData: AlertActionData, listener: GoldPlanActionListener?, actionData: GoldActionData) {
        val negativeActionItem = popupData.negativedialogActionItem
        if (negativeActionItem != null && !negativeActionItem.isDefaultAction() && listener != null) {
            listener.onGoldDialogActionClicked(actionData.source, popupData.negativedialogActionItem?.type)
        }
    }

    /**
     * Tracks the contact's right button first. A VerifyPrimaryNumberActionData payload then goes
     * to onVerifyPrimaryNumber and returns; otherwise an action type of delete_secondary_contact
     * removes the contact.
     */
    private fun handleOnClickListener(v: View, contactItem: ContactSectionItem, actionItemData: ActionItemData, contactSectionView: ContactSectionView) {
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(contactItem.rightButton)
        val data = actionItemData.actionData as? VerifyPrimaryNumberActionData
        if (data != null) {
            // With no interaction the let block is skipped and control falls to the delete check.
            // That check is then a no-op too, since it also goes through interaction.
            contactSectionView.interaction?.let {
                it.onVerifyPrimaryNumber(data)
                return
            }
        }
        if (actionItemData.actionType == "delete_secondary_contact") {
            contactSectionView.interaction?.onContactDeleted(contactItem)
        }
    }

    /**
     * data is unwrapped with !!, so type 7 must be built with non-null snippet data, or the click
     * throws before any tracking happens.
     */
    private fun handleOnClickListener(v: View, snippet: CrystalSnippetType1, data: CrystalSnippetDataType1?, button: ButtonData) {
        snippet.interaction?.onBottomButtonClicked(data!!)
        if (!button.disableClickTracking()) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(button)
        }
    }

    private fun handleOnClickListener(v: View, snippetView: ZCrystalSnippetType6View, iconData: IconData, data: com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6?) {
        // iconData.clickAction is passed even when it is null, unlike type 2, which skips the
        // callback when there is no action.
        snippetView.interaction?.onSnippetAction(iconData.clickAction, data)
        if (!iconData.disableClickTracking()) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(iconData)
        }
    }

    private fun handleOnClickListener(v: View, snippet: CrystalSnippetV2Type1, button: ButtonData, data: CrystalSnippetDataType1?) {
        // As with type 7, null snippet data throws at !! before tracking; the button's click
        // action is passed as is, even when null.
        snippet.interaction?.onActionItemClicked(button.clickAction, data!!)
        if (!button.disableClickTracking()) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(button)
        }
    }

    private fun handleOnClickListener(v: View, snippetView: CrystalSnippetView, data: CrystalSnippetDataType2?, button: ButtonData) {
        // A button without a click action skips the callback but is still tracked unless tracking
        // is disabled.
        button.clickAction?.let { snippetView.interaction?.onActionClicked(it) }
        if (!button.disableClickTracking()) {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(button)
        }
    }

    private fun handleOnClickListener(v: View, cardData: V2RestaurantCardDataType4, cardView: ZV2RestaurantCardType4, actionItemData: ActionItemData) {
        // Tracks the card's right block rather than actionItemData, and does so before the
        // interaction call.
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(cardData.rightBlock)
        cardView.interaction?.onRightBlockClicked(actionItemData)
    }

    /**
     * Default branch: tracks snippetData.rightButton, not the button argument. It then sends the
     * button's click action to the fragment only when that action is non-null.
     */
    private fun handleOnClickListener(v: View, snippetData: BottomSnippetData, button: ButtonData, fragment: ManageParentFragment) {
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData.rightButton)
        button.clickAction?.let { fragment.onActionClick(it) }
    }
}
