package com.zomato.ui.lib.organisms.snippets.rescards

/** Spacing (dimen ids) of a res card's vertical subtitles. */
interface SpacingProvider {
    val verticalSubtitleSpacing: Int
    val defaultSubtitlePrefixImageSize: Int
}
