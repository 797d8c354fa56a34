/*
 * Moves typed input into the field's prefix text, clears the editor and sets its hint to a shorter
 * row of bullets at each step. After each accepted input, the callback reports complete when the
 * prefix reaches 19 characters and partial otherwise.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers

import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher


import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Moves each typed character into the field's prefix text and masks the
 * remaining digits with a bullet-point hint
 */
class PinMaskTextWatcher constructor(
    private val inputField: ZTextInputField, private val callback: PinInputCallback
) : TextWatcher {
    interface PinInputCallback {
        fun onPartialInput()
        fun onCompleteInput()
    }

    /**
     * patterns using which the hint could be set to mask the user
     * input with bullet points
     */
    private val maskPatterns = arrayOf<String>(
        "•⠀• • • •", "• • • •", "• • •", "• •", "•", ""
    )

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Clearing the editor below runs this method again with empty text, and returning here
        // ends that second pass.
        if (s.toString()
                .equals("")
        ) return;
        if (inputField.prefixText.toString().length < 19) {
            // Counts the prefix characters that are not spaces and subtracts 10; for example, 11
            // such characters give index 1 and the hint "• • • •".
            val maskPatternIndex =
                inputField.prefixText.toString().replace(" ", "").length - 10
            if (maskPatternIndex > maskPatterns.size - 1) return
            inputField.editText?.hint = if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                Html.fromHtml(maskPatterns[maskPatternIndex], Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(maskPatterns[maskPatternIndex])
            }
            inputField.prefixText =
                inputField.prefixText.toString() + inputField.editText?.text.toString()
            inputField.editText?.text?.clear()
            // The space added here counts toward the 19 characters that mean complete.
            if (maskPatternIndex == 1) {
                inputField.prefixText = inputField.prefixText.toString() + " "
            }
            if (inputField.prefixText.toString().length == 19) {
                callback.onCompleteInput()
            } else {
                callback.onPartialInput()
            }
        } else {
            // Once the prefix has 19 or more characters, any new input is dropped and completion
            // is reported again.
            inputField.editText?.text ?.clear();
            callback.onCompleteInput()
        }
    }
}
