/*
 * Keeps references to the views of a location row and a communicator for its change and action
 * taps. Unlike the tag holder, the caller inflates and supplies itemView. The communicator is
 * required, and no binding logic appears here.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The communicator cannot be null, so any code that binds this holder can forward clicks without
 * null checks.
 */
class LocationViewHolder(itemView: View, val communicator: LocationCommunicator) : RecyclerView.ViewHolder(itemView) {

    val titleView: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val disclaimerView: ZTextView = itemView.findViewById(R.id.disclaimer)
    val titleIconView: ZIconFontTextView = itemView.findViewById(R.id.title_icon_font)
    val changeIconView: ZIconFontTextView = itemView.findViewById(R.id.change_button)
    val actionButton: SushiButton = itemView.findViewById(R.id.action_button)
    val locationContainer: View = itemView.findViewById(R.id.location_container)
    val container: View = itemView.findViewById(R.id.container)
    /**
     * The regular theme font is looked up once when the holder is built, not on every bind; it is
     * null when the theme gives no font.
     */
    val regularTypeface: Typeface? = ThemeUtils.resolveThemeFont(R.attr.fontFamilyRegular, itemView.context)

    /**
     * Holds the two separate row callbacks, one for the change icon and one for the action button.
     */
    interface LocationCommunicator {
        fun onLocationChangeClicked()
        fun onLocationActionClicked()
    }

    companion object {
        /**
         * Zero serves as the single view type when an adapter shows only this row kind.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }

}
