/*
 * Holds a tab strip's tabs and the index of the selected one. selectedPosition is a var because
 * TabSnippetView writes the newly tapped index back into it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TabSnippetData(
    var selectedPosition: Int,
    val tabsData: List<TabRendererData>,
    override var identificationData: IdentificationData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * TabSnippetView reads only title; itemList is carried along with each tab.
     */
    data class TabRendererData(
        val title: String? = null,
        val itemList: List<UniversalRvData>? = null
    ) : Serializable
}
