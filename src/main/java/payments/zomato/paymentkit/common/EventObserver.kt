package payments.zomato.paymentkit.common

import androidx.lifecycle.Observer

/** Calls [onEventUnhandledContent] with each [Event]'s content the first time it arrives. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
