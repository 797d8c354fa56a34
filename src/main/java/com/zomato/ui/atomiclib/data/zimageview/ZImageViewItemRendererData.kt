package com.zomato.ui.atomiclib.data.zimageview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * List row wrapping one [ZImageViewItemData] (rendered by ZImageViewItemRenderer).
 */
data class ZImageViewItemRendererData(
    val zImageViewItemData: ZImageViewItemData
) : UniversalRvData
