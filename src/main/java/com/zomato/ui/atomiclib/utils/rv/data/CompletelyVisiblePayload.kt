package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Payload sent in adapter when an item becomes (or stops being) completely visible on screen.
 */
data class CompletelyVisiblePayload(val visible: Boolean)
