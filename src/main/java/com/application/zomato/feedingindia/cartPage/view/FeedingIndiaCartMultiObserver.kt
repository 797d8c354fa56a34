/*
 * One Observer class serves five separate LiveData bindings. It picks the body by type and casts
 * owner and extra to the types that body needs. Type 0 refreshes a fragment's cart button, 1 shows
 * or clears an address field error, 2 forwards a value to a callback, and 3 shows an overlay. Any
 * other type reacts to a Resource status inside a native OTP dialog. Because owner and extra are
 * typed Any?, a type that does not match the objects passed in fails only at runtime, with a
 * ClassCastException on the first update.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartView
import com.library.zomato.ordering.order.address.v2.rv.AddressFieldViewHolder
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.ui.android.animations.ViewAnimations
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.network.Resource
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.ui.android.dialogs.CustomDialog

class FeedingIndiaCartMultiObserver(owner: Any?, type: Int, extra: Any?) : Observer<Any?> {

    /**
     * The receiver of the update. Its concrete class depends on type: fragment, view holder,
     * function, fragment or dialog for types 0 to 3 and the rest.
     */
    val owner: Any?

    val type: Int

    /**
     * The second object the branch needs: a view, a view model, LiveData, an overlay or an
     * activity, depending on type. Only type 1 casts it to a nullable type, and type 2 reads it
     * only when the update is null.
     */
    val extra: Any?

    init {
        this.owner = owner
        this.type = type
        this.extra = extra
    }

    override fun onChanged(t: Any?) {
        // type selects which observer body runs; owner and extra depend on it
        when (this.type) {
            0 -> {
                var data = t as GenericCartButton.CartButtonData?
                var currentFragment = this.owner as FeedingIndiaCartFragment
                var feedingIndiaCartView = this.extra as FeedingIndiaCartView
                // The disabled flag and the error text are read from the view's other LiveData at
                // this moment rather than observed. A null flag becomes false and a null error
                // becomes an empty string.
                var value = feedingIndiaCartView.donateNowButtonDisabledStateLd.value as Boolean?
                var cartButtonError = feedingIndiaCartView.cartButtonError.value as String?
                currentFragment.updateCartButton(
                    data,
                    value ?: false,
                    cartButtonError ?: ""
                )
                return
            }
            1 -> {
                var viewHolder = this.owner as AddressFieldViewHolder
                var addressFieldViewModel = this.extra as AddressTextFieldViewModel?
                if (t as Boolean? != true) {
                    var binding = viewHolder.binding
                    if (binding != null) {
                        var editTextOtherAddress = binding.editTextOtherAddress
                        if (editTextOtherAddress != null) {
                            editTextOtherAddress.setError(null)
                        }
                    }
                    viewHolder.binding?.editTextOtherAddress?.setErrorEnabled(
                        false
                    )
                    return
                }
                var binding2 = viewHolder.binding
                if (binding2 != null) {
                    var editTextOtherAddress2 = binding2.editTextOtherAddress
                    if (editTextOtherAddress2 != null) {
                        editTextOtherAddress2.setErrorEnabled(true)
                        // The message stays null when there is no view model or address field, so
                        // errors are turned on for the field but it shows no text.
                        var errorMessage: String? = null

                        if (addressFieldViewModel != null) {
                            errorMessage = addressFieldViewModel.addressField?.errorMessage
                        }
                        editTextOtherAddress2.setError(errorMessage)
                        // textinput_error is looked up after setError so that the error view can
                        // be shaken. If it is not found, the animation is skipped.
                        var findViewById =
                            editTextOtherAddress2.findViewById<View>(R.id.textinput_error)
                        if (findViewById != null) {
                            // The shake lasts 400 ms.
                            ViewAnimations.shake(findViewById, 400L)
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            2 -> {
                (this.owner as Function1<Any?, Unit>).invoke(t ?: (this.extra as NonNullMutableLiveData<Any?>).value)
                return
            }
            3 -> {
                var data = t as NitroOverlayData?
                var currentFragment = this.owner as Fragment
                val extra = this.extra as NitroOverlay<NitroOverlayData>
                // The overlay is shown only while the fragment is added; updates that arrive after
                // it is detached are dropped.
                if (currentFragment.isAdded) {
                    EditionTSPHelper.showOverlayFullSize(
                        extra,
                        data
                    )
                    return
                }
                return
            }
            else -> {
                var data = t as Resource<*>
                var customDialog = this.owner as CustomDialog
                var nativeOTPActivity = this.extra as NativeOTPActivity
                var status = data.status
                // LOADING shows the dialog's loader and leaves the dialog open.
                if (status == Resource.Status.LOADING) {
                    customDialog.views.loader.visibility = View.VISIBLE
                    return
                } else if (status == Resource.Status.SUCCESS || status == Resource.Status.ERROR) {
                    customDialog.views.loader.visibility = View.GONE
                    customDialog.dismiss()
                    nativeOTPActivity.setResult(100)
                    nativeOTPActivity.finish()
                    return
                } else {
                    return
                }
            }
        }
    }
}
