/*
 * Binds an optional icon glyph, its optional tag and a notification dot into views found once from
 * the item view. Construction styles the dot once. After that, bind can be called repeatedly: the
 * glyph part follows the IconData, and the dot follows only the flag.
 */
package com.zomato.ui.android.snippets

import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground

class IconSnippetViewHolder(itemView: View) {
    val itemView: View
    val iconFontView: ZIconFontTextView = itemView.findViewById(R.id.icon_font)
    /**
     * Typed nullable, so a layout without this id leaves it null and bind skips the tag.
     */
    val tagView: ZTag? = itemView.findViewById(R.id.icon_tag)
    val notificationDot: View = itemView.findViewById(R.id.notification_dot)

    fun bind(iconData: IconData?, showNotificationDot: Boolean) {
        if (iconData != null) {
            iconFontView.visibility = View.VISIBLE
            iconFontView.text = iconData.code
            val colorData = iconData.color
            // Without color data, or when the context or resolved color is null, the glyph keeps
            // whatever text color it already had.
            if (colorData != null) {
                itemView.context?.resolveColorData(colorData)?.run { iconFontView.setTextColor(this) }
            }
            if (tagView != null) {
                tagView.setZTagDataWithVisibility(ZTagData.Companion.build(iconData.tagData))
            }
        } else {
            // Only the glyph is hidden; the tag view keeps its previous state.
            iconFontView.visibility = View.GONE
        }
        notificationDot.visibility = if (showNotificationDot) View.VISIBLE else View.GONE
    }

    init {
        this.itemView = itemView
        // The base spacing is used as the radius for all eight radius entries; the dot is filled
        // with the theme color and gets a white stroke as wide as the nano spacing.
        val cornerRadius = itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        notificationDot.setStrokedRoundedBackground(
            ResourceHelper.getStyledColor(R.attr.themeColor500),
            floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
            ),
            itemView.resources.getColor(R.color.sushi_white),
            itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        )
    }
}
