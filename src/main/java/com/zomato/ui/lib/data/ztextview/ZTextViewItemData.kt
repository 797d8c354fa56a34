package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * One text line of a ZTextViewItemRendererData: either ready [textData] or raw [text] styled with
 * [textColorAttr]/[staticColor] and optional icons, laid out by [layoutConfigData].
 */
data class ZTextViewItemData(
    var textData: ZTextData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val text: TextData? = null,
    /** Theme attribute of the text colour; Int.MIN_VALUE when unset. */
    val textColorAttr: Int = Int.MIN_VALUE,
    val staticColor: ColorData? = null,
    val drawableLeft: IconData? = null,
    val drawableRight: IconData? = null,
    /** Colour applied when the text data resolves none; Int.MIN_VALUE when unset. */
    val resolvedColor: Int = Int.MIN_VALUE,
    val widthType: Int? = null,
    val heightType: Int? = null
) : Serializable {
    /** Section type the tap is reported under, and the action it carries (e.g. a tooltip). */
    var itemClickIdentifier: String? = null
    var action: com.zomato.ui.atomiclib.data.action.ActionItemData? = null
}
