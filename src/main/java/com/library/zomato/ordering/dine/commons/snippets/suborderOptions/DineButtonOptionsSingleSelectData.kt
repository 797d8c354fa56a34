/*
 * Holds the state of a single-select button row: a title, a loading title, a background and its
 * options. selectedPos and showLoadingTitle are mutable, so they can be changed in place.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DineButtonOptionsSingleSelectData(
    val title: ZTextData? = null,
    val loadingTitle: ZTextData? = null,
    val bgColor: ZColorData? = null,
    val options: List<DineButtonOptionsSingleSelectItemData>? = null,
    var selectedPos: Int,
    var showLoadingTitle: Boolean = false
) : BaseSnippetData(), UniversalRvData {

    companion object
    /**
     * Pairs an option position with replacement item data.
     */
    class UpdateOptionData(val pos: Int, val itemData: DineButtonOptionsSingleSelectItemData)
    /**
     * Wraps a single Boolean value.
     */
    class LoadingFlagHolder(@JvmField val value: Boolean)
}
