package payments.zomato

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

/**
 * Each text change notifies the given binding listener. With a null listener, changes are
 * ignored.
 */
class DataBindingTextWatcher(paymentsListener: InverseBindingListener?) : TextWatcher {

    // Listener notified whenever the text changes
    val listener: InverseBindingListener? = paymentsListener

    override fun afterTextChanged(s: Editable) {
        // Nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Notify listener
        listener?.onChange() // Notify dataBinding we have changed ourselves.
    }
}
