/*
 * Handles the two buttons of an EDV customisation confirmation dialog: negative only dismisses,
 * while positive sends the stored index and the pair's string to the fragment's view model, then
 * dismisses.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class EDVCustomisationDialogListener(
    private val fragment: EDVCustomisationFragment,
    private val indexedData: EDVIndexedData<Pair<String, PopupObject>>
): CustomDialog.DialogActionListener {

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        fragment.viewModel?.onCustomizationTapped(indexedData.index, indexedData.data.first)
        zCustomDialog.dismiss()
    }

}
