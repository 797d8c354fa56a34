package com.zomato.ui.atomiclib.data.togglebutton

/**
 * Partial-rebind payload: the toggle button with this id is now selected (or not); response is
 * what the toggle's API call returned (for example the bookmark response), if anything.
 */
class ToggleButtonPayload(
    val selected: Boolean,
    val id: String?,
    val response: Any? = null
)
