/*
 * Recomputes the fragment's map padding each time it receives a RecyclerView; the view itself is
 * not read.
 */
package com.zomato.crystal.view

import androidx.recyclerview.widget.RecyclerView

class ObserveLiveData47Relayout(private val fragment: CrystalFragmentV2) : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        fragment.updateMapPadding()
    }
}
