/*
 * Passes the model's snippet data straight through as the only row when it is a
 * CrystalSnippetDataType6.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetTransformer : WidgetRvMapper<CrystalSnippetItemsData> {

  override fun buildRvData(model: WidgetModel<CrystalSnippetItemsData>): List<UniversalRvData> {
    // Null data, or a snippet of any other type, gives an empty list rather than an error.
    return (model.data?.snippetData as? CrystalSnippetDataType6)?.let {
      listOf(it)
    } ?: ArrayList()
  }
}
