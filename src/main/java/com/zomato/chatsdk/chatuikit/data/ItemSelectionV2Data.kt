/*
 * Holds one selectable row for a recycler list, with labels, price, image, tag and stepper
 * colours, and a stepperCount that stays mutable so it can change on the same object.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ItemSelectionV2Data(
    val id: Long?,
    val labelList: List<TextData>?,
    val price: TextData?,
    val image: ImageData?,
    val tag: TagData?,
    var stepperCount: Int = INITIAL_STEPPER_COUNT,
    val stepperColorConfig: ZStepperV2.ColorConfig?
) : UniversalRvData {

    companion object {
        /**
         * This is the default for stepperCount, so a row built without a count starts its stepper
         * at zero.
         */
        const val INITIAL_STEPPER_COUNT: Int = 0
    }
}
