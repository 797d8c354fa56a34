package com.zomato.ui.android.fab

import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class FabListDiffCallback : UniversalDiffCallback<UniversalRvData>() {

    /**
     * Rows are matched by menuId only, so the row keeps its identity when its highlight or
     * subtitle changes.
     */
    override fun isSameItem(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean =
        oldItem is FabListData && newItem is FabListData &&
            oldItem.menuId == newItem.menuId

    /**
     * The whole row is compared, so a change to its title, sub items, highlight or subtitle with
     * the same menuId triggers a rebind.
     */
    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean =
        oldItem is FabListData &&
            newItem is FabListData &&
            oldItem == newItem &&
            oldItem.isHighlighted == newItem.isHighlighted &&
            oldItem.subTitle == newItem.subTitle
}
