/*
 * Names two layout directions; the constants are lowercase, so name returns lowercase strings.
 */
package com.zomato.ui.lib.snippets

enum class Orientation {
    vertical,
    horizontal,
}
