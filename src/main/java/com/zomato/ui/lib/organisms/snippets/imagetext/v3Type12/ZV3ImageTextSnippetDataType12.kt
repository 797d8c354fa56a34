/*
 * Holds the display data for one type-12 image-text snippet: text lines, images, a tag, ratings,
 * stepper state and click actions. Nearly every field is nullable and defaults to null, so a
 * caller sets only what it shows. bgColor, cornerRadius and quantity are var and can change after
 * construction. ImageTextSnippetRenderer reads quantity on a QuantityPayload rebind and copies it
 * into stepperData.count.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryClickActionProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * quantity is a non-null Int that starts at 0. It is kept apart from stepperData, and the two only
 * match after the renderer copies the quantity across.
 */
class ZV3ImageTextSnippetDataType12(
    override val id: String? = null,
    val title1Data: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val image1Data: ImageData? = null,
    val image2Data: ImageData? = null,
    val rightImageData: ImageData? = null,
    val bottomTextData: ZTextData? = null,
    override var bgColor: ColorData? = null,
    val stepperData: StepperData? = null,
    override val metadata: Any? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var cornerRadius: Int? = null,
    val showImageGradient: Boolean? = null,
    var quantity: Int = 0,
    val imageTopLeftTag: TagData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : InteractiveBaseSnippetData(),
    Identifiable,
    BgColorAware,
    SecondaryClickActionProvider,
    UniversalRvData,
    DecorationMarker {

    /**
     * The companion object is empty. It declares no members but lets extension functions be
     * declared on ZV3ImageTextSnippetDataType12.Companion.
     */
    companion object
}
