/*
 * Nested serializable records carry the print settings snippet from the transformer to the view.
 * The outer row holds a title and the option cards. Each card holds its texts and a right section,
 * and that section keeps stepper styling (increment and decrement icons, current value) beside
 * choice styling (selected and unselected colours, current choice, choices). Java serialization
 * needs every nested type to be Serializable, so each level declares it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Snippet data of PrintSettingView, built by PrintSettingsTransformer from BType227Data: a title and
 * one SettingData (card) per print option.
 */
data class PrintSettingData(
    val title: ZTextData?,
    val optionDataList: List<SettingData>?
) : UniversalRvData, Serializable {

    /**
     * Every field may be null, so a reader must allow for a missing title, subtitle, right section
     * or type.
     */
    data class SettingData(
        val title: ZTextData?,
        val subTitle: ZTextData?,
        val rightSectionData: RightSectionData?,
        val snippetType: String?
    ) : Serializable {

        /**
         * Colours and icons stay plain strings here, and type is a plain string too, so nothing is
         * parsed or checked at this level.
         */
        data class RightSectionData(
            val type: String?,
            val iconColor: String?,
            val borderColor: String?,
            val decrementIcon: String?,
            val borderSize: Float?,
            val incrementIcon: String?,
            val bgColor: String?,
            val borderRadius: Float?,
            val bgColorSelected: String?,
            val bgColorUnselected: String?,
            val borderColorSelected: String?,
            val borderColorUnselected: String?,
            val currentValue: ZTextData?,
            val currentChoice: String?,
            val choices: List<ChoiceData>?,
            val clickActionText: ZTextData?
        ) : Serializable {

            /**
             * choiceType is the string that a selection tap reports to PrintSettingsListener.
             */
            data class ChoiceData(
                val text: ZTextData?,
                val imgUrl: ZImageData?,
                val choiceType: String?
            ) : Serializable
        }
    }
}
