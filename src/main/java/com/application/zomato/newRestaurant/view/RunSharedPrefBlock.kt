/*
 * Provides a no-argument callback that does nothing when invoked.
 */
package com.application.zomato.newRestaurant.view

object RunSharedPrefBlock : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
