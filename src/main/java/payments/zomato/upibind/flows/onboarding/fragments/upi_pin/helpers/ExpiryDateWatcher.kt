package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.helpers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats the card expiry field as MM/YY: the slash is added after the two month digits and
 * dropped again when the user deletes back to them. Any text that is not a complete MM/YY with a
 * month from 01 to 12 is reported through onExpiryInvalid. Focus changes of the field are passed
 * to the callback as well.
 */
class ExpiryDateWatcher(
    private val editText: EditText?,
    private val callback: ExpiryDateCallback
) : TextWatcher {

    interface ExpiryDateCallback {
        fun onExpiryInvalid()
        fun onFocusGained()
        fun onFocusLoss()
    }

    private var deleting = false

    init {
        editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) callback.onFocusGained() else callback.onFocusLoss()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        deleting = after < count
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        // "12" typed becomes "12/"; deleting the slash of "12/" leaves "12".
        if (!deleting && text.length == 2 && !text.contains("/")) {
            s.append("/")
            return
        }
        if (deleting && text.length == 3 && text.endsWith("/")) {
            s.delete(2, 3)
            return
        }
        val month = text.substringBefore("/").toIntOrNull()
        val isComplete = text.length == 5 && text[2] == '/' && month != null && month in 1..12 &&
            text.substring(3).toIntOrNull() != null
        if (!isComplete) callback.onExpiryInvalid()
    }
}
