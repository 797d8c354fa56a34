package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The calculation snippet (type 1): its rows ([items]) on [bgColor], padded by [layoutConfigData].
 */
class ZCalculationsSnippetDataType1(
    val items: List<UniversalRvData>? = null,
    var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), UniversalRvData
