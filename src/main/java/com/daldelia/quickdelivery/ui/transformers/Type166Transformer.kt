/*
 * Builds one category card from a widget model and always returns a one-item list, even when the
 * data is null.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType166Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class Type166Transformer : WidgetRvMapper<BaseWidgetData> {
    /**
     * Each field has a fallback: a missing image or id becomes an empty string, a missing active
     * flag becomes false, and a missing animation becomes AnimationType.NONE. Only the text may
     * reach the card as null.
     */
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>) =
        arrayListOf(
            ImageTextSnippetDataTypeCategoryCard(
                ImageData((model.data as BType166Data?)?.image ?: ""),
                TextData((model.data as BType166Data?)?.text),
                (model.data as BType166Data?)?.active ?: false,
                ActionItemData(null, null, Int.MIN_VALUE),
                null,
                (model.data as BType166Data?)?.animation_type ?: AnimationType.NONE,
                null,
                null,
                null,
                (model.data as BType166Data?)?.id ?: "",
            ),
        )
}
