/*
 * One interactive child of a Zia message: a reassignable type, ids, labelled content, an untyped
 * action and optional buttons.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ZiaInteractiveChildData(
    var type: InteractiveType,
    val id: Long,
    val valueId: String,
    val content: ZiaInteractiveChildContent,
    val action: Any?,
    val buttonsData: List<ButtonData>? = null
) : ZiaBaseUIData, Serializable {
    /**
     * Sentinel ids for card children, the same -1 in Long and in String form.
     */
    companion object {
        const val DEFAULT_ID_FOR_CARD = -1L
        const val DEFAULT_VALUE_ID_FOR_CARD = "-1"
    }
}
