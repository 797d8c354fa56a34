/*
 * Holds a popup's title, bottom button and its items as either GenericPopupItem or UniversalRvData
 * lists, without JSON annotations, all null by default.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class GenericPopupData(
    val title: ZTextData? = null,
    val bottomButton: ButtonData? = null,
    val items: List<GenericPopupItem>? = null,
    val rvItems: List<UniversalRvData>? = null
): Serializable {

}
