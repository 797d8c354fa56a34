/*
 * Declares how crystal snippet response items become RecyclerView row data, either for one item or
 * for a whole list shaped by RVType, optional end snippets and a source.
 */
package com.calvizo.calvizoCommonsKit.utils.util.curator

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.utils.util.RVType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface CrystalSnippetBuilder {
    fun buildSnippets(source: String?, snippetResponseData: CrystalSnippetItemsData): ArrayList<UniversalRvData>

    fun buildSnippetList(
        dataList: List<CrystalSnippetItemsData>,
        rvType: RVType,
        endSnippets: List<UniversalRvData>?,
        source: String?): ArrayList<UniversalRvData>
}
