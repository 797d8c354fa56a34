package com.library.zomato.ordering.feed.ui.interactions.communicator

/**
 * Every parameter is nullable, so implementations must accept null for each flag, id and tracking
 * field.
 */
interface FeedInteractionListener {
    fun showToggleMessage(checked: Boolean?, id: String?)

    fun trackInteraction(category: String?, action: String?, label: String?)

    /**
     * isInProgress is a nullable Boolean; null is neither true nor false, so implementations
     * choose how to treat it.
     */
    fun updateFlag(isInProgress: Boolean?, id: String?)
}
