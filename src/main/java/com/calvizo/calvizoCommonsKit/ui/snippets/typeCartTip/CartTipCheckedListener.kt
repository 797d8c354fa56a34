/*
 * Turns a checkbox toggle into a write of the checked flag held in the data of one of five target
 * types, chosen by kind; CartTipViewHolder uses kind 0. Kinds 1 and 2 and the default branch also
 * notify the target's listener after writing the flag. The cast on target is unchecked, so a kind
 * paired with the wrong target type throws ClassCastException on the first toggle.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.widget.CompoundButton

import com.library.zomato.ordering.menucart.rv.viewholders.CutlerySectionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.sushilib.molecules.inputfields.CheckableInputField
import com.zomato.ui.atomiclib.snippets.checkbox.CheckboxSnippetView

// Shared checked-change listener; kind selects the type of target it updates.
class CartTipCheckedListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {

            0 -> with(target as CartTipViewHolder) {
                cartData?.savedCheckBox?.isChecked = isChecked
            }

            1 -> with(target as CutlerySectionViewHolder) {
                sectionData?.checkBoxData?.isChecked = isChecked
                // The callback fires only when a button is passed; a null buttonView still updates
                // the flag.
                buttonView?.let {
                    listener?.onSectionChecked(sectionData)
                }
            }

            2 -> with(target as CartLocationViewHolder) {
                cartLocationData?.checkBoxData?.isChecked = isChecked
                buttonView?.let {
                    actionListener?.onCartLocationClick(cartLocationData)
                }
            }

            3 -> with(target as CheckableInputField) {
                checked = isChecked
            }

            else -> with(target as CheckboxSnippetView) {
                // With no bound data nothing is written and no callback fires.
                data?.let {
                    it.checkBoxData.isChecked = isChecked
                    interaction?.onCheckedChanged(it)
                }
            }
        }
    }
}
