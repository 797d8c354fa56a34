/*
 * Shows CVV screen updates from LiveData in a CardCVVFragment. The kind fixed at construction
 * picks how each value is read: kind 0 takes an HTML string for the helper text, and any other
 * kind takes a PopUp and opens a non-cancelable alert dialog. One observer is made per stream, and
 * its kind must match that stream's value type.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.PopUp

/**
 * The kind must match the type the observed LiveData emits, or the cast in onChanged throws a
 * ClassCastException.
 */
internal class CardCVVObserver(val fragment: CardCVVFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is ignored, so the helper text keeps whatever it last showed.
                val text = value as String?
                if (text != null) {
                    val helperText = fragment.binding.helperText
                    // HTML text is parsed with the API 24 helper where available
                    if (Build.VERSION.SDK_INT >= 24) {
                        helperText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        helperText.text = Html.fromHtml(text)
                    }
                }
            }
            else -> {
                // A null PopUp opens no dialog.
                val popUp = value as PopUp?
                if (popUp != null) {
                    // The PopUp's title, message and buttons are copied across, and
                    // dismissOnAction is always true.
                    val data = AlertBoxData(
                        title = popUp.title,
                        message = popUp.message,
                        positiveButton = popUp.positiveButton,
                        negativeButton = popUp.negativeButton,
                        dismissOnAction = true
                    )
                    val alertFragment = AlertBoxFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("alert_box_data", data)
                    alertFragment.arguments = bundle
                    // Back press and outside taps cannot close the dialog, so only its buttons
                    // can.
                    alertFragment.isCancelable = false
                    // The child fragment manager ties the dialog to the CVV fragment's lifecycle.
                    alertFragment.show(fragment.childFragmentManager, "AlertBoxFragment")
                }
            }
        }
    }
}
