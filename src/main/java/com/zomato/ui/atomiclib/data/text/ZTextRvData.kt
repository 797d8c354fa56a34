package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * A text row (ZTextRvRenderer): the text, the corner radii of its card (null = the renderer's
 * default) and whether the text is letter-spaced. isHeader and horizontalPadding are kept for the
 * lists that build these rows; the renderers here do not read them.
 */
data class ZTextRvData(
    val textData: ZTextData?,
    override var topRadius: Float? = null,
    val shouldAddLetterSpacing: Boolean = false,
    override var bottomRadius: Float? = null,
    val isHeader: Boolean = false,
    val horizontalPadding: Float? = null
) : UniversalRvData, RadiusHolder
