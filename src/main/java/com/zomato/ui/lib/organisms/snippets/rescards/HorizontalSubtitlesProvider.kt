/*
 * Card data exposing an optional list of horizontal subtitle texts.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

interface HorizontalSubtitlesProvider {
    val horizontalSubtitles: List<TextData>?
}
