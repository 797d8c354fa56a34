/*
 * Defines a serializable checkbox list item with a title, a subtitle and an optional click action;
 * the companion factory builds it from a CheckBoxData that may be null, wrapping its text and
 * subtitle in ZTextData.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ZCheckboxData(
    override val id: String?,
    var isChecked: Boolean,
    val text: ZTextData,
    val subtitle: ZTextData,
    val clickActionData: ActionItemData? = null,
    val makeTextStyleBold: Boolean = false,
    val applyFontSize: Boolean = false
) : Serializable, Identifiable, UniversalRvData {

    companion object {
        /**
         * Null data still yields an item: the id and action become null, and the title and
         * subtitle are built from null text. The Int.MIN_VALUE defaults are passed unchanged to
         * ZTextData.create.
         */
        fun createFromCheckBoxData(
            data: CheckBoxData?,
            textColor: Int = Int.MIN_VALUE,
            textMaxLines: Int = Int.MIN_VALUE,
            subtitleMaxLines: Int = Int.MIN_VALUE,
        ): ZCheckboxData {

            // 24 and 13 are the ZTextData types used for the title and the subtitle
            return ZCheckboxData(
                id = data?.id,
                isChecked = data?.isChecked == true,
                text = ZTextData.create(
                    type = 24,
                    data = data?.text,
                    colorRes = textColor,
                    maxLines = textMaxLines,
                ),
                subtitle = ZTextData.create(
                    type = 13,
                    data = data?.subtitle,
                    maxLines = subtitleMaxLines,
                ),
                clickActionData = data?.clickActionData,
                makeTextStyleBold = false,
                applyFontSize = false
            )
        }

    }
}
