/*
 * Reformats the amount field on each keystroke: the text is cleaned using the holder's prefix,
 * parsed and formatted, then written back through updateAmountText, which detaches this watcher
 * while writing so the change does not re-enter. Afterwards the amount is re-parsed from the
 * stored text, validated, and the holder's listener is notified, which lets CartInputView sync its
 * pills.
 */
package payments.zomato.wallet.rechargeCart.view

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.utils.formatDecimal
import payments.zomato.wallet.commons.utils.ZWalletUtil
import java.math.BigDecimal

class AmountTextWatcher(
    private val holder: InputTypeViewHolder
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val editText = holder
        val text = s.toString()

        try {
            val parsedValue = holder.inputTypeData?.prefix
            val cleanedText = ZWalletUtil.sanitizeAmount(parsedValue, text)
            val formattedText =
                formatDecimal(
                    value = BigDecimal(cleanedText),
                    format = ZWalletUtil.amountFormat,
                )

            val amountLength = cleanedText.length

            /**
             * cannot go beyond given max length
             */
            if (amountLength > 6) {
                val fallbackText = editText.inputTypeData?.text
                    ?: if (editText.inputTypeData != null) editText.inputTypeData?.prefix else "\u20b9"

                editText.updateAmountText(
                    position = start,
                    text = fallbackText,
                    preventCursorMove = false
                )
            } else {
                editText.updateAmountText(
                    position = 0,
                    text = (parsedValue + formattedText),
                    preventCursorMove = true
                )
            }
        } catch (e: NumberFormatException) {
            // Clearing the field leaves just the prefix in it.
            if (text.isEmpty()) {
                val text = editText.inputTypeData?.prefix ?: "\u20b9"
                editText.updateAmountText(0, text, preventCursorMove = true)
            } else {
                editText.updateAmountText(0, text, preventCursorMove = true)
            }

        }

        // Runs after both branches and after the catch, reading the text that updateAmountText
        // stored rather than s.
        holder.inputTypeData?.let { inputData ->

            with(ZWalletUtil) {
                inputData.amount = parseAmount(
                    inputData.prefix,
                    inputData.text
                )
                holder.validateAmount(inputData)
                holder.listener?.onAmountChanged()
            }
        }
    }
}
