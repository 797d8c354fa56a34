package payments.zomato.paymentkit.common

/**
 * A value sent once through LiveData: [EventObserver] hands it on only the first time it is seen,
 * so a re-subscribing observer does not act on it again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content, or null once it has been handed out. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
