/*
 * Holds the data for one type 5 tag item: a required tag, plus optional layout config, background
 * color and id, so that the item can sit in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.RvItemDataSetter

/**
 * tagData is the only required field. ZTagLayout5.setData reads its colors and border, and takes
 * its padding from layoutConfigData.
 */
data class TagLayoutDataType5(
    val tagData: TagData,
    val layoutConfigData: LayoutConfigData? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    override var rvItemData: UniversalRvData? = null
) : BaseSnippetData(), UniversalRvData, BgColorAware, Identifiable, RvItemDataSetter
