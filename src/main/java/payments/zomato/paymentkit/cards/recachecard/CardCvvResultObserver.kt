/*
 * Watches two kinds of LiveData values for a CardCVVFragment, chosen by eventId. For eventId 0 the
 * value is a CardRecacheState. A ToggleState with flag true ends the activity with RESULT_OK and
 * an extra_eligibility_info map, and a Message is shown as a toast. For any other eventId the
 * value is the CVV help text, shown with a clickable part that runs CvvBoldTitleAction.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.utils.SearchTextUtils
import payments.zomato.ui.android.utils.KeyboardUtils

class CardCvvResultObserver(private val fragment: CardCVVFragment, val eventId: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (eventId) {
            0 -> {
                with(t as CardRecacheState?) {
                    when (this) {
                        is CardRecacheState.ToggleState -> {
                            // A ToggleState with flag false changes nothing.
                            if (flag) {
                                with(Intent()) {
                                    // The map stays empty unless the card asks for consent, for
                                    // example shouldSendConsent true with the box ticked gives
                                    // {card_save_consent=1}, and unticked gives 0.
                                    val extraEligibilityInfo: HashMap<String, String> =
                                        hashMapOf()
                                    if (fragment.viewModel.cardReCacheModel.zCard.cardCvvDetails?.shouldSendConsent == true) {
                                        extraEligibilityInfo["card_save_consent"] =
                                            if (fragment.binding.consentCheckBox.isChecked) "1" else "0"
                                    }
                                    putExtra("extra_eligibility_info", extraEligibilityInfo)
                                    fragment.activity?.run { KeyboardUtils.hideKeyboard(this) }
                                    fragment.requireActivity().setResult(Activity.RESULT_OK, this)
                                    fragment.requireActivity().finish()
                                }
                            }
                        }
                        is CardRecacheState.Message -> {
                            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
                val text = t as String?
                if (TextUtils.isEmpty(text)) {
                    // GONE takes the help text out of the layout, so null or "" collapses its
                    // space.
                    fragment.binding.cvvHelpText.visibility = View.GONE
                } else {
                    fragment.binding.cvvHelpText.run {
                        visibility = View.VISIBLE
                        // text is non-null here because TextUtils.isEmpty returns true for null.
                        SearchTextUtils.appendClickableText(
                            text!!,
                            this,
                            R.color.sushi_grey_600,
                            onClick = CvvBoldTitleAction(fragment)
                        )
                    }
                }
            }
        }
    }

}
