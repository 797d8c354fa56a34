/*
 * Rewrites the capsule's amount text as it is typed and passes the plain value on. onTextChanged
 * removes grouping separators, maps the locale decimal separator to '.', formats the number with
 * the view's decimalFormat and writes it back with the watcher detached so the write does not call
 * it again. afterTextChanged resizes the text, applies the chosen style and sends the plain value
 * to the view's interaction. Reformatting and reporting happen only when capsuleData.paddingRight
 * is 1.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.utils.formatDecimal
import java.math.BigDecimal

class CapsuleTextWatcher(
    private val capsuleView: CapsuleSnippetView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Empty or non-Editable text skips the rewrite, but the cursor is still moved to the end
     * below.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editable = s as? Editable
        capsuleView.run {
            if (data?.capsuleData?.paddingRight == 1 && !editable.isNullOrEmpty()) {
                // If the text ends with the decimal separator, keep it as typed
                if (editable.lastOrNull() == decimalFormat.decimalFormatSymbols?.decimalSeparator) {
                    val newText = editable.toString()
                    capsule.run {
                        // Detaching the watcher keeps this setText from calling onTextChanged
                        // again.
                        inputField.editText.removeTextChangedListener(textWatcher)
                        inputField.editText.setText(newText)
                        inputField.editText.addTextChangedListener(textWatcher)
                    }
                    adjustTextSize(newText)
                    moveCursorToEnd()
                    return@run
                }

                try {
                    // Example with ',' grouping and '.' decimal: "1,234.5" becomes "1234.5".
                    val plainText =
                        editable.filter { it != (decimalFormat.decimalFormatSymbols?.groupingSeparator ?: ',') }
                            .toString()
                    val numericString = plainText.replace(
                        decimalFormat.decimalFormatSymbols?.decimalSeparator ?: '.', '.'
                    )

                    // The two checks never both match: "12.0" gets the suffix ".0" and "12.00"
                    // gets ".00", added to the output of formatDecimal.
                    val hasSingleZeroDecimal = numericString.endsWith(".0")
                    val hasDoubleZeroDecimal = numericString.endsWith(".00")

                    val decimalSuffix = when {
                        hasSingleZeroDecimal -> "${decimalFormat.decimalFormatSymbols?.decimalSeparator ?: '.'}0"
                        hasDoubleZeroDecimal -> "${decimalFormat.decimalFormatSymbols?.decimalSeparator ?: '.'}00"
                        else -> ""
                    }

                    val formattedValue =
                        formatDecimal(
                            BigDecimal(numericString),
                            decimalFormat
                        ) + decimalSuffix
                    capsule.run {
                        inputField.editText.removeTextChangedListener(textWatcher)
                        inputField.editText.setText(formattedValue)
                        inputField.editText.addTextChangedListener(textWatcher)
                    }
                    adjustTextSize(formattedValue)
                    moveCursorToEnd()
                } catch (e: Exception) {
                    capsule.run {
                        inputField.editText.removeTextChangedListener(textWatcher)
                        inputField.editText.setText("")
                        inputField.editText.addTextChangedListener(textWatcher)
                    }
                    adjustTextSize("")
                    moveCursorToEnd()
                }
            }
        }
        capsuleView.moveCursorToEnd()
    }

    /**
     * adjustTextSize runs on every change, whatever the value of paddingRight.
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()
        capsuleView.run {
            adjustTextSize(text)
            if (data?.capsuleData?.paddingRight == 1) {
                capsule.run {
                    // overrideTextViewType holds the type that adjustTextSize chose just above.
                    overrideTextViewType?.let {
                        this.applyTextStyle(it.toInt())
                    }
                }
                val plainText =
                    text?.filter { it != (decimalFormat.decimalFormatSymbols?.groupingSeparator ?: ',') }
                // Sends the value with grouping removed and '.' as the decimal point, so "1,234.5"
                // is reported as "1234.5".
                val textToSend = plainText.toString().replace(
                    decimalFormat.decimalFormatSymbols?.decimalSeparator ?: '.', '.'
                )
                interaction?.onValueChanged(textToSend, data)
            }
        }
    }
}
