package com.zomato.ui.lib.molecules

/**
 * Animations that can be paused under a key and resumed once that key is released.
 */
interface AnimationEventListener {
    fun onPause(pauseKey: String)
    fun onResume(pauseKey: String)
}
