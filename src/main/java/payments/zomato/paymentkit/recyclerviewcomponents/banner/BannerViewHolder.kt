/*
 * Holds a banner row's title and container views and applies a start padding to the item view
 * once, when the holder is constructed.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.setPaddingFromData

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<ZTextView>(R.id.title)
    val linearLayout = view.findViewById<View>(com.application.zomato.R.id.linear_layout)
    /**
     * Starts false and is not changed inside this class.
     */
    var impressionTracked = false

    init {
        setPaddingFromData(view, LayoutConfigData(paddingStart = com.application.zomato.R.dimen.sushi_spacing_macro))
    }

    companion object {}
}
