/*
 * Routes values from several LiveData sources for the confirm-location screen, with caseIndex
 * fixing which one each instance handles. One source opens a non-cancelable yes/no dialog wired to
 * ConfirmLocationDialogListener; the rest drive the viewModel, the bottom sheet or the search view
 * model's coordinates.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

// One class serves several observers of the fragment; caseIndex picks the LiveData being handled.
class ConfirmLocationObserver2(val fragment: ConfirmLocationFragment, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (caseIndex) {
            0 -> {
                return with(fragment) {
                    (data as Pair<*, *>?)?.let {
                        val dialogBuilder = CustomDialog.CustomDialogBuilder(ContextThemeWrapper(activity, R.style.AppTheme))
                        dialogBuilder.apply {
                            title = (it.first as String?).orEmpty()
                            message = (it.second as String?).orEmpty()
                            // The positive button carries the "no" label and the negative one
                            // "yes", so yes goes through onNegativeClick and leaves the screen.
                            setPositiveText(R.string.no)
                            setNegativeText(R.string.yes)
                            actionListener = ConfirmLocationDialogListener(fragment)
                        }
                        // Not cancelable, so the dialog closes only through one of its buttons.
                        dialogBuilder.show().setCancelable(false)
                    }
                    Unit
                }
            }
            1 -> {
                return with(fragment) {
                    viewModel.setPrimaryButton(data as ButtonData?)
                    Unit
                }
            }
            2 -> {
                return with(fragment) {
                    with(viewModel) {
                        // The value is ignored; each emission triggers a retry.
                        onRetryClicked()
                    }
                    Unit
                }
            }
            3 -> {
                return with(fragment) {
                    with(viewModel) {
                        // Non-null cast: a null value throws here instead of being skipped.
                        setAddressState(data as LocationMapFooter)
                    }
                    Unit
                }
            }
            4 -> {
                return with(fragment) {
                    (data as Boolean?)?.run {
                        setupBottomSheet()
                    }
                    Unit
                }
            }
            else -> {
                return with(fragment) {
                    (data as ZLatLng?)?.let {
                        listener?.get()?.locationSearchViewModel?.setLatLng(it)
                    }
                    Unit
                }
            }
        }
    }
}
