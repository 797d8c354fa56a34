/*
 * Inflates and binds a text header row: bind copies the title, subtitle, right icon, text styling
 * and margins from a TextHeaderData onto the views, and routes taps on the icon to a listener.
 * Rows are recycled, so the container's height limits are captured once at construction. They are
 * put back for every row that is not a section header, so a compact section header does not leave
 * its limits on a later ordinary row. Build holders with the companion create method, then call
 * bind for each position.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import payments.zomato.bindTextAndColor
import payments.zomato.upibind.utils.bindView

class SectionTextHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView by bindView<ZTextView>(R.id.section_title, view)
    private val subtitleView by bindView<ZTextView>(R.id.section_subtitle, view)
    private val rightIconView by bindView<ZIconFontTextView>(R.id.section_right_icon, view)
    private val containerView by bindView<View>(R.id.text_container, view)
    private val headerContainer: ConstraintLayout = view.findViewById(R.id.text_container)
    /**
     * Read before any bind changes them; the non-section-header branch restores all three of these
     * values.
     */
    private val defaultMinHeight = headerContainer.minHeight
    private val defaultMinimumHeight = headerContainer.minimumHeight
    private val defaultMaxHeight = headerContainer.maxHeight

    fun bind(data: TextHeaderData?, listener: SectionTextHeaderListener?) {
        // A null item leaves the views as they were, including any click listener set by an
        // earlier bind.
        data ?: return
        // Rich titleData takes precedence; the plain title string is used only when titleData is
        // null.
        if (data.titleData != null) {
            titleView.bindTextDataWithDefaults(data.titleData)
        } else {
            titleView.bindTextAndColor(data.title, null)
        }
        subtitleView.bindTextAndColor(data.subtitle, null)
        rightIconView.setIconDataSimple(ZIconData.create(defaultIcon = data.rightIcon))

        // These optional overrides are applied after the base binding so that they win over it; a
        // null override keeps whatever value the view already has.
        data.titleTextAppearance?.let {
            titleView.setTextAppearance(it)
        }
        data.titleTextColor?.let {
            titleView.setTextColor(it)
        }

        data.letterSpacing?.let {
            titleView.letterSpacing = it
        }

        // A section header drops the minimum height to 0 and caps the maximum height at the
        // size_30 dimension.
        if (data.isSectionHeader) {
            itemView.findViewById<ConstraintLayout>(R.id.text_container).apply {
                minHeight = 0
                minimumHeight = 0
                maxHeight = itemView.context.resources.getDimensionPixelSize(R.dimen.size_30)
            }
        } else {
            headerContainer.apply {
                minHeight = defaultMinHeight
                minimumHeight = defaultMinimumHeight
                maxHeight = defaultMaxHeight
            }
        }
        if (data.isTokenisationFlow) {
            titleView.setPadding(0, titleView.paddingTop, titleView.paddingRight, 0)
        }
        containerView.setMarginsFromData(data.layoutConfigData)
        // The lambda checks the listener when the tap happens, so a null listener makes the tap do
        // nothing.
        rightIconView.setOnClickListener { listener?.onItemClick(data) }
    }

    interface SectionTextHeaderListener {
        fun onItemClick(data: TextHeaderData)
    }

    companion object {
        fun create(parent: ViewGroup): SectionTextHeaderViewHolder {
            return SectionTextHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payments_text_header_item, parent, false))
        }
    }
}
