/*
 * A checkbox listener whose callback does nothing, so checkbox rows can be given a listener
 * without reacting to changes.
 */
package com.zomato.edition.form.basic.views

import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder

class NoOpSelectionListener : CheckBoxViewHolder.CheckBoxListener {
    override fun onCheckChanged(
        position: Int,
        value: String,
        checked: Boolean
    ) {
        // Checkbox changes need no handling here
    }
}
