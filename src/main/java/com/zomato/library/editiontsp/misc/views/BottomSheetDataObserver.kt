/*
 * Pushes LiveData emissions into an EditionGenericBottomSheet, with behaviour fixed by the type
 * given at construction. Type 0 replaces the sheet adapter's items with a list of actions and
 * expands the sheet. Any other type shows a validation error at a position in the sheet's list.
 */
package com.zomato.library.editiontsp.misc.views

import androidx.lifecycle.Observer
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BottomSheetDataObserver(private val sheet: EditionGenericBottomSheet, private val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(type){
            0 -> {
                // A null emission returns early and leaves the current items untouched.
                val list: List<ActionItemData> = (t as List<ActionItemData>?) ?: return
                with(sheet){
                    adapter.clearItems()
                    adapter.appendAll(list as List<UniversalRvData>)
                    expandBottomSheet()
                }
            }
            else -> {
                val data = (t as EditionFormValidationModel?) ?: return
                // Nothing is shown when the sheet has no recycler view or the model carries no
                // position.
                sheet.recyclerView?.let { recyclerView ->
                    data.position?.let {
                        sheet.adapterHelper.showErrorAtPosition(it, recyclerView, data.errorMessage)
                    }
                }
            }
        }

    }

}
