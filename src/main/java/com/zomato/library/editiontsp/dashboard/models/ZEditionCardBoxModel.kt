/*
 * Card box snippet holding background and stroke colours and its list of ZEditionCardBoxItemModel
 * entries.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZEditionCardBoxModel(
    val backgroundColor: ZColorData,
    val strokeColor: ZColorData,
    val items: List<ZEditionCardBoxItemModel>
) : BaseSnippetData(), UniversalRvData {
    /**
     * Empty companion object, a target for extension functions on the type.
     */
    companion object
}
