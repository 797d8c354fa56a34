/*
 * Handles form clicks by type: 0 hides the activity's overlay, and any other value flips the
 * activity's checkbox.
 */
package com.application.zomato.language.sideProfile

import android.view.View
import android.widget.CompoundButton

class GenericFormClickListener(
        private val activity: GenericFormActivity,
        private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> { activity.setOverlayVisible(false) }
            else -> {
                with(activity) {
                    // checkBox may be null, for example before it is bound, and in that case the
                    // click does nothing.
                    val box: CompoundButton? = checkBox
                    if (box != null) {
                        box.isChecked = !box.isChecked
                    }
                }
            }
        }
    }
}
