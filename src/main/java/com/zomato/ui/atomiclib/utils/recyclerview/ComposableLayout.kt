/*
 * Builds a vertical card from a ComposableRvData by drawing each list item with the view renderer
 * registered for the item's class. The constructor indexes the given renderers by type into two
 * parallel lists, and setData looks items up in them. The children and the card background are
 * built only once.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import java.lang.reflect.Type

class ComposableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    viewRenderers: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : LinearLayout(context, attrs,defStyleAttr, defStyleRes), DataSetter<ComposableRvData> {

    /**
     * The renderer at index i handles viewTypes[i], so an item's renderer is found by the index of
     * its class in viewTypes.
     */
    private val renderers: ArrayList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>> = ArrayList()
    private val viewTypes: ArrayList<Type> = ArrayList()

    init {
        // An empty list registers nothing, so setData then adds no children; a second renderer for
        // a type already seen throws during construction.
        viewRenderers.takeIf { it.isNotEmpty() }?.forEach {
            // Entries that are not view renderers are skipped
            (it as? ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>)?.let { renderer ->
                val viewType = renderer.type
                if (viewType !in viewTypes) {
                    viewTypes.add(viewType)
                    renderers.add(renderer)
                } else throw RuntimeException("ViewRenderer already registered for this type: $viewType")
            }
        }

        orientation = VERTICAL
        // Children are clipped to this layout's outline, which comes from the background set in
        // setData.
        clipToOutline = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun setData(data: ComposableRvData?) {
        if (data == null) return

        // Only the first call that finds no children builds the card; later calls keep the
        // existing children and background, even with different data.
        if(childCount == 0) {
            // Missing stroke or background colours fall back to the separator colour and
            // transparent.
            val strokeColor = data.strokeColor?.getColor(context) ?: resources.getColor(R.color.sushi_home_seperator_color)
            val bgColor = data.bgColor?.getColor(context) ?: resources.getColor(R.color.color_transparent)
            // radius and strokeWidth are dimension resource ids, converted here to pixels.
            val radius =
                resources.getDimensionPixelOffset(data.radius).toFloat()
            val strokeWidth = resources.getDimensionPixelOffset(data.strokeWidth)
            data.listItems?.forEach {
                // Matching uses the item's exact runtime class, so an unregistered class gives
                // index -1; an item is drawn only when getItemAt returns a renderer.
                getItemAt(viewTypes.indexOf(it::class.java), renderers)?.let { renderer ->
                    val vh = renderer.createViewHolder(this)
                    renderer.bindView(it, vh)
                    // The view is attached before its margins and background are set below; the
                    // background is skipped when the colour cannot be resolved.
                    addView(vh.itemView)
                    (it as? SpacingConfigurationHolder)?.also { scH ->
                        scH.spacingConfiguration?.also { spacing ->
                            vh.itemView.setMargins(
                                spacing.leftSpacing,
                                spacing.topSpacing,
                                spacing.rightSpacing,
                                spacing.bottomSpacing
                            )
                        }
                    }
                    (it as? BgColorAware)?.also { scH ->
                        scH.bgColor?.also { bgC ->
                            vh.itemView.setBackgroundColor(context?.resolveColorData(bgC) ?: return@also)
                        }
                    }
                }
            }
            // The card background, corner radius and stroke are applied to this layout.
            this.setRectBackgroundWithDefaults(
                bgColor = bgColor,
                cornerRadius = radius,
                strokeColor = strokeColor,
                strokeWidth = strokeWidth
            )
        }
    }
}
