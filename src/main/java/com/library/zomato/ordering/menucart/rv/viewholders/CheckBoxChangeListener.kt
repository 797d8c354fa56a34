/*
 * Updates checkbox data models and forwards the change whenever a checkbox is toggled, for four
 * different screens chosen by an integer `type` given at construction. Each branch casts `payload`
 * and `owner` to that screen's types, writes the new checked state into the payload's checkbox
 * data, calls the owner's callback and then records tracking. Type 0 is a tips cart promo, 1 a
 * filter checkbox, 2 a payment snippet, and every other value the payment options fragment.
 * Passing an `owner` that does not match `type` makes the cast throw a ClassCastException.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import com.library.zomato.ordering.data.TipsCartPromoWrapper
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterCheckBoxViewHolder
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import java.io.Serializable

class CheckBoxChangeListener(private val payload: Serializable?, private val owner : Any, private val type : Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The payload casts for types 0 and 1 are nullable, so a null payload is tolerated there;
        // for type 2 and the fallback branch the cast is non-null, so a null payload throws.
        when(type){
            0 -> {
                val wrapper = payload as TipsCartPromoWrapper?
                (owner as TipsCartPromoView).apply {
                    // The checked state is written into the model first so the later callbacks and
                    // tracking see the new value, not the old one.
                    wrapper?.tipsCartPromo?.checkBoxData?.isChecked = isChecked
                    // The click action is sent for both checking and unchecking, and only when the
                    // checkbox data carries one.
                    wrapper?.tipsCartPromo?.checkBoxData?.clickActionData?.let { listener?.onActionClicked(it) }
                    // Tracking runs even when the wrapper is null, in which case it receives null
                    // data.
                    UIKitDataTrackerProviderImpl.trackAll(wrapper?.tipsCartPromo?.checkBoxData, "tap", null, null, null)
                }
            }
            1 -> {
                val filterItem = payload as FilterObject.FilterItem?
                (owner as FilterCheckBoxViewHolder).apply {
                    if (filterItem != null) {
                        filterItem.isApplied = isChecked
                        // `updateTextStyle` is called only when the item's text data has no font
                        // set.
                        if (filterItem.textData?.font == null) {
                            updateTextStyle(isChecked)
                        }
                        // The change callback runs before the selection callback, in that order.
                        // Both calls are skipped when the item is null.
                        listener?.onCheckBoxChanged(isChecked, filterItem)
                        listener?.onFilterItemSelected(filterItem)
                    }
                }
            }
            2 -> {
                val checkBoxItem = payload as ImageTextCheckBox3Data
                (owner as PaymentSnippetType1View).apply {
                    checkBoxItem.checkBoxData?.isChecked = isChecked
                    interaction?.onPaymentSnippetType1CheckBoxClicked(isChecked, checkBoxItem)
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(checkBoxItem)
                }
            }
            else -> {
                val checkBoxItem = payload as ImageTextCheckBox3Data
                (owner as PaymentOptionsFragment).apply {
                    checkBoxItem.checkBoxData?.isChecked = isChecked
                    // The click action data can be null here; it is passed along together with the
                    // new state.
                    viewModel?.onActionItemClicked(checkBoxItem.checkBoxData?.clickActionData, isChecked)
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(checkBoxItem)
                }
            }

        }
    }

}
