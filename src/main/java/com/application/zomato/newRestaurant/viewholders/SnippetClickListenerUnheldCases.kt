// Kinds 3 (GameSnippetType1View), 6 (AeroBarView3) and 11 (ui-lib CartDeliveryInstructionView) of
// SnippetClickListener. Nothing in the source builds SnippetClickListener with these kinds, and they need members the
// source does not hold (the game snippet's SCROLL_OFFSET and scrollHandler, AeroBarView3's eventHandler and
// aeroBarState, CartDeliveryInstructionView.handleButtonClick), so they stay outside the build. SnippetClickListener
// does not call these functions; the kinds' lines stand here as they stood in its when, and their three handlers
// are here as extension functions.
package com.application.zomato.newRestaurant.viewholders

import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.IconDataWithHighlight
import com.library.zomato.ordering.gamesnippet.GameSnippetType1View
import com.library.zomato.ordering.gamesnippet.TouchEventBlocker
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionView
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarView3
import com.zomato.ui.atomiclib.data.AssetPosition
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
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.BottomSnippetData

/**
 * Dispatches on type to one of the three handleOnClickListener overloads below, casting the three
 * payloads to the classes that kind expects. A payload of another class throws ClassCastException,
 * and any type other than 3, 6 or 11 falls through the when and does nothing.
 */
internal fun SnippetClickListener.unheldOnClick(v: View) {
        when (type) {
            // For kind 3, secondPayload is a Ref whose element must be a View, because the scroll
            // target is read from that element's x.
            3 -> handleOnClickListener(v, firstPayload as GameSnippetType1View, secondPayload as Ref.ObjectRef<*>, thirdPayload as AssetPosition)
            // The listener may be null; in that case the click is dropped and nothing is tracked.
            6 -> handleOnClickListener(v, firstPayload as AeroBarView3, secondPayload as AeroBarListener?, thirdPayload as AeroBarData)
            // The instruction data may be null here, but the handler dereferences it with !!, so
            // it must be non-null whenever the view's interaction is set.
            11 -> handleOnClickListener(v, firstPayload as CartDeliveryInstructionView, secondPayload as CartDeliveryInstructionData?, thirdPayload as ButtonData)
        }
}

/**
 * Scrolls the game snippet's scroll view horizontally towards the locked view, blocks touch
 * scrolling, and then schedules a follow-up task. Nothing happens to the scroll view when it is
 * null.
 */
internal fun SnippetClickListener.handleOnClickListener(v: View, gameSnippetView: GameSnippetType1View, viewNormalLock: Ref.ObjectRef<*>, asset: AssetPosition) {
        // The target x is the element's x, rounded, minus twice SCROLL_OFFSET, and y stays 0. For
        // example, an element at x = 412.6 gives 413 − 2 × SCROLL_OFFSET.
        gameSnippetView.scrollView?.smoothScrollTo((viewNormalLock.element as View).x.roundToInt() - GameSnippetType1View.SCROLL_OFFSET * 2, 0)
        // Blocks touch scrolling while the automatic scroll runs
        gameSnippetView.scrollView?.setOnTouchListener(TouchEventBlocker())
        // The follow-up task runs 100 ms later with the same view, asset and lock reference. If
        // scrollHandler is null, it is never posted.
        gameSnippetView.scrollHandler?.postDelayed(androidx.emoji2.text.g(gameSnippetView, 8, asset, viewNormalLock), 100L)
    }

/**
 * A click counts only when a listener is present and the view's event handler, if there is one,
 * does not ask to skip it for the current aeroBarState. The listener is told first, then exactly
 * one trackClick or saved-cart callback runs, then the body click is tracked.
 */
internal fun SnippetClickListener.handleOnClickListener(v: View, aeroBarView: AeroBarView3, listener: AeroBarListener?, data: AeroBarData) {
        val eventHandler = aeroBarView.eventHandler
        if (!(eventHandler != null && eventHandler.shouldSkipClick(aeroBarView.aeroBarState)) && listener != null) {
            listener.onAeroBarClicked(data)
            val id = data.id
            if (!id.isNullOrEmpty()) {
                // The id is compared to "SAVED_CART" ignoring case, so "saved_cart" takes this
                // branch too.
                if (data.id.equals("SAVED_CART", true)) {
                    val savedCartHandler = aeroBarView.eventHandler
                    if (savedCartHandler != null) {
                        // When the event handler exists it takes the saved-cart click instead of
                        // trackClick, so no "cta2" click is logged here.
                        savedCartHandler.onSavedCartClicked(data)
                    } else {
                        AeroBarTracker.trackClick(data, "cta2")
                    }
                } else {
                    AeroBarTracker.trackClick(data, "rightContainer")
                }
            } else {
                // A null or empty id is tracked the same way as any id other than SAVED_CART,
                // under "rightContainer".
                AeroBarTracker.trackClick(data, "rightContainer")
            }
            // This runs for every click that passed the check at the top, in addition to the
            // tracking above.
            AeroBarTracker.trackBodyClick(data)
        }
    }

/**
 * The interaction, if set, gets the data and the button's clickAction first, and then the view
 * runs its own handleButtonClick. The click is tracked last.
 */
internal fun SnippetClickListener.handleOnClickListener(v: View, instructionView: CartDeliveryInstructionView, data: CartDeliveryInstructionData?, button: ButtonData) {
        instructionView.interaction?.onInstructionActionClicked(data!!, button.clickAction)
        instructionView.handleButtonClick()
        if (!button.disableClickTracking()) {
            // No tracking happens when the button disables click tracking, or when the logger or
            // its tracking provider is null.
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(button)
        }
    }
