/*
 * Gives the grid layout manager the adapter item at a position; the fragment's adapter must be
 * non-null by then, or the !! throws.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class GridItemProvider(
    val fragment: UpiSnippetFragment,
) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter!!.getItem(position)
}
