package com.zomato.ui.lib.organisms.snippets.pancake

import com.zomato.ui.atomiclib.data.text.ZTextData

/** What [PancakeView] binds: the title, the disc limit and one entry per disc. */
data class ZPancakeData(
    val titleData: ZTextData?,
    val maxLimit: Int?,
    val items: ArrayList<ZPancakeItem>?
)
