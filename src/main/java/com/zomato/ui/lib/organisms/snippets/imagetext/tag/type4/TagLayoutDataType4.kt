package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1

/**
 * lineSpacing (between rows) and itemSpacing (between tags of a row) hold dimen resource ids, not
 * pixels; null keeps the layout's current spacing. A null or empty tag list hides the whole layout.
 */
data class TagLayoutDataType4(val tagDatas: List<TagLayoutItemDataType1>? = null,
                              override var bgColor: ColorData? = null,
                              val lineSpacing: Int? = null,
                              val itemSpacing: Int? = null,
                              override val spacingConfiguration: SpacingConfiguration? = null) : UniversalRvData, BgColorAware, SpacingConfigurationHolder
