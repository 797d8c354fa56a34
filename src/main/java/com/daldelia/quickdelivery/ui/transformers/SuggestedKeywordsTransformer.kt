/*
 * Builds the rows for a suggested-keywords list from BType140Data: one
 * ImageTextSnippetDataTypeSuggestedKeywords per keyword, followed by a thick grey separator. Each
 * snippet combines the keyword's rich title (markdown, one line), its subtitle, an optional image,
 * searchedQuery, and the keyword data's type and title. Each snippet also records its index as
 * position. When data, suggestedKeywords or keywords is null, the result holds only the separator.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType140Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

class SuggestedKeywordsTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val headerData = model.data as BType140Data?
        val vrList = mutableListOf<ImageTextSnippetDataTypeSuggestedKeywords>()
        // Inside apply, keywords and searchedQuery are read from suggestedKeywords, so each
        // snippet carries the same searchedQuery value.
        headerData?.suggestedKeywords?.apply {
            // position is the index in keywords, so three keywords get positions 0, 1 and 2. A
            // null or empty imageUrl gives the snippet no image rather than an image with a blank
            // URL.
            keywords?.forEachIndexed { index, datum ->
                vrList.add(
                    ImageTextSnippetDataTypeSuggestedKeywords(
                        TextData(
                            datum.richTitle,
                            ColorData("black", "800"),
                            TextSizeData("semibold", "400"),
                            isMarkdown = TextData.MARKDOWN_ENABLED,
                            maxLines = 1
                        ),
                        TextData(
                            datum.subtitle,
                            ColorData("grey", "500"),
                            TextSizeData("medium", "300")
                        ),
                        null,
                        datum.imageUrl?.takeIf { it.isNotEmpty() }?.let { ImageData(it) },
                        searchedQuery,
                        null,
                        datum.keywordData.type,
                        TextData(
                            datum.keywordData.data?.keywordTitle,
                            ColorData("black", "800"),
                            TextSizeData("semibold", "400"),
                            isMarkdown = TextData.MARKDOWN_ENABLED,
                            maxLines = 1
                        ),
                        null,
                        null
                    ).apply { this.position = index }
                )
            }
        }

        // The list is copied into a List<UniversalRvData> so that a separator of a different type can be
        // appended after the snippets.
        return vrList.toMutableList<UniversalRvData>().apply {
            // The separator is appended after the snippets even when there are none, so the result
            // always holds at least one row.
            add(
                SnippetConfigSeparatorType(
                    "thick",
                    null,
                    ColorData("grey", "100"),
                    null,
                    null,
                    null
                )
            )
        }
    }
}
