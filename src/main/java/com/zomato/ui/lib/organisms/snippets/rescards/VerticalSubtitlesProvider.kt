package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * Data that carries a list of subtitles shown one under another.
 */
interface VerticalSubtitlesProvider {
    val verticalSubtitles: List<VerticalSubtitleListingData>?
}
