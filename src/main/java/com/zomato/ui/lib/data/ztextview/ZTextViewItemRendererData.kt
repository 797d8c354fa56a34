package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.text.ZColorData

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.utils.rv.data.ZTriangleData

/**
 * Open so form rows can extend it. A title line with an optional subtitle line and an optional arrow triangle under it.
 */
open class ZTextViewItemRendererData(
    val textViewItemData: ZTextViewItemData,
    val subtitleTextViewItemData: ZTextViewItemData? = null,
    open var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    val id: String? = null,
    override var identificationData: IdentificationData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val containerViewData: ContainerViewData? = null,
    val zTriangleData: ZTriangleData? = null,
    /** View.VISIBLE or View.GONE; GONE hides both lines. */
    val visiblity: Int = View.VISIBLE,
    /** Int.MIN_VALUE (or null) keeps the view's own maxLines. */
    val maxLines: Int? = null,
    /** Corner radius in dp. */
    val cornerRadiusData: Float? = null,
    val snippetBgColour: ColorData? = null,
    val borderColor: ColorData? = null,
    val comparisonHash: String? = null,
    /** Shown greyed out when true. */
    open var isInactive: Boolean = false,
    /** Input type of the form field the text belongs to; Int.MIN_VALUE when none. */
    val inputType: Int = Int.MIN_VALUE,
    /** Side of the form row the text sits on; null when not set. */
    open val sideType: Int? = null,
    val bgColorData: ZColorData? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
