package com.zomato.ui.atomiclib.utils.rv.data

/**
 * Marker for list data that wants a [CompletelyVisiblePayload] when its row becomes completely
 * visible while scrolling.
 */
interface CompletelyVisibleScrollListener
