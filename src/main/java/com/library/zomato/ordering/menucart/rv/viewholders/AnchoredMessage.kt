/*
 * Pairs a message string with the view it anchors to.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View

class AnchoredMessage constructor(val anchorView: View, val message: String) {
    val alpha: Float = 0.7f
}
