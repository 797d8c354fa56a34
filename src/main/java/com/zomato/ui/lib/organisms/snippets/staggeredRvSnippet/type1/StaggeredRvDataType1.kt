package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The staggered rv snippet (type 1): [items] are the rows of the section, drawn on [bgColor] and
 * scrolled sideways at [horizontalScrollSpeedRatio], at most [maxScrollOffset] per frame, starting
 * from [initialPosition].
 */
data class StaggeredRvDataType1(
    val items: List<List<UniversalRvData>>? = null,
    val bgColor: ColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val type: Int = 1,
    val horizontalScrollSpeedRatio: Float? = null,
    val maxScrollOffset: Int? = null,
    val initialPosition: Int = 0
) : UniversalRvData
