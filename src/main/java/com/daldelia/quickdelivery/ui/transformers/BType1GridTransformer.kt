/*
 * Turns a category grid widget into recycler-view rows. buildRvData picks which categories to
 * show, and buildGridItems turns each one into a grid image-and-text cell with a span layout and
 * row-position flags. When the widget is expandable, only the first initialRows rows of categories
 * are passed in, each cell gets an EXPANDING identification, and an expand/collapse button row
 * follows the grid. The class keeps no state between calls.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.Category
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import java.util.Locale
import kotlin.math.ceil

class BType1GridTransformer : WidgetRvMapper<BType1Data> {
    /**
     * Converts items from selectedElement up to, but not including, indexToExclude (the end of the
     * list when null) into grid cells. subList needs 0 <= start <= end <= size, or it throws. A
     * null items list gives an empty result.
     */
    internal fun buildGridItems(
        span: Int,
        items: List<Category>?,
        aspectRatio: Double?,
        selectedElement: Int? = 0,
        indexToExclude: Int? = null,
        taperEdge: Boolean? = null
    ): MutableList<UniversalRvData> {
        // Sets row-position and grid flags on one cell from its index and the column count; with
        // selectedElement 0 and 4 columns, indices 0 to 3 are first-row items.
        fun runPostProcessing(
            index: Int,
            item: BaseSnippetData,
            items: List<*>?,
            selectedElement: Int?,
            columns: Int
        ) {
            // Do post processing to categories item.
            item.isFirstRowItem = (index + (selectedElement ?: 0) < columns)
            item.isGridItem = true
            // ceil rounds the row count up, so a partial last row still counts. For example, 8
            // items in 4 columns gives (2 - 1) * 4 = 4, which marks indices 4 to 7. columns must
            // not be zero.
            item.isLastRowItem = index >= (ceil(items?.size?.toDouble()?.div(columns) ?: 0.0) - 1) * columns
            // visibleCards equals the column count, for example 4.0 in a four-column grid.
            item.visibleCards = columns.toFloat()
        }

        return mutableListOf<UniversalRvData>().apply {
            // Spacing comes from sushi_spacing_macro and the image tint is blue 100. The aspect
            // ratio falls back to 1 when the layout gives none, and each cell's action is a
            // deeplink to its category.
            items?.subList(selectedElement ?: 0, indexToExclude ?: items.size)?.forEachIndexed { index, category ->
                add(ImageTextSnippetDataTypeCategoryGrid(ImageData(category.image ?: "",
                    ColorData("blue", "100"), aspectRatio?.toFloat() ?: 1f),
                    TextData(category.name, ColorData("grey", "900"), TextSizeData("semibold", "200"), maxLines = 2),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                    ActionItemData(actionData = CalvizoDeeplinkActionData(category.deeplink)),
                    null,
                    SpanLayoutConfig.create(span, "grid")).apply {
                    runPostProcessing(index, this, items, selectedElement, span)
                    // Cells are marked EXPANDING only when taperEdge is true; otherwise
                    // identificationData is set to null.
                    identificationData = if (taperEdge == true) IdentificationData(
                        "EXPANDING", null
                    ) else null
                })
            }
        }
    }

    override fun buildRvData(model: WidgetModel<out BType1Data>): List<UniversalRvData> = mutableListOf<UniversalRvData>().apply {
        val data = model.data
        // A missing columnCount gives a single-column grid, which also keeps the column count used
        // in runPostProcessing nonzero.
        val span = data?.columnCount ?: 1

        // Expand/collapse needs both a button config and an initial row count; without either,
        // every category is shown and no button is added.
        val expandable = data?.expandButton != null && data.initialRows != null
        val categoryItemsList = if (expandable) {
            data?.categories?.let {
                // For example, initialRows 2 and 4 columns give maxCount 8, so 10 categories are
                // cut to the first 8, while 5 categories are all kept.
                val maxCount = (data.initialRows ?: (it.size / span)) * span
                it.slice(0 until minOf(maxCount, it.size))
            }
        } else { data?.categories }
        // taperEdge follows expandable, so only truncated grids get EXPANDING cells.
        addAll(buildGridItems(span, categoryItemsList, model.layoutConfig?.aspectRatio, taperEdge = expandable))

        // Add the collapsible button
        if (expandable) {
            // The button gets an expanded and a collapsed label, each with its first letter
            // title-cased in the default locale and each with its own prefix icon; an empty or
            // missing label becomes null.
            add(
                ZCollapsibleButtonRendererData(data?.expandButton?.expanded?.text
                    ?.takeIf { it.isNotEmpty() }?.let { text ->
                        TextData(text.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                            else it.toString()
                        }, ColorData("black", null),
                            prefixIcon = IconData("e824"))
                    },
                    data?.expandButton?.collapsed?.text
                        ?.takeIf { it.isNotEmpty() }?.let { text ->
                            TextData(text.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                                else it.toString()
                            }, ColorData("black", null),
                                prefixIcon = IconData("e821"))
                        },
                    clickAction = ActionItemData().apply {
                        // The click action carries the widget id from the tracking metadata as its
                        // snippet identifier.
                        snippetIdentifier = model.tracking?.widgetMeta?.id
                    }))
        }
    }
}
