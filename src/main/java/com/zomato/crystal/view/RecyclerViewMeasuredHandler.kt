/*
 * Recomputes the fragment's map padding when a RecyclerView is reported measured. The view passed
 * in is not read.
 */
package com.zomato.crystal.view

import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewMeasuredHandler(
    private val fragment: CrystalFragmentV2
) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        fragment.updateMapPadding()
    }
}
