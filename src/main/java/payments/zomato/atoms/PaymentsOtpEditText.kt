package payments.zomato.atoms

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Code entry field (CVV, OTP). The listener hears every change of the text, and also hears
 * onOtpFilled once the text reaches the maximum length set with setMaxLength.
 */
class PaymentsOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OtpListener {
        fun onOtpFilled(otp: String)
        fun onOtpChanged(otp: String)
    }

    private var otpListener: OtpListener? = null
    private var maxLength = 0

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val otp = s?.toString().orEmpty()
                otpListener?.onOtpChanged(otp)
                if (maxLength > 0 && otp.length == maxLength) {
                    otpListener?.onOtpFilled(otp)
                }
            }
        })
    }

    fun setOtpListener(listener: OtpListener?) {
        otpListener = listener
    }

    /** Limits the text to length characters; the listener's onOtpFilled fires at that length. */
    fun setMaxLength(length: Int) {
        maxLength = length
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }
}
