/*
 * Holds the views and measurements a binder needs for the second header style. It keeps nullable
 * title, subtitle, right icon and left strip views, found directly by id, so any that the layout
 * lacks are null. It also keeps a corner radius, a strip end radius and top and bottom paddings,
 * each read from dimension resources once when the holder is built. The item's start margin is set
 * in init, so it is applied once per holder rather than on every bind. The listener interface
 * reports a header tap with its TextHeaderV2 data.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class TextHeaderV2ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    internal val title: ZTextView? = view.findViewById(R.id.title)
    internal val subtitle: ZTextView? = view.findViewById(com.application.zomato.R.id.subtitle)
    internal val cornerRadius = view.context.resources.getDimension(com.application.zomato.R.dimen.sushi_spacing_femto)
    internal val rightIcon: ZIconFontTextView? = view.findViewById(R.id.right_icon)
    internal val highlightView: View? = view.findViewById(com.application.zomato.R.id.left_strip)
    internal val highlightEndRadius = view.context.resources.getDimension(com.application.zomato.R.dimen.sushi_spacing_nano)
    internal val topPadding = view.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_micro)
    internal val topPaddingWithRadius = view.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_extra)
    internal val bottomPadding = view.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_base)

    init {
        view.setMarginsFromDimensWithDefaults(start = com.application.zomato.R.dimen.sushi_spacing_base)
    }

    interface TextHeaderListener {
        fun onHeaderClick(data: TextHeaderV2)
    }

    companion object {}
}
