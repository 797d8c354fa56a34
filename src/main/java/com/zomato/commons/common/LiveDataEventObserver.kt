/*
 * Observes LiveData of Event wrappers and passes each content to the callback only the first time
 * it is seen.
 */
package com.zomato.commons.common

import androidx.lifecycle.Observer

class LiveDataEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {

    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let { value ->
            onEventUnhandledContent(value)
        }
    }
}
