/*
 * Two values, TOP and BOTTOM, naming where a tooltip is placed.
 */
package com.library.zomato.ordering.menucart.linkeddish

enum class TooltipPosition {
    TOP,
    BOTTOM,
}
