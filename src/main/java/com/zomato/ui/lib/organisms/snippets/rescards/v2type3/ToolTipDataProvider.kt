/*
 * Gives an implementer a way to expose optional tooltip data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.lib.data.tooltip.ToolTip

interface ToolTipDataProvider {
    val toolTipData: ToolTip?
}
