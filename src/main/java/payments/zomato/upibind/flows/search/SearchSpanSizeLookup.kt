/*
 * Decides how many of the five grid columns each row of the bank search list takes.
 */
package payments.zomato.upibind.flows.search

import androidx.recyclerview.widget.GridLayoutManager

class SearchSpanSizeLookup(
    val activity:UpiSearchActivity
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Both branches return 5, so every item fills a whole row.
        return when(activity.adapter.getItemViewType(position)){
            0 -> 5
            else -> 5
        }
    }


}
