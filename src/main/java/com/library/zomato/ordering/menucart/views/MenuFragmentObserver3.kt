/*
 * A single Observer class serves several LiveData streams, and kind chooses the reaction. Kind 0
 * dismisses the snackbar. Kind 1 highlights a menu category and may scroll to it. Kind 2 collapses
 * the app bar and shows loading. Every other kind shows or hides the offer snackbar. The type
 * expected for value depends on kind, and a mismatched value makes the cast throw.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.utils.OfferPopupHelper

class MenuFragmentObserver3(
    val fragment: MenuFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                fragment.run { communicator.dismissSnackbar() }
            }

            1 -> {
                with(fragment) {
                    // The cast throws on null or a non-String value; after it, value is smart-cast
                    // for the rest of the block.
                    value as String
                    menuFab.highlightItem(value)
                    visibleMenuFab?.highlightItem(value)
                    // snackbarSwitchEnabled is a one-shot flag: when it is set, this change skips
                    // the scroll, and resetting it makes the next category change scroll again.
                    if (!snackbarSwitchEnabled) {
                        scrollToMenuCategory(value)
                    }
                    snackbarSwitchEnabled = false
                }
            }

            2 -> {
                with(fragment) {
                    binding.appbar.setExpanded(false, true)
                    communicator.showLoading()
                }
            }

            else -> {
                // A null payload reaches the elvis branch and hides the snackbar; the return@run
                // exits skip that branch.
                fragment.run {
                    (value as OfferSnackBarData?)?.also {
                        // A blank or missing title hides the snackbar.
                        if (it.snackbarSnippetData?.titleData?.text.isNullOrBlank()) {
                            setSnackbarVisibility(View.GONE)
                            return@run
                        }

                        val checkoutButtonData =
                            menuViewModel?.getCheckoutButtonLiveData()?.value
                        // When the checkout button is shown and carries its own snackbar snippet,
                        // the offer snackbar is hidden so that only one of the two appears.
                        if (checkoutButtonData != null && checkoutButtonData.show) {
                            if (menuViewModel
                                    ?.getCheckoutButtonLiveData()
                                    ?.value
                                    ?.snackBarData
                                    ?.snackbarSnippetData != null
                            ) {
                                setSnackbarVisibility(View.GONE)
                                return@run
                            }
                        }

                        // The layout is made visible before it is filled; with no context it stays
                        // visible but showOfferSnackbar is not called.
                        setSnackbarVisibility(View.VISIBLE)
                        context?.let { context ->
                            OfferPopupHelper.showOfferSnackbar(
                                context, snackbarLayout, it, menuViewModel)
                        }
                    } ?: setSnackbarVisibility(View.GONE)
                }
            }
        }
    }
}
