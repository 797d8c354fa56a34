/*
 * Forwards a caught exception, with an optional message, to the communicator held by
 * UpiCommunicatorHolder.
 */
package payments.zomato.upibind.utils

import com.library.zomato.ordering.utils.UpiCommunicatorHolder

object ExceptionTracker {
    fun reportException(e: Exception, trackingMessage: String?) {
        UpiCommunicatorHolder.communicator.trackException(e, trackingMessage)
    }
}
