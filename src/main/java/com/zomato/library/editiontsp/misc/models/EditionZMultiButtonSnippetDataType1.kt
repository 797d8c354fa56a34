/*
 * Multi-button snippet data that can take Edition buttons in place of the usual button list.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.snippets.Orientation
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

/**
 * The parent gets editionButtons whenever it is non-null, and list is then ignored. If both are
 * null, the parent gets null. The constructor's spacingConfiguration overrides the parent's
 * property.
 */
class EditionZMultiButtonSnippetDataType1(val editionButtons : List<EditionButtonData>? , list: List<ButtonData>?, orientation: Orientation?, override var spacingConfiguration: SpacingConfiguration? = null)
    : ZMultiButtonSnippetType1Data(editionButtons ?: list, orientation, spacingConfiguration) {
    companion object {}

}
