package payments.zomato.paymentkit.tokenisation

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Row of an info snippet (R.layout.payments_info_snippet_view): the title, the container the
 * adapter fills with one row per subtitle, and the bottom spacer shown only with the border.
 */
class SubtitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.info_snippet_title)
    val subtitleView: LinearLayout = itemView.findViewById(R.id.info_snippet_subtitles)
    val contentView: View = itemView.findViewById(R.id.info_snippet_content)
}
