/*
 * Adapts pill callbacks for a MenuFilterQuickLinksSheet: applied and suggested pill clicks go to
 * the sheet's handlePillClicked with false and true respectively, null items are dropped, and the
 * other three callbacks do nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class MenuFilterPillListener(val sheet: MenuFilterQuickLinksSheet) : PillView.PillListener {

    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {
    }

    override fun onFilterPillClicked(key: String?, interaction: AtomicTrackingInteraction?) {
    }

    override fun onPillClickListener(data: ActionItemData?, item: FilterObject.FilterItem?) {
    }

    override fun onAppliedPillClicked(item: FilterObject.FilterItem?) {
        item?.let { sheet.handlePillClicked(it, false) }
    }

    override fun onSuggestedPillClicked(item: FilterObject.FilterItem?) {
        item?.let { sheet.handlePillClicked(it, true) }
    }
}
