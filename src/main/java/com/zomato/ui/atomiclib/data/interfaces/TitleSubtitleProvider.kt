/*
 * Data exposing an optional title text and an optional subtitle text.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface TitleSubtitleProvider {
    val titleData: TextData?
    val subtitleData: TextData?
}
