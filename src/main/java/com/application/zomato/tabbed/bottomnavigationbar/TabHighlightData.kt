/*
 * A serializable pairing of a tab's highlight payload with a mutable flag that controls whether it
 * is shown.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import com.library.zomato.ordering.data.TabHighlightNetworkData
import java.io.Serializable

data class TabHighlightData(
    var showHighlight: Boolean,
    val highlightNetworkData: TabHighlightNetworkData
) : Serializable
