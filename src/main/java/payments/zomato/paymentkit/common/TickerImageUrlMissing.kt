/*
 * This predicate object returns true when the ticker item, its image, or that image's URL is null.
 */
package payments.zomato.paymentkit.common

import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data

internal object TickerImageUrlMissing : (TickerSnippetType2Data.TickerItemData?) -> Boolean {
    override fun invoke(data: TickerSnippetType2Data.TickerItemData?): Boolean {
        return data?.image?.url == null
    }
}
