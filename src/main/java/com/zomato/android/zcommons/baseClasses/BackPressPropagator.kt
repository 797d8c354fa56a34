package com.zomato.android.zcommons.baseClasses

interface BackPressPropagator : BackPressHandler {
    fun getBackPressHandler(): BackPressHandler?

    object BackPressDelegate {
        /**
         * @return true if the back press was handled by the delegated handler.
         */
        fun propagateBackPress(propagator: BackPressPropagator): Boolean {
            // With no delegate this gives false, so a missing handler counts as unhandled.
            return propagator.getBackPressHandler()?.handleBackPress() ?: false
        }
    }
}
