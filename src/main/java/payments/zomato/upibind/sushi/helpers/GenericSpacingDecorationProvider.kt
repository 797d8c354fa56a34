/*
 * Computes each RecyclerView item's spacing in layers: defaults first, then an edge top for the
 * first item, then the item's own SpacingConfigurationHolder values, then separator edges, and
 * finally edge spacing on all sides for ItemMarker holders. Later layers overwrite earlier ones.
 * The result is an object whose getters return the four settled values.
 */
package payments.zomato.upibind.sushi.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker

class GenericSpacingDecorationProvider(
    val adapter: UniversalAdapter,
    val defaultVerticalSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    val defaultHorizontalSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
) : SpacingItemDecoration.SpacingProvider {

    val edgeSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // default spacing
        var left: Int = defaultHorizontalSpacing
        var right: Int = defaultHorizontalSpacing
        var top: Int = defaultVerticalSpacing
        // Bottom keeps Int.MIN_VALUE unless a holder configuration, a separator or an ItemMarker
        // replaces it.
        var bottom: Int = Int.MIN_VALUE

        if (position == 0) {
            top = edgeSpacing
        }

        val itemSpecifiedSpacingData: UniversalRvData? = getItemAt(position, adapter.items)
        (itemSpecifiedSpacingData as? SpacingConfigurationHolder)?.spacingConfiguration?.let {
            top = it.topSpacing
            bottom = it.bottomSpacing
            left = it.leftSpacing
            right = it.rightSpacing
        }

        val item = adapter.getItem(position)
        val hasPrevious = adapter.getItem(position-1)

        item?.let {
            val isSeparator : Boolean = it is SnippetConfigSeparatorType
            // Separators take edge spacing on the left, right and bottom but keep the top chosen
            // so far.
            if (isSeparator) {
               bottom = edgeSpacing
               right = edgeSpacing
               left = edgeSpacing
                top = top
            }
        }

        // This check runs last, so when the view's holder is an ItemMarker, edgeSpacing on all sides
        // overrides every earlier choice.
        val rvParent = parent.getChildViewHolder(view)
        if (rvParent is ItemMarker) {
            left = edgeSpacing
            right = edgeSpacing
            top = edgeSpacing
            bottom = edgeSpacing
        }

        // The getters read the captured locals, which no longer change, so each returns the final
        // value. For example, at position 0 a plain non-marker item gets the horizontal default on
        // left and right, edgeSpacing on top and Int.MIN_VALUE on the bottom.
        return object  : SpacingConfiguration {
            override val bottomSpacing: Int
                get() = bottom
            override val leftSpacing: Int
                get() = left
            override val rightSpacing: Int
                get() = right
            override val topSpacing: Int
                get() = top
        }
    }
}
