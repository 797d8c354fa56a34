/*
 * A deferred rail refresh run as a plain function. It swaps the adapter's items for the new list,
 * jumps to the selected index without animation, fades the rail in, runs and clears any queued
 * runnable, then marks no update pending.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import kotlin.jvm.internal.Ref

internal class UpdateSubcategoryRailAction(
    private val helper: MenuSubcategoryRailHelper,
    private val list: List<MenuSubcategoryRailItemData>,
    private val selectedPosition: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        helper.adapter.clearItems()
        helper.adapter.appendAll(list)
        // The IntRef is read at invoke time, so a position set after construction is the one used.
        helper.scrollToIndex(selectedPosition.element, smooth = false)
        helper.viewHelper.fadeInRecyclerView()
        helper.pendingRunnable?.run()
        helper.pendingRunnable = null
        helper.isUpdatePending = false
    }
}
