/*
 * A checkbox listener whose handler does nothing, so check changes are ignored.
 */
package com.zomato.edition.form.additional.views

import com.zomato.ui.atomiclib.molecules.CheckBoxViewHolder

class NoOpFormListener: CheckBoxViewHolder.CheckBoxListener {
    override fun onCheckChanged(
        position: Int,
        id: String,
        checked: Boolean
    ) {
    }
}
