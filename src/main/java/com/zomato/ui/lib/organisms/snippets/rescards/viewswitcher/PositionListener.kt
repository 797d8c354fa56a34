/*
 * Callback a view switcher uses to report its newly shown position.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

interface PositionListener {
    fun onPositionChanged(positon: Int)
}
