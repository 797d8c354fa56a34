/*
 * Handles the address options popup. Edit hands the item back to the adapter's listener as a
 * location click. Delete asks for confirmation in a cancelable dialog whose answer goes to
 * LocationDeleteDialogListener.
 */
package com.library.zomato.ordering.location.search.recyclerview

import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import com.application.zomato.R
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AddressMenuListener(
    private val viewModel: LocationItemViewModel, private val parent: ViewGroup,
    private val isAddress: Boolean, private val adapter: LocationSearchAdapter
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            // Nothing happens when the view model has no item or the adapter has no listener.
            R.id.action_edit -> viewModel.item?.run { adapter.listener?.onLocationClicked(this) }
            R.id.action_delete -> CustomDialog.CustomDialogBuilder(parent.context).run {
                // isAddress picks between the address wording and the location wording of the
                // question.
                message = ResourceHelper.getString(if (isAddress) R.string.address_delete_ask else R.string.location_delete_ask)
                positiveText = ResourceHelper.getString(R.string.yes)
                negativeText = ResourceHelper.getString(R.string.no)
                actionListener = LocationDeleteDialogListener(viewModel, adapter)
                show().setCancelable(true)
            }
        }
        return false
    }
}
