/*
 * Holds the views of one image header row in a RecyclerView, each bound by resource id inside the
 * row view given to the constructor. It sets no content itself, and ClickListener is the callback
 * type that takes an ImageHeader.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.imageheader

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import payments.zomato.upibind.utils.bindView

class ImageHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    val titleImage: ImageView by bindView(R.id.section_title_image, view)

    /**
     * A fun interface, so callers can pass a Kotlin lambda where a ClickListener is expected.
     */
    fun interface ClickListener {
        fun onClick(item: ImageHeader)
    }

    val subtitleView: TextView by bindView(R.id.section_subtitle, view)
    val rightIconView: ZIconFontTextView by bindView(R.id.section_right_icon, view)

    companion object {}
}
