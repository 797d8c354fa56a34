/*
 * Converts an EditionToolbarModel into a Serializable toolbar model built from Z-prefixed UI data.
 * Icon, title, subtitle and background go through their create factories, while both button lists
 * are passed through as is.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ZEditionToolbarModel(
    val leftAction: ZIconData,
    val titleData: ZTextData,
    val subTitleData: ZTextData,
    val rightButtons: List<ButtonData>?,
    val editionRightButtons: List<EditionButtonData>?,
    val bgColor: ZColorData
) : Serializable {
    companion object {
        /**
         * Accepts a null model, in which case each factory gets null and both button lists become
         * null. The title is created with 35 and the subtitle with 24.
         */
        fun fromEditionToolbarModel(model: EditionToolbarModel?) = ZEditionToolbarModel(
            leftAction = ZIconData.create(model?.leftIcon),
            titleData = ZTextData.create(35, model?.titleData),
            subTitleData = ZTextData.create(24, model?.subtitleData),
            rightButtons = model?.rightButtonList,
            editionRightButtons = model?.editionRightButtonList,
            bgColor = ZColorData.create(colorData = model?.bgColor)
        )
    }
}
