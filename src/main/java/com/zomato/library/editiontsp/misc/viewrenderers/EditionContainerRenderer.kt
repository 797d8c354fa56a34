/*
 * Renders a container item as a rounded gradient card that holds a nested list. bindView builds a
 * two-colour background from the model's gradient, falling back to white for each missing colour.
 * It then sets the corner radii and either adds a thin stroke or clears the padding. Next it gives
 * the inner recyclerView a blank drawable with the same corners. Last, it maps the model's items
 * through EditionSnippetMapper2 into the holder's adapter. createViewHolder inflates the container
 * layout and hands rendererList to each holder, so nested rows are drawn by those renderers.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetMapper2
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.library.editiontsp.misc.models.EditionGradient
import com.zomato.library.editiontsp.misc.viewholders.EditionRecyclerViewHolder
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * rendererList is not used during binding; it only reaches the nested adapter through the holder
 * built in createViewHolder.
 */
class EditionContainerRenderer(
    val rendererList: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : ScalableViewRenderer<
    EditionContainerModel,
    EditionRecyclerViewHolder
>(
    EditionContainerModel::class.java
) {

    override fun bindView(
        item: EditionContainerModel,
        holder: EditionRecyclerViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            // Using the context as receiver lets the unqualified resolveColorData calls below
            // resolve as context extensions.
            rootView.context.apply {
                // With a null backgroundGradient both colours fall back to white, so the card gets
                // a flat white fill rather than a gradient.
                val startColor = resolveColorData(item.backgroundGradient?.startColor)
                    ?: ContextCompat.getColor(rootView.context, R.color.color_white)
                val endColor = resolveColorData(item.backgroundGradient?.endColor)
                    ?: ContextCompat.getColor(rootView.context, R.color.color_white)
                val orientation = EditionGradient.toDrawableOrientation(item.backgroundGradient?.orientation)
                val background =
                    GradientDrawable(
                        orientation,
                        intArrayOf(
                            startColor,
                            endColor
                        )
                    )
                // The corner model and radius are read straight from the item, so every bind
                // recomputes them instead of reusing the previous background.
                background.cornerRadii = getCornerRadii(item.cornerModel, item.cornerRadius)
                // Without a stroke the container drops its padding
                item.strokeColor?.let { strStrokeColor ->
                    val strokeWidth = rootView.context.resources.getDimensionPixelOffset(R.dimen.dpi_1)
                    // An unresolvable stroke colour falls back to transparent, but the stroke is
                    // still set at its full width.
                    val strokeColor = rootView.context.resolveColorData(strStrokeColor)
                        ?: ContextCompat.getColor(rootView.context, R.color.color_transparent)
                    // setStroke returns Unit, so the let block is never null and the padding reset
                    // below runs only when strokeColor is null.
                    background.setStroke(strokeWidth, strokeColor)

                } ?: rootView.setPadding(0, 0, 0, 0)
                rootView.background = background

                // This drawable has no colours set, only the same corner radii as the card behind
                // it.
                val background2 = GradientDrawable()
                background2.cornerRadii = getCornerRadii(item.cornerModel, item.cornerRadius)
                recyclerView.background = background2
            }

            // A null items list skips setItems entirely, so the adapter keeps whatever it held
            // before.
            item.items?.let {
                adapter.setItems(
                    EditionSnippetMapper2().mapSnippets(
                        it,
                        2
                    ),
                    false
                )
            }
        }
    }

    // Each holder inflates list_item_edition_container without attaching it; RecyclerView adds the
    // view itself.
    override fun createViewHolder(parent: ViewGroup): EditionRecyclerViewHolder =
        EditionRecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_container, parent, false),
            rendererList = rendererList
        )
}
