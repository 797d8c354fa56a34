/*
 * Describes one text header row for SectionTextHeaderViewHolder.bind. It holds a plain title or
 * richer titleData, a subtitle and a right icon, plus optional style overrides where null keeps
 * the view's current value. It also carries a flag that compacts the row as a section header, a
 * flag that trims the title padding, and margin data.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData

data class TextHeaderData(
    val id: Long,
    val title: String? = null,
    val subtitle: String? = null,
    val rightIcon: String? = null,
    val titleTextAppearance: Int? = null,
    val titleTextColor: Int? = null,
    val isSectionHeader: Boolean = false,
    val isTokenisationFlow: Boolean = false,
    val titleData: ZTextData? = null,
    val letterSpacing: Float? = null,
    val layoutConfigData: LayoutConfigData? = null
) {
    override fun toString(): String {
        return "TextHeader(id=$id, title=$title, subtitle=$subtitle, rightIcon=$rightIcon, " +
            "titleTextApperance=$titleTextAppearance, titleTextColor=$titleTextColor, isSectionHeader=$isSectionHeader, " +
            "isTokenisationFlow=$isTokenisationFlow, titleData=$titleData, letterSpacing=$letterSpacing, layoutConfigData=$layoutConfigData)"
    }
}
