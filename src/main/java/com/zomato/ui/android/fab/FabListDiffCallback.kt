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
     * Only highlight and subtitle are compared. A title change alone, with the same menuId, does
     * not trigger a rebind.
     */
    override fun isSameContent(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean =
        oldItem is FabListData &&
            newItem is FabListData &&
            oldItem.isHighlighted == newItem.isHighlighted &&
            oldItem.subTitle == newItem.subTitle
}
