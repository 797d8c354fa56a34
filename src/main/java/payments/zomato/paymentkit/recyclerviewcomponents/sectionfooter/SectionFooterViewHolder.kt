/*
 * Holds a footer row's button and container views, obtained through bindView delegates by id, plus
 * a default corner radius read from a dimension resource when the holder is built; the nested
 * listener interface reports a footer tap with that row's data.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.zomato.ui.atomiclib.atom.ZButton
import payments.zomato.upibind.utils.bindView

class SectionFooterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    internal val footerText by bindView<ZButton>(R.id.section_footer, view)
    internal val container by bindView<View>(R.id.container, view)
    internal val defaultCornerRadius = LocationHelpers.getDimensionFromView(view, "view.context", R.dimen.sushi_spacing_femto).toFloat()

    interface SectionFooterListener {
        fun onFooterClick(data: SectionFooterData2)
    }

    companion object {}
}
