/*
 * Declares serializable animation state: a nullable string set, a nullable disable flag and a
 * running flag.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

interface BaseAnimData : Serializable {
    val animationPauserSet: MutableSet<String>?
    val shouldDisableAnimation: Boolean?
    var isAnimationRunning: Boolean
}
