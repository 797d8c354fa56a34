package com.zomato.ui.atomiclib.utils

/**
 * Provides a method to refresh the contents of an entity.
 */
interface Refreshable {

    /**
     * Refreshes the contents of the implementing entity.
     */
    fun refresh()
}
