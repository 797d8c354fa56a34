/*
 * Runs once the menu list has been set up. It closes the "MENU_RENDERED" timing in both trace
 * systems, tagged with the restaurant id, and lets the view model scroll to a pending section and
 * clear its stored value. It then records the height of the first pill row as the fragment's
 * scroll animation distance.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData

class MenuTabSetupRecyclerViewListener(private val fragment: MenuTabFragment) : Function1<RecyclerView, Unit> {
    override fun invoke(it: RecyclerView) {
        PerfTraceManager.stopTrace("MENU_RENDERED", hashMapOf("res_id" to fragment.viewModel?.menuRepository?.resId?.toString().orEmpty()))
        JumboPerfTrace.endPageTrace("MENU_RENDERED", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, fragment.viewModel?.menuRepository?.resId?.toString())
        fragment.viewModel?.scrollToSectionIfNeeded()
        fragment.viewModel?.clearDbValue()
        // Finds the first adapter item that is both a pill row and a horizontal list whose first
        // entry is pill data. It gives -1 when none matches and null when the adapter or its items
        // are null.
        val pillIndex=fragment.universalAdapter?.items?.indexOfFirst {
            it is HorizontalPillRvData && it is HorizontalListData && getItemAt(0, it.horizontalListItems) is PillRenderer.PillData
        }
        if (pillIndex != -1 && pillIndex != null) {
            // Only fills the distance while it is still 0, so a measured height is never
            // overwritten. A missing child also yields 0, so a later call can retry.
            if (fragment.scrollAnimDistance == 0) {
                fragment.scrollAnimDistance = it.getChildAt(pillIndex)?.height ?: 0
            }
        }
    }

}
