/*
 * Declares a mutable switch that turns automatic page advancing on or off.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

interface AutoScrollControl {
    var enableAutoScroll: Boolean
}
