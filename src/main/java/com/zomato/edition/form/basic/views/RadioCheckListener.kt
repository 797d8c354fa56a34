/*
 * When a radio button is checked, passes its position, its radio group id and the adapter to the
 * fragment's clearRadioSelection.
 */
package com.zomato.edition.form.basic.views

import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder

class RadioCheckListener(
    val fragment: EditionBasicFormFragment
) : RadioButtonViewHolder.RadioButtonInteraction {
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int
    ) {
        // A fragment that is not added ignores the check.
        if (!fragment.isAdded) return
        val radioGroupID = data.radioGroupID
        fragment.clearRadioSelection(
            position,
            radioGroupID,
            fragment.adapter
        )
    }
}
