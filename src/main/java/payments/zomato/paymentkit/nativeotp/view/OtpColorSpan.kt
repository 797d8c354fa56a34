package payments.zomato.paymentkit.nativeotp.view

import android.text.style.ForegroundColorSpan

/**
 * Colours the appended action text of the OTP and card messages.
 */
class OtpColorSpan(color: Int) : ForegroundColorSpan(color)
