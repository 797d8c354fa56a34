/*
 * Resets the fragment's map padding to zero when run, and does nothing unless the fragment is
 * attached and resumed at that moment.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.recyclerview.widget.RecyclerView

internal class MapPaddingResetAfterLayout(
    private val fragment: CrystalFragmentV2
) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        if (fragment.isAttachedAndResumed()) {
            fragment.setMapPadding(0L)
        }
    }
}
