/*
 * Receives taps on the button of an auto-suggest action button card; the button data may be null.
 */
package com.library.zomato.ordering.searchv14.viewholders

import com.zomato.ui.atomiclib.data.button.ButtonData

interface AutoSuggestActionButtonListener {
    fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData?)
}
