/*
 * Holds the amount text field and the input data bound to it, and performs the field writes for
 * the cart input. updateAmountText lets AmountTextWatcher rewrite the field without re-triggering
 * itself, validateAmount turns the parsed amount into an error message and the isValid flag, and
 * bindViewHolder detaches the watcher and focus listener.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputTypeData

class InputTypeViewHolder @JvmOverloads constructor(
    view: View,
    val listener: AmountChangeListener? = null
) : RecyclerView.ViewHolder(view), ViewHolderCallback {
    val textInputField = view.findViewById<ZTextInputField>(R.id.text_input_field)

    var inputTypeData: ZWalletCartInputTypeData? = null
    /**
     * Set by CartInputView.setData; while it is null, updateAmountText changes nothing.
     */
    var amountWatcher: AmountTextWatcher? = null

    fun bindInputType(data: ZWalletCartInputTypeData) {
        inputTypeData = data
        textInputField.editText.setText(data.text ?: "")
        textInputField.editText.setSelection(textInputField.editText.text?.length ?: DEFAULT_INDEX)
    }

    fun updateAmountText(
        position: Int,
        text: String?,
        preventCursorMove: Boolean
    ) {
        val watcher = amountWatcher ?: return

        // The watcher is detached while the text is replaced so that it does not fire for this change
        textInputField.removeTextWatcher(watcher)

        // The stored text is updated together with the field, so readers of inputTypeData.text,
        // such as the watcher's re-parse, see the value just written.
        inputTypeData?.text = text
        textInputField.editText.setText(text)

        textInputField.setTextWatcher(watcher)
        val targetPosition = if (preventCursorMove) DEFAULT_INDEX else position
        // With preventCursorMove the cursor goes to the end of the new text; otherwise it is
        // placed at position.
        if (preventCursorMove) {
            textInputField.editText.setSelection(textInputField.editText.text?.length ?: DEFAULT_INDEX)
        } else {
            textInputField.editText.setSelection(targetPosition)
        }
    }

    // Detaches the amount watcher and the focus listener from the input field
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        textInputField.editText.removeTextChangedListener(amountWatcher)
        amountWatcher = null
        textInputField.setEditTextFocusListener(null)
    }

    fun validateAmount(inputTypeData: ZWalletCartInputTypeData) {
        val amount = inputTypeData.amount
        val isValid = when {
            // Zero clears the error but still marks the amount invalid.
            amount == 0f -> {
                textInputField.setError(null)
                false
            }
            amount > 0f -> {
                // The range is inclusive and a missing bound counts as 0, so with no maxValue
                // every positive amount is out of range. Example: min 100, max 10000: 50 shows
                // alternateErrorText, 20000 shows errorText, 500 is valid.
                val minValue = inputTypeData.inputTextData?.minValue ?: 0f
                val maxValue = inputTypeData.inputTextData?.maxValue ?: 0f
                val minValid = minValue <= amount
                val maxValid = amount <= maxValue
                if (minValid && maxValid) {
                    textInputField.setError(null)
                    true
                } else {
                    val minRequired = inputTypeData.inputTextData?.minValue ?: 0f
                    val belowMinimum = minRequired > amount
                    if (belowMinimum) {
                        textInputField.setError(inputTypeData.inputTextData?.alternateErrorText?.text)
                    } else {
                        textInputField.setError(inputTypeData.inputTextData?.errorText?.text)
                    }
                    false
                }
            }
            else -> {
                // Negative amounts, and NaN, which fails both comparisons, clear the error and are
                // invalid.
                textInputField.setError(null)
                false
            }
        }
        inputTypeData.isValid = isValid
    }


    interface AmountChangeListener {
        fun onAmountChanged()
    }

    companion object {
        /**
         * Cursor index used when the field has no text.
         */
        const val DEFAULT_INDEX = 0
    }
}
