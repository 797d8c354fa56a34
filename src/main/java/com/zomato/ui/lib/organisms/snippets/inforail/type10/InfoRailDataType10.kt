package com.zomato.ui.lib.organisms.snippets.inforail.type10

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The type 10 info rail: its tabs ([items]) on the section's background colour. */
data class InfoRailDataType10(
    val items: List<InfoRailType10ItemData>? = null,
    val bgColor: ColorData? = null
) : UniversalRvData {
    /** The rail's last laid-out height in px (0 before the first layout), kept across rebinds. */
    var viewHeight: Int = 0
}
