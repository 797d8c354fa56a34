/*
 * Handles the two buttons of a delete-location confirmation dialog. The negative button cancels
 * it. The positive button dismisses it and, when vm holds an item, asks the adapter's listener to
 * delete that item.
 */
package com.library.zomato.ordering.location.search.recyclerview

import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class LocationDeleteDialogListener(val vm: LocationItemViewModel, val adapter: LocationSearchAdapter) :
    CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.cancel()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
        vm.item?.let {
            adapter.listener?.deleteLocation(it)
        }
    }
}
