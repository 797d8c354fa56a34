/*
 * Holds a text label paired with an integer count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

class LabelCountPair(
    val label: String,
    val count: Int
)
