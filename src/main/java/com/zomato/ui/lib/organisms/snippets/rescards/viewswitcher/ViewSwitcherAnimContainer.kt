/*
 * Carries the items to cycle through and a starting position, with BaseAnimData flags where
 * running defaults to false.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

class ViewSwitcherAnimContainer<T>(
    var data: List<T>,
    override var isAnimationRunning: Boolean = false,
    override val animationPauserSet: MutableSet<String>?,
    val currentPos: Int = 0,
    override val shouldDisableAnimation: Boolean? = false,
) : BaseAnimData
