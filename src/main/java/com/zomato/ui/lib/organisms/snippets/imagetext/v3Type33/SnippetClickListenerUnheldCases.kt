// Click ids of SnippetClickListener (v3Type33) that nothing in the source constructs: the project builds the
// listener only for 27 (PaymentSnippetType1View) and 29 (the else branch, PaymentOptionsFragment). These ids
// need classes and members the source does not hold (V3ImageTextSnippetType31View, onRightImageClick,
// onEditButtonClick, TextButtonSnippetType4View's secondButton, the named arguments of case 12, non-null data
// for cases 1 and 15, and the interactions of cases 4 and 25), so they stay outside the build. The listener
// does not call this function; the ids' lines stand here as they stood in its when.
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetType25View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetType31View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8View
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.CheckboxPillView
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetView
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbutton.TextButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.ticket.type2.ZTicketSnippetType2
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ViewHolder
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.ErrorType1View
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * Dispatches on clickId. Each branch casts target to one type, and inside with the names data and
 * interaction resolve against that cast object first. A mismatched target therefore throws
 * ClassCastException. Ids other than 1, 4, 6, 7, 12, 15, 19 and 25 do nothing. view may be null,
 * and only branch 7 reads it.
 */
internal fun SnippetClickListener.onUnheldClick(view: View?) {
        when (clickId) {
            1 ->
                with(
                    target as V3ImageTextSnippetView,
                ) {
                    // The bound data is passed on as is; nothing is tracked.
                    interaction?.onSnippetClicked(data)
                }
            4 ->
                with(
                    target as V3ImageTextSnippetType31View,
                ) {
                    // Hands the bound data's click action to the interaction, which is null when
                    // there is no data.
                    interaction?.onV3ImageTextSnippetType31Clicked(data?.clickAction)
                }
            // Delegates to a companion handler of InfoRailType8View, passing the cast target.
            6 ->
                InfoRailType8View.onRightImageClick(
                    target as InfoRailType8View,
                )
            7 ->
                with(
                    target as ZInputTextType4,
                ) {
                    // A key-tap haptic plays on the clicked view before the edit action is passed
                    // on. A null view skips only the haptic.
                    view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    interaction?.onEditButtonClick(data?.bottomContainer?.button?.clickAction)
                }
            // The interaction is safe-cast to BottomButtonInteraction, so any other interaction
            // type makes the tap a no-op. The card data, its click action and its secondary click
            // action are passed as named arguments, each possibly null.
            12 ->
                with(
                    target as ZV2RestaurantCardType10,
                ) {
                    (interaction as? ZV2RestaurantCardType10.BottomButtonInteraction)?.onRestaurantClick(
                        data = cardData,
                        clickAction = cardData?.clickAction,
                        secondaryClickAction = cardData?.secondaryClickAction,
                    )
                }
            15 ->
                with(
                    target as ZV2RestaurantCardType4,
                ) {
                    // Passes the bound data to the interaction, possibly null.
                    interaction?.onResCardType4SnippetClicked(data)
                }
            19 ->
                with(
                    target as TextButtonSnippetType4View,
                ) {
                    // Tracks the second button before notifying the interaction. The tracker here
                    // comes from ResourceHelper.logger, unlike the other tracked branches, which
                    // use ResourceHelper.logger.
                    ResourceHelper.logger?.getTrackingProvider()?.let {
                        // Tracking happens only when a tracking provider exists. The second
                        // button's click action is then passed on whether or not tracking ran.
                        TrackingProvider.AtomicTrackingHelper.trackClick(it, snippetData?.secondButton)
                    }

                    interaction?.onTextButtonType4SecondButtonClicked(
                        snippetData?.secondButton
                            ?.clickAction,
                    )
                }
            25 ->
                with(
                    target as AutoPayBottomSheetFragment,
                ) {
                    // The fragment forwards the tap through its view model, so a null view model
                    // or a null interaction drops it.
                    viewModel?.interaction?.onSnippetClicked()
                }
        }
}
