/*
 * Routes one view click to one of many snippet-specific handlers, picking the branch by the
 * integer fixed at construction and casting the single stored target to the type that branch
 * expects. Most branches read the target's bound data and pass a click action or data object to
 * its interaction or listener, some after haptic feedback or click tracking. Only the code that
 * builds the listener keeps each id paired with its target type; a target of the wrong type for
 * its id throws ClassCastException at click time, not at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type11.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetType25View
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

// Shared click listener; clickId selects which target type and handler is used.
class SnippetClickListener(
    val target: Any,
    val clickId: Int,
) : View.OnClickListener {
    /**
     * The clicked view is read only by id 3, for haptic feedback; every other branch works from
     * the target alone, so a null view matters nowhere else.
     */
    override fun onClick(view: View?) {
        // Every id without its own branch, including the unused ones noted below, reaches else and
        // is cast to PaymentOptionsFragment.
        when (clickId) {
            // Ids 1, 4, 6, 7, 12, 15, 19 and 25 stand in SnippetClickListenerUnheldCases.kt (nothing builds the listener for them).
            0 ->
                with(
                    target as ZV3ImageTextSnippetType33,
                ) {
                    // With a non-null interaction but null data, the callback still runs and
                    // receives a null click action.
                    interaction?.onZV3ImageTextSnippetType33Click(data?.clickAction)
                }
            2 ->
                with(
                    target as ZV3ImageTextSnippetType22,
                ) {
                    // Feedback comes from the right icon view, not the clicked view, so it is
                    // skipped if that icon view is null.
                    rightIconView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    interaction?.onV3ImageTextSnippetType22RightIconClick(
                        data?.rightIcon?.clickAction,
                    )
                }
            3 ->
                with(
                    target as V3ImageTextSnippetType25View,
                ) {
                    // A null view skips only the feedback; the interaction call below still runs.
                    view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    interaction?.onZV3ImageTextSnippetType25Clicked(data)
                }
            5 ->
                with(
                    target as InfoRailType4View,
                ) {
                    // callOnClick runs only the listener already set on button, so this branch
                    // behaves however that listener was configured.
                    button.callOnClick()
                }
            8 ->
                with(
                    target as AudioInstructionPillView,
                ) {
                    // The tap callback runs before the play state is toggled.
                    onPillTapped()
                    togglePlayPause()
                }
            9 ->
                with(
                    target as CheckboxPillView,
                ) {
                    // A disabled checkbox keeps its checked state; only the interaction is told
                    // and the disabled handling runs.
                    if (data?.checkBoxData?.isDisabled == true) {
                        interaction?.onDisabledCheckBoxClicked(data)
                        handleDisabledClick()
                    } else {
                        // Flips the stored state in the data model first, then mirrors it onto the
                        // widget: true becomes false and the box is unchecked. A null isChecked
                        // stays null, and the elvis below then shows the box checked.
                        data?.checkBoxData?.isChecked = data?.checkBoxData?.isChecked?.not()
                        checkBox?.isChecked = data?.checkBoxData?.isChecked ?: true
                    }
                }
            10 ->
                with(
                    target as OrderHistorySnippetType1,
                ) {
                    interaction?.onOrderHistoryType1SnippetClicked(snippetData)
                }
            11 ->
                with(
                    target as OrderHistorySnippetType2View,
                ) {
                    // Tracking is skipped when no logger or tracking provider is set, and it runs
                    // before the interaction is called.
                    ResourceHelper.logger?.getTrackingProvider()?.let {
                        TrackingProvider.AtomicTrackingHelper.trackClick(it, data?.topContainer?.rightButton)
                    }
                    interaction?.onOrderHistoryType2TopRightButtonClicked(
                        data,
                        data?.topContainer?.rightButton?.clickAction,
                    )
                }
            13 ->
                with(
                    target as ZV2ResCardType12,
                ) {
                    // Unlike most branches, the interaction is not called at all when the subtitle
                    // button has no click action.
                    cardData?.subtitleButtonData?.clickAction?.let {
                        interaction?.onZV2ResType12SubtitleClicked(it)
                    }
                }
            14 ->
                with(
                    target as ZV2ResCardType13,
                ) {
                    // Only a null cardData skips the call; a card without a rating container or
                    // right button still calls the interaction with a null action.
                    cardData?.let {
                        interaction?.onZV2ResType13RightButtonClicked(
                            it.ratingContainerData?.rightButton?.clickAction,
                        )
                    }
                }
            16 ->
                with(
                    target as ShareSnippetView,
                ) {
                    interaction?.onCopyTapped(currentData)
                }
            17 ->
                with(
                    target as TabularSnippetType2View,
                ) {
                    // Both the action and the tracked item come from the first cell of the first
                    // row: rows [[a, b], [c]] give a. The lookup is done again for tracking rather
                    // than reused.
                    interaction?.onSingleImageClicked(
                        currentData?.items?.let { items -> getItemAt(0, items) }?.let { row -> getItemAt(0, row) }?.actionItemData,
                    )

                    ResourceHelper.logger?.getTrackingProvider()?.let {
                        TrackingProvider.AtomicTrackingHelper.trackClick(it, currentData?.items?.let { items -> getItemAt(0, items) }?.let { row -> getItemAt(0, row) })
                    }
                }
            18 ->
                with(
                    target as TextButtonViewHolder,
                ) {
                    // Passes the click action of the subtitle's suffix icon, not one belonging to
                    // the whole snippet.
                    listener?.onActionItemClicked(boundData?.subtitleData?.suffixIcon?.clickAction)
                }
            20 ->
                with(
                    target as TextSnippetType16,
                ) {
                    interaction?.onTextSnippetType16Clicked(data?.clickAction)
                }
            21 ->
                with(
                    target as ZTicketSnippetType2,
                ) {
                    interaction?.onZTicketSnippetType2BottomButtonClicked(data)
                }
            22 ->
                with(
                    target as ViewPagerSnippetType2ViewHolder,
                ) {
                    itemData?.let {
                        // Tapping the already-selected item does nothing: with selectedId 3 and an
                        // item id of 3 no callback fires, while an item id of 5 calls
                        // onItemSelected.
                        if (selectedId != it.id) {
                            listener?.onItemSelected(it)
                        }
                    }
                }
            23 ->
                with(
                    target as GenericCartButton.CartButtonListener,
                ) {
                    // Here the target is the cart button listener itself rather than a view, and
                    // it is called without arguments.
                    onDisabledCheckoutClicked()
                }
            24 ->
                with(
                    target as ErrorType1View,
                ) {
                    // The argument is evaluated only when interaction is non-null; in that case
                    // currentData and its error button must both be set, or the non-null
                    // assertions throw NullPointerException.
                    interaction?.onErrorButtonClicked(currentData!!.errorData.button!!)
                }
            26 ->
                with(
                    target as PaymentOptionsActivity,
                ) {
                    // The click is treated as a back press on the payment options activity.
                    onBackPressed()
                }
            27 ->
                with(
                    target as PaymentSnippetType1View,
                ) {
                    // The whole bound data is passed, not just a click action.
                    interaction?.onPaymentSnippetType1RadioButtonClicked(data)
                }
            28 ->
                with(
                    target as PaymentSnippetType3View,
                ) {
                    // Forwards the right button data of the expanded container, which may be null
                    // if any link in the chain is missing.
                    interaction?.onPaymentSnippetType3ExpandedRightButtonClicked(
                        data?.expandedContainerData?.rightButtonData,
                    )
                }
            else ->
                with(
                    target as PaymentOptionsFragment,
                ) {
                    // The refresh runs only when viewModel is non-null; otherwise the click does
                    // nothing.
                    viewModel?.refreshPage(false)
                }
        }
    }
}
