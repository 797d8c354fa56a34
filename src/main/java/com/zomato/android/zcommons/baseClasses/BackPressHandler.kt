package com.zomato.android.zcommons.baseClasses

/**
 * Return false so the caller can fall back to default back handling.
 */
interface BackPressHandler {
    /**
     * @return true if the back press was handled
     */
    fun handleBackPress(): Boolean
}
