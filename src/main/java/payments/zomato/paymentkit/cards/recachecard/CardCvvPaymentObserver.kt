/*
 * Watches two kinds of LiveData values for a CardCVVFragment, chosen by eventId. For eventId 0 the
 * value is a payment Resource. On success the activity finishes with RESULT_OK and the response
 * under make_payment_response, and on error the server message is shown as a toast. For any other
 * eventId the value is a subtitle string that shows or hides subtitleText.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import java.io.Serializable
import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.ui.android.utils.KeyboardUtils

class CardCvvPaymentObserver(private val fragment: CardCVVFragment, private val eventId: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (eventId) {
            0 -> {
                // A null Resource is ignored, and any status other than SUCCESS or ERROR, such as
                // loading, has no effect.
                with(t as Resource<*>?) {
                    this?.run {
                        when (this.status) {
                            Resource.Status.SUCCESS -> {
                                with(Intent()) {
                                    // The payload must be Serializable or null, or the cast
                                    // throws.
                                    putExtra("make_payment_response", this@run.data as Serializable?)
                                    // The keyboard is hidden before the activity finishes.
                                    fragment.activity?.run { KeyboardUtils.hideKeyboard(this) }
                                    fragment.requireActivity().setResult(Activity.RESULT_OK, this)
                                    fragment.requireActivity().finish()
                                }
                            }

                            Resource.Status.ERROR -> {
                                (data as MakePaymentResponse?)?.run {
                                    message?.run {
                                        Toast.makeText(fragment.context, this, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }

                            }

                            else -> {
                            }
                        }
                    }
                }
            }
            else -> {
                val text = t as String?
                if (TextUtils.isEmpty(text)) {
                    // INVISIBLE keeps the subtitle's space in the layout, so null and "" leave the
                    // screen height unchanged.
                    fragment.binding.subtitleText.visibility = View.INVISIBLE
                } else {
                    fragment.binding.subtitleText.run {
                        visibility = View.VISIBLE
                        this.text = text
                    }
                }
            }
        }
    }

}
