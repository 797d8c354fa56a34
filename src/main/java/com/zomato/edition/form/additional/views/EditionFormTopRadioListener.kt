/*
 * Handles radio checks for top-level form items by clearing the rest of the group's selection
 * through the fragment, and does nothing once the fragment is detached.
 */
package com.zomato.edition.form.additional.views

import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.molecules.RadioButtonViewHolder

class EditionFormTopRadioListener(val fragment: EditionFormAdditionalFragment) : RadioButtonViewHolder.RadioButtonInteraction {
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        position: Int
    ) {
        if (!fragment.isAdded) return
        val item = data as? EditionFormRVData
        // Data that does not implement EditionFormRVData counts as top-level, so it also clears
        // the group.
        if (item != null && item.isChild) {
            // Child items do not reset the group selection
        } else {
            val groupId = data.radioGroupID
            fragment.clearRadioSelection(position, groupId, fragment.adapter)
        }
    }
}
