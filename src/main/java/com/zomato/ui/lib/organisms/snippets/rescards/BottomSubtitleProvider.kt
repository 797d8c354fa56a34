package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

/** Res card data with a subtitle shown at the bottom of the card. */
interface BottomSubtitleProvider {
    val bottomSubtitle: TextData?
}
