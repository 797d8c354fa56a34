/*
 * One card box entry: required title and subtitle, optional button.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZEditionCardBoxItemModel(
    val title: ZTextData,
    val subTitle: ZTextData,
    val button: ButtonData?
) : BaseSnippetData(), UniversalRvData {
    /**
     * Empty companion so extension functions can be called on the type name.
     */
    companion object
}
