/*
 * Contract for recording a point in an activity stack and later finishing back down to it.
 */
package com.daldelia.quickdelivery.base

interface ActivityStackController {
    fun saveStackState()
    fun finishToSavedState()
}
