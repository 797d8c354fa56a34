/*
 * Mutable map from modal key to the text selected in that modal.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

class SelectedTextStore {
    val selectedTexts = HashMap<String, TextData>()
}
