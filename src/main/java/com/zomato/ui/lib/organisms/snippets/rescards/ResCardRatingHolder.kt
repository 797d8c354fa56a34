/*
 * Declares the same actionButtons property as ResCardActionHolder, so one class can implement
 * both.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ResCardRatingHolder {
    val actionButtons: List<ButtonData>?
}
