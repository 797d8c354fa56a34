package payments.zomato

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.h
import payments.zomato.paymentkit.databinding.PaymentsDataBinding

/**
 * Each text change notifies the given PaymentsBindingListener. With a null listener, changes are
 * ignored.
 */
class DataBindingTextWatcher(paymentsListener: PaymentsDataBinding.PaymentsBindingListener?) : TextWatcher {

    // Listener notified whenever the text changes
    val listener: h? = paymentsListener

    override fun afterTextChanged(s: Editable) {
        // Nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Notify listener
        listener?.a() // Notify dataBinding we have changed ourselves.
    }
}
