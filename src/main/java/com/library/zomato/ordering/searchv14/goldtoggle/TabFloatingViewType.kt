/*
 * Enumerates four floating view kinds, with lowercase constant names.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

enum class TabFloatingViewType {
    toggle, pip, button, image
}
