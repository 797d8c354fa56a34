/*
 * Reformats the amount field of PayInfoPageFragment after each edit. Empty input disables the pay
 * button, calls retryFetch and resets the converted-amount text. Other input is normalised,
 * parsed, checked against maxEnterAmount and written back, with whole numbers passed through
 * decimalFormat. Every amount.editText.setText call fires this watcher again, so each pass must
 * end on text that a further pass leaves unchanged. For the INTERNATIONAL_TXN flow type, the
 * amount reaches the view model only once typing has paused for 300 ms.
 */
package payments.zomato.upibind.flows.manage.fragments.pay_info_page.views

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.utils.getItemAt

class AmountTextWatcher(val fragment: PayInfoPageFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        // This is a var because it can be replaced with maxEnterAmount before formatting.
        var floatValue: Double?
        fragment.apply {
            if (editable.isEmpty()) {
                disablePayNowButton()
                viewModel.retryFetch()
                convertedAmountTv.setText(convertedAmountPrefix)
                // This leaves the whole apply block, so the pay-button refresh and cursor move at
                // its end are skipped too.
                return@apply
            }
            val typed = editable.toString()
            // The locale's decimal separator is read as '.', as sanitizeAmount reads it.
            // Example: "1,234.5" gives "1234.5". Only the first part after a dot is kept, so
            // "1.2.3" gives "1.2".
            val symbols = decimalFormat.decimalFormatSymbols
            val input = typed.replace(symbols.decimalSeparator, '.')
            val beforeAfterSplit = input.split('.')
            val beforeDecimal = getItemAt(0, beforeAfterSplit) ?: input
            // Only the integer part is stripped of non-digits. The fraction is kept as typed, so
            // "1.a" fails to parse and the text is left alone.
            val beforeDecimalClean = beforeDecimal.replace("[^0-9]".toRegex(), "")
            // This is empty when nothing follows the first dot, so "12." parses as 12.0.
            val afterDecimal = getItemAt(1, beforeAfterSplit).takeIf { it.isNullOrEmpty().not() }?.let {
                ".${beforeAfterSplit[1]}"
            } ?: ""
            val modifiedAmount = "$beforeDecimalClean$afterDecimal"
            floatValue = modifiedAmount.toDoubleOrNull()
            floatValue?.let {
                if (input.last() != '.') { // if the value does not end with '.'
                    if ((getItemAt(1, beforeAfterSplit)?.length ?: 0) > 0) {
                        // With more than two fraction digits the last character is dropped, so
                        // "1.234" becomes "1.23". The resulting watcher pass then takes the
                        // two-digit path.
                        if ((getItemAt(1, beforeAfterSplit)?.length ?: 0) > 2)
                            amount.editText.setText(typed.substring(0, typed.length - 1))
                        else {
                            // Returning here skips updatePayNowButtonState and the cursor move for
                            // this pass.
                            if (maxEnterAmount !== null && it > maxEnterAmount!!) {
                                amount.editText.setText(typed.substring(0, typed.length - 1))
                                return
                            }
                            if (viewModel.getPageDataLD().value?.flowType == "INTERNATIONAL_TXN") {
                                // Clearing every pending post first means that only the last
                                // amount typed within 300 ms is sent.
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed({ viewModel.updateEnteredAmount(modifiedAmount) }, 300L)
                            }
                            // The text stays as typed and skips decimalFormat, so a fraction that
                            // is still being entered is not rewritten.
                            amount.editText.requestLayout()
                        }
                    } else {
                        if (maxEnterAmount !== null && it > maxEnterAmount!!) {
                            amount.editText.setText(typed.substring(0, typed.length - 1))
                        } else {
                            if (viewModel.getPageDataLD().value?.flowType == "INTERNATIONAL_TXN") {
                                handler.removeCallbacksAndMessages(null)
                                handler.postDelayed({ viewModel.updateEnteredAmount(modifiedAmount) }, 300L)
                            }
                            if (maxEnterAmount != null && minEnterAmount != null && it > maxEnterAmount!!)
                                floatValue = maxEnterAmount!!
                            // A whole amount is rewritten through decimalFormat. Text is set only
                            // when it differs, so the pass fired by that setText finds equal text
                            // and stops.
                            val newAmount = decimalFormat.format(floatValue).toString()
                            if (newAmount != amount.editText.text.toString()) amount.editText.setText(newAmount)
                            else amount.editText.requestLayout()
                        }
                    }
                } else {
                    // Here input is just the separator, and it becomes "0" plus the locale
                    // separator.
                    if (input.length < 2) {
                        amount.editText.setText("0${symbols.decimalSeparator}")
                    } else {
                        // A second separator is removed. "1.2." parses as 1.2, but the text before
                        // the last dot already has one, so it is cut back to "1.2".
                        if (input.substring(0, input.length - 1).contains('.')) {
                            amount.editText.setText(typed.substring(0, typed.length - 1))
                        } else {
                            // A single trailing separator such as "12." is kept so the user can go
                            // on typing the fraction.
                            amount.editText.requestLayout()
                        }
                    }
                }
            } ?: run {
                // A lone decimal separator parses to null and becomes "0." ("0," in a comma locale).
                if (input.last() == '.') {
                    amount.editText.setText("0${symbols.decimalSeparator}")
                }
            }
            updatePayNowButtonState()
            // This puts the cursor after the last character, since the setText calls above replace
            // the whole text.
            amount.editText.text?.length?.takeIf { it > 0 }?.let { amount.editText.setSelection(it) }
        }
    }
}
