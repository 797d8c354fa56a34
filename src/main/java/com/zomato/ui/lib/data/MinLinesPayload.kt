package com.zomato.ui.lib.data

/**
 * Rebind payload for cells already shown in a rail: the rail's minimum number of text lines rose
 * to minLines.
 */
data class MinLinesPayload(val minLines: Int)
