/*
 * Declares a mutable Int bottom spacing plus a Boolean flag kept with it.
 */
package com.zomato.ui.lib.organisms.snippets.helper

interface BottomSpacing {
    var isBottomPaddingInit: Boolean
    var bottomSpacing: Int
}
