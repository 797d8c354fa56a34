/*
 * Text view renderer data that also carries the Edition form group fields. Background, spacing,
 * inactive state, input type and side type are overridden here and also passed up to the parent
 * renderer.
 */
package com.zomato.library.editiontsp.misc.models

import android.view.View
import com.zomato.library.editiontsp.misc.interfaces.EditionFormRVData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * The integer argument becomes the parent's visiblity. A null falls back to View.VISIBLE. The
 * default of 0 is the same value as View.VISIBLE, so leaving it out also shows the view.
 */
class EditionZTextViewData(textViewItemData: ZTextViewItemData, integer: Int? = 0, override var bgColor: ColorData? = null,
                           override var spacingConfiguration: SpacingConfiguration? = null, override var isInactive: Boolean = false, inputType: Int = Int.MIN_VALUE, sideType: Int? = null)
    : ZTextViewItemRendererData(textViewItemData, bgColor = bgColor, visiblity = integer ?: View.VISIBLE, spacingConfiguration = spacingConfiguration, isInactive = isInactive, inputType = inputType, sideType = sideType), EditionFormRVData{

    override var isChild: Boolean = false
    override var parentGroupID: String? = null
    override var groupID: String? = null
    /**
     * Overrides the inherited sideType with the constructor argument, so reads through this class
     * return exactly what was passed in.
     */
    override val sideType: Int? = sideType

}
