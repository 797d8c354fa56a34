/*
 * Flags for whether an item already animated or should animate on load.
 */
package com.zomato.ui.lib.organisms.snippets.helper

interface AnimationLoadState {
    val isAlreadyAnimated: Boolean
    val shouldAnimateOnLoad: Boolean?
}
