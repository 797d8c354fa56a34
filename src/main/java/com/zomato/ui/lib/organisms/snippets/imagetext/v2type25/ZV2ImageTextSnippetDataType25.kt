package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.molecules.TextImageTagData

/**
 * View data of a type 25 card, built from [V2ImageTextSnippetDataType25].
 */
data class ZV2ImageTextSnippetDataType25(
    val actionItemData: ActionItemData? = null,
    val bgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val logo: ImageData? = null,
    val subtitleData: ZTextData? = null,
    val titleData: ZTextData? = null,
    val tagData: ZTagData? = null,
    val imageTag: TextImageTagData? = null,
    val imageData: ImageData? = null,
    val cardElevation: Float = 0f,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
