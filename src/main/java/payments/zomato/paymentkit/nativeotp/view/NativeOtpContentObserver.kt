/*
 * Pushes view-model updates into the native OTP screen, and kind decides how data is read. Kind 0
 * takes a ViewTextModel and fills the message, buttons, bank name, bank logo and toolbar title.
 * Kind 1 takes a Boolean that enables or disables the confirm button. Any other kind appends a
 * String to the bank message as clickable text.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.os.Build
import android.text.Html
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.SearchTextUtils
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.nativeotp.utils.ViewTextModel

class NativeOtpContentObserver(val activity: NativeOTPActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {

            0 -> with(activity) {
                // This statement only casts; Kotlin's smart cast then lets the null check below
                // expose the model's fields on data itself.
                data as ViewTextModel?
                if (data != null) {
                    // On API N and above the HTML message goes through the two-argument Html.fromHtml. Older versions use the
                    // one-argument Html.fromHtml.
                    messageText?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(data.otpMessageText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(data.otpMessageText)
                    confirmButton?.setText(data.otpConfirmButtonText)
                    resendButton?.text = data.otpResendText
                    bankNameText?.text = data.otpBankName
                    confirmButtonLoader?.setText(data.otpScreenButtonText)
                    bankLogo?.let { ZImageLoader.load(it, null, data.otpBankLogoImgUrl) }
                    setToolbarTitle(data.otpScreenTitle)
                }
            }

            1 -> with(activity) {
                (data as Boolean?)?.let {
                    confirmButton?.isEnabled = it
                }
            }

            else -> with(activity) {
                // Null or empty strings are skipped, so nothing is appended; a tap on the appended
                // text runs a RedirectionAction bound to this activity.
                if (bankMessage != null && !TextUtils.isEmpty(data as String?)) {
                    val messageView = bankMessage
                    if (messageView != null && data != null)
                        SearchTextUtils.appendClickableText(data, messageView, null, onClick = RedirectionAction(this))
                }
            }
        }
    }
}
