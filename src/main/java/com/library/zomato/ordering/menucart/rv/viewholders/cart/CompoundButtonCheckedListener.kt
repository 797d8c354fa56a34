/*
 * Holds a single checked-change listener that picks its behaviour by kind. Kind 0 passes the new
 * state to a CartCreditsVH credits listener. Kind 1 updates a RadioButtonType3View only if its
 * interaction allows it, and any other kind updates an ImageTextSnippetType9View. The target is
 * cast without a check, so a target that doesn't match its kind throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.CompoundButton
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButtonType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextSnippetType9View

class CompoundButtonCheckedListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> { (target as CartCreditsVH).creditsClickListener.onCreditsToggled(isChecked) }
            1 -> {
                val radioButtonView = target as RadioButtonType3View
                val interaction = radioButtonView.interaction
                // A null interaction counts as a rejection. Reverting isChecked calls this
                // listener again, this time with the previous value.
                if (interaction != null && interaction.isRadioButtonSnippet3NewSelectedValueAllowed(isChecked)) {
                    radioButtonView.data?.isSelected = isChecked
                    radioButtonView.interaction?.onRadioButtonSnippet3SelectedChanged(radioButtonView.data)
                } else {
                    // Selection change rejected: restore the previous state
                    radioButtonView.radioButton.isChecked = radioButtonView.data?.isSelected == true
                }
            }
            else -> {
                val snippetView = target as ImageTextSnippetType9View
                val snippetData = snippetView.data
                // Runs only when data exists and showLoader is exactly false. It then stores the
                // new checked state and enables the action button only while the box is checked.
                if (snippetData != null && snippetData.showLoader == false) {
                    snippetView.data?.checkBoxData?.isChecked = isChecked
                    snippetView.actionButton.isEnabled = isChecked
                }
            }
        }
    }
}
