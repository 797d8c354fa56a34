/*
 * Card data exposing optional text strip data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.listing.TextStripData

interface ResCardTextStripHolder {
    val textStripData: TextStripData?
}
