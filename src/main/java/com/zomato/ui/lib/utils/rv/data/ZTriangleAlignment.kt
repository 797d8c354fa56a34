/*
 * Horizontal positions a triangle can take; ZTriangleData defaults to RIGHT.
 */
package com.zomato.ui.lib.utils.rv.data

enum class ZTriangleAlignment {
    LEFT,

    RIGHT,

    CENTRE
}
