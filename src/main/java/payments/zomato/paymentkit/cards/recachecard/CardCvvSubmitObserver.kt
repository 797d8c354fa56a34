/*
 * Fills the CVV screen's submit button and consent checkbox from server models, chosen by eventId.
 * eventId 0 expects a SubmitButton and any other id a CardConsentToken, and a null value hides the
 * matching view.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton

class CardCvvSubmitObserver(private val fragment: CardCVVFragment, private val eventId: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (eventId) {
            // A null SubmitButton hides the submitButton container, while a non-null one sets the
            // button's content without changing the container's visibility.
            0 -> {
                (t as SubmitButton?)?.run {
                    // Only text and subtext come from the server, and the style is fixed to solid
                    // and large.
                    val data = ButtonData().apply {
                        text = this@run.text
                        subtext = this@run.subtext
                        type = "solid"
                        size = "large"
                    }
                    ZButton.setButtonData(fragment.binding.submitButton.button, data)
                } ?: run { fragment.binding.submitButton.visibility = View.GONE }
            }
            else -> {
                (t as CardConsentToken?)?.apply {
                    fragment.binding.consentCheckBox.visibility = View.VISIBLE
                    fragment.binding.consentCheckBox.text = this.text
                    // A null pretick leaves the box as it was, and its checked state later decides
                    // card_save_consent and whether the consent pop-up is needed.
                    this.pretick?.let { fragment.binding.consentCheckBox.isChecked = it }
                } ?: run {
                    fragment.binding.consentCheckBox.visibility = View.GONE
                }
            }
        }
    }

}
