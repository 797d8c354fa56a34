package com.library.zomato.ordering.restaurant.viewholder

// No-op slide callback
private object SlideViewNoOp: () -> Unit {
    /**
     * Does nothing, so it can stand in wherever a callback is required.
     */
    override fun invoke() {
    }
}
