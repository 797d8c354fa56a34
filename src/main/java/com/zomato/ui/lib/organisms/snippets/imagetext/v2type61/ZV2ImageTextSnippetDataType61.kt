/*
 * Model that the card view binds. It carries the same fields as the Gson payload, but uses
 * ZTextData for the title and subtitle and has no serialization annotations. Through
 * UniversalRvData it can be placed in a list's item data. Through SpacingConfigurationHolder it
 * can carry a SpacingConfiguration. Every constructor argument must be given except
 * spacingConfiguration and gradientColorData, which default to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.BackgroundStyleData

import java.io.Serializable

/**
 * The parameter order differs from the payload class. cornerRadius comes before shouldShowMargin,
 * the image field is named image rather than imageData, and gradientColorData comes last.
 * Positional construction must follow the order used here.
 */
open class ZV2ImageTextSnippetDataType61(
    val id: String?,
    override val bgColor: ColorData?,
    override val borderColor: ColorData?,
    override var cornerRadiusModel: CornerRadiusData?,
    override var hasElevation: Boolean?,
    val tagTitle: TagData?,
    val tagSubTitle: TagData?,
    val image: ImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val buttonData: ButtonData?,
    override var cornerRadius: Int?,
    override var shouldShowMargin: Boolean?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override val gradientColorData: GradientColorData? = null
) : BackgroundStyleData,
    UniversalRvData,
    SpacingConfigurationHolder,
    Serializable {

    /**
     * The empty companion gives other code a place to declare extension functions on
     * ZV2ImageTextSnippetDataType61.Companion.
     */
    companion object
}
