/*
 * Handles one-off screen events for the payment options fragment, with the branch fixed by the
 * mode given at construction. Mode 0 wires the back button to finish the activity and renders the
 * page title, modes 1 and 2 start activities for a result, and any other mode shows a toast. The
 * add-card and toast branches first check that the fragment is attached and the activity alive.
 * When either check fails, they return from onChanged.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.Observer

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import kotlin.Pair

import payments.zomato.paymentkit.cards.addcard.ZomatoAddCardActivity
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData

internal class PaymentOptionsEventObserver(private val fragment: PaymentOptionsFragment, private val mode: Int): Observer<Any?> {

    companion object {
        const val MODE_PAGE_TITLE = 0
        const val MODE_ADD_CARD = 1
        const val MODE_START_FOR_RESULT = 2
        const val MODE_ERROR = 3
    }

    override fun onChanged(t: Any?) {
        when(mode) {

            MODE_PAGE_TITLE -> {
                val pageTitle = t as PaymentsNavigationHeaderData?
                fragment.backButton?.setOnClickListener {
                    fragment.activity?.run {
                        finish()
                    }
                }
                // A null header passes null title data to the title view.
                fragment.pageTitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        34,
                        pageTitle?.titleData,
                        textColor = R.color.sushi_black
                    )
                )
            }

            MODE_ADD_CARD -> {

                // Because run is inline, this return and the one inside run below leave onChanged
                // entirely.
                if (!fragment.isAdded) return

                val bundle = t as Bundle
                fragment.activity?.run {
                    if (isFinishing || isDestroyed) return
                    val intent = Intent(this, ZomatoAddCardActivity::class.java)
                    intent.putExtras(bundle)
                    // Request code 7 for the add-card screen.
                    startActivityForResult(intent, 7)
                }
            }

            MODE_START_FOR_RESULT -> {
                // The pair holds an Intent and a request code. Any Number is accepted, so a Long
                // 12 becomes Int 12. There is no attachment check, and a null activity skips the
                // launch.
                val payload = t as Pair<*, *>
                fragment.activity?.startActivityForResult(payload.first as Intent, (payload.second as Number).toInt())
            }

            else -> {

                if (!fragment.isAdded) return

                val message = t as String?

                fragment.activity?.run {

                    if (isFinishing || isDestroyed) return

                    // A null message falls back to the generic payments error string.
                    val toastMessage = message ?: getString(R.string.payments_error_message)
                    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show()
                }
            }

        }
    }
}
