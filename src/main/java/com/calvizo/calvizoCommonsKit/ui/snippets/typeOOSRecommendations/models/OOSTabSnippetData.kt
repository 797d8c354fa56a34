/*
 * Describes a strip of out-of-stock recommendation tabs for a recycler view: a list of tab entries
 * plus a mutable selectedPosition that can change after the data is built.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class OOSTabSnippetData(var selectedPosition: Int,
                             val tabsData: List<OOSTabRendererData>,
                             override var identificationData: IdentificationData? = null) : BaseSnippetData(), UniversalRvData {
    /**
     * Each tab is Serializable, and every field defaults to null; a tab may carry its own nested
     * list of recycler-view items beside its display fields.
     */
    data class OOSTabRendererData(val title: ZTextData? = null,
                                  val imageUrl: String? = null,
                                  val quantity: ZTextData? = null,
                                  val itemList: List<UniversalRvData>? = null,
                                  val productId: Int? = null,) : Serializable
}
