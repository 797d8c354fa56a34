/*
 * Data class holding a mutable layout id; label sits in the class body, so equals, hashCode, copy
 * and toString ignore it.
 */
package com.daldelia.quickdelivery.ui.screens.feed.models

data class WidgetConfig(
    var layoutId : String?
)
{
    var label : String?=null
}
