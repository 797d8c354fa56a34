/*
 * Text watcher that copies typed VAT number text into the view model's data, resets its entry
 * state and notifies the bound view on every change.
 */
package com.application.zomato.gold.newgold.cart.models

import android.text.Editable
import android.text.TextWatcher

class GoldVatNumberTextWatcher(
        private val viewModel: GoldVATNumberVM
): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(charOfSequences: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence skips only this copy; the state reset and notify below still run. If
        // vatNumberData is null, only the notify has any effect.
        charOfSequences?.let {
            viewModel.vatNumberData?.vatNumberEntered = charOfSequences.toString()
        }
        // Reset the entry state and refresh the bound view
        viewModel.vatNumberData?.currentState = 100
        viewModel.notifyPropertyChanged(172)
    }
}
