/*
 * Routes one observed value to the payment options fragment by the mode chosen at construction.
 * Mode 0 collapses the selected snippet and redraws it, mode 1 opens the fragment container screen
 * for a payment method and optional card, and any other mode passes a Popup to the fragment's
 * popup listener.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import androidx.lifecycle.Observer

import kotlin.Pair

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

internal class PaymentOptionsDataObserver(private val fragment: PaymentOptionsFragment, private val mode: Int): Observer<Any?> {

    companion object {
        const val MODE_PAYMENT_METHOD_SELECTED = 0
        const val MODE_MANAGE_PAYMENT_METHOD_VERIFY = 1
        const val MODE_POPUP = 2
    }

    override fun onChanged(t: Any?) {

        when(mode) {

            MODE_PAYMENT_METHOD_SELECTED -> {
                (t as PaymentSnippetType1Data).isExpanded = false
                // The cast on the line above smart-casts t, and collapsing before updateItem makes
                // the redraw show the item closed.
                fragment.adapter?.updateItem(t)
            }

            MODE_MANAGE_PAYMENT_METHOD_VERIFY -> {
                // The first element must be a String; a second element that is not a ZCard, or
                // null, gives a null card.
                val payload = t as Pair<*, *>
                val paymentMethod = payload.first as String
                val card = payload.second as? ZCard

                if (fragment.isAdded && fragment.activity?.run { !isFinishing && !isDestroyed } == true) {
                    fragment.activity?.run {
                        // The same method string fills both of the last two arguments.
                        val intent = PaymentsFragmentContainerActivity.createIntent(
                            this,
                            card,
                            paymentMethod,
                            paymentMethod
                        )
                        // Request code 10, returned through the host activity's onActivityResult.
                        startActivityForResult(intent, 10)
                    }
                }
            }

            else -> fragment.popupListener?.showPopup(t as Popup?)
        }
    }
}
