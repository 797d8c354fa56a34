/*
 * Holds an unlocked-item binding and an optional callback whose single onClick takes no arguments.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.daldelia.quickdelivery.databinding.ProUnlockedBinding

class CrystalItemViewHolder(val itemView: ProUnlockedBinding, val callback: ItemCallback?) {
    interface ItemCallback {
        fun onClick()
    }
}
