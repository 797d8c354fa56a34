/*
 * Holds the views of a switcher row: a left icon, a right icon and a text label. The holder looks
 * these up and keeps the listener, but it binds no data and sets no click handlers itself. The
 * three view fields are public so they can be used from outside.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

class EditionSwitchViewHolder (
    private val view: View,
    internal val interaction: SwitchInteraction
) : RecyclerView.ViewHolder(view) {
    val leftIconView: ZIconFontTextView = view.findViewById(R.id.iftv_switcher_left)
    val rightIconView: ZIconFontTextView = view.findViewById(R.id.iftv_switcher_right)
    val switchTextView: ZTextView = view.findViewById(R.id.tv_switcher)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each callback takes nullable switch data and an adapter position, one callback per side.
     */
    interface SwitchInteraction {
        fun onSwitchLeftClick(type: EditionSwitchData?, position: Int)

        fun onSwitchRightClick(type: EditionSwitchData?, position: Int)
    }
}
